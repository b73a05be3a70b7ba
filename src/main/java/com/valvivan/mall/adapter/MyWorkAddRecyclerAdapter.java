/*
 * Fills each row of the user's add-on item list. Each row shows a one-character avatar taken from
 * the user name, a project line joining the user and contract names, and the labelled type and
 * amount.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.response.MyWorkAddResponse;

import java.util.List;

/**
 * 描述：我的增项
 */
public class MyWorkAddRecyclerAdapter extends BaseQuickAdapter<MyWorkAddResponse.WorkAddEntity, BaseViewHolder> {

    public MyWorkAddRecyclerAdapter(@Nullable List<MyWorkAddResponse.WorkAddEntity> data) {
        super(R.layout.recyclerview_item_contract_extra, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWorkAddResponse.WorkAddEntity item) {
        try {
            // The avatar text is the name's first character, so a name "ABC" gives "A". A null or
            // empty name throws here; the catch prints the trace and skips the remaining setText
            // calls for this row.
            helper.setText(R.id.userName, item.userName.substring(0, 1));   // 头像
            helper.setText(R.id.contractName, "增项项目 " + item.userName + "-" + item.contractName);  // 项目
            helper.setText(R.id.typeName, "增项类型:" + item.typeName);  // 增项类型
            helper.setText(R.id.amount, "增项金额:" + item.amount);  // 增项金额
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
