/*
 * Keeps the app's options in the "options" SharedPreferences and caches each one in a field, read
 * once when the single instance is built. Each setter updates its field and commits the stored
 * value at once. The sound and vibration toggles also flip the copies held by SoundManager and
 * VibrationsManager, which read the same keys only when they are created.
 */
package com.renronor.managers;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesManager {

	private SharedPreferences myPrefs;
	private SharedPreferences.Editor prefsEditor;

	private int fond;

	private boolean son;
	private boolean vibrations;

	private Context c;

	private boolean pub_achete;
	private boolean session_tuto_vu;

	private boolean entrainement_tuto_vu;

	private boolean pro_version;

	//SINGLETON
	static PreferencesManager instance;
	
	/**
	 * The Context of the first call is kept for the app's lifetime; later calls ignore their
	 * argument.
	 */
	public static PreferencesManager getInstance(Context c){
		if (instance == null){
			instance = new PreferencesManager(c);
		}
		return instance;
	}
	
	private PreferencesManager(Context c){
		this.c=c;
		myPrefs = c.getSharedPreferences("options", Context.MODE_PRIVATE);
		prefsEditor = myPrefs.edit();

		// Missing keys default to on for sound and vibration, off for the purchase and tutorial
		// flags, and 0 for the background.
		vibrations=myPrefs.getBoolean("vibration",true);
		son=myPrefs.getBoolean("son",true);

		pub_achete = myPrefs.getBoolean("pub", false);
	
		session_tuto_vu = myPrefs.getBoolean("session_tuto_vu", false);
		entrainement_tuto_vu = myPrefs.getBoolean("entrainement_tuto_vu", false);
		
		pro_version = myPrefs.getBoolean("pro_version",false);
		fond = myPrefs.getInt("id_fond", 0);
	}
	
	public void proVersion(){
		pro_version=true;
		prefsEditor.putBoolean("pro_version", true);
		// commit writes synchronously, so the flag is stored before the method returns.
		prefsEditor.commit();
	}
	
	public boolean isPro_version(){
		return pro_version;
	}

	public boolean getPub(){
		return pub_achete;
	}
	public void PubAchete(){
		pub_achete = true;
		prefsEditor.putBoolean("pub", true);
		prefsEditor.commit();
	}

	public void maj_vibration(){
		if (this.vibrations==true){
			this.vibrations=false;
			prefsEditor.putBoolean("vibration", false);
		}else{
			this.vibrations=true;
			prefsEditor.putBoolean("vibration", true);
		}
		prefsEditor.commit();
		// VibrationsManager keeps its own flag, so both must flip in step; toggling it anywhere
		// else leaves the two out of step.
		VibrationsManager.getInstance(c).maj_vibration();
	}

	public void maj_son(){
		if (this.son==true){
			this.son=false;
			prefsEditor.putBoolean("son", false);
		}else{
			this.son=true;
			prefsEditor.putBoolean("son", true);
		}
		prefsEditor.commit();
		SoundManager.getInstance(c).maj_son();
	}

	
	/**
	 * Saves the background id, which the constructor reads back after a restart.
	 */
	public void maj_fond(int id){
		this.myPrefs = c.getSharedPreferences("options", Context.MODE_PRIVATE);
		this.prefsEditor = myPrefs.edit();
		prefsEditor.putInt("id_fond", id);
		prefsEditor.commit();
		this.fond=id;
	}

	public boolean getSon(){
		return son;
	}
	public int getFond(){
		return fond;
	}
	public boolean getVibrations(){
		return vibrations;
	}

	public boolean getSession_Tuto_vu(){
		return session_tuto_vu;
	}
	public void session_tuto_vu(){
		session_tuto_vu=true;
		prefsEditor.putBoolean("session_tuto_vu", true);
		prefsEditor.commit();
	}
	
	public boolean getEntrainement_Tuto_vu(){
		return entrainement_tuto_vu;
	}
	public void entrainement_tuto_vu(){
		entrainement_tuto_vu=true;
		prefsEditor.putBoolean("entrainement_tuto_vu", true);
		prefsEditor.commit();
	}
}
