package com.google.android.gms.common.api;

/**
 * Stand-in for the Google Play services client handed to the Games calls; it holds nothing.
 */
public class GoogleApiClient {
}
