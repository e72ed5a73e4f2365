/*
 * Opens each of the three screens from a fresh launcher by tapping the button with its label; next
 * asserts which class was started.
 */
package com.renronor.domino;

import org.junit.Test;

public class HomeTest extends AppTestBase {

	@Test
	public void eachHomeButtonOpensItsScreen() {
		open(R.string.session, SessionActivity.class);
		open(R.string.entrainement, TrainingActivity.class);
		open(R.string.options, OptionsActivity.class);
	}
}
