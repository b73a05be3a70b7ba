/*
 * Declares no fields of its own beyond those inherited from BaseSimpleResponse.
 */
package com.valvivan.mall.entity.response;

public class MyCommentPicDeleteResponse extends BaseSimpleResponse {
}
