/*
 * Serializable holder for one grid cell, with a local file path and a network image path; when
 * both are empty, the adapter treats the cell as the blank add placeholder.
 */
package com.sytanex.thermometryble.photo;

import java.io.Serializable;

public class GridPhotoInfo implements Serializable {

    private String localImgPah;
    private String netImgPath;

    public String getLocalImgPah() {
        return localImgPah;
    }

    public void setLocalImgPah(String localImgPah) {
        this.localImgPah = localImgPah;
    }

    public String getNetImgPath() {
        return netImgPath;
    }

    public void setNetImgPath(String netImgPath) {
        this.netImgPath = netImgPath;
    }
}
