/*
 * Checks how pro gating works in training. With pack 8 opened, its row shows BuyDialog with the
 * resource title, and buying there leaves the version unpaid. Purchase results are then fed
 * straight to onActivityResult: only RESULT_OK with productId versionpro sets the pro flag. That
 * flag opens gated rows and removes the session banner.
 */
package com.renronor.domino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;

import com.renronor.dialog.BuyDialog;

import org.junit.Test;

public class ProTest extends AppTestBase {

	/**
	 * Position 7 is pack #8; once it is unlocked, the pro check is the only thing gating its row.
	 */
	static TrainingActivity trainingWithPack8Open() {
		TrainingActivity t = open(R.string.entrainement, TrainingActivity.class);
		TrainingTest.pack(7).unlock(); // as #7 with 3 right would
		return t;
	}

	@Test
	public void gatedRowOffersTheProVersionAndTheStoreLeavesItUnpaid() {
		TrainingActivity t = trainingWithPack8Open();
		row(t, 7).performClick();
		Dialog buy = dialog();
		assertTrue(buy instanceof BuyDialog);
		// achat is null after the reset, so the title comes from version_pro_titre.
		assertEquals(t.getString(R.string.version_pro_titre), text(buy, R.id.tv_titre));

		buy.findViewById(R.id.acheter).performClick();
		assertFalse(t.getpm().isPro_version());
		assertTrue(find(row(t, 7), t.getString(R.string.pro)) != null);
	}

	/**
	 * Builds a result intent carrying purchase JSON with productId as its only field, under the
	 * INAPP_PURCHASE_DATA extra.
	 */
	static Intent purchase(String productId) {
		return new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"" + productId + "\"}");
	}

	@Test
	public void onlyAPaidProPurchaseSetsTheProVersionOpensGatedRowsAndStopsAds() {
		TrainingActivity t = trainingWithPack8Open();
		// Each result uses request code 1001; a cancelled result, another product and a null
		// intent must each leave the flag unset.
		shadowOf(t).callOnActivityResult(1001, Activity.RESULT_CANCELED, purchase("versionpro"));
		shadowOf(t).callOnActivityResult(1001, Activity.RESULT_OK, purchase("coins"));
		shadowOf(t).callOnActivityResult(1001, Activity.RESULT_OK, null);
		assertFalse(t.getpm().isPro_version());

		shadowOf(t).callOnActivityResult(1001, Activity.RESULT_OK, purchase("versionpro"));
		assertTrue(t.getpm().isPro_version());
		row(t, 7).performClick();
		// With pro set, the same row starts a test with packtest 7 instead of showing the dialog.
		assertEquals(7, shadowOf(t).getNextStartedActivity().getIntExtra("packtest", -1));
		assertTrue(find(row(t, 11), t.getString(R.string.locked)) != null); // random pack, still locked

		SessionActivity s = org.robolectric.Robolectric.buildActivity(SessionActivity.class).setup().get();
		// An empty ad container shows that no banner is added once pro is set.
		assertEquals(0, ((LinearLayout) s.findViewById(R.id.adview)).getChildCount());
	}
}
