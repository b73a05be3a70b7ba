/*
 * Shows a sectioned location list. Header items print their header string in the prefix view, and
 * content items print the name of the ProviderEntity they wrap. BaseSectionQuickAdapter decides
 * for each item which of the two layouts to inflate, and whether convertHead or convert runs.
 */
package com.valvivan.mall.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvivan.mall.R;
import com.valvivan.mall.entity.LocationSection;
import com.valvivan.mall.entity.entity.ProviderEntity;

import java.util.List;

public class DistrictSectionAdapter extends BaseSectionQuickAdapter<LocationSection, BaseViewHolder> {

    public DistrictSectionAdapter(List<LocationSection> data) {
        super(R.layout.recyclerview_section_item_location_name, R.layout.recyclerview_section_item_location_prefix, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, LocationSection item) {
        helper.setText(R.id.prefix, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationSection item) {
        // The library sends header items to convertHead, so this method only runs for content
        // items, which carry their ProviderEntity in t.
        final ProviderEntity entity = item.t;
        helper.setText(R.id.name, entity.name);
    }
}
