/*
 * Options screen where the user toggles sound and vibration, opens the game's social page, or
 * sends feedback by mail. Button images are set from the stored preferences on creation and
 * swapped on each toggle, while pm keeps the actual flags through maj_vibration and maj_son.
 */
package com.renronor.domino;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.games.Games;

public class OptionsActivity extends MasterActivity {

	private ImageButton son_bouton;
	private ImageButton vibrations_bouton;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.options);
		
		son_bouton = (ImageButton) this.findViewById(R.id.son_bouton);
		vibrations_bouton = (ImageButton) this.findViewById(R.id.vibrations_bouton);
		
		
		// Only the off image is applied here; when a setting is on, the image from the layout is
		// kept.
		if(!pm.getVibrations())
			vibrations_bouton.setImageResource(R.drawable.vibrations_off);
		if(!pm.getSon())
			son_bouton.setImageResource(R.drawable.son_off);

	}
	
	public void like(View v){
		sm.play_sound("click");
		vm.vibrer();
		
		// getPackageInfo throws when the Facebook app is not installed, so the catch opens the web
		// page instead of the app link.
		try {  
			getPackageManager().getPackageInfo("com.facebook.katana", 0);  
			Intent facebook = new Intent(Intent.ACTION_VIEW,Uri.parse("fb://profile/"+"100000000000000"));
			startActivity(facebook);
		} catch (Exception e) {  
			Intent facebook =  new Intent(Intent.ACTION_VIEW,Uri.parse("https://www.facebook.com/pages/Sample.Page/100000000000000"));
			startActivity(facebook);
		}
		
		// The welcome achievement is unlocked only when signed in to Games; otherwise the tap just
		// opens the page.
		if(isSignedIn()){
			
    					Games.Achievements.unlock(getApiClient(),getResources().getString(R.string.achievement_welcome)); 
    					
    	}
	}
	
	/**
	 * The flag is read before maj_vibration flips it. Turning vibration on vibrates right away as
	 * confirmation, and turning it off does not.
	 */
	public void vibration(View v){
		if(!pm.getVibrations()){
			pm.maj_vibration();
			vm.vibrer();
			vibrations_bouton.setImageResource(R.drawable.vibrations_on);
		}
		else{
			pm.maj_vibration();
			vibrations_bouton.setImageResource(R.drawable.vibrations_off);
		}
	}
	
	/**
	 * Follows the same pattern: turning sound on plays a click to confirm, and turning it off
	 * stays silent.
	 */
	public void son(View v){
		if(!pm.getSon()){
			pm.maj_son();
			sm.play_sound("click");
			son_bouton.setImageResource(R.drawable.son_on);
		}
		else{
			pm.maj_son();
			son_bouton.setImageResource(R.drawable.son_off);
		}
	}
	
	public void mail(View v){
		sm.play_sound("click");
		vm.vibrer();
		
		// setType and setData each clear the other, so the final intent has type text/plain and no
		// mailto data, and the recipient travels only in EXTRA_EMAIL.
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("text/html");   
		i.setData(Uri.parse("mailto:"));
		i.setType("text/plain");
		i.putExtra(Intent.EXTRA_EMAIL  , new String[]{"feedback@developer.example"});
		i.putExtra(Intent.EXTRA_SUBJECT, "Feed back to developpers");
		i.putExtra(Intent.EXTRA_TEXT   , "Hello,");
		startActivity(Intent.createChooser(i, "Send email Feedback to developpers"));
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
	
	 @Override
	    protected void onResume() {
	    	super.onResume();
	    	// The banner is added through the shared ad manager on every resume.
	    	pb.addBanniere(this);
	    }

	 public void back(View ve){
			finish();
			vm.vibrer();
	    	sm.play_sound("click");
		}
}
