// Stand-in for Baidu location SDK's BDLocation (not served). The fix comes from a setting: system
// property "baidu.location" = "latitude,longitude,country,province,city,district,street"
// (default: Beijing, Dongcheng).
package com.baidu.location;

public class BDLocation {
    private final String[] parts;

    BDLocation(String setting) {
        parts = (setting + ",,,,,,").split(",", -1);
    }

    static BDLocation fromSetting() {
        return new BDLocation(System.getProperty("baidu.location", "39.9288,116.4164,中国,北京市,北京市,东城区,东长安街"));
    }

    public double getLatitude() {
        // An empty or non-numeric part throws NumberFormatException here, while the SDK's getter
        // returns a stored number.
        return Double.parseDouble(parts[0]);
    }

    public double getLongitude() {
        return Double.parseDouble(parts[1]);
    }

    public String getCountry() {
        return parts[2];
    }

    public String getProvince() {
        return parts[3];
    }

    public String getCity() {
        return parts[4];
    }

    public String getDistrict() {
        return parts[5];
    }

    public String getStreet() {
        return parts[6];
    }

    public String getAddrStr() {
        return parts[2] + parts[3] + parts[4] + parts[5] + parts[6];
    }
}
