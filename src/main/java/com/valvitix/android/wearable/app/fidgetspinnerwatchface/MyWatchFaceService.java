/*
 * Draws a watch face on a canvas. In interactive mode it shows a digital time, step count and
 * battery level over a background, with a spinner image that rotates about the screen centre. In
 * ambient mode it shows a gray background with large hour and minute digits and the date. The
 * single Engine holds all state: the watch face framework drives it through lifecycle callbacks,
 * onDraw renders from the fields those callbacks fill, and a Handler message loop calls invalidate
 * repeatedly while the face is visible and interactive. Cancelled touches raise a spin level that
 * onDraw decays frame by frame, and taps in a central square cycle among three spinner images. A
 * Google Fit client connected while visible supplies the daily step total, and receivers
 * registered while visible keep the time zone and battery level current.
 */
package com.valvitix.android.wearable.app.fidgetspinnerwatchface;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.wearable.watchface.CanvasWatchFaceService;
import android.support.wearable.watchface.WatchFaceStyle;
import android.text.format.DateFormat;
import android.text.format.Time;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.WindowInsets;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessStatusCodes;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.result.DailyTotalResult;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Provides the Engine that draws the face; the service itself holds only shared constants.
 */
public class MyWatchFaceService extends CanvasWatchFaceService {

