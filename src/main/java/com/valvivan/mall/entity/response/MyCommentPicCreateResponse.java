/*
 * Returns the id and picture URL of a newly created comment picture.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;

public class MyCommentPicCreateResponse extends BaseSimpleResponse {

    public CreateEntity data;

    public static class CreateEntity implements Serializable {
        public String id;
        public String picUrl;
    }
}
