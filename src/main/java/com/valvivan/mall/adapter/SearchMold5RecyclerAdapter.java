/*
 * Binds search-result question entries to text-only rows: title, category tag, a count label and a
 * creation time. No image is loaded.
 */
package com.valvivan.mall.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.response.SearchMold5Response;

import java.util.List;

public class SearchMold5RecyclerAdapter extends BaseQuickAdapter<SearchMold5Response.Mold5Entity.QuestionEntity, BaseViewHolder> {
    public SearchMold5RecyclerAdapter(@Nullable List<SearchMold5Response.Mold5Entity.QuestionEntity> data) {
        super(R.layout.recyclerview_item_search_result_card_question, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, SearchMold5Response.Mold5Entity.QuestionEntity item) {

        helper.setText(R.id.title, item.title);
        helper.setText(R.id.tag, item.askCategoryName);
        // view_count is joined to the fixed suffix "个回答", so a value of 3 renders as "3个回答". The
        // SuppressLint above silences lint's warning about concatenated display text.
        helper.setText(R.id.count, item.view_count + "个回答");
        helper.setText(R.id.time, item.createdAt);
    }
}
