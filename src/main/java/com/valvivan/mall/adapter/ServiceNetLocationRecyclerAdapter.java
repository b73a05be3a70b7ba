/*
 * Shows service-network locations as rows of a name above an address. BaseQuickAdapter inflates
 * the row layout and calls convert for each entity.
 */
package com.valvivan.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.response.ServiceNetLocationResponse;

import java.util.List;

public class ServiceNetLocationRecyclerAdapter extends BaseQuickAdapter<ServiceNetLocationResponse.ServiceNetLocationEntity, BaseViewHolder> {
    public ServiceNetLocationRecyclerAdapter(@Nullable List<ServiceNetLocationResponse.ServiceNetLocationEntity> data) {
        super(R.layout.recyclerview_item_service_net_location, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceNetLocationResponse.ServiceNetLocationEntity item) {

        // Both values are strings taken straight from the entity, so a null field shows as empty
        // text.
        helper.setText(R.id.name, item.name);
        helper.setText(R.id.location, item.address);
    }
}
