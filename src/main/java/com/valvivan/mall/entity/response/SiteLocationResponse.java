/*
 * Wraps a single ProviderWithLocationEntity as the response data.
 */
package com.valvivan.mall.entity.response;

import com.valvivan.mall.entity.entity.ProviderWithLocationEntity;

import java.io.Serializable;

public class SiteLocationResponse extends BaseSimpleResponse implements Serializable {
    public ProviderWithLocationEntity data;
}
