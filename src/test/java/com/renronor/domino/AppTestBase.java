/*
 * Shared helpers for Robolectric tests that drive the app from its launcher with real view taps. A
 * @Before hook clears the app's static singletons, the other static state and the Games unlock,
 * step and score collections, so each test starts as a new process would. Navigation helpers chain
 * launcher, click and next to reach a screen. The VueEcran helpers first draw the custom view on a
 * 720x1280 bitmap so that its answer rectangles and buttons get positions, then dispatch touches
 * at those points. Reflection reads private fields for assertions.
 */
package com.renronor.domino;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameActivity;
import com.renronor.managers.PreferencesManager;
import com.renronor.managers.PubManager;
import com.renronor.managers.SoundManager;
import com.renronor.managers.StorageManager;
import com.renronor.managers.VibrationsManager;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app from its launcher, as a user does, and walks it with real taps. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	/** The app's singletons outlive a test: each test starts as a fresh process would. */
	@Before
	public void resetSingletons() throws Exception {
		// Every listed class must declare a static field named instance; otherwise
		// getDeclaredField throws and every test fails at setup.
		for (Class<?> c : new Class<?>[] { BaseTest.class, ListPackTests.class, PreferencesManager.class,
				SoundManager.class, VibrationsManager.class, PubManager.class, StorageManager.class })
			setStatic(c, "instance", null);
		// Statics other than the singletons also carry state between tests: the ad, mService,
		// achat and the signedIn flag.
		setStatic(PubManager.class, "ad", null);
		setStatic(MasterActivity.class, "mService", null);
		setStatic(MasterActivity.class, "achat", null);
		setStatic(BaseGameActivity.class, "signedIn", false);
		// These Games collections are static too; clearing them keeps one test's unlocks, steps
		// and scores out of another's assertions.
		Games.Achievements.unlocked.clear();
		Games.Achievements.steps.clear();
		Games.Leaderboards.scores.clear();
	}

	/**
	 * Writes a static field whether private or not; Field.set takes null as its target for a
	 * static field.
	 */
	static void setStatic(Class<?> c, String name, Object value) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	@SuppressWarnings("unchecked")
	static <T> T get(Object o, String name) {
		try {
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return (T) f.get(o);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	static AccueilActivity launcher() {
		return Robolectric.buildActivity(AccueilActivity.class).setup().get();
	}

	/** Taps the view showing this text in the activity. */
	static void click(Activity a, int text) {
		// Searches the activity's own window, which excludes any dialog, for a TextView whose text
		// equals the string resource.
		View v = find(a.getWindow().getDecorView(), a.getString(text));
		if (v == null)
			throw new AssertionError("no view shows " + a.getString(text));
		v.performClick();
	}

	static View find(View v, String text) {
		// Depth-first with children in order, so the first match in layout order wins;
		// contentEquals compares the CharSequence without converting it to a String.
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText()))
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = find(((ViewGroup) v).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	/** Starts the screen that the last tap asked for. */
	static <T extends Activity> T next(Activity from, Class<T> screen) {
		// Robolectric removes the recorded intent as it returns it, so each tap that starts a
		// screen is paired with one next call.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// The new activity receives the same intent, so extras such as packtest reach it as they
		// would on a device.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static <T extends Activity> T open(int button, Class<T> screen) {
		AccueilActivity home = launcher();
		click(home, button);
		return next(home, screen);
	}

	/**
	 * Goes one step past open: taps a start button on the session screen, then starts the
	 * TestActivity that this tap requested.
	 */
	static TestActivity session(int button) {
		SessionActivity s = open(R.string.session, SessionActivity.class);
		click(s, button);
		return next(s, TestActivity.class);
	}

	static TestActivity training(int row) {
		TrainingActivity t = open(R.string.entrainement, TrainingActivity.class);
		row(t, row).performClick();
		return next(t, TestActivity.class);
	}

	static View row(TrainingActivity t, int position) {
		ListView list = (ListView) t.findViewById(R.id.list_pack);
		// Builds the row afresh from the adapter instead of reading a laid-out child, so every
		// position is reachable and reflects the current pack state on each call.
		return list.getAdapter().getView(position, null, list);
	}

	static Dialog dialog() {
		// Runs pending main-looper work first, so a dialog shown from posted work exists before
		// the latest one is read.
		idle();
		return ShadowDialog.getLatestDialog();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void seconds(int s) {
		// Advances the paused main looper's clock, so the timed callbacks of the puzzle view fire
		// as if s seconds had passed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s));
	}

	/** Clicks through the four pages of the tutorial on screen. */
	static void closeTutorial() {
		Dialog tuto = dialog();
		// Four taps on the next button pass the four pages; TutorialTest shows that the last tap
		// also closes the dialog.
		for (int i = 0; i < 4; i++)
			tuto.findViewById(R.id.suivant).performClick();
		idle();
	}

	static VueEcran vue(TestActivity a) {
		return (VueEcran) ((LinearLayout) a.findViewById(R.id.vueecran)).getChildAt(0);
	}

	static void draw(VueEcran v) {
		// Drawing places the answer rectangles in rep and the training buttons relative to this
		// 720x1280 canvas, which is why every tap helper draws first.
		v.draw(new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)));
	}

	static TestDomino puzzle(VueEcran v) {
		return get(v, "domtest");
	}

	static void tap(VueEcran v, float x, float y) {
		// Only an ACTION_UP event is sent, with down time 0; that event alone is enough to
		// register a tap.
		v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Taps the 1-based choice below the line, as drawn. */
	static void choose(VueEcran v, int choice) {
		draw(v);
		// rep is 0-based, so choice 1 reads rep.get(0).
		RectF r = v.rep.get(choice - 1);
		tap(v, r.centerX(), r.centerY());
	}

	static void chooseRight(VueEcran v) {
		choose(v, puzzle(v).getBonnerep());
	}

	static void chooseWrong(VueEcran v) {
		// Maps the right answer to a different one of the four: 1 gives 2, 2 gives 3, 3 gives 4,
		// and 4 wraps to 1.
		choose(v, puzzle(v).getBonnerep() % 4 + 1);
	}

	/** The training Next button, drawn once an answer is given. */
	static void tapNext(VueEcran v) {
		draw(v);
		// Aims just inside the button's corner at 70% of the width and 60% of the height: x = 504
		// + 10, y = 768 + 10.
		tap(v, 720 * 0.7f + 10, 1280 * 0.6f + 10);
	}

	static void tapAnswer(VueEcran v) {
		draw(v);
		// Same x as Next, but higher: y = 1280 × 0.51 + 10 = 662.8.
		tap(v, 720 * 0.7f + 10, 1280 * 0.51f + 10);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static String text(Dialog d, int id) {
		return text(d.getWindow().getDecorView(), id);
	}

	static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	static boolean played(String raw) {
		// Relies on the SoundManager instance the screens already created, so the null context is
		// never used to build one.
		SoundPool pool = get(SoundManager.getInstance(null), "player");
		// Resolves the raw resource id by name, so tests can name sounds as strings.
		int id = org.robolectric.RuntimeEnvironment.getApplication().getResources()
				.getIdentifier(raw, "raw", "com.renronor.domino");
		return shadowOf(pool).wasResourcePlayed(id);
	}
}
