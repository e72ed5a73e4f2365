/*
 * Plays the game's short sound effects through one SoundPool, loaded by resource name when the
 * single instance is built. play_sound takes a name, alternates between two clips for "wrong" and
 * "right", and does nothing while sound is off. The on/off flag starts from the "son" preference
 * and is flipped by maj_son, which PreferencesManager calls when it changes that preference.
 */
package com.renronor.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;

public class SoundManager {
	
	private AudioManager audioManager;
	private float volume;

	private int wrong1;
	private int wrong2;
	private int right1;
	private int right2;
	private int tictac;
	private int click;

	private SoundPool player;

	private boolean wrong_switch=true;
	private boolean right_switch;
	
	private Context c;
	
	private boolean son;
	
	//SINGLETON
	private static SoundManager instance;
	
	public static SoundManager getInstance(Context c){
		if (instance == null){
			instance = new SoundManager(c);
		}
		return instance;
	}
	
	
	private SoundManager(Context c){
		this.c = c;
		this.sound_init();
		
		SharedPreferences myPrefs = c.getSharedPreferences("options", Context.MODE_PRIVATE);

		if (myPrefs.getBoolean("son", true)){
			son=true;
		}else{
			son=false;
		}
		
	}

	private void sound_init()
	{
		// At most two clips play at once, on the music stream.
		player = new SoundPool( 2 , AudioManager.STREAM_MUSIC , 0 );

		audioManager = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);

		// Read once here; monter_son and baisser_son change the stream volume, not this value.
		volume = audioManager.getStreamVolume( AudioManager.STREAM_MUSIC );

		// Each raw resource is found by name, and each load returns the id that play_sound later
		// passes to play.
		int sound_id = c.getResources().getIdentifier("wrong1", "raw", c.getPackageName());
		wrong1 = player.load( c , sound_id , 1 );

		sound_id = c.getResources().getIdentifier("wrong2", "raw", c.getPackageName());
		wrong2 = player.load( c , sound_id , 1 );

		sound_id = c.getResources().getIdentifier("right1", "raw", c.getPackageName());
		right1 = player.load( c , sound_id , 1 );

		sound_id = c.getResources().getIdentifier("right2", "raw", c.getPackageName());
		right2 = player.load( c , sound_id , 1 );

		sound_id = c.getResources().getIdentifier("tictac", "raw", c.getPackageName());
		tictac = player.load( c , sound_id , 1 );

		sound_id = c.getResources().getIdentifier("click_menu", "raw", c.getPackageName());
		click = player.load( c , sound_id , 1 );
	}

	public void monter_son(){
		audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
				AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
	
	}

	public void baisser_son(){
		audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
				AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);

	}
	
	/**
	 * Only the in-memory flag flips; the stored preference is written by
	 * PreferencesManager.maj_son.
	 */
	public void maj_son(){
		if (son==true){
			son=false;
		}else{
			son=true;
		}
	}

	public void play_sound(String sound){

		if (son){

			if (sound=="wrong"){
			
				// wrong starts with wrong1 and right starts with right2, since wrong_switch starts
				// true and right_switch false; the next call takes the other clip.
				if (wrong_switch==true){
					// Arguments: left and right volume, priority 1, no loop, normal rate.
					player.play( wrong1 , volume , volume , 1 , 0 , 1f );
					wrong_switch=false;
				}else{
					player.play( wrong2 , volume , volume , 1 , 0 , 1f );
					wrong_switch=true;
				}
			}

			if (sound=="right"){
			
				if (right_switch==true){
					player.play( right1 , volume , volume , 1 , 0 , 1f );
					right_switch=false;
				}else{
					player.play( right2 , volume , volume , 1 , 0 , 1f );
					right_switch=true;
				}
			}


			if (sound=="tictac"){
			
				player.play( tictac , volume , volume , 1 , 0 , 1f );
				
			}

			if (sound=="click"){
			
				player.play( click , volume , volume , 1 , 0 , 1f );
				
			}
		}
	}

}
