/*
 * Holds a list of service locations, each with a name, an address and a double longitude and
 * latitude.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;
import java.util.List;

public class ServiceNetLocationResponse extends BaseSimpleResponse {
    public List<ServiceNetLocationEntity> data;

    public static class ServiceNetLocationEntity implements Serializable {
        public String name;
        public String address;
        public double lng;
        public double lat;

        /**
         * Quotes every field, numbers too: name A, address B, lng 116.4 and lat 39.9 give
         * ServiceNetLocationEntity{name='A', address='B', lng='116.4', lat='39.9'}.
         */
        @Override
        public String toString() {
            return "ServiceNetLocationEntity{" +
                    "name='" + name + '\'' +
                    ", address='" + address + '\'' +
                    ", lng='" + lng + '\'' +
                    ", lat='" + lat + '\'' +
                    '}';
        }
    }
}
