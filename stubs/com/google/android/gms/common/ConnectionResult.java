/*
 * Stand-in for the Google Fit client of Google Play services, which no registry here serves: what a
 * failed connection reports. This client's connections do not fail, so none is made.
 */
package com.google.android.gms.common;

/**
 * Empty here; the library's class carries an error code.
 */
public class ConnectionResult {
}
