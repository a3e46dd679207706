/*
 * Stand-in for the Google Fit client of Google Play services, which no registry here serves: one
 * reading, here a single field and its value.
 */
package com.google.android.gms.fitness.data;

public final class DataPoint {

    private final Field mField;
    private final Value mValue;

    /**
     * The library's DataPoint has no such public constructor.
     */
    public DataPoint(Field field, int value) {
        mField = field;
        mValue = new Value(value);
    }

    /** The value of the field, or null when the point holds another field. */
    public Value getValue(Field field) {
        return field == mField ? mValue : null;
    }
}
