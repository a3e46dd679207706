/*
 * Stand-in for the Google Fit client of Google Play services, which no registry here serves: the value
 * of one field of a data point.
 */
package com.google.android.gms.fitness.data;

public final class Value {

    private final int mValue;

    Value(int value) {
        mValue = value;
    }

    /**
     * Unlike Fit, skips the format check.
     */
    public int asInt() {
        return mValue;
    }
}
