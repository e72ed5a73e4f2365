/*
 * Menu for timed sessions. Three buttons launch TestActivity in session mode with 5, 10 or 20
 * tests, and the others open the Games leaderboard, the achievements, the tutorial, or toggle
 * sign-in. An interstitial ad is prepared when a session starts and shown on the next resume. The
 * sign-in label follows the BaseGameActivity callbacks.
 */
package com.renronor.domino;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renronor.dialog.Tutorial;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.games.Games;

public class SessionActivity extends MasterActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {  
		super.onCreate(savedInstanceState);  
		setContentView(R.layout.session2);  
	}

	public void startL(View ve){
		start(20);
	}

	public void startF(View ve){
		start(5);
	}

	public void startN(View ve){
		start(10);
	}

	/**
	 * Resets BaseTest before launching. The intent carries no packtest, so TestActivity falls back
	 * to pack position 0.
	 */
	public void start(int nbtest){
		Intent intent = new Intent(this,TestActivity.class);
		BaseTest.getInstance().raz();
		intent.putExtra("nbtest", nbtest);
		intent.putExtra("session", true);
		startActivity(intent);
		pb.PrepareInter(this,"mid"); //préparation de la pub pour le prochain click
		vm.vibrer();
		sm.play_sound("click");
	}


	@Override
	protected void onResume() {	
		pb.addBanniere(this);
		// Shows the interstitial prepared in start when the user comes back from a session; the
		// "mid" tag links the two calls.
		pb.AfficherInter(this,"mid");
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);  // Analytics
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);   // Analytics
	}

	public void back(View ve){
		finish();
		vm.vibrer();
		sm.play_sound("click");
	}

	@Override
	public void onSignInFailed() {
		TextView button = (TextView) this.findViewById(R.id.tvconnecter);
		button.setText(getResources().getString(R.string.connecter));	
	}

	@Override
	public void onSignInSucceeded() {
		TextView button = (TextView) this.findViewById(R.id.tvconnecter);
		button.setText(getResources().getString(R.string.deconnecter));
	}

	/**
	 * When the user is not signed in, the tap only starts sign-in, and opening the leaderboard
	 * takes a second tap once sign-in succeeds.
	 */
	public void classement(View v){
		if (isSignedIn()){	
			vm.vibrer();
			sm.play_sound("click");
			startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getApiClient(),getResources().getString(R.string.leaderboard_session_board)), 0);
		}
		else{
			beginUserInitiatedSignIn();
		}

	}

	public void aide(View ve){
		Tutorial tuto = new Tutorial(this,"session");
		tuto.show();
		pm.session_tuto_vu();
		vm.vibrer();
		sm.play_sound("click");
	}

	/**
	 * Works as a toggle: it signs out when signed in and otherwise starts sign-in. The label then
	 * changes through the callbacks above.
	 */
	public void connecter(View v){

		vm.vibrer();
		sm.play_sound("click");

		if (isSignedIn()) {
			signOut();
		}
		else {
			beginUserInitiatedSignIn();
		}
	}

	/**
	 * Follows the same pattern as classement: it shows the achievements when signed in and
	 * otherwise only starts sign-in.
	 */
	public void succes(View v){
		if (isSignedIn()){
			startActivityForResult(Games.Achievements.getAchievementsIntent(getApiClient()), 0);

		}
		else{
			beginUserInitiatedSignIn();
		}
	}

	}
