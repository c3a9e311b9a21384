// Stand-in for the GDT ad SDK's AdError.
package com.qq.e.comm.util;

public class AdError {

    /**
     * Never set here, so getErrorMsg always gives null; the SDK's errors carry a message.
     */
    private String errorMsg;

    public String getErrorMsg() {
        return errorMsg;
    }
}
