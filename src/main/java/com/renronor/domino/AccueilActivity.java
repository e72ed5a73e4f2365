package com.renronor.domino;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renronor.managers.StorageManager;

/**
 * Home screen, the launcher: it opens the session, training and options screens.
 */
public class AccueilActivity extends MasterActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// the puzzle bank and the storage read their Context from here
		BaseTest.setContext(getApplicationContext());
		StorageManager.setContext(getApplicationContext());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.accueil);
	}

	public void session(View ve){
		ouvrir(SessionActivity.class);
	}

	public void entrainement(View ve){
		ouvrir(TrainingActivity.class);
	}

	public void options(View ve){
		ouvrir(OptionsActivity.class);
	}

	private void ouvrir(Class<?> ecran){
		startActivity(new Intent(this, ecran));
		vm.vibrer();
		sm.play_sound("click");
	}
}
