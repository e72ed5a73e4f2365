/*
 * Follows one path from the home screen into a session. Along the way it checks that a tap plays a
 * sound and vibrates for 35 ms, that each volume key moves the music stream by exactly one step,
 * that right and wrong answers play different sounds, and that Back finishes the puzzle screen.
 */
package com.renronor.domino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Vibrator;
import android.view.KeyEvent;

import com.renronor.managers.VibrationsManager;

import org.junit.Test;

public class FeedbackTest extends AppTestBase {

	@Test
	public void tapsClickAndVibrateAnswersSoundVolumeKeysAndBackKeyWork() {
		AccueilActivity home = launcher();
		click(home, R.string.session);
		assertTrue(played("click_menu"));
		Vibrator vibrator = get(VibrationsManager.getInstance(home), "mVibrator");
		assertEquals(35, shadowOf(vibrator).getMilliseconds());

		AudioManager audio = (AudioManager) home.getSystemService(Context.AUDIO_SERVICE);
		// Starting from 5 leaves room in both directions, so each key press must move exactly one
		// step: up to 6, then back down to 5.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		TestActivity t = session(R.string.start_f);
		VueEcran v = vue(t);
		chooseRight(v);
		assertTrue(played("right2"));
		// Checked before the wrong tap, so the later assertion proves that tap, not the right one,
		// played wrong1.
		assertFalse(played("wrong1"));
		chooseWrong(v);
		assertTrue(played("wrong1"));

		// Back on the puzzle screen must finish the activity.
		t.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(t.isFinishing());
	}
}
