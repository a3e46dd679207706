/*
 * Stand-in for the Google Fit client of Google Play services, which no registry here serves: receives
 * the result of a call.
 */
package com.google.android.gms.common.api;

public interface ResultCallback<R> {
    void onResult(R result);
}
