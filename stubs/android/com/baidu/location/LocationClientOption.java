// Stand-in for Baidu location SDK's LocationClientOption (not served): the options the client keeps.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {Hight_Accuracy, Battery_Saving, Device_Sensors}

    boolean isNeedAddress;
    LocationMode locationMode = LocationMode.Hight_Accuracy;
    int scanSpan;

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setLocationMode(LocationMode mode) {
        this.locationMode = mode;
    }

    /** Interval between fixes in ms; below 1000 the client locates once. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
