/*
 * Inflates whatever layout resource id the caller passes, once per String item; convert leaves
 * each row as inflated, so the item values never appear on screen.
 */
package com.valvivan.mall.adapter.mock;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MockSimpleRecycerAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

    public MockSimpleRecycerAdapter(@Nullable List<String> data, int layout) {
        super(layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
