package com.sytanex.thermometryble.compress;

/**
 * One image of a compress batch: its original path and the compressed copy's path, which stays
 * null when compression failed.
 */
public class CompressInfo {
    private String oldPath;
    private String compressPath;

    public CompressInfo(String oldPath, String compressPath) {
        this.oldPath = oldPath;
        this.compressPath = compressPath;
    }

    public String getOldPath() {
        return oldPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
