/*
 * Holds a category's int id, its name and an int current flag.
 */
package com.valvivan.mall.entity.entity;

import java.io.Serializable;

public class AskCategoryEntity implements Serializable {
    public int id;
    public String name;
    public int current;

}
