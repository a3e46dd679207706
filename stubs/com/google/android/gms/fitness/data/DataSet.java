/*
 * Stand-in for the Google Fit client of Google Play services, which no registry here serves: the data
 * points of one read.
 */
package com.google.android.gms.fitness.data;

import java.util.List;

public final class DataSet {

    private final List<DataPoint> mDataPoints;

    /**
     * Takes points directly, unlike Fit's builder.
     */
    public DataSet(List<DataPoint> dataPoints) {
        mDataPoints = dataPoints;
    }

    public List<DataPoint> getDataPoints() {
        return mDataPoints;
    }
}
