package com.sytanex.thermometryble.aMap.event;

import com.amap.api.location.AMapLocation;

/**
 * Posted by LocationService with each successful AMap fix.
 */
public class LocationEvent {
    private AMapLocation location;

    public LocationEvent(AMapLocation location) {
        this.location = location;
    }

    public AMapLocation getLocation() {
        return location;
    }
}
