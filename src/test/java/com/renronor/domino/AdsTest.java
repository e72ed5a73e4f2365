/*
 * Checks that the session screen carries a banner in its adview container, and that the
 * mid-session interstitial loaded by starting a session is used up when the screen comes back into
 * view.
 */
package com.renronor.domino;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.renronor.managers.PubManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AdsTest extends AppTestBase {

	@Test
	public void screenShowsABannerAndTheMidInterstitialShowsOnReturnFromATest() {
		launcher();
		ActivityController<SessionActivity> c = Robolectric.buildActivity(SessionActivity.class).setup();
		SessionActivity s = c.get();
		assertTrue(((LinearLayout) s.findViewById(R.id.adview)).getChildAt(0) instanceof AdView);

		// Tapping the start button loads the interstitial that PubManager keeps in its inter_mid
		// field.
		click(s, R.string.start_f);
		InterstitialAd mid = get(PubManager.getInstance(s), "inter_mid");
		assertTrue(mid.isLoaded());
		// Stopping and restarting the controller replays onStart and onResume, the return the test
		// targets: afterwards the ad is no longer loaded and the field is cleared.
		c.pause().stop().restart().start().resume();
		assertFalse(mid.isLoaded());
		assertNull(get(PubManager.getInstance(s), "inter_mid"));
	}
}
