/*
 * Shows past search terms, one string per row, each with a delete control whose taps reach the
 * adapter's child-click listener.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;

import java.util.List;

public class SearchHistoryRecycerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchHistoryRecycerAdapter(@Nullable List<String> data) {
        super(R.layout.recyclerview_item_search_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.name, item);
        // Registers deleteHistory for BaseQuickAdapter's item-child click handling, so the screen
        // tells a delete tap apart from a tap on the row.
        helper.addOnClickListener(R.id.deleteHistory);
    }
}
