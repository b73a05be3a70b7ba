/*
 * Keeps service detail fields directly on the response rather than in a nested data object.
 */
package com.valvivan.mall.entity.response;

public class ServiceDetailReponse extends BaseSimpleResponse {
    public String id;
    public String title;// 标题
    public String stateName;// 状态
    public String normalTime;// 沟通时间
    public int state;// 状态
    public String content;// 内容
}
