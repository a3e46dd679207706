/*
 * Stand-in for the Google Fit client of Google Play services, which no registry here serves: the outcome
 * of a call, a success when its code is 0 or below.
 */
package com.google.android.gms.common.api;

/**
 * Unlike the library's Status, this one implements no Result interface.
 */
public final class Status {

    private final int mStatusCode;
    private final String mStatusMessage;

    public Status(int statusCode, String statusMessage) {
        mStatusCode = statusCode;
        mStatusMessage = statusMessage;
    }

    public boolean isSuccess() {
        return mStatusCode <= 0;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public String getStatusMessage() {
        return mStatusMessage;
    }
}
