package com.google.example.games.basegameutils;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for the Play Games sign-in base activity, whose service cannot be reached here. Signing
 * in succeeds at once on the user's request; the state is shared by the whole app.
 */
public abstract class BaseGameActivity extends Activity {

	private static boolean signedIn;
	private static final GoogleApiClient apiClient = new GoogleApiClient();
	private final GameHelper gameHelper = new GameHelper();

	public abstract void onSignInFailed();

	public abstract void onSignInSucceeded();

	public GameHelper getGameHelper() {
		return gameHelper;
	}

	public boolean isSignedIn() {
		return signedIn;
	}

	public GoogleApiClient getApiClient() {
		return apiClient;
	}

	public void beginUserInitiatedSignIn() {
		signedIn = true;
		onSignInSucceeded();
	}

	public void signOut() {
		signedIn = false;
		onSignInFailed();
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (signedIn)
			onSignInSucceeded();
		else
			onSignInFailed();
	}

	public static class GameHelper {
		public void setMaxAutoSignInAttempts(int max) {
		}
	}
}
