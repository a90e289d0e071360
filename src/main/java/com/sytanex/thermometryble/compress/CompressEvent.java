package com.sytanex.thermometryble.compress;

import java.util.List;

/**
 * Posted by CompressManager when a batch is done, one entry per image in the order given.
 */
public class CompressEvent {
    private List<CompressInfo> compressList;

    public CompressEvent(List<CompressInfo> compressList) {
        this.compressList = compressList;
    }

    public List<CompressInfo> getCompressList() {
        return compressList;
    }
}
