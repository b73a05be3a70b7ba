/*
 * Shows one shopcart row layout per String in the list; convert binds nothing, so each row keeps
 * the layout's own content whatever the string holds.
 */
package com.valvivan.mall.adapter.mock;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;

import java.util.List;

public class MockShopcartRecycerAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

    public MockShopcartRecycerAdapter(@Nullable List<String> data) {
        super(R.layout.recyclerview_item_shopcart, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
