/*
 * Holds three nullable boxed values, mmin, hr and re, exactly as passed to the constructor.
 * Nothing is validated or converted, and each value can be replaced through its setter.
 */
package com.sytanex.thermometryble.bletooth.event;

public class BleCurrData {

    private Double mmin;
    private Integer hr;
    private Integer re;

    public BleCurrData(Double mmin, Integer hr, Integer re) {
        this.mmin = mmin;
        this.hr = hr;
        this.re = re;
    }

    public Double getMmin() {
        return mmin;
    }

    public void setMmin(Double mmin) {
        this.mmin = mmin;
    }

    public Integer getHr() {
        return hr;
    }

    public void setHr(Integer hr) {
        this.hr = hr;
    }

    public Integer getRe() {
        return re;
    }

    public void setRe(Integer re) {
        this.re = re;
    }
}
