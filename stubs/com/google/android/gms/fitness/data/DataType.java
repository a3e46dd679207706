/*
 * Stand-in for the Google Fit client of Google Play services, which no registry here serves: the kind
 * of data that is recorded and read.
 */
package com.google.android.gms.fitness.data;

/**
 * Unlike Google Fit, carries no fields.
 */
public final class DataType {

    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType();

    private DataType() {
    }
}
