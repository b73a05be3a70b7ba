/*
 * Plain data holder pairing an int type code with an AskCategoryEntity, both public and mutable.
 */
package com.valvivan.mall.event;

import com.valvivan.mall.entity.entity.AskCategoryEntity;

public class AskCateOperationEvent {

    public int type;
    public AskCategoryEntity cate2;

    public AskCateOperationEvent() {
    }

    public AskCateOperationEvent(int type, AskCategoryEntity cate2) {
        this.type = type;
        this.cate2 = cate2;
    }
}
