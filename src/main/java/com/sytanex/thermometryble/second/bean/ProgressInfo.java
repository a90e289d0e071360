package com.sytanex.thermometryble.second.bean;

import java.io.Serializable;

/**
 * A device's reading from getRecordList or getRecordByTask: temperature, time as
 * "yyyy-MM-dd HH:mm:ss" and whether it is above the fever limit.
 */
public class ProgressInfo implements Serializable {
    private double number;
    private String createTime;
    private boolean exceedMax;

    public double getNumber() {
        return number;
    }

    public void setNumber(double number) {
        this.number = number;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isExceedMax() {
        return exceedMax;
    }

    public void setExceedMax(boolean exceedMax) {
        this.exceedMax = exceedMax;
    }
}
