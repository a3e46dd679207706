/*
 * Stand-in for the Google Fit client of Google Play services, which no registry here serves: an API
 * that a client is built with.
 */
package com.google.android.gms.common.api;

/**
 * Holds nothing here; the library's Api is generic over its options.
 */
public final class Api {
}
