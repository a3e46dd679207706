/*
 * Stand-in for the Google Fit client of Google Play services, which no registry here serves: status
 * codes of the Fitness APIs; codes of 0 and below are successes.
 */
package com.google.android.gms.fitness;

public final class FitnessStatusCodes {

    public static final int SUCCESS = 0;
    public static final int SUCCESS_ALREADY_SUBSCRIBED = -5001;

    private FitnessStatusCodes() {
    }
}
