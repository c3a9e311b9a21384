/*
 * Bmob record whose only column is the feedback content, read and set through its accessors.
 */
package com.seldano.cardmade.bean;

import cn.bmob.v3.BmobObject;

/**
 * One feedback text sent from AdviceActivity.
 */
public class Advice extends BmobObject {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
