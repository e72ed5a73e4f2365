/*
 * Checks the help buttons on the session and training screens. Each opens a four-page tutorial
 * whose first two pages are shared and whose last two depend on the screen; once passed, its
 * button reads go. Opening training help counts as seeing the training tutorial, while the session
 * tutorial still appears on the first session.
 */
package com.renronor.domino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;

public class TutorialTest extends AppTestBase {

	/** Reads the four pages of the tutorial on screen, then closes it. */
	static void pages(Activity a, int page3, int page4) {
		Dialog tuto = dialog();
		int[] pages = { R.string.tuto_page1, R.string.tuto_page2, page3, page4 };
		for (int page : pages) {
			assertEquals(a.getString(page), text(tuto, R.id.tv_explication));
			tuto.findViewById(R.id.suivant).performClick();
		}
		// After the fourth tap the button label reads go and the dialog is closed.
		assertEquals(a.getString(R.string.go), text(tuto, R.id.tv_suivant));
		assertFalse(tuto.isShowing());
	}

	@Test
	public void sessionHelpPagesThroughTheSessionTutorial() {
		SessionActivity s = open(R.string.session, SessionActivity.class);
		click(s, R.string.aide);
		pages(s, R.string.tuto_page3_session, R.string.tuto_page4_session);
	}

	@Test
	public void trainingHelpPagesThroughTheTrainingTutorialAndCountsOnlyForTraining() {
		TrainingActivity t = open(R.string.entrainement, TrainingActivity.class);
		click(t, R.string.aide);
		Dialog help = dialog();
		pages(t, R.string.tuto_page3_entrainement, R.string.tuto_page4_entrainement);

		row(t, 0).performClick();
		next(t, TestActivity.class);
		// The latest dialog is still the help one, so starting a pack showed no new tutorial.
		assertSame(help, dialog()); // no training tutorial any more
		session(R.string.start_f);
		// A session started afterwards shows a new dialog.
		assertNotSame(help, dialog()); // the session's is still to come
	}
}
