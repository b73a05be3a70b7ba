/*
 * Holds an id, a title, a picture URL and a list of tag strings; tags stays null unless set.
 */
package com.valvivan.mall.entity.entity;

import java.io.Serializable;
import java.util.List;

public class EffectImageAndProjectEntity implements Serializable {
    //    "id": 3,
    //        "title": "水墨艺术",
    //        "picUrl": "",
    //        "tags": []
    public int id;
    public String title;
    public String picUrl;
    public List<String> tags;

}
