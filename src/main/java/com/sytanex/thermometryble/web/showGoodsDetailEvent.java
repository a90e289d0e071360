package com.sytanex.thermometryble.web;

/**
 * Posted when the web page calls PlatformCurrency.showGoodsDetail. content is the string the page
 * passed.
 */
public class showGoodsDetailEvent {
    private String content;

    public void setContent(String content) {
        this.content = content;
    }
}
