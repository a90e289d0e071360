// Stands in for Umeng share's ShareBoardConfig (Umeng share is not rebuilt).
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    String cancelButtonText = "取消";

    public void setCancelButtonText(String text) {
        cancelButtonText = text;
    }

    public String getCancelButtonText() {
        return cancelButtonText;
    }
}
