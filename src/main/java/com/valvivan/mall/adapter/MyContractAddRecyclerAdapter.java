/*
 * Renders contract add-on (增项) entries: the first character of userName as a short label, then
 * labelled lines for project, add-on type and amount. All text is set inside one try block.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.response.MyContractAddResponse;

import java.util.List;

public class MyContractAddRecyclerAdapter extends BaseQuickAdapter<MyContractAddResponse.ContractAddEntity, BaseViewHolder> {

    public MyContractAddRecyclerAdapter(@Nullable List<MyContractAddResponse.ContractAddEntity> data) {
        super(R.layout.recyclerview_item_contract_extra, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyContractAddResponse.ContractAddEntity item) {
        // All four setText calls share this try, so a null or empty userName makes substring
        // throw. The exception is printed and the remaining fields of that row are not set.
        try {
            // substring(0, 1) keeps only the first character, so a userName of "abc" shows "a".
            helper.setText(R.id.userName, item.userName.substring(0, 1));
            helper.setText(R.id.contractName, "增项项目 " + item.userName + "-" + item.contractName);
            helper.setText(R.id.typeName, "增项类型:" + item.typeName);
            helper.setText(R.id.amount, "增项金额:" + item.amount);
        }
        catch (Exception e) {
            e.printStackTrace();

        }
    }
}
