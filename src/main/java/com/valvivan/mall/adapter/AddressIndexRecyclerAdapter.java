/*
 * Fills address list rows with name, mobile and address text. It reports taps on the row body and
 * the edit button as child clicks.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.entity.AddressEntity;

import java.util.List;

public class AddressIndexRecyclerAdapter extends BaseQuickAdapter<AddressEntity, BaseViewHolder> {

  public AddressIndexRecyclerAdapter(@Nullable List<AddressEntity> data) {
    super(R.layout.recyclerview_item_address, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, AddressEntity item) {
    helper.setText(R.id.name, item.name);
    helper.setText(R.id.mobile, item.mobile);
    // trim() drops surrounding blanks; a null address throws here.
    helper.setText(R.id.address, item.address.trim());
    // These ids reach the adapter's item-child click listener, separate from whole-row clicks.
    helper.addOnClickListener(R.id.leftContent);
    helper.addOnClickListener(R.id.edit);
  }
}
