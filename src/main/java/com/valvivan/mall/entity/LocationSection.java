/*
 * Wraps ProviderEntity for a sectioned list: one constructor builds a header row from text, the
 * other an item row holding a provider.
 */
package com.valvivan.mall.entity;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.valvivan.mall.entity.entity.ProviderEntity;

public class LocationSection extends SectionEntity<ProviderEntity> {
    public LocationSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public LocationSection(ProviderEntity t) {
        super(t);
    }
}
