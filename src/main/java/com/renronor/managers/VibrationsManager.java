/*
 * Gives a 35 ms vibration on taps while the "vibration" preference, read at creation, is on;
 * maj_vibration flips that copy and is called by PreferencesManager after it saves the new value.
 */
package com.renronor.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;

public class VibrationsManager {


	Vibrator mVibrator;
	int time_vibration = 35;
	
	private Context c;
	private boolean vibrations;
	
	//SINGLETON
	private static VibrationsManager instance;
	
	public static VibrationsManager getInstance(Context c){
		if (instance == null){
			instance = new VibrationsManager(c);
		}
		return instance;
	}
		
	private VibrationsManager(Context c){
		this.c = c;
		SharedPreferences myPrefs = c.getSharedPreferences("options", Context.MODE_PRIVATE);	
		
		if (myPrefs.getBoolean("vibration", true)){
			vibrations=true;
		}else{
			vibrations=false;
		}
	
		mVibrator = (Vibrator) c.getSystemService(Context.VIBRATOR_SERVICE);
	}
	
	public void vibrer(){
		if (vibrations){
			mVibrator.vibrate(time_vibration);
		}
	}
	
	/**
	 * Only the in-memory flag changes; the stored value is written by PreferencesManager.
	 */
	public void maj_vibration(){
		if (vibrations){
			vibrations=false;
		}else{
			vibrations=true;
		}
	}
	

}
