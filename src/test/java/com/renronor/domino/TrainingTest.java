/*
 * Checks training packs end to end. It covers the twelve-row list with its lock and pro marks,
 * what a row tap starts, the explanation dialog and red marker after a wrong answer, and the note
 * and unlock after five puzzles. It also covers keeping the best note, persistence across a
 * simulated restart, and which pack Replay uses after Next. pack reads the live pack objects from
 * ListPackTests, and play answers a pack's five puzzles, tapping Next after each.
 */
package com.renronor.domino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.renronor.dialog.EndTrainingDialog;
import com.renronor.dialog.ReponseDialog;
import com.renronor.dialog.Tutorial;

import org.junit.Test;

public class TrainingTest extends AppTestBase {

	static PackTest pack(int position) {
		// Reads the live pack objects, so lock and note changes made by the activity show here at
		// once.
		return ListPackTests.getInstance().getLt().get(position);
	}

	static int image(View v) {
		return shadowOf(((ImageView) v.findViewById(R.id.imagenote)).getDrawable()).getCreatedFromResId();
	}

	/** Answers the pack's five puzzles, the first ones right, and returns the end dialog. */
	static Dialog play(TestActivity t, int right) {
		VueEcran v = vue(t);
		for (int i = 0; i < 5; i++) {
			// The first answers are right and the rest wrong; for example, right = 3 gives right,
			// right, right, wrong, wrong.
			if (i < right) chooseRight(v); else chooseWrong(v);
			// Training moves on only when Next is tapped.
			tapNext(v);
		}
		return dialog();
	}

	@Test
	public void listShowsTwelveNumberedPacksLockedOrGatedAndStartsAnOpenOne() {
		TrainingActivity t = open(R.string.entrainement, TrainingActivity.class);
		idle();
		assertTrue(t.findViewById(R.id.list_pack).getHeight() > 0); // beside the banner
		assertEquals(12, ((ListView) t.findViewById(R.id.list_pack)).getAdapter().getCount());
		// Row 0 shows note0 before anything is earned; row 1 is locked and row 7 is marked pro.
		assertEquals(R.drawable.note0, image(row(t, 0)));
		assertEquals("#2", text(row(t, 1), R.id.numero));
		assertTrue(find(row(t, 1), t.getString(R.string.locked)) != null);
		assertTrue(find(row(t, 7), t.getString(R.string.pro)) != null);
		assertEquals("#12", text(row(t, 11), R.id.numero));

		row(t, 1).performClick();
		// A locked row starts nothing.
		assertNull(shadowOf(t).getNextStartedActivity());
		row(t, 0).performClick();
		Intent i = shadowOf(t).getNextStartedActivity();
		assertEquals(0, i.getIntExtra("packtest", -1));
		// A training intent carries packtest, 5 puzzles and session false.
		assertEquals(5, i.getIntExtra("nbtest", 0));
		assertFalse(i.getBooleanExtra("session", true));
	}

	@Test
	public void trainingShowsExplanationsKeepsTheNoteUnlocksAndGoesToTheNextPack() {
		TestActivity t = training(0);
		assertTrue(dialog() instanceof Tutorial); // first training
		closeTutorial();
		VueEcran v = vue(t);

		TestDomino first = puzzle(v);
		chooseWrong(v);
		Dialog rep = dialog();
		assertTrue(rep instanceof ReponseDialog);
		assertEquals(first.getReponse(), text(rep, R.id.tv_reponse));
		// red holds the wrongly chosen answer, using the same mapping as chooseWrong.
		assertEquals(first.getBonnerep() % 4 + 1, (int) get(v, "red"));
		rep.findViewById(R.id.fermer).performClick();
		// The Answer button reopens the explanation as a new dialog.
		tapAnswer(v);
		assertTrue(dialog() != rep && dialog() instanceof ReponseDialog);
		tapNext(v);
		// Only Next advances the puzzle count.
		assertEquals(2, (int) get(v, "nb"));

		for (int i = 0; i < 4; i++) {
			chooseRight(v);
			// After a right answer red reads 10, a value outside the choices 1 to 4.
			assertEquals(10, (int) get(v, "red"));
			tapNext(v);
		}
		Dialog end = dialog();
		assertTrue(end instanceof EndTrainingDialog);
		assertEquals("Right answers: 4/5", text(end, R.id.tv_note));
		assertEquals(R.drawable.note4, image(end.getWindow().getDecorView()));
		// A note of 4 out of 5 is stored on the pack and, being at least three, unlocks pack 1.
		assertEquals(4, pack(0).getNote());
		assertFalse(pack(1).isLock());

		end.findViewById(R.id.suivant).performClick();
		assertSame(pack(1), get(vue(t), "pack_test"));
	}

	@Test
	public void bestNoteIsKeptAndOnlyThreeRightUnlockTheNextPack() {
		TestActivity t = training(0);
		closeTutorial();
		Dialog end = play(t, 2);
		// With only two right, the next pack stays locked and the Next row is hidden.
		assertEquals(View.GONE, end.findViewById(R.id.suivant_layout).getVisibility());
		assertTrue(pack(1).isLock());

		end.findViewById(R.id.rejouer).performClick();
		end = play(t, 3);
		assertEquals(View.VISIBLE, end.findViewById(R.id.suivant_layout).getVisibility());
		assertFalse(pack(1).isLock());

		end.findViewById(R.id.rejouer).performClick();
		play(t, 1);
		// The best note is kept: 1 right after 3 leaves the note at 3.
		assertEquals(3, pack(0).getNote());
	}

	@Test
	public void notesAndUnlockedPacksSurviveARestart() throws Exception {
		play(training(0), 4);
		// With the singletons cleared, the lists reload from storage: note 4 and the unlock of
		// pack 1 must return, while pack 2 stays locked.
		resetSingletons(); // a new process
		TrainingActivity t = open(R.string.entrainement, TrainingActivity.class);
		assertEquals(R.drawable.note4, image(row(t, 0)));
		assertEquals(R.drawable.note0, image(row(t, 1)));
		assertTrue(pack(2).isLock());
	}

	@Test
	public void replayAfterNextPlaysThePackThatJustEnded() {
		TestActivity t = training(0);
		play(t, 5).findViewById(R.id.suivant).performClick();
		Dialog end = play(t, 5);
		end.findViewById(R.id.rejouer).performClick();
		// Replay plays pack 1, the pack that just ended, not pack 0.
		assertSame(pack(1), get(vue(t), "pack_test"));
	}
}
