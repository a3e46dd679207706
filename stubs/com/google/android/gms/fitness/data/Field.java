/*
 * Stand-in for the Google Fit client of Google Play services, which no registry here serves: a field of
 * a data point.
 */
package com.google.android.gms.fitness.data;

/**
 * Unlike Fit, lacks name and format.
 */
public final class Field {

    public static final Field FIELD_STEPS = new Field();

    private Field() {
    }
}
