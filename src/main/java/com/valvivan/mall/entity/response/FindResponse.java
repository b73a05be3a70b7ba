/*
 * Response model for a feed of ads, categories and list items. The three list getters on
 * FindEntity, and the picture getter on each list item, turn a null field into a stored empty
 * ArrayList so callers can iterate directly. List items implement MultiItemEntity, so a multi-type
 * adapter can pick a view for each item from getItemType.
 */
package com.valvivan.mall.entity.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FindResponse extends BaseSimpleResponse {

    public FindEntity data;

    public static class FindEntity {
        public List<AdEntity> ad;
        public List<CatesEntity> cates;
        public List<ListEntity> list;

        /**
         * Replaces a missing category list with an empty one. The same instance is then returned
         * on every call until the field is reassigned.
         */
        public List<CatesEntity> getCates() {
            if (cates == null) {
                cates = new ArrayList<>();
            }
            return cates;
        }

        public List<AdEntity> getAd() {
            if (ad == null) {
                ad = new ArrayList<>();
            }
            return ad;
        }

        public List<ListEntity> getList() {
            if (list == null) {
                list = new ArrayList<>();
            }
            return list;
        }

        public static class ListEntity implements MultiItemEntity {
            public int id;
            public int type;
            public int view_count;
            public String title;
            public String sub_title;
            public String time;
            public List<GoodThingPicEntity> goodThingPic;

            @Override
            public int getItemType() {
                // Collapses the server type to two view types: 0 stays 0, and any other value,
                // such as 2 or -1, becomes 1.
                return type == 0 ? 0 : 1;
            }

            public List<GoodThingPicEntity> getGoodThingPic() {
                if (goodThingPic == null) {
                    goodThingPic = new ArrayList<>();
                }
                return goodThingPic;
            }

            public static class GoodThingPicEntity {
                public int id;
                public String picUrl;
            }
        }

        public static class CatesEntity implements Serializable {
            public int id;
            public String name;
            public String code;
            public int current;
            /**
             * Selection flag, false for each new instance until set.
             */
            public boolean isCheck = false;

        }

        public static class AdEntity implements Serializable {
            public int id;
            public String title;
            public String desc;
            public String price;
            public String pic;
            public String code;
            public int category_id;
            public int belong_id;
            public int type;
            public String typeName;
            public String url;
        }
    }
}