    /**
     * Shared by the paints from createTextPaint; the other paints use a typeface loaded from a
     * bundled font.
     */
    private static final Typeface NORMAL_TYPEFACE =
            Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);

    private static final String TAG = "MyWatchFaceService";

    /**
     * Update rate in milliseconds for interactive mode.
     */
    private static final long NORMAL_UPDATE_RATE_MS = 1;


    @Override
    public Engine onCreateEngine() {
        // Each call builds a new Engine, and all drawing state lives in that instance rather than
        // in the service.
        return new Engine();
    }

    /**
     * Doubles as the Google API client's connection and failure listener and as the callback for
     * the daily step read, so onCreate and getTotalSteps hand this same object to the Fit client.
     */
    private class Engine extends CanvasWatchFaceService.Engine implements GoogleApiClient.ConnectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener, ResultCallback<DailyTotalResult> {


        /**
         * Set from round or square dimension resources in onApplyWindowInsets; onDraw places its
         * text by fractions of the centre point instead.
         */
        float mXOffset;
        float mYOffset;



        /**
         * Loaded once in onCreate and chosen between by getAmPmString for the 12-hour layouts.
         */
        String mAmString;
        String mPmString;

        /**
         * Whether the display supports fewer bits for each color in ambient mode.
         */
        private boolean mLowBitAmbient;
        /**
         * Both display flags come from onPropertiesChanged and together decide in onSurfaceChanged
         * whether the gray ambient background is rescaled.
         */
        private boolean mBurnInProtection;


        /**
         * Last daily step total from Fit; it keeps its prior value when a read fails or returns no
         * data points.
         */
        private int mStepsTotal = 0;
        /**
         * True while a daily total read is outstanding, so getTotalSteps starts at most one at a
         * time; onResult and onConnected clear it.
         */
        private boolean mStepsRequested;
        /**
         * Built in onCreate, connected when the face becomes visible and disconnected when it is
         * hidden.
         */
        private GoogleApiClient mGoogleApiClient;

        /**
         * Raw EXTRA_LEVEL from the battery broadcast; it shows 100 until the first broadcast
         * arrives and -1 if the extra is missing.
         */
        private int mBatteryPercent=100;


        /**
         * Set and cleared only right after mRegisteredTimeZoneReceiver in registerReceiver and
         * unregisterReceiver.
         */
        boolean mRegisteredPowerConnectionReceiver = false;
        /**
         * mTextPaint, mTextPaintampm and mTextPaintmesdia use the sans-serif typeface and the
         * other five use the bundled font; all their sizes come only from onApplyWindowInsets.
         */
        Paint mTextPaint;
        Paint mTextPaint1;
        Paint mTextPaint2;
        Paint mTextPaint3;
        Paint mTextPaint4;
        Paint mTextPaintIcons;
        Paint mTextPaintampm;
        Paint mTextPaintmesdia;

        /**
         * Period of the redraw loop; with NORMAL_UPDATE_RATE_MS at 1, the loop asks for a redraw
         * about every millisecond.
         */
        long mInteractiveUpdateRateMs = NORMAL_UPDATE_RATE_MS;
        /**
         * One Calendar is shared by onDraw and by both SimpleDateFormats, which initFormats binds
         * to it; its zone is reset from mTime on every draw.
         */
        Calendar mCalendar;
        Date mDate;
        SimpleDateFormat mMonthFormat;
        SimpleDateFormat mDiasemanaFormat;

        /**
         * Mirrors the framework's ambient flag for onDraw's branches; the timer logic reads
         * isInAmbientMode directly.
         */
        boolean mAmbient;

        /** Redraws the face and schedules the next update while the timer should run. */
        private final Handler mUpdateTimeHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                if (message.what == R.id.message_update) {
                    invalidate();
                    if (shouldTimerBeRunning()) {
                        long timeMs = System.currentTimeMillis();
                        // The delay aligns the next message to the next multiple of the rate. With
                        // a rate of 1000 and a time ending in 250 ms, it would wait 750 ms. With
                        // the rate of 1, the remainder is always 0, so the wait is 1 ms.
                        long delayMs = mInteractiveUpdateRateMs - (timeMs % mInteractiveUpdateRateMs);
                        // The message is re-posted only while the face is visible and interactive,
                        // so the loop stops by itself once the face hides or enters ambient mode;
                        // updateTimer restarts it.
                        mUpdateTimeHandler.sendEmptyMessageDelayed(R.id.message_update, delayMs);
                    }
                }
            }
        };


        /**
         * Guards registration and unregistration so that each receiver is registered at most once.
         */
        private boolean mRegisteredTimeZoneReceiver = false;

        private Paint mBackgroundPaint;
        private Bitmap mBackgroundBitmap;
        private Bitmap mBrokenGlassBitmap;
        private Bitmap mGrayBackgroundBitmap;

        private Bitmap mSpinnerBitmap;
        private Bitmap mSpinnerCenterBitmap;
        private Bitmap mSpinnerBitmap1;
        private Bitmap mSpinnerCenterBitmap1;
        private Bitmap mSpinnerBitmap2;
        private Bitmap mSpinnerCenterBitmap2;

        private Paint mBackgroundAlphaPaint;
        /**
         * Counts completed taps. onDraw maps 1, 2 and 3 to spinner types, and resets the count to
         * 0 after 3 or whenever the last touch lies outside the central square.
         */
        private int mTapCommandTotal;

        private int mTouchCommandTotal;
        /**
         * Spin level from 0 to 10. Each cancelled touch adds one, onDraw lowers it one step each
         * time the decaying speed passes that level's threshold, and anything above 9 is clamped
         * to 10.
         */
        private int mTouchCancelCommandTotal;
        /**
         * Coordinates of the most recent tap event of any type, including touches and cancels,
         * read by onDraw's centre test.
         */
        private int mTouchCoordinateX;
        private int mTouchCoordinateY;
        /**
         * Scratch width of the last measured string, reused to centre each piece of text
         * horizontally.
         */
        float mitaddeltexto;

        /**
         * Per-frame rotation step in degrees at level 1, multiplied by the level. It is reset to 6
         * on each level change and shrinks by one five-hundredth on every interactive frame.
         */
        float reductor = 6.0f;
        /**
         * Flags for levels 2 to 10 that mark that the level has already reset reductor on entry;
         * each is cleared when its level drops.
         */
        int toquenuevo2 = 0;
        int toquenuevo3 = 0;
        int toquenuevo4 = 0;
        int toquenuevo5 = 0;
        int toquenuevo6 = 0;
        int toquenuevo7 = 0;
        int toquenuevo8 = 0;
        int toquenuevo9 = 0;
        int toquenuevo10 = 0;
        /**
         * Becomes 1 when level 10 runs. Both draw branches then overlay the broken glass bitmap
         * until level 1 reaches its speed floor.
         */
        int breakedglass = 0;
        /**
         * Selects which of the three spinner image pairs is drawn: 0, 1 or 2.
         */
        int tipodespinner = 0;
        /**
         * Current spinner angle in degrees, advanced on each interactive frame and reset to 0 once
         * it reaches 360.
         */
        float giro = 0.0f;



        /**
         * Surface size and centre from onSurfaceChanged; all text positions and the tap region are
         * fractions of these.
         */
        private int mWidth;
        private int mHeight;
        private float mCenterX;
        private float mCenterY;
        /**
         * Ratio of surface width to the background image width, applied to every bitmap in
         * onSurfaceChanged.
         */
        private float mScale = 1;


        /**
         * Reused rectangle into which onPeekCardPositionUpdate copies the peeking card's bounds.
         */
        private Rect mCardBounds = new Rect();
        /**
         * Its timezone field feeds mCalendar in onDraw; the time zone receiver and
         * onVisibilityChanged refresh it.
         */
        private Time mTime;



        @Override
        public void onCreate(SurfaceHolder holder) {
            super.onCreate(holder);
            // A new engine has no read in flight, so getTotalSteps may start one once the client
            // connects.
            mStepsRequested = false;

            // Registers this engine for connection events. It asks for the History API, which
            // reads the daily total, and the Recording API, which subscribes to step recording;
            // connect is deferred to onVisibilityChanged.
            mGoogleApiClient = new GoogleApiClient.Builder(MyWatchFaceService.this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(Fitness.HISTORY_API)
                    .addApi(Fitness.RECORDING_API)
                    .useDefaultAccount()
                    .build();

            // Accepting tap events makes the framework call onTapCommand, and the system clock is
            // hidden because the face draws its own time.
            setWatchFaceStyle(new WatchFaceStyle.Builder(MyWatchFaceService.this)
                    .setCardPeekMode(WatchFaceStyle.PEEK_MODE_VARIABLE)
                    .setBackgroundVisibility(WatchFaceStyle.BACKGROUND_VISIBILITY_INTERRUPTIVE)
                    .setShowSystemUiTime(false)
                    .setAcceptsTapEvents(true)
                    .build());

            // With every counter at zero, the spin level starts at 0 and no spinner change is
            // pending.
            mTouchCommandTotal = 0;
            mTouchCancelCommandTotal = 0;
            mTapCommandTotal = 0;
            mTouchCoordinateX = 0;
            mTouchCoordinateY = 0;

            Resources resources = MyWatchFaceService.this.getResources();
            mAmString = resources.getString(R.string.digital_am);
            mPmString = resources.getString(R.string.digital_pm);


            mBackgroundPaint = new Paint();
            mBackgroundPaint.setColor(Color.BLACK);

            mBackgroundAlphaPaint = new Paint();
            mBackgroundAlphaPaint.setColor(Color.BLACK);
            mBackgroundAlphaPaint.setAlpha(100);

            // Every bitmap is decoded at resource size here and scaled to the surface only in
            // onSurfaceChanged, which relies on all of them existing already.
            mBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.custom_background);
            mGrayBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.graycustom_background);

            mSpinnerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.spinner_image);
            mSpinnerCenterBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.spinner_image_center);

            mSpinnerBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.spinner_image1);
            mSpinnerCenterBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.spinner_image_center1);

            mSpinnerBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.spinner_image2);
            mSpinnerCenterBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.spinner_image_center2);

            mBrokenGlassBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.breaked);


            mTime = new Time();

            mTextPaint = createTextPaint(resources.getColor(R.color.digital_text));

            mTextPaintampm = createTextPaint(resources.getColor(R.color.digital_text));

            mTextPaintmesdia = createTextPaint(resources.getColor(R.color.digital_text));

            // These five paints share the bundled font and differ only in colour until
            // onApplyWindowInsets sizes them.
            mTextPaint1 = createTextPaint1(resources.getColor(R.color.digital_text1));

            mTextPaint2 = createTextPaint1(resources.getColor(R.color.digital_text2));

            mTextPaint3 = createTextPaint1(resources.getColor(R.color.digital_text3));

            mTextPaint4 = createTextPaint1(resources.getColor(R.color.digital_text4));

            mTextPaintIcons = createTextPaint1(resources.getColor(R.color.digital_textIcons));

            mCalendar = Calendar.getInstance();
            mDate = new Date();
            // Must run after mCalendar is created, because it binds both formats to that Calendar.
            initFormats();
        }

        @Override
        public void onDestroy() {
            // Drops any pending redraw message so the Handler stops calling invalidate once the
            // engine is gone.
            mUpdateTimeHandler.removeMessages(R.id.message_update);
            super.onDestroy();
        }

        /**
         * Returns an anti-aliased sans-serif paint in the given colour; the text size is left to
         * onApplyWindowInsets.
         */
        private Paint createTextPaint(int textColor) {
            Paint paint = new Paint();
            paint.setColor(textColor);
            paint.setTypeface(NORMAL_TYPEFACE);
            paint.setAntiAlias(true);
            return paint;
        }

        /**
         * Works like createTextPaint but uses the typeface that Typefaces.get returns for the
         * bundled font path.
         */
        private Paint createTextPaint1(int textColor) {
            Paint paint = new Paint();
            paint.setColor(textColor);
            paint.setTypeface(Typefaces.get(getApplicationContext(), "font/bgothl.ttf"));
            paint.setAntiAlias(true);
            return paint;
        }



        @Override
        public void onApplyWindowInsets(WindowInsets insets) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "onApplyWindowInsets: " + (insets.isRound() ? "round" : "square"));
            }
            super.onApplyWindowInsets(insets);

            // Load resources that have alternate values for round watches.
            Resources resources = MyWatchFaceService.this.getResources();
            // Every text size and both offsets take the round or square dimension resource, so
            // round screens can use different values.
            boolean isRound = insets.isRound();

            float textSize = resources.getDimension(isRound
                    ? R.dimen.digital_text_size_round : R.dimen.digital_text_size);
            mTextPaint.setTextSize(textSize);


            float textSize1 = resources.getDimension(isRound
                    ? R.dimen.digital_text_size_round1 : R.dimen.digital_text_size1);
            mTextPaint1.setTextSize(textSize1);


            float textSize2 = resources.getDimension(isRound
                    ? R.dimen.digital_text_size_round2 : R.dimen.digital_text_size2);
            mTextPaint2.setTextSize(textSize2);


            float textSize3 = resources.getDimension(isRound
                    ? R.dimen.digital_text_size_round3 : R.dimen.digital_text_size3);
            mTextPaint3.setTextSize(textSize3);


            float textSize4 = resources.getDimension(isRound
                    ? R.dimen.digital_text_size_round4 : R.dimen.digital_text_size4);
            mTextPaint4.setTextSize(textSize4);


            float textSize5 = resources.getDimension(isRound
                    ? R.dimen.digital_text_size_roundIcons : R.dimen.digital_text_sizeIcons);
            mTextPaintIcons.setTextSize(textSize5);

            float textSize6 = resources.getDimension(isRound
                    ? R.dimen.digital_text_size_roundampm : R.dimen.digital_text_sizeampm);
            mTextPaintampm.setTextSize(textSize6);

            float textSize7 = resources.getDimension(isRound
                    ? R.dimen.digital_text_size_roundmesdia : R.dimen.digital_text_sizemesdia);
            mTextPaintmesdia.setTextSize(textSize7);

            mXOffset = resources.getDimension(isRound
                    ? R.dimen.digital_x_offset_round : R.dimen.digital_x_offset);
            mYOffset = resources.getDimension(isRound
                    ? R.dimen.digital_y_offset_round : R.dimen.digital_y_offset);
        }

        @Override
        public void onPropertiesChanged(Bundle properties) {
            super.onPropertiesChanged(properties);
            // Both flags default to false when the framework omits them.
            mLowBitAmbient = properties.getBoolean(PROPERTY_LOW_BIT_AMBIENT, false);
            mBurnInProtection = properties.getBoolean(PROPERTY_BURN_IN_PROTECTION, false);
        }

        @Override
        public void onTimeTick() {
            super.onTimeTick();
            // Each tick starts a step read, if the client is connected and none is pending, and
            // then redraws; the new total arrives later through onResult and shows on a following
            // draw.
            getTotalSteps();
            invalidate();
        }

        @Override
        public void onAmbientModeChanged(boolean inAmbientMode) {
            super.onAmbientModeChanged(inAmbientMode);

            // Invalidates only on a real mode change, but always re-evaluates the timer.
            if (mAmbient != inAmbientMode) {
                mAmbient = inAmbientMode;
                invalidate();
            }

            // Whether the timer should be running depends on whether we're visible (as well as
            // whether we're in ambient mode), so we may need to start or stop the timer.
            updateTimer();
        }

        private String getAmPmString(int amPm) {
            // Calendar.AM is 0 and PM is 1, so any value other than AM yields the PM string.
            return amPm == Calendar.AM ? mAmString : mPmString;
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            mWidth = width;
            mHeight = height;
            mCenterX = mWidth / 2f;
            mCenterY = mHeight / 2f;
            // The scale comes from the background's current width, so the first call fits it to
            // the surface. For example, a 400 px image on a 320 px surface gives 0.8, and a later
            // call with the same width finds a 320 px image and gives 1.
            mScale = ((float) width) / (float) mBackgroundBitmap.getWidth();
            // Each bitmap is replaced by a copy scaled by the same factor, keeping its aspect
            // ratio. All are drawn at the origin, so a bitmap ends up surface-wide only if its
            // source width equals the background's.
            mBackgroundBitmap = Bitmap.createScaledBitmap(mBackgroundBitmap,(int) (mBackgroundBitmap.getWidth() * mScale)  , (int) (mBackgroundBitmap.getHeight() * mScale), true);

            mSpinnerBitmap = Bitmap.createScaledBitmap(mSpinnerBitmap,(int) (mSpinnerBitmap.getWidth() * mScale)  , (int) (mSpinnerBitmap.getHeight() * mScale), true);

            mSpinnerCenterBitmap = Bitmap.createScaledBitmap(mSpinnerCenterBitmap,(int) (mSpinnerCenterBitmap.getWidth() * mScale)  , (int) (mSpinnerCenterBitmap.getHeight() * mScale), true);

            mSpinnerBitmap1 = Bitmap.createScaledBitmap(mSpinnerBitmap1,(int) (mSpinnerBitmap1.getWidth() * mScale)  , (int) (mSpinnerBitmap1.getHeight() * mScale), true);

            mSpinnerCenterBitmap1 = Bitmap.createScaledBitmap(mSpinnerCenterBitmap1,(int) (mSpinnerCenterBitmap1.getWidth() * mScale)  , (int) (mSpinnerCenterBitmap1.getHeight() * mScale), true);

            mSpinnerBitmap2 = Bitmap.createScaledBitmap(mSpinnerBitmap2,(int) (mSpinnerBitmap2.getWidth() * mScale)  , (int) (mSpinnerBitmap2.getHeight() * mScale), true);

            mSpinnerCenterBitmap2 = Bitmap.createScaledBitmap(mSpinnerCenterBitmap2,(int) (mSpinnerCenterBitmap2.getWidth() * mScale)  , (int) (mSpinnerCenterBitmap2.getHeight() * mScale), true);

            mBrokenGlassBitmap = Bitmap.createScaledBitmap(mBrokenGlassBitmap,(int) (mBrokenGlassBitmap.getWidth() * mScale)  , (int) (mBrokenGlassBitmap.getHeight() * mScale), true);


            // Skipped only when both burn-in protection and low-bit ambient are true at this
            // point; the gray background then stays at its decoded size.
            if (!mBurnInProtection || !mLowBitAmbient) {
                initGrayBackgroundBitmap();
            }
        }

        /**
         * Applies the same scale as the other bitmaps to the ambient background.
         */
        private void initGrayBackgroundBitmap() {
            mGrayBackgroundBitmap = Bitmap.createScaledBitmap(
                    mGrayBackgroundBitmap,
                    (int) (mGrayBackgroundBitmap.getWidth() * mScale),
                    (int) (mGrayBackgroundBitmap.getHeight() * mScale),
                    true);
        }

        private void initFormats() {
            // Month ("MMM") and weekday ("EEE") abbreviations in the default locale at creation
            // time; binding them to mCalendar makes them use the zone that onDraw sets on it.
            mMonthFormat = new SimpleDateFormat("MMM", Locale.getDefault());
            mMonthFormat.setCalendar(mCalendar);

            mDiasemanaFormat = new SimpleDateFormat("EEE", Locale.getDefault());
            mDiasemanaFormat.setCalendar(mCalendar);
        }

        @Override
        public void onTapCommand(int tapType, int x, int y, long eventTime ) {
            // Coordinates are stored for every tap type, so a touch or cancel elsewhere also moves
            // the point that onDraw tests against the centre square.
            mTouchCoordinateX = x;
            mTouchCoordinateY = y;
            // Counters only grow here; onDraw interprets and lowers them on the next interactive
            // frame.
            switch (tapType) {
                case TAP_TYPE_TOUCH:
                    // The user has started touching the screen.
                    mTouchCommandTotal ++ ;
                    break;
                case TAP_TYPE_TOUCH_CANCEL:
                    // The user has started a different gesture or otherwise cancelled the tap.
                    mTouchCancelCommandTotal ++ ;
                    break;
                case TAP_TYPE_TAP:
                    // The user has completed the tap gesture.
                    mTapCommandTotal ++ ;
                    break;
            }
            // Requests a redraw so the new counts take effect without waiting for the next timer
            // message.
            invalidate();
        }

        @Override
        public void onDraw(Canvas canvas, Rect bounds) {

            // The zone is taken from mTime before the calendar and date are set to the same
            // instant, so both formats and the calendar fields read below agree.
            mTime.setToNow();
            mCalendar.setTimeZone(TimeZone.getTimeZone(mTime.timezone));


            // Read on every draw, so a change to the system 12/24-hour setting shows on the next
            // frame.
            boolean is24Hour = DateFormat.is24HourFormat(MyWatchFaceService.this);
            long now = System.currentTimeMillis();
            mCalendar.setTimeInMillis(now);
            mDate.setTime(now);

            // Ambient frames draw only static content from the current time and never touch the
            // spin state, so the spinner keeps its angle and level until the face is interactive
            // again.
            if (mAmbient) {

                // Gray background at the origin; it fits the surface only if onSurfaceChanged
                // rescaled it.
                canvas.drawBitmap(mGrayBackgroundBitmap, 0, 0, mBackgroundPaint);

                if (!is24Hour) {
                    // Calendar.HOUR runs from 0 to 11, so 0 (midnight or noon) is shown as 12
                    // rather than 00.
                    if (mCalendar.get(Calendar.HOUR) == 0) {
                        String text2hh = mAmbient
                                ? String.format("12")
                                : String.format("12");
                        // Each string is centred on its x: the hour at 0.4 and the minute at 1.6
                        // times the centre x, both at 0.8 times the centre y. On a 320 px face,
                        // the hour is centred at x 64 with its baseline at y 128.
                        mitaddeltexto = mTextPaint1.measureText(text2hh);
                        canvas.drawText(text2hh, (mCenterX*.4f - mitaddeltexto / 2.0f), (mCenterY*.8f), mTextPaint1);

                        String text2mm = mAmbient
                                ? String.format("%02d", mCalendar.get(Calendar.MINUTE))
                                : String.format("%02d", mCalendar.get(Calendar.MINUTE));
                        mitaddeltexto = mTextPaint1.measureText(text2mm);
                        canvas.drawText(text2mm, (mCenterX*1.6f - mitaddeltexto / 2.0f), (mCenterY*.8f), mTextPaint1);

                        String text2ampm = mAmbient
                                ? String.format("%s", getAmPmString(mCalendar.get(Calendar.AM_PM)))
                                : String.format("%s", getAmPmString(mCalendar.get(Calendar.AM_PM)));
                        mitaddeltexto = mTextPaint2.measureText(text2ampm);
                        // The AM/PM label is centred between the two numbers, slightly below the
                        // centre; the 24-hour branch draws no such label.
                        canvas.drawText(text2ampm, (mCenterX*1.0f - mitaddeltexto / 2.0f), (mCenterY*1.08f), mTextPaint2);
                    } else {
                        String text2hh = mAmbient
                                ? String.format("%02d", mCalendar.get(Calendar.HOUR))
                                : String.format("%02d", mCalendar.get(Calendar.HOUR));
                        mitaddeltexto = mTextPaint1.measureText(text2hh);
                        canvas.drawText(text2hh, (mCenterX*.4f - mitaddeltexto / 2.0f), (mCenterY*.8f), mTextPaint1);

                        String text2mm = mAmbient
                                ? String.format("%02d", mCalendar.get(Calendar.MINUTE))
                                : String.format("%02d", mCalendar.get(Calendar.MINUTE));
                        mitaddeltexto = mTextPaint1.measureText(text2mm);
                        canvas.drawText(text2mm, (mCenterX*1.6f - mitaddeltexto / 2.0f), (mCenterY*.8f), mTextPaint1);

                        String text2ampm = mAmbient
                                ? String.format("%s", getAmPmString(mCalendar.get(Calendar.AM_PM)))
                                : String.format("%s", getAmPmString(mCalendar.get(Calendar.AM_PM)));
                        mitaddeltexto = mTextPaint2.measureText(text2ampm);
                        canvas.drawText(text2ampm, (mCenterX*1.0f - mitaddeltexto / 2.0f), (mCenterY*1.08f), mTextPaint2);
                    }
                } else {
                    // HOUR_OF_DAY gives 0 to 23, padded to two digits, so 7 becomes 07.
                    String text2hh = mAmbient
                            ? String.format("%02d", mCalendar.get(Calendar.HOUR_OF_DAY))
                            : String.format("%02d", mCalendar.get(Calendar.HOUR_OF_DAY));
                    mitaddeltexto = mTextPaint1.measureText(text2hh);
                    canvas.drawText(text2hh, (mCenterX*.4f - mitaddeltexto / 2.0f), (mCenterY*.8f), mTextPaint1);

                    String text2mm = mAmbient
                            ? String.format("%02d", mCalendar.get(Calendar.MINUTE))
                            : String.format("%02d", mCalendar.get(Calendar.MINUTE));
                    mitaddeltexto = mTextPaint1.measureText(text2mm);
                    canvas.drawText(text2mm, (mCenterX*1.6f - mitaddeltexto / 2.0f), (mCenterY*.8f), mTextPaint1);
                }




                // Weekday abbreviation centred at 1.7 times the centre y, drawn in both clock
                // formats.
                String text2d = mAmbient
                        ? String.format("%s", mDiasemanaFormat.format(mDate))
                        : String.format("%s", mDiasemanaFormat.format(mDate));
                mitaddeltexto = mTextPaint2.measureText(text2d);
                canvas.drawText(text2d, (mCenterX*1.0f - mitaddeltexto / 2.0f), (mCenterY*1.7f), mTextPaint2);

                // Month abbreviation, day padded to two digits and year, so day 5 prints as 05;
                // %02d only pads, so a four-digit year prints in full.
                String text2D = mAmbient
                        ? String.format("%s %02d, %02d", mMonthFormat.format(mDate), mCalendar.get(Calendar.DATE), mCalendar.get(Calendar.YEAR))
                        : String.format("%s %02d, %02d", mMonthFormat.format(mDate), mCalendar.get(Calendar.DATE), mCalendar.get(Calendar.YEAR));
                mitaddeltexto = mTextPaint2.measureText(text2D);
                canvas.drawText(text2D, (mCenterX*1.0f - mitaddeltexto / 2.0f), (mCenterY*1.89f), mTextPaint2);






                // Breakage set in interactive mode stays visible in ambient frames too.
                if (breakedglass == 1){
                    canvas.drawBitmap(mBrokenGlassBitmap, 0, 0, mBackgroundPaint);
                }


            } else {
                // Interactive frames draw the background, time, steps, battery, the spinner and
                // finally any glass overlay, so later layers cover earlier ones.
                canvas.drawBitmap(mBackgroundBitmap, 0, 0, mBackgroundPaint);
                if (!is24Hour) {
                    // Same substitution of 12 for hour 0 as in ambient mode, here in a single
                    // hh:mm AM/PM line.
                    if (mCalendar.get(Calendar.HOUR) == 0) {
                        String text = mAmbient
                                ? String.format("12:%02d %s", mCalendar.get(Calendar.MINUTE), getAmPmString(mCalendar.get(Calendar.AM_PM)))
                                : String.format("12:%02d %s", mCalendar.get(Calendar.MINUTE), getAmPmString(mCalendar.get(Calendar.AM_PM)));
                        mitaddeltexto = mTextPaint3.measureText(text);
                        // The time line is centred horizontally near the bottom, at 1.9 times the
                        // centre y.
                        canvas.drawText(text, (mCenterX - mitaddeltexto / 2.0f), (mCenterY*1.9f), mTextPaint3);
                    } else {
                        String text = mAmbient
                                ? String.format("%02d:%02d %s", mCalendar.get(Calendar.HOUR), mCalendar.get(Calendar.MINUTE), getAmPmString(mCalendar.get(Calendar.AM_PM)))
                                : String.format("%02d:%02d %s", mCalendar.get(Calendar.HOUR), mCalendar.get(Calendar.MINUTE), getAmPmString(mCalendar.get(Calendar.AM_PM)));
                        mitaddeltexto = mTextPaint3.measureText(text);
                        canvas.drawText(text, (mCenterX - mitaddeltexto / 2.0f), (mCenterY*1.9f), mTextPaint3);
                    }
                } else {
                    String text = mAmbient
                            ? String.format("%02d:%02d", mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE))
                            : String.format("%02d:%02d", mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE));
                    mitaddeltexto = mTextPaint3.measureText(text);
                    canvas.drawText(text, (mCenterX - mitaddeltexto / 2.0f), (mCenterY*1.9f), mTextPaint3);
                }








                // Steps sit at 1.5 and battery at 0.5 times the centre x, both at 1.6 times the
                // centre y; %02d pads only single digits, so 7 shows as 07 and 1234 shows in full.
                String stepsText = mAmbient
                        ? String.format("%02d", mStepsTotal)
                        : String.format("%02d", mStepsTotal);
                mitaddeltexto = mTextPaintIcons.measureText(stepsText);
                canvas.drawText(stepsText , (mCenterX*1.5f - mitaddeltexto / 2.0f), (mCenterY*1.6f), mTextPaintIcons);

                // The doubled percent sign prints a literal %, so a level of 7 reads 07% and a
                // missing level reads -1%.
                String batteryText = mAmbient
                        ? String.format("%02d%%", mBatteryPercent)
                        : String.format("%02d%%", mBatteryPercent);
                mitaddeltexto = mTextPaintIcons.measureText(batteryText);
                canvas.drawText(batteryText , (mCenterX*.5f - mitaddeltexto / 2.0f), (mCenterY*1.6f), mTextPaintIcons);







                // Each cancelled touch raises the spin speed level; the speed then decays
                // and drops back one level at a time. Reaching level 10 breaks the glass.
                if (mTouchCancelCommandTotal == 0){
                    // With no cancelled touches yet, the spinner stays at angle 0.
                    giro = 0.0f;
                }



                // Level 1 never drops by itself. The step shrinks by 1/500 per frame from 6 until
                // it falls below 2, then is held at 2, so the spinner keeps turning 2 degrees per
                // frame. From 6, that floor is reached after 549 frames, which also clears the
                // broken glass.
                if (mTouchCancelCommandTotal == 1){

                    reductor = reductor - reductor/500;
                    if (reductor < 2){
                        reductor = 2.0f;
                        breakedglass = 0;
                    }
                    // The angle advances by step times level, e.g. 5.988 × 1 on the first frame
                    // after a reset to 6.
                    giro = giro + (reductor*mTouchCancelCommandTotal);
                    // Wrapping sets the angle to 0 rather than subtracting 360, so any overshoot
                    // past 360 is dropped.
                    if (giro >= 360){
                        giro = 0;
                    }
                }

                if (mTouchCancelCommandTotal == 2){

                    // The entry flag makes the reset to 6 happen once per visit to the level
                    // rather than on every frame.
                    if (toquenuevo2 == 0){
                        toquenuevo2 = 1;
                        reductor = 6.0f;}
                    // Each frame multiplies the step by 499/500. From 6, level 2 turns about 12
                    // degrees on its first frame, and its step first drops below 3 after 347
                    // frames.
                    reductor = reductor - reductor/500;
                    giro = giro + (reductor*mTouchCancelCommandTotal);
                    if (giro >= 360) {
                        giro = 0;
                    }
                    // Dropping a level resets the step to 6 and clears this level's flag, so a
                    // later return to level 2 starts fresh. The lower level's block has already
                    // run this frame, so it takes over on the next frame.
                    if (reductor < 3){
                        mTouchCancelCommandTotal = 1;
                        reductor = 6.0f;
                        toquenuevo2 = 0;
                    }
                }

                // Levels 3 to 9 repeat the pattern with thresholds rising toward 6 (4, 4.5, 4.8,
                // 5, 5.5, 5.8, 5.965), so higher levels last fewer frames. Level 9 drops after
                // only 3 frames: 6 → 5.988 → 5.976 → 5.964.
                if (mTouchCancelCommandTotal == 3){

                    if (toquenuevo3 == 0){
                        toquenuevo3 = 1;
                        reductor = 6.0f;}
                    reductor = reductor - reductor/500;
                    giro = giro + (reductor*mTouchCancelCommandTotal);
                    if (giro >= 360) {
                        giro = 0;
                    }
                    if (reductor < 4){
                        mTouchCancelCommandTotal = 2;
                        reductor = 6.0f;
                        toquenuevo3 = 0;
                    }
                }

                if (mTouchCancelCommandTotal == 4){

                    if (toquenuevo4 == 0){
                        toquenuevo4 = 1;
                        reductor = 6.0f;}
                    reductor = reductor - reductor/500;
                    giro = giro + (reductor*mTouchCancelCommandTotal);
                    if (giro >= 360) {
                        giro = 0;
                    }
                    if (reductor < 4.5){
                        mTouchCancelCommandTotal = 3;
                        reductor = 6.0f;
                        toquenuevo4 = 0;
                    }
                }

                if (mTouchCancelCommandTotal == 5){

                    if (toquenuevo5 == 0 ){
                        toquenuevo5 = 1;
                        reductor = 6.0f;}
                    reductor = reductor - reductor/500;
                    giro = giro + (reductor*mTouchCancelCommandTotal);
                    if (giro >= 360) {
                        giro = 0;
                    }
                    if (reductor < 4.8){
                        mTouchCancelCommandTotal = 4;
                        reductor = 6.0f;
                        toquenuevo5 = 0;
                    }
                }

                if (mTouchCancelCommandTotal == 6){

                    if (toquenuevo6 == 0){
                        toquenuevo6 = 1;
                        reductor = 6.0f;}
                    reductor = reductor - reductor/500;
                    giro = giro + (reductor*mTouchCancelCommandTotal);
                    if (giro >= 360) {
                        giro = 0;
                    }
                    if (reductor < 5F){
                        mTouchCancelCommandTotal = 5;
                        reductor = 6.0f;
                        toquenuevo6 = 0;
                    }
                }

                if (mTouchCancelCommandTotal == 7){
                    if (toquenuevo7 == 0){
                        toquenuevo7 = 1;
                        reductor = 6.0f;}
                    reductor = reductor - reductor/500;
                    giro = giro + (reductor*mTouchCancelCommandTotal);
                    if (giro >= 360) {
                        giro = 0;
                    }
                    if (reductor < 5.5F){
                        mTouchCancelCommandTotal = 6;
                        reductor = 6.0f;
                        toquenuevo7 = 0;
                    }
                }

                if (mTouchCancelCommandTotal == 8){

                    if (toquenuevo8 == 0){
                        toquenuevo8 = 1;
                        reductor = 6.0f;}
                    reductor = reductor - reductor/500;
                    giro = giro + (reductor*mTouchCancelCommandTotal);
                    if (giro >= 360) {
                        giro = 0;
                    }
                    if (reductor < 5.8F){
                        mTouchCancelCommandTotal = 7;
                        reductor = 6.0f;
                        toquenuevo8 = 0;
                    }
                }

                if (mTouchCancelCommandTotal == 9){
                    if (toquenuevo9 == 0){
                        toquenuevo9 = 1;
                        reductor = 6.0f;}
                    reductor = reductor - reductor/500;
                    giro = giro + (reductor*mTouchCancelCommandTotal);
                    if (giro >= 360) {
                        giro = 0;
                    }
                    if (reductor < 5.965F){
                        mTouchCancelCommandTotal = 8;
                        reductor = 6.0f;
                        toquenuevo9 = 0;
                    }
                }

                // At level 10, the first decay already takes the step below 6 (6 − 6/500 = 5.988).
                // The level therefore lasts one frame: it turns 59.88 degrees, drops to 9 and sets
                // the broken glass.
                if (mTouchCancelCommandTotal == 10){
                    if (toquenuevo10 == 0){
                        toquenuevo10 = 1;
                        reductor = 6.0f;}
                    reductor = reductor - reductor/500;
                    giro = giro + (reductor*mTouchCancelCommandTotal);
                    if (giro >= 360){
                        giro = 0;
                    }
                    if (reductor < 6){
                        mTouchCancelCommandTotal = 9;
                        reductor = 6.0f;
                        toquenuevo10 = 0;
                        breakedglass = 1;
                    }
                }

                // A burst of cancels between frames can push the level past 10, where no block
                // matches; clamping to 10 makes the next frame run the level-10 block.
                if (mTouchCancelCommandTotal > 9){
                    mTouchCancelCommandTotal = 10;
                }


                // Taps on the centre of the face cycle through the spinner types.
                if (mTouchCoordinateX > mWidth*0.357 && mTouchCoordinateX < mWidth*0.639){
                    // Only the last touch point counts. Inside the square from 35.7% to 63.9% of
                    // each dimension (on a 320 px face, roughly 114 to 204), one, two or three
                    // taps select types 1, 2 and 0. A point outside the square zeroes the tap
                    // count, and the chosen type persists because it changes only on a match.
                    if (mTouchCoordinateY > mHeight*0.357 && mTouchCoordinateY < mHeight*0.639){
                        if (mTapCommandTotal == 1){
                            tipodespinner = 1;
                        }
                        if (mTapCommandTotal == 2){
                            tipodespinner = 2;
                        }
                        if (mTapCommandTotal == 3){
                            tipodespinner = 0;
                            mTapCommandTotal = 0;
                        }

                    }else{
                        mTapCommandTotal = 0;
                    }

                } else {
                    mTapCommandTotal = 0;
                }

                // The rotation applies only to the spinner image; each branch restores before
                // drawing the centre image, so the centre stays upright. tipodespinner only takes
                // 0, 1 or 2, so exactly one branch restores the saved state.
                canvas.save();
                canvas.rotate(giro, mCenterX, mCenterY);

                if (tipodespinner == 0){
                    canvas.drawBitmap(mSpinnerBitmap, 0, 0, mBackgroundPaint);
                    canvas.restore();
                    canvas.drawBitmap(mSpinnerCenterBitmap, 0, 0, mBackgroundPaint);
                }
                if(tipodespinner == 1){
                    canvas.drawBitmap(mSpinnerBitmap1, 0, 0, mBackgroundPaint);
                    canvas.restore();
                    canvas.drawBitmap(mSpinnerCenterBitmap1, 0, 0, mBackgroundPaint);
                }
                if(tipodespinner == 2){
                    canvas.drawBitmap(mSpinnerBitmap2, 0, 0, mBackgroundPaint);
                    canvas.restore();
                    canvas.drawBitmap(mSpinnerCenterBitmap2, 0, 0, mBackgroundPaint);
                }

                // The overlay is drawn last, above the spinner and the text.
                if (breakedglass == 1) {

                    canvas.drawBitmap(mBrokenGlassBitmap, 0, 0, mBackgroundPaint);
                }
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            // Becoming visible connects the Fit client, whose onConnected then subscribes and
            // reads steps, and registers both receivers; the time zone is re-read in case it
            // changed meanwhile.
            if (visible) {
                mGoogleApiClient.connect();
                registerReceiver();

                // Update time zone in case it changed while we weren't visible.
                mTime.clear(TimeZone.getDefault().getID());
                mTime.setToNow();
            } else {
                // Hiding unregisters the receivers and disconnects the client only if it is
                // connected.
                unregisterReceiver();

                if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                    mGoogleApiClient.disconnect();
                }
            }

            // Whether the timer should be running depends on whether we're visible (as well as
            // whether we're in ambient mode), so we may need to start or stop the timer.
            updateTimer();
        }

        @Override
        public void onPeekCardPositionUpdate(Rect rect) {
            super.onPeekCardPositionUpdate(rect);
            // Copies the values into mCardBounds rather than keeping the framework's Rect.
            mCardBounds.set(rect);
        }

        private void registerReceiver() {
            // The time zone flag guards both registrations: an early return here also skips the
            // battery receiver, which is registered only when the time zone receiver is newly
            // registered.
            if (mRegisteredTimeZoneReceiver) {
                return;
            }
            mRegisteredTimeZoneReceiver = true;
            IntentFilter filter = new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED);
            MyWatchFaceService.this.registerReceiver(mTimeZoneReceiver, filter);

            if (mRegisteredPowerConnectionReceiver) {
                return;
            }
            mRegisteredPowerConnectionReceiver = true;
            // Battery changes are a sticky broadcast, so the receiver gets the current level right
            // after registering instead of waiting for the next change.
            IntentFilter powerFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            MyWatchFaceService.this.registerReceiver(mPowerConnectionReceiver, powerFilter);
        }

        private void unregisterReceiver() {
            // Mirrors registerReceiver, so each receiver is unregistered only when its flag shows
            // it was registered; Android throws for a receiver it does not know.
            if (!mRegisteredTimeZoneReceiver) {
                return;
            }
            mRegisteredTimeZoneReceiver = false;
            MyWatchFaceService.this.unregisterReceiver(mTimeZoneReceiver);

            if (!mRegisteredPowerConnectionReceiver) {
                return;
            }
            mRegisteredPowerConnectionReceiver = false;
            MyWatchFaceService.this.unregisterReceiver(mPowerConnectionReceiver);
        }

        private final BroadcastReceiver mTimeZoneReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Resets mTime to the zone in the broadcast's "time-zone" extra and to the current
                // time; onDraw picks up the zone on its next frame.
                mTime.clear(intent.getStringExtra("time-zone"));
                mTime.setToNow();
            }
        };

        final BroadcastReceiver mPowerConnectionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // -1 is the fallback when the intent lacks EXTRA_LEVEL; the value appears on the
                // next draw, since no redraw is requested here.
                mBatteryPercent = intent.getIntExtra(BatteryManager.EXTRA_LEVEL,-1);
            }
        };

        private void updateTimer() {
            // Clearing first leaves at most one pending message, so repeated calls never start
            // parallel redraw loops; the first message goes out with no delay.
            mUpdateTimeHandler.removeMessages(R.id.message_update);
            if (shouldTimerBeRunning()) {
                mUpdateTimeHandler.sendEmptyMessage(R.id.message_update);
            }
        }

        /**
         * Returns whether the {@link #mUpdateTimeHandler} timer should be running. The timer should
         * only run when we're visible and in interactive mode.
         */
        private boolean shouldTimerBeRunning() {
            return isVisible() && !isInAmbientMode();
        }

        private void getTotalSteps() {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "getTotalSteps()");
            }

            // A read starts only when the client is connected and no read is in flight; otherwise
            // the call does nothing and the shown total stays as it is.
            if (mGoogleApiClient != null && mGoogleApiClient.isConnected() && !mStepsRequested) {
                mStepsRequested = true;
                // Asks for today's total of step deltas; the engine itself receives the result in
                // onResult.
                PendingResult<DailyTotalResult> stepResults = Fitness.HistoryApi.readDailyTotal(mGoogleApiClient, DataType.TYPE_STEP_COUNT_DELTA);
                stepResults.setResultCallback(this);
            }
        }

        @Override
        public void onConnected(Bundle bundle) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "mGoogleApiAndFitCallbacks.onConnected: " + bundle);
            }
            // A new connection clears the pending flag, so a read left pending by an earlier
            // connection does not block new ones.
            mStepsRequested = false;
            subscribeToSteps();
            getTotalSteps();
        }

        private void subscribeToSteps() {
            // Subscribes the account to step-count recording; the result is only logged and does
            // not gate the read that onConnected starts right after.
            Fitness.RecordingApi.subscribe(mGoogleApiClient, DataType.TYPE_STEP_COUNT_DELTA)
                    .setResultCallback(new ResultCallback<Status>() {
                        @Override
                        public void onResult(Status status) {
                            if (status.isSuccess()) {
                                // A success status can still mean an existing subscription, which
                                // is told apart by SUCCESS_ALREADY_SUBSCRIBED.
                                if (status.getStatusCode()
                                        == FitnessStatusCodes.SUCCESS_ALREADY_SUBSCRIBED) {
                                    Log.i(TAG, "Existing subscription for activity detected.");
                                } else {
                                    Log.i(TAG, "Successfully subscribed!");
                                }
                            } else {
                                Log.i(TAG, "There was a problem subscribing.");
                            }
                        }
                    });
        }

        @Override
        public void onConnectionSuspended(int cause) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "mGoogleApiAndFitCallbacks.onConnectionSuspended: " + cause);
            }
        }

        @Override
        public void onConnectionFailed(ConnectionResult connectionResult) {
            // Only logged, so steps keep their last value until a later connect succeeds.
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "mGoogleApiAndFitCallbacks.onConnectionFailed: " + connectionResult);
            }
        }

        @Override
        public void onResult(DailyTotalResult dailyTotalResult) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "mGoogleApiAndFitCallbacks.onResult(): " + dailyTotalResult);
            }
            // The flag clears before the status check, so a failed read still lets the next tick
            // retry.
            mStepsRequested = false;
            if (dailyTotalResult.getStatus().isSuccess()) {
                // Uses the first data point's FIELD_STEPS value; an empty list leaves the previous
                // total in place.
                List<DataPoint> points = dailyTotalResult.getTotal().getDataPoints();
                if (!points.isEmpty()) {
                    mStepsTotal = points.get(0).getValue(Field.FIELD_STEPS).asInt();
                    Log.d(TAG, "steps updated: " + mStepsTotal);
                }
            } else {
                Log.e(TAG, "onResult() failed! " + dailyTotalResult.getStatus().getStatusMessage());
            }
        }

    }
}
