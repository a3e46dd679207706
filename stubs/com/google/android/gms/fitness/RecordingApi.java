/*
 * Stand-in for the Google Fit client of Google Play services, which no registry here serves: records
 * steps from the device's step detector, one step an event, from the first subscription on. The
 * recording belongs to the app, so it goes on after the client disconnects.
 */
package com.google.android.gms.fitness;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class RecordingApi {

    private static final int NO_STEP_DETECTOR = 1;

    /** The wall-clock time of each recorded step, by application. */
    private static final Map<Context, List<Long>> STEP_TIMES = new WeakHashMap<>();

    RecordingApi() {
    }

    /**
     * The data type is ignored: every subscription records step-detector events, while the library
     * records the type it is given.
     */
    public PendingResult<Status> subscribe(GoogleApiClient client, DataType dataType) {
        Context context = client.getContext();
        if (STEP_TIMES.containsKey(context.getApplicationContext())) {
            return new PendingResult<>(
                    new Status(FitnessStatusCodes.SUCCESS_ALREADY_SUBSCRIBED, "Already subscribed"));
        }
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor stepDetector = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        if (stepDetector == null) {
            return new PendingResult<>(new Status(NO_STEP_DETECTOR, "The device has no step detector"));
        }
        List<Long> stepTimes = new ArrayList<>();
        sensorManager.registerListener(new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                stepTimes.add(System.currentTimeMillis());
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        }, stepDetector, SensorManager.SENSOR_DELAY_NORMAL);
        // Steps live only in this process's memory, unlike the library's recordings, which Google
        // Fit keeps across restarts.
        STEP_TIMES.put(context.getApplicationContext(), stepTimes);
        return new PendingResult<>(new Status(FitnessStatusCodes.SUCCESS, null));
    }

    static int stepsSince(Context context, long timeMs) {
        int steps = 0;
        for (long stepTime : STEP_TIMES.getOrDefault(context.getApplicationContext(), new ArrayList<>())) {
            if (stepTime >= timeMs) {
                steps++;
            }
        }
        return steps;
    }
}
