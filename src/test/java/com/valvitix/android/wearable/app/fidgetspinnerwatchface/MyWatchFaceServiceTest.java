/*
 * Exercises MyWatchFaceService through WatchFaceHost: each test starts a host, replays an event
 * script, draws frames and checks the texts drawn in order, the last rotation and pixels of the
 * 400 x 400 bitmap. Expected times come from SimpleDateFormat for the same zone, and spinner speed
 * is the change in rotation between consecutive frames.
 */
package com.valvitix.android.wearable.app.fidgetspinnerwatchface;

import static org.hamcrest.CoreMatchers.anyOf;
import static org.hamcrest.CoreMatchers.equalTo;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyWatchFaceServiceTest {

    /**
     * 12-hour texts: one time text when interactive, and in ambient five texts in draw order:
     * hour, minute, AM/PM, weekday, date.
     */
    private static final String[] TIME_12H = {"hh:mm a"};
    private static final String[] AMBIENT_12H = {"hh", "mm", "a", "EEE", "MMM dd, yyyy"};
    /**
     * Colours expected at (200, 200) for spinner types 0, 1 and 2.
     */
    private static final int CAP_0 = 0xFFFFE0B2;
    private static final int CAP_1 = 0xFFC8E6C9;
    private static final int CAP_2 = 0xFFBBDEFB;

    /**
     * An empty script applies nothing, because apply skips the blank word.
     */
    private static WatchFaceHost face(String events) {
        WatchFaceHost host = new WatchFaceHost();
        host.start(true);
        host.apply(events);
        return host;
    }

    /** Draws a frame and checks that its first texts show the time in the zone. */
    private static void assertShowsTime(WatchFaceHost host, String zone, String... patterns) {
        // Expected texts are taken before and after the frame, so a minute that turns over
        // mid-draw (10:59, then 11:00) still matches one of them; the frame must draw at least
        // patterns.length texts.
        List<String> before = now(zone, patterns);
        host.frame();
        List<String> shown = host.texts.subList(0, patterns.length);
        assertThat(shown, anyOf(equalTo(before), equalTo(now(zone, patterns))));
    }

    private static List<String> now(String zone, String... patterns) {
        List<String> texts = new ArrayList<>();
        for (String pattern : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            format.setTimeZone(TimeZone.getTimeZone(zone));
            texts.add(format.format(System.currentTimeMillis()));
        }
        return texts;
    }

    private static String defaultZone() {
        return TimeZone.getDefault().getID();
    }

    private static float angle(WatchFaceHost host) {
        host.frame();
        // A frame with no rotate call counts as 0.
        return host.rotation == null ? 0f : host.rotation;
    }

    /** How far the spinner turns in one frame; the angle wraps to 0 at 360. */
    private static float step(WatchFaceHost host) {
        float before = angle(host);
        float after = angle(host);
        // On a wrap between frames, measure a fresh pair after it: 358 then 4 becomes 4 then 10, a
        // step of 6; this assumes no second wrap.
        if (after < before) {
            before = after;
            after = angle(host);
        }
        return after - before;
    }

    private static boolean cracked(WatchFaceHost host) {
        host.frame();
        int pixel = host.bitmap.getPixel(60, 60);
        // Cracked means pixel (60, 60) has red above 200 and green below 100.
        return Color.red(pixel) > 200 && Color.green(pixel) < 100;
    }

    /** The width of the time row's white text, in pixels. */
    private static int timeWidth(WatchFaceHost host) {
        host.frame();
        int width = 0;
        for (int x = 0; x < WatchFaceHost.SIZE; x++) {
            for (int y = 335; y < WatchFaceHost.SIZE; y++) {
                // Counts columns, not pixels: the break stops at a column's first pure white pixel
                // at or below row 335.
                if (host.bitmap.getPixel(x, y) == Color.WHITE) {
                    width++;
                    break;
                }
            }
        }
        return width;
    }

    @Test
    public void interactiveFaceShowsTimeStepsAndBatteryAndRedrawsWhileVisible() {
        WatchFaceHost host = face("");
        assertShowsTime(host, defaultZone(), TIME_12H);
        assertEquals(List.of("00", "100%"), host.texts.subList(1, 3));
        assertEquals(0xFF102040, host.bitmap.getPixel(10, 10));

        int frames = host.frames;
        // run:100 advances the main looper by 100 ms; at least 100 new frames means the face keeps
        // scheduling frames.
        host.apply("run:100");
        assertTrue(host.frames >= frames + 100);

        frames = host.frames;
        // While hidden, the same 100 ms draws nothing, and showing the face restarts the frames.
        host.apply("hide run:100");
        assertEquals(frames, host.frames);
        host.apply("show run:100");
        assertTrue(host.frames >= frames + 100);
    }

    @Test
    public void ambientFaceShowsTimeApartAndDateAndStopsTheChainUntilInteractive() {
        WatchFaceHost host = face("ambient:on");
        int frames = host.frames;
        // Ambient draws no frames as time passes.
        host.apply("run:100");
        assertEquals(frames, host.frames);
        assertShowsTime(host, defaultZone(), AMBIENT_12H);
        // Only the five time and date texts, with no steps or battery.
        assertEquals(5, host.texts.size());
        assertEquals(0xFF303030, host.bitmap.getPixel(10, 10));

        frames = host.frames;
        host.apply("ambient:off run:100");
        assertTrue(host.frames >= frames + 100);
    }

    @Test
    public void hourZeroShowsTwelveWithAmPm() {
        // Picks a fixed-offset zone whose local hour is 0 now; Etc/GMT+N is N hours behind UTC, so
        // UTC hour 5 gives Etc/GMT+5, and UTC hour 20 gives Etc/GMT-4, since 20 + 4 = 24.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        String midnightZone = utcHour <= 12 ? "Etc/GMT+" + utcHour : "Etc/GMT-" + (24 - utcHour);
        WatchFaceHost host = face("zone:" + midnightZone);
        assertShowsTime(host, midnightZone, TIME_12H);
        // 01:00 AM covers the hour turning over between choosing the zone and drawing.
        assertTrue(host.texts.get(0), host.texts.get(0).matches("12:\\d\\d AM|01:00 AM"));
        host.apply("ambient:on");
        assertShowsTime(host, midnightZone, AMBIENT_12H);
    }

    @Test
    public void twentyFourHourSettingShowsHoursOfDayWithoutAmPm() {
        WatchFaceHost host = face("24h:on");
        assertShowsTime(host, defaultZone(), "HH:mm");
        host.apply("ambient:on");
        // 24-hour ambient has no AM/PM text, so four texts, not five.
        assertShowsTime(host, defaultZone(), "HH", "mm", "EEE", "MMM dd, yyyy");
        assertEquals(4, host.texts.size());
    }

    @Test
    public void cancelledTouchesRaiseTheSpinnerSpeed() {
        WatchFaceHost host = face("cancel:50,50");
        // Per-frame step: 5.5 to 6 degrees after one cancel, 11 to 12 after two.
        float levelOne = step(host);
        host.apply("cancel:50,50");
        float levelTwo = step(host);
        assertTrue(levelOne + " then " + levelTwo, levelOne > 5.5f && levelOne < 6f);
        assertTrue(levelOne + " then " + levelTwo, levelTwo > 11f && levelTwo < 12f);
    }

    @Test
    public void levelTenBreaksTheGlassUntilLevelsDecayToLevelOneFloor() {
        WatchFaceHost host = face("");
        assertTrue(!cracked(host));
        // Ten cancels crack the glass, and ambient keeps it cracked.
        for (int i = 0; i < 10; i++) {
            host.apply("cancel:50,50");
        }
        assertTrue(cracked(host));
        host.apply("ambient:on");
        assertTrue(cracked(host));

        // After 1000 ms the step is between 2 and 6 and the glass is still cracked; 600 ms later
        // the step is exactly 2 and the crack is gone.
        host.apply("ambient:off run:1000");
        float levelOne = step(host);
        assertTrue(String.valueOf(levelOne), levelOne > 2f && levelOne < 6f);
        assertTrue(cracked(host));
        host.apply("run:600");
        assertEquals(2f, step(host), 0.001f);
        assertTrue(!cracked(host));
    }

    @Test
    public void centreTapsCycleTheSpinnerType() {
        // One centre tap gives type 1; each further tap advances it, wrapping from 2 to 0.
        WatchFaceHost host = face("tap:200,200");
        host.frame();
        assertEquals(CAP_1, host.bitmap.getPixel(200, 200));
        host.apply("tap:200,200");
        host.frame();
        assertEquals(CAP_2, host.bitmap.getPixel(200, 200));
        host.apply("tap:200,200");
        host.frame();
        assertEquals(CAP_0, host.bitmap.getPixel(200, 200));
    }

    @Test
    public void tapOutsideTheCentreRestartsTheCountAndKeepsTheType() {
        // After the tap at (50, 50), two centre taps move the type only from 1 to 2.
        WatchFaceHost host = face("tap:200,200 tap:50,50");
        host.frame();
        assertEquals(CAP_1, host.bitmap.getPixel(200, 200));
        host.apply("tap:200,200 tap:200,200");
        host.frame();
        assertEquals(CAP_2, host.bitmap.getPixel(200, 200));
    }

    @Test
    public void stepsWalkedShowOnTheNextTimeTick() {
        // Seven step events and a time tick; the text is padded to two digits.
        WatchFaceHost host = face("steps:7");
        host.frame();
        assertEquals("07", host.texts.get(1));
    }

    @Test
    public void stepsAreNotReadWhileHiddenAndAreReadOnReturn() {
        // Steps ticked while hidden leave 00; showing the face reads them as 02.
        WatchFaceHost host = face("hide steps:2");
        host.frame();
        assertEquals("00", host.texts.get(1));
        host.apply("show");
        host.frame();
        assertEquals("02", host.texts.get(1));
    }

    @Test
    public void deviceWithoutStepDetectorStillDrawsTheFace() {
        // No step detector, and steps:0 only sends a time tick; the face still draws its time, 00
        // and 100%.
        WatchFaceHost host = new WatchFaceHost();
        host.start(false);
        host.apply("steps:0 run:10");
        assertShowsTime(host, defaultZone(), TIME_12H);
        assertEquals(List.of("00", "100%"), host.texts.subList(1, 3));
    }

    @Test
    public void batteryBroadcastShowsItsLevel() {
        WatchFaceHost host = face("battery:57");
        host.frame();
        assertEquals("57%", host.texts.get(2));
    }

    @Test
    public void timeZoneBroadcastMovesTheTimeUntilTheFaceReturns() {
        // The zone holds into ambient; hiding and then showing brings back the default zone.
        WatchFaceHost host = face("zone:Asia/Kolkata");
        assertShowsTime(host, "Asia/Kolkata", TIME_12H);
        host.apply("ambient:on");
        assertShowsTime(host, "Asia/Kolkata", AMBIENT_12H);
        host.apply("ambient:off hide show");
        assertShowsTime(host, defaultZone(), TIME_12H);
    }

    @Test
    public void roundScreenTakesTheRoundTextSizes() {
        WatchFaceHost host = face("");
        // Round insets must shrink the time row below 85% of the square width, so a square width
        // of 200 columns allows under 170.
        int square = timeWidth(host);
        host.apply("round");
        int round = timeWidth(host);
        assertTrue(square + " then " + round, round < square * 0.85);
    }
}
