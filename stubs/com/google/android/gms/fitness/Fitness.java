/*
 * Stand-in for the Google Fit client of Google Play services, which no registry here serves: the
 * entry point to the History and Recording APIs.
 */
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.Api;

public final class Fitness {

    public static final Api HISTORY_API = new Api();
    public static final Api RECORDING_API = new Api();

    /**
     * These are classes here; in the library both are interfaces.
     */
    public static final HistoryApi HistoryApi = new HistoryApi();
    public static final RecordingApi RecordingApi = new RecordingApi();

    private Fitness() {
    }
}
