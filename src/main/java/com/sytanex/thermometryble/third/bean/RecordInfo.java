package com.sytanex.thermometryble.third.bean;

/**
 * A family member's reading from getUserRecordList: temperature, time as "yyyy-MM-dd HH:mm:ss" and
 * whether it is above the fever limit.
 */
public class RecordInfo {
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
