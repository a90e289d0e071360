/*
 * Plain data holder with a getter and setter per field and no logic; the setters accept any value,
 * so the ranges are whatever the server sends.
 */
package com.sytanex.thermometryble.home.bean;

/**
 * A measuring preset from getBluetoothConfig's configVoList: sampling interval in minutes, number
 * of samples, fever limit and upload interval.
 */
public class ConfigurineInfo {
    private int id;
    private String name;
    private int intervalValue;
    /**
     * A count of samples, not a duration.
     */
    private int sampleTimes;
    /**
     * A double, so a limit such as 37.3 keeps its fraction.
     */
    private double maxTemperature;
    /**
     * Kept apart from intervalValue, so sampling and uploading can run at different rates.
     */
    private int uploadingInterval;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIntervalValue() {
        return intervalValue;
    }

    public void setIntervalValue(int intervalValue) {
        this.intervalValue = intervalValue;
    }

    public int getSampleTimes() {
        return sampleTimes;
    }

    public void setSampleTimes(int sampleTimes) {
        this.sampleTimes = sampleTimes;
    }

    public double getMaxTemperature() {
        return maxTemperature;
    }

    public void setMaxTemperature(double maxTemperature) {
        this.maxTemperature = maxTemperature;
    }

    public int getUploadingInterval() {
        return uploadingInterval;
    }

    public void setUploadingInterval(int uploadingInterval) {
        this.uploadingInterval = uploadingInterval;
    }
}
