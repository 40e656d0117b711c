/*
 * Holds an error code with its message, storing a null message as an empty string so
 * getErrorMessage and toString never give null.
 */
package com.ironsource.mediationsdk.logger;

public class ErrorInfo {

    private int errorCode;
    private String errorMessage;

    public ErrorInfo(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = (errorMessage == null) ? "" : errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "errorCode:" + errorCode + ", errorMessage:" + errorMessage;
    }
}
