/*
 * Drives timed sessions through the puzzle view using the main looper's clock. It checks scoring,
 * the 30-second puzzle timeout with a tick sound near its end, the summary in the end dialog, and
 * the replay, leaderboard and back buttons. It also checks what a perfect signed-in run reports to
 * Games, and that a 56-puzzle session shows 56 distinct puzzles. playToEnd answers until the
 * view's findutest flag turns true, then returns the dialog that ending shows.
 */
package com.renronor.domino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.google.android.gms.games.Games;
import com.renronor.dialog.EndSessionDialog;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class SessionTest extends AppTestBase {

	@Test
	public void sessionScoresRightTapsTimesOutAndShowsTheSummary() {
		TestActivity t = session(R.string.start_f);
		VueEcran v = vue(t);
		idle();
		assertTrue(v.getHeight() > 0); // beside the banner
		seconds(5); // the first session's tutorial holds the timer until it closes
		// temps still reads 0 after five seconds, which shows the clock did not run behind the
		// tutorial.
		assertEquals(0f, (float) get(v, "temps"), 0);
		closeTutorial();

		seconds(12);
		chooseRight(v); // 50 + 18 seconds left
		chooseWrong(v); // nothing
		assertEquals(68, (int) get(v, "score"));
		// nb is the puzzle now on screen: two answered, the third showing.
		assertEquals(3, (int) get(v, "nb"));

		// Puzzle 3 started with the taps above: no tick at 25 s, the tick at 26 s, and the timeout
		// at 30 s.
		seconds(25);
		assertFalse(played("tictac"));
		seconds(1);
		assertTrue(played("tictac"));
		seconds(4);
		assertEquals(4, (int) get(v, "nb")); // next puzzle at 30 s

		seconds(60);
		// Puzzles 4 and 5 time out before the end dialog appears; its note counts out of 10, while
		// the mean covers the five puzzles shown.
		Dialog end = dialog();
		assertTrue(end instanceof EndSessionDialog);
		assertEquals("Right answers: 1/10", text(end, R.id.tv_note));
		assertEquals("Score: 68", text(end, R.id.tv_score));
		assertEquals("Mean time: 20.4", text(end, R.id.tv_temps_moyen)); // (12 + 0 + 3 x 30) / 5
	}

	static Dialog playToEnd(TestActivity t, boolean right) {
		VueEcran v = vue(t);
		// findutest is read on each pass, so the loop stops as soon as the view marks the session
		// over.
		while (!(boolean) get(v, "findutest")) {
			if (right) chooseRight(v); else chooseWrong(v);
		}
		return dialog();
	}

	@Test
	public void endOfSessionReplaysOpensTheLeaderboardWhenSignedInAndGoesBack() {
		TestActivity t = session(R.string.start_f);
		closeTutorial();
		Dialog end = playToEnd(t, false);

		end.findViewById(R.id.classement).performClick();
		// Signed out, the leaderboard button starts nothing.
		assertNull(shadowOf(t).getNextStartedActivity()); // signed out
		t.beginUserInitiatedSignIn();
		end.findViewById(R.id.classement).performClick();
		assertEquals("com.google.android.gms.games.SHOW_LEADERBOARD", shadowOf(t).getNextStartedActivity().getAction());

		VueEcran before = vue(t);
		end.findViewById(R.id.rejouer).performClick();
		idle();
		assertFalse(end.isShowing());
		// Replay puts in a new view with nb back at 1 instead of reusing the finished one.
		assertNotSame(before, vue(t));
		assertEquals(1, (int) get(vue(t), "nb"));

		end = playToEnd(t, false);
		end.findViewById(R.id.retour).performClick();
		assertTrue(t.isFinishing());
	}

	@Test
	public void perfectSignedInSessionUnlocksAchievementsAndSubmitsTheScore() {
		SessionActivity s = open(R.string.session, SessionActivity.class);
		s.beginUserInitiatedSignIn();
		click(s, R.string.start_n);
		TestActivity t = next(s, TestActivity.class);
		closeTutorial();
		playToEnd(t, true);

		// A perfect run scores 800, and that value is what the session leaderboard receives;
		// competitor advances by one step.
		assertEquals(800L, (long) Games.Leaderboards.scores.get(t.getString(R.string.leaderboard_session_board)));
		assertTrue(Games.Achievements.unlocked.contains(t.getString(R.string.achievement_500)));
		assertTrue(Games.Achievements.unlocked.contains(t.getString(R.string.achievement_the_best)));
		assertEquals(1, (int) Games.Achievements.steps.get(t.getString(R.string.achievement_competitor)));
	}

	@Test
	public void everyPuzzleOfTheBankIsDrawn() {
		SessionActivity s = open(R.string.session, SessionActivity.class);
		// Asks for 56 puzzles; answering choice 1 each time moves on whatever the right answer is,
		// and the set must end with 56 entries.
		s.start(56);
		TestActivity t = next(s, TestActivity.class);
		VueEcran v = vue(t);
		Set<TestDomino> seen = new HashSet<>();
		while (!(boolean) get(v, "findutest")) {
			seen.add(puzzle(v));
			choose(v, 1);
		}
		assertEquals(56, seen.size());
	}
}
