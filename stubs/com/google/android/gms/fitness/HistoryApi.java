/*
 * Stand-in for the Google Fit client of Google Play services, which no registry here serves: reads
 * back what the Recording API recorded.
 */
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.result.DailyTotalResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HistoryApi {

    HistoryApi() {
    }

    /** The steps recorded since local midnight: one data point, or none when there are none. */
    public PendingResult<DailyTotalResult> readDailyTotal(GoogleApiClient client, DataType dataType) {
        // The data type is ignored and the steps come from this stub's RecordingApi, whereas the
        // library reads the given type's daily total from Google Fit.
        Calendar midnight = Calendar.getInstance();
        midnight.setTimeInMillis(System.currentTimeMillis());
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        int steps = RecordingApi.stepsSince(client.getContext(), midnight.getTimeInMillis());
        List<DataPoint> points = new ArrayList<>();
        if (steps > 0) {
            points.add(new DataPoint(Field.FIELD_STEPS, steps));
        }
        return new PendingResult<>(new DailyTotalResult(
                new Status(FitnessStatusCodes.SUCCESS, null), new DataSet(points)));
    }
}
