/*
 * Checks the Games sign-in label and achievements. Signed out, the first achievements tap starts
 * nothing but signs in, which flips the label; the second tap opens the achievements screen. The
 * sign-in carries over to a newly opened training screen, where tapping the label signs out. A
 * perfect training pack played while signed in unlocks that pack's achievement.
 */
package com.renronor.domino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.games.Games;

import org.junit.Test;

public class PlayGamesTest extends AppTestBase {

	@Test
	public void connectTogglesTheLabelAndAchievementsAskForSignIn() {
		SessionActivity s = open(R.string.session, SessionActivity.class);
		assertEquals(s.getString(R.string.connecter), text(s, R.id.tvconnecter));
		click(s, R.string.succes);
		// The signed-out tap starts no activity; the label change on the next line shows that it
		// signed in instead.
		assertNull(shadowOf(s).getNextStartedActivity());
		assertEquals(s.getString(R.string.deconnecter), text(s, R.id.tvconnecter));
		click(s, R.string.succes);
		assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS", shadowOf(s).getNextStartedActivity().getAction());

		TrainingActivity t = open(R.string.entrainement, TrainingActivity.class);
		// Sign-in is held in static state, so a screen opened afterwards shows it at once;
		// resetSingletons clears that state between tests.
		assertEquals(s.getString(R.string.deconnecter), text(t, R.id.tvconnecter));
		t.findViewById(R.id.tvconnecter).performClick();
		assertEquals(s.getString(R.string.connecter), text(t, R.id.tvconnecter));
	}

	@Test
	public void aPerfectPackUnlocksItsAchievementWhenSignedIn() {
		TestActivity t = training(0);
		t.beginUserInitiatedSignIn();
		TrainingTest.play(t, 5);
		assertTrue(Games.Achievements.unlocked.contains(t.getString(R.string.achievement_55_)));
	}
}
