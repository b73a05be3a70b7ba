/*
 * Describes one image together with the images before and after it; any of the three can be null,
 * since no getter fills a default.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;

public class AlbumImageDetailResponse extends BaseSimpleResponse {
    public AlbumImageDetailEntity data;

    public static class AlbumImageDetailEntity implements Serializable {

        public ImageEntity preImg;
        public ImageEntity nextImg;
        public ImageEntity current;

        public static class ImageEntity implements Serializable{
            public int id;
            public String title;
            public String picUrl;
        }
    }
}
