/*
 * Shows popular search terms as rows of plain text, one string per row, with no click handling of
 * its own.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;

import java.util.List;

public class SearchHotRecycerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchHotRecycerAdapter(@Nullable List<String> data) {
        super(R.layout.recyclerview_item_search_hot, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.name, item);
    }
}
