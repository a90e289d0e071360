package com.sytanex.thermometryble.home.bean;

/**
 * One uploaded reading as the home list shows it: temperature, formatted time and whether it is
 * above the fever limit.
 */
public class ScanResultAdapterInfo {
    private Double temp;
    private String time;
    private boolean exceedMax;

    public Double getTemp() {
        return temp;
    }

    public void setTemp(Double temp) {
        this.temp = temp;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isExceedMax() {
        return exceedMax;
    }

    public void setExceedMax(boolean exceedMax) {
        this.exceedMax = exceedMax;
    }
}
