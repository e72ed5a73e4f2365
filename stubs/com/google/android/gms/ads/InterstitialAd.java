package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for an AdMob interstitial, which cannot be reached here: loading marks it loaded, and
 * showing shows nothing and uses it up.
 */
public class InterstitialAd {
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
	}
}
