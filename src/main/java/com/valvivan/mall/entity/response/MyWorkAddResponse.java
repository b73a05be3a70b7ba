/*
 * Wraps a list of work entries with the same five string fields as the entries in
 * MyContractAddResponse.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyWorkAddResponse extends BaseSimpleResponse {

    public List<WorkAddEntity> data;

    /**
     * Returns data, creating and storing an empty list when it is null.
     */
    public List<WorkAddEntity> getData() {
        if(data == null){
            data = new ArrayList<>();
        }
        return data;
    }

    public static class WorkAddEntity implements Serializable{
        public String id;
        public String contractName;
        public String userName;
        public String typeName;
        public String amount;
    }
}
