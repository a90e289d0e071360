// Stands in for Umeng share's SnsPlatform (Umeng share is not rebuilt): a share board entry;
// mShowWord is the entry's key, here the platform's name.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
    public String mShowWord;

    public SnsPlatform(String showWord) {
        mShowWord = showWord;
    }
}
