package com.sytanex.thermometryble.utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SmartRefreshLayoutUtils {

    /**
     * Ends the pull that asked for pageNo: page 1 came from a refresh, any later page from a load
     * more.
     */
    public static void autoComplete(SmartRefreshLayout srl, int pageNo) {
        if (pageNo == 1) {
            srl.finishRefresh();
        } else {
            srl.finishLoadMore();
        }
    }
}
