/*
 * Creates a typeface from an asset path on first request and hands back that same object for the
 * path afterwards; lookup and insert share one lock on the static map, so a path is loaded once
 * even across threads.
 */
package com.valvitix.android.wearable.app.fidgetspinnerwatchface;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces loaded from the app's assets, each loaded once and kept for the next caller.
 */
public class Typefaces {

    private static final Map<String, Typeface> CACHE = new HashMap<>();

    public static Typeface get(Context context, String assetPath) {
        synchronized (CACHE) {
            Typeface typeface = CACHE.get(assetPath);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
                CACHE.put(assetPath, typeface);
            }
            return typeface;
        }
    }
}
