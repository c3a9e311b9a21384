/*
 * Bmob record whose getters expose the ad switch and the four ad ids.
 */
package com.seldano.cardmade.bean;

import cn.bmob.v3.BmobObject;

/**
 * Ad switch and ad ids, read from one Bmob record at start.
 */
public class Ads extends BmobObject {
    private Boolean visible;
    private String appId;
    private String shanpingId;
    private String yushengId;
    private String bannerId;

    public boolean isVisible() {
        // A missing visible column reads as false instead of throwing on unboxing.
        return Boolean.TRUE.equals(visible);
    }

    public String getAppId() {
        return appId;
    }

    public String getShanpingId() {
        return shanpingId;
    }

    public String getYushengId() {
        return yushengId;
    }

    public String getBannerId() {
        return bannerId;
    }
}
