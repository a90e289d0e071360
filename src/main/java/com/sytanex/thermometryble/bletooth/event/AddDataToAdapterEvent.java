/*
 * Holds a list of ScanResultAdapterInfo items exactly as given; the list stays null until setList
 * is called.
 */
package com.sytanex.thermometryble.bletooth.event;

import com.sytanex.thermometryble.home.bean.ScanResultAdapterInfo;

import java.util.ArrayList;

public class AddDataToAdapterEvent {
    private ArrayList<ScanResultAdapterInfo> list;

    public ArrayList<ScanResultAdapterInfo> getList() {
        return list;
    }

    public void setList(ArrayList<ScanResultAdapterInfo> list) {
        this.list = list;
    }
}
