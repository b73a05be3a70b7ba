/*
 * Wraps a list of contract entries, each with id, contract name, user name, type name and amount
 * as strings.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyContractAddResponse extends BaseSimpleResponse {

    public List<ContractAddEntity> data;

    /**
     * Returns the list, first storing a new empty ArrayList if the field is null.
     */
    public List<ContractAddEntity> getData() {
        if(data == null){
            data = new ArrayList<>();
        }
        return data;
    }

    public static class ContractAddEntity implements Serializable{
        public String id;
        public String contractName;
        public String userName;
        public String typeName;
        public String amount;
    }
}
