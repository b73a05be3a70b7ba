/*
 * Returns the id and picture URL of an uploaded review image as strings.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;

public class MyReviewUploadResponse extends BaseSimpleResponse{

    public UploadEntity data;

    public static class UploadEntity implements Serializable{
        public String id;
        public String picUrl;
    }
}
