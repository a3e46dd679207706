/*
 * Drives the engine by hand. start builds the service and engine, gives the engine a proxy
 * SurfaceHolder whose lockCanvas opens every frame on one recording canvas, and replays the setup
 * calls. apply turns each event word into an engine callback, setting, sensor event or broadcast,
 * and idles the main looper after each one. frame invalidates and reads what was drawn. texts,
 * rotation and frames are shared by the canvas, the proxy and the tests, and start must run before
 * apply or frame.
 */
package com.valvitix.android.wearable.app.fidgetspinnerwatchface;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.support.wearable.watchface.CanvasWatchFaceService;
import android.view.SurfaceHolder;
import android.view.WindowInsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSettings;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start. A watch face has no main(): the watch system binds the service, takes its engine,
 * hands it a surface and calls it, and the device sends broadcasts and sensor events. This class
 * does that part for MyWatchFaceService under Robolectric, on a 400 x 400 surface over a bitmap:
 * it applies the events of the system property face.events, draws one frame, writes it to
 * target/face.png and prints the texts that the frame drew and the spinner's rotation.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatchFaceHost {

    static final int SIZE = 400;

    final Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
    /** What the last frame drew: its texts in order, and the spinner's rotation, if it turned. */
    final List<String> texts = new ArrayList<>();
    Float rotation;
    /** How many frames have been drawn. */
    int frames;

    /**
     * Records each string drawn through this drawText overload and the last rotate angle, then
     * still draws, so the bitmap holds the real pixels; if a frame rotates several times, only the
     * last angle is kept.
     */
    private final Canvas mCanvas = new Canvas(bitmap) {
        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
            super.drawText(text, x, y, paint);
        }

        @Override
        public void rotate(float degrees) {
            rotation = degrees;
            super.rotate(degrees);
        }
    };
    private MyWatchFaceService mService;
    private CanvasWatchFaceService.Engine mEngine;

    /**
     * Runs as a Robolectric test so the Android environment exists; FileOutputStream throws unless
     * a target directory exists under the working directory.
     */
    @Test
    public void start() throws IOException {
        start(true);
        apply(System.getProperty("face.events", ""));
        String line = frame();
        try (OutputStream out = new FileOutputStream("target/face.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(line);
    }

    /** Creates the service and its engine, hands it the surface and makes it visible. */
    void start(boolean stepDetector) {
        mService = Robolectric.setupService(MyWatchFaceService.class);
        // Added to the shadow SensorManager before the engine exists; without it getDefaultSensor
        // gives null, and the RecordingApi stub's subscribe returns a failed status.
        if (stepDetector) {
            shadowOf(sensorManager()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR));
        }
        mEngine = (CanvasWatchFaceService.Engine) mService.onCreateEngine();
        // lockCanvas opens a frame: it clears the texts, forgets the rotation, counts the frame
        // and hands out the one recording canvas. getSurfaceFrame gives the full square. Every
        // other method, unlockCanvasAndPost included, does nothing and returns null, which throws
        // NullPointerException for a method with a primitive return type.
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
                new Class<?>[] {SurfaceHolder.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "lockCanvas":
                            texts.clear();
                            rotation = null;
                            frames++;
                            return mCanvas;
                        case "getSurfaceFrame":
                            return new Rect(0, 0, SIZE, SIZE);
                        default:
                            return null;
                    }
                });
        // Creation, square insets, empty properties, surface size, then visibility; the final idle
        // runs work these calls posted to the main looper.
        mEngine.onCreate(holder);
        mEngine.onApplyWindowInsets(new WindowInsets.Builder().setRound(false).build());
        mEngine.onPropertiesChanged(new Bundle());
        mEngine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, SIZE, SIZE);
        mEngine.onVisibilityChanged(true);
        shadowOf(getMainLooper()).idle();
    }

    /** Applies the events, separated by spaces, in order. */
    void apply(String events) {
        // Splits on runs of whitespace after trimming; an empty script gives a single blank word,
        // which the first case skips.
        for (String event : events.trim().split("\\s+")) {
            switch (event) {
                case "":
                    break;
                case "ambient:on":
                case "ambient:off":
                    mEngine.onAmbientModeChanged(event.endsWith("on"));
                    break;
                case "hide":
                case "show":
                    mEngine.onVisibilityChanged(event.equals("show"));
                    break;
                case "24h:on":
                case "24h:off":
                    // Changes what DateFormat.is24HourFormat reports under Robolectric.
                    ShadowSettings.set24HourTimeFormat(event.endsWith("on"));
                    break;
                case "round":
                    mEngine.onApplyWindowInsets(new WindowInsets.Builder().setRound(true).build());
                    break;
                default:
                    // Other words take the form name:value; a missing value becomes the empty
                    // string, which parseLong and parseInt reject with NumberFormatException.
                    String[] nameAndValue = event.split(":", 2);
                    String value = nameAndValue.length > 1 ? nameAndValue[1] : "";
                    switch (nameAndValue[0]) {
                        case "tap":
                            touch(value, CanvasWatchFaceService.TAP_TYPE_TAP);
                            break;
                        case "cancel":
                            touch(value, CanvasWatchFaceService.TAP_TYPE_TOUCH_CANCEL);
                            break;
                        case "run":
                            // Advances the paused main looper's clock and runs every message due
                            // in that span, including frames the face schedules.
                            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(value)));
                            break;
                        case "steps":
                            // Sends one event with value 1 per step to the listeners on the shadow
                            // SensorManager; stepDetector is null when the host started without
                            // one. The time tick follows even for 0 steps.
                            Sensor stepDetector = sensorManager().getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
                            for (int i = Integer.parseInt(value); i > 0; i--) {
                                shadowOf(sensorManager()).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                                        .setSensor(stepDetector).setValues(new float[] {1f}).build());
                            }
                            mEngine.onTimeTick();
                            break;
                        case "battery":
                            // Sticky, so a receiver registered later still gets it; the scale is
                            // 100, so a level of 57 means 57 percent.
                            mService.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                                    .putExtra(BatteryManager.EXTRA_LEVEL, Integer.parseInt(value))
                                    .putExtra(BatteryManager.EXTRA_SCALE, 100));
                            break;
                        case "zone":
                            mService.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED).putExtra("time-zone", value));
                            break;
                        default:
                            // Unknown words fail at once instead of being skipped.
                            throw new IllegalArgumentException("Unknown event: " + event);
                    }
            }
            // Idling after every event runs posted work, such as broadcast deliveries and the
            // PendingResult callbacks the stubs post, before the next event.
            shadowOf(getMainLooper()).idle();
        }
    }

    /** Draws one frame and tells what it drew. */
    String frame() {
        // The engine stub draws synchronously inside invalidate through lockCanvas, so texts and
        // rotation hold this frame when it returns.
        mEngine.invalidate();
        String line = String.join(" | ", texts);
        // Ambient lines report no rotation.
        return mEngine.isInAmbientMode() ? line
                : line + " | spinner at " + (rotation == null ? 0f : rotation) + " degrees";
    }

    private void touch(String xy, int tapType) {
        String[] point = xy.split(",");
        int x = Integer.parseInt(point[0]);
        int y = Integer.parseInt(point[1]);
        // A touch at the same point always comes first, then the tap or cancel, each with event
        // time 0.
        mEngine.onTapCommand(CanvasWatchFaceService.TAP_TYPE_TOUCH, x, y, 0);
        mEngine.onTapCommand(tapType, x, y, 0);
    }

    private SensorManager sensorManager() {
        return (SensorManager) mService.getSystemService(Context.SENSOR_SERVICE);
    }
}
