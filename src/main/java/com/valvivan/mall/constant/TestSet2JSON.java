/*
 * Round-trips a three-string HashSet through Gson and prints each stage, showing that a set
 * serializes as a JSON array, the form LocalPreference stores tags in.
 */
package com.valvivan.mall.constant;

import com.google.gson.Gson;

import java.util.HashSet;
import java.util.Set;

public class TestSet2JSON {

    public static void main(String[] args) {
        Set set = new HashSet();
        set.add("all");
        set.add("test123");
        set.add("testking");
        System.out.println(set);
        String value = new Gson().toJson(set);
        System.out.println(value);
        Set set2 = new Gson().fromJson(value, Set.class);
        System.out.println(set2);
    }

}
