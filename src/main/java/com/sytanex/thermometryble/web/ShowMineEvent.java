package com.sytanex.thermometryble.web;

/**
 * Posted when the web page calls PlatformCurrency.showMine. content is the string the page passed.
 */
public class ShowMineEvent {
    private String content;

    public void setContent(String content) {
        this.content = content;
    }
}
