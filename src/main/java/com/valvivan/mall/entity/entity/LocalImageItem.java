package com.valvivan.mall.entity.entity;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * Extends the picker library's LocalMedia with the id and URL the image has on the server.
 */
public class LocalImageItem extends LocalMedia {
    public String remoteId;
    public String remotePicUrl;

    /**
     * Prints only the two added fields, not the inherited media fields.
     */
    @Override
    public String toString() {
        return "LocalImageItem{" +
                "remoteId='" + remoteId + '\'' +
                ", remotePicUrl='" + remotePicUrl + '\'' +
                '}';
    }
}
