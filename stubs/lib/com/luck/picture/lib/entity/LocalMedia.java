// Stand-in for com.luck.picture.lib.entity.LocalMedia (PictureSelector 2.x), written from the app's calls.
package com.luck.picture.lib.entity;

/** A picked picture: its path (a file path or a content Uri string) and, if compressed, the compressed copy's path. */
public class LocalMedia {
    private String path;
    private String compressPath;
    /**
     * Never set in this stub, so it stays false; the library sets it after compressing.
     */
    private boolean compressed;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }
}
