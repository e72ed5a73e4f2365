/*
 * Checks the options screen. The sound and vibration toggles flip their images, write the options
 * shared preferences, and are read back by a newly built activity. A background choice survives a
 * reset of PreferencesManager. The like, mail and back buttons start the expected intents or
 * finish the screen.
 */
package com.renronor.domino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageButton;

import com.renronor.managers.PreferencesManager;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OptionsTest extends AppTestBase {

	static int image(Activity a, int id) {
		// getCreatedFromResId gives the drawable resource the button now shows, so images are
		// compared by resource id.
		return shadowOf(((ImageButton) a.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void soundAndVibrationTogglesAreKeptAndTheirImagesFollow() throws Exception {
		OptionsActivity o = open(R.string.options, OptionsActivity.class);
		o.findViewById(R.id.son_bouton).performClick();
		o.findViewById(R.id.vibrations_bouton).performClick();
		assertEquals(R.drawable.son_off, image(o, R.id.son_bouton));
		assertEquals(R.drawable.vibrations_off, image(o, R.id.vibrations_bouton));
		// Each default is the opposite of the expected value, so a missing key also fails the
		// check.
		assertFalse(o.getSharedPreferences("options", 0).getBoolean("son", true));
		assertFalse(o.getSharedPreferences("options", 0).getBoolean("vibration", true));

		// A second instance reads the stored off state when it is created, and its image must
		// match that state.
		OptionsActivity again = Robolectric.buildActivity(OptionsActivity.class).setup().get();
		assertEquals(R.drawable.son_off, image(again, R.id.son_bouton));
		again.findViewById(R.id.son_bouton).performClick();
		assertEquals(R.drawable.son_on, image(again, R.id.son_bouton));
		assertTrue(again.getSharedPreferences("options", 0).getBoolean("son", false));

		again.getpm().maj_fond(R.drawable.note3);
		// Clearing the singleton forces PreferencesManager to reload, so note3 can only come from
		// storage, not from memory.
		setStatic(PreferencesManager.class, "instance", null);
		assertEquals(R.drawable.note3, PreferencesManager.getInstance(again).getFond());
	}

	@Test
	public void likeOpensThePageMailOffersAChooserAndBackCloses() {
		OptionsActivity o = open(R.string.options, OptionsActivity.class);
		click(o, R.string.like);
		Intent like = shadowOf(o).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, like.getAction());
		// Like opens a web page with an ACTION_VIEW intent.
		assertTrue(like.getDataString().startsWith("https://www.facebook.com/"));

		click(o, R.string.mail);
		Intent chooser = shadowOf(o).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The mail intent is wrapped in a chooser; the ACTION_SEND intent itself sits in
		// EXTRA_INTENT.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("feedback@developer.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

		click(o, R.string.back);
		// Back must finish the screen.
		assertTrue(o.isFinishing());
	}
}
