package com.seldano.cardmade.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

/**
 * A business card template. position is the card layout 1-7 that CardOneActivity shows; only the
 * use count is written from the app.
 */
public class TemplateInfo extends BmobObject {
    private String title;
    private BmobFile tempUrl;
    private BmobFile detaliUrl;
    private Integer userNumber;
    private Integer position;

    public String getTitle() {
        return title;
    }

    public BmobFile getTempUrl() {
        return tempUrl;
    }

    public BmobFile getDetaliUrl() {
        return detaliUrl;
    }

    /**
     * A missing count reads as 0, so the increment written from the app starts at zero.
     */
    public int getUserNumber() {
        return userNumber == null ? 0 : userNumber;
    }

    /**
     * A missing position reads as 0, which is outside layouts 1-7.
     */
    public int getPosition() {
        return position == null ? 0 : position;
    }

    public void setUserNumber(int userNumber) {
        this.userNumber = userNumber;
    }
}
