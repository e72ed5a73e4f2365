/*
 * Hosts one run of tests. It reads nbtest, session and packtest from the intent, takes the pack
 * from ListPackTests, and adds a VueEcran built with this activity. In session mode a one-second
 * Handler tick calls VueEcran.maj, starting either at once or when the first-use tutorial closes.
 * A screen wake lock is held from onResume to onPause. The public methods below rebuild the view
 * to replay or move to the next pack, and report achievements and leaderboard scores to Games.
 */
package com.renronor.domino;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.widget.LinearLayout;

import com.renronor.dialog.Tutorial;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.games.Games;

public class TestActivity extends MasterActivity{ 

	private Handler hd;
	/**
	 * Updates the view and re-posts itself every 1000 ms, so the loop runs until onDestroy removes
	 * the callback.
	 */
	private Runnable myRunnable = new Runnable() {
		public void run() {
			if(v!=null)
				v.maj();
			tmp+=4;
			hd.postDelayed(this, 1000);
		}
	};
	private PackTest pack_test;
	private int test_position;
	private int tmp = 0;
	private PowerManager.WakeLock wakeLock;
	int nbtest;
	boolean session;

	private VueEcran v;

	@Override
	protected void onCreate(Bundle savedInstanceState) {  
		super.onCreate(savedInstanceState);  

		setContentView(R.layout.vueecran);
		final PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// The lock is acquired in onResume and released in onPause, so it is held only while the
		// activity is in the foreground.
		wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "Mon Lock");

		// Gerer l'idee tuto pour les sessions après la premiere
		boolean notuto = false;
		pb.addBanniere(this);

		Intent intent = getIntent();
		// When the extras are absent, the defaults are 10 tests, session mode and pack 0.
		nbtest = intent.getIntExtra("nbtest", 10);
		session = intent.getBooleanExtra("session", true);
		test_position = intent.getIntExtra("packtest", 0);
		pack_test = ListPackTests.getInstance().getLt().get(test_position);
		
		// In session mode the timer starts when the first-use tutorial is dismissed, or right
		// after the view is added if the tutorial was already seen. Training mode never starts it.
		if(session){
			if(!pm.getSession_Tuto_vu()){
				Tutorial tuto = new Tutorial(this,"session");
				tuto.show();
				tuto.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						Chrono();
					}
				});
				// The tutorial is marked as seen as soon as it is shown, so it appears only once
				// even if the user leaves the screen early.
				pm.session_tuto_vu();
			}
			else{
				notuto = true;
			}
		}
		else{
			if(!pm.getEntrainement_Tuto_vu()){
				
				Tutorial tuto = new Tutorial(this,"entrainement");
				tuto.show();
				pm.entrainement_tuto_vu();
			}
		}
		v = new VueEcran(this,nbtest,session,this,test_position);
		LinearLayout layout = (LinearLayout) this.findViewById(R.id.vueecran);
		layout.addView(v);

		if(session && notuto) Chrono();


	}

	/**
	 * Creates the handler on the UI thread and schedules the first tick 40 ms later.
	 */
	protected void Chrono(){
		hd = new Handler();
		hd.postDelayed(myRunnable, 40);
	}

	/**
	 * Removing the callback stops the self-reposting tick, so it no longer touches the view after
	 * the activity is destroyed.
	 */
	@Override
	public void onDestroy() {
		if(hd!=null)
			hd.removeCallbacks(myRunnable);
		hd = null;
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// Paired with the acquire in onResume, so each release matches one acquire.
		wakeLock.release();
		super.onPause();

	}




	@Override
	protected void onResume() {
		wakeLock.acquire();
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


	public void classement(){
		if (isSignedIn()){ 
			startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getApiClient(),getResources().getString(R.string.leaderboard_session_board)), 0);
		}
	}

	/**
	 * Resets BaseTest and replaces the view with a fresh one for the same pack and count. A
	 * running tick reads the field v, so it goes on to update the new view.
	 */
	public void rejouer(){
		BaseTest.getInstance().raz();
		v = new VueEcran(this,nbtest,session,this,test_position);
		LinearLayout layout = (LinearLayout) this.findViewById(R.id.vueecran);
		layout.removeAllViews();
		layout.addView(v);
	}

	/**
	 * Moves to the pack after position, for example from 2 to 3, and rebuilds the view for it.
	 */
	public void suivant(int position){
		Log.d("suivant", ""+position+" "+(position+1));
		test_position = position+1;
		v = new VueEcran(this,nbtest,session,this,test_position);
		LinearLayout layout = (LinearLayout) this.findViewById(R.id.vueecran);
		layout.removeAllViews();
		layout.addView(v);
	}


	/**
	 * Only when signed in: a note of 5 unlocks one achievement, isAll5 unlocks another, and isLast
	 * for this position unlocks a third.
	 */
	public void trainingplus(int position,int note){
		if (isSignedIn()){
			if(note==5){
				Games.Achievements.unlock(getApiClient(),getResources().getString(R.string.achievement_55_));
			}
			if(ListPackTests.getInstance().isAll5())
			Games.Achievements.unlock(getApiClient(),getResources().getString(R.string.achievement_well_trained));
			if(ListPackTests.getInstance().isLast(position))
				Games.Achievements.unlock(getApiClient(),getResources().getString(R.string.achievement_end_reached));
			}
	}

	/**
	 * Only when signed in: it submits the score to the session leaderboard, unlocks one
	 * achievement at a score of 500 or more and another at note 10, and advances the competitor
	 * achievement.
	 */
	public void sessionplus(int score,int note){
		if (isSignedIn()){

			Games.Leaderboards.submitScore(getApiClient(), getResources().getString(R.string.leaderboard_session_board), score);

			if(score>=500){
				Games.Achievements.unlock(getApiClient(),getResources().getString(R.string.achievement_500));
			}

			if(note==10){
				Games.Achievements.unlock(getApiClient(),getResources().getString(R.string.achievement_the_best));
			}

			//incremented by 1
			Games.Achievements.increment(getApiClient(), getResources().getString(R.string.achievement_competitor), 1);

		}
	}


}
