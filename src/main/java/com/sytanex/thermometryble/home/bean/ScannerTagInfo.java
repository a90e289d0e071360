package com.sytanex.thermometryble.home.bean;

/**
 * Holds the bean of one stored reading, as addRecordList's resultData lists them.
 */
public class ScannerTagInfo {

    /**
     * A stored reading: number is the temperature, createTime the storing time in epoch
     * milliseconds, exceedMax whether it is above the device's fever limit.
     */
    public static class SamplerecordBean {
        private Double number;
        private long createTime;
        public boolean exceedMax;

        public Double getNumber() {
            return number;
        }

        public void setNumber(Double number) {
            this.number = number;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
