/*
 * Stand-in for the Google Fit client of Google Play services, which no registry here serves: a result
 * that reaches its callback on the main looper, as the client's results do.
 */
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

public class PendingResult<R> {

    private final R mResult;

    /**
     * The library's PendingResult is abstract; this one wraps a ready result.
     */
    public PendingResult(R result) {
        mResult = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(mResult));
    }
}
