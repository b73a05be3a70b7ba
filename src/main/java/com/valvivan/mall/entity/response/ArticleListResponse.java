/*
 * Plain list of articles under data; it stays null when nothing sets it.
 */
package com.valvivan.mall.entity.response;

import com.valvivan.mall.entity.entity.ArticleEntity;

import java.util.List;

public class ArticleListResponse extends BaseSimpleResponse{
    public List<ArticleEntity> data;
}
