package com.sytanex.thermometryble.web;

/**
 * Posted when the web page calls PlatformCurrency.backhome; the screen showing the page closes.
 * content is the string the page passed.
 */
public class BackHomeEvent {
    private String content;

    public void setContent(String content) {
        this.content = content;
    }
}
