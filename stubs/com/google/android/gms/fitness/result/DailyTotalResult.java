/*
 * Stand-in for the Google Fit client of Google Play services, which no registry here serves: the
 * result of a daily total read.
 */
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSet;

public final class DailyTotalResult {

    private final Status mStatus;
    private final DataSet mTotal;

    /**
     * Public here; Google Fit returns it from history reads.
     */
    public DailyTotalResult(Status status, DataSet total) {
        mStatus = status;
        mTotal = total;
    }

    public Status getStatus() {
        return mStatus;
    }

    public DataSet getTotal() {
        return mTotal;
    }
}
