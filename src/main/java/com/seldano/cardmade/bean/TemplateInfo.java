package com.seldano.cardmade.bean;

import cn.bmob.v3.BmobObject;

/**
 * A business card template; only its use count is written from the app.
 */
public class TemplateInfo extends BmobObject {
    private Integer userNumber;

    public void setUserNumber(int userNumber) {
        this.userNumber = userNumber;
    }
}
