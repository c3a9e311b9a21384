/*
 * Holds one greeting card row as a BmobObject: a title, a category, three image files, a use count
 * and four display flags. The getters turn unset (null) boxed values into 0 or false, so reading a
 * row that lacks a field never fails. The setters take primitives and box them, so a field becomes
 * non-null once it is written.
 */
package com.seldano.cardmade.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

/**
 * A greeting card of the featured list. Fields are boxed: unset ones stay null, so an update
 * sends only the fields that were set.
 */
public class HekaInfo extends BmobObject {
    private String title;
    private String category;
    private BmobFile tempUrl;
    private BmobFile detaliUrl;
    private BmobFile makeUrl;
    private Integer userNumber;
    private Boolean visible;
    private Boolean isHot;
    private Boolean isBanner;
    private Boolean isJingxuan;

    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    public BmobFile getTempUrl() {
        return tempUrl;
    }

    public BmobFile getDetaliUrl() {
        return detaliUrl;
    }

    public BmobFile getMakeUrl() {
        return makeUrl;
    }

    public int getUserNumber() {
        // Unboxing a null Integer would throw NullPointerException, so a row stored without
        // userNumber reads as 0.
        return userNumber == null ? 0 : userNumber;
    }

    public boolean isVisible() {
        // Boolean.TRUE.equals maps both null and false to false, so only a stored true counts; the
        // three flags below work the same way.
        return Boolean.TRUE.equals(visible);
    }

    public boolean isHot() {
        return Boolean.TRUE.equals(isHot);
    }

    public boolean isBanner() {
        return Boolean.TRUE.equals(isBanner);
    }

    public boolean isJingxuan() {
        return Boolean.TRUE.equals(isJingxuan);
    }

    public void setUserNumber(int userNumber) {
        this.userNumber = userNumber;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    public void setBanner(boolean banner) {
        isBanner = banner;
    }

    public void setJingxuan(boolean jingxuan) {
        isJingxuan = jingxuan;
    }
}
