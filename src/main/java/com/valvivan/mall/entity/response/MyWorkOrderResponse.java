/*
 * Holds one work order: a numeric id plus contract name, user name, category, node, creation time,
 * description, supName and workerName strings.
 */
package com.valvivan.mall.entity.response;

import java.io.Serializable;

public class MyWorkOrderResponse extends BaseSimpleResponse{

    public WorkOrderEntity data;

    public static class WorkOrderEntity implements Serializable{
        public int id;
        public String contractName;
        public String userName;
        public String category;
        public String node;
        public String createdAt;
        public String desc;
        public String supName;
        public String workerName;
    }
}
