/*
 * Holds an ad error as a public, mutable code and message pair; the no-argument constructor leaves
 * the code at zero and the message null.
 */
package com.qq.e.comm.util;

public class AdError {

    /**
     * 错误码
     */
    public int errorCode;

    /**
     * 错误信息
     */
    public String errorMsg;

    public AdError() {
    }

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

}
