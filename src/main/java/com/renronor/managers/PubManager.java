/*
 * Shows a banner and two interstitial ads through Google Mobile Ads, and skips all of it once pro
 * is known. The banner is built once and moved into each screen's adview layout. Each interstitial
 * is loaded by PrepareInter and shown by AfficherInter, which then drops it so the next
 * PrepareInter loads a new one.
 */
package com.renronor.managers;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.renronor.domino.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class PubManager {

	private InterstitialAd inter_mid;
	private InterstitialAd inter_quit;
	private AdRequest re ;

	private String id_pub_banniere = "YOUR_BANNER_AD_UNIT_ID";
	private String id_pub_inter_quit = "YOUR_QUIT_INTERSTITIAL_AD_UNIT_ID";
	private String id_pub_inter_mid = "YOUR_MID_INTERSTITIAL_AD_UNIT_ID";

	/**
	 * Static, so one banner is created once and moved from screen to screen. It holds the
	 * application's Context, not the first screen's, so no closed screen is kept alive.
	 */
	private static AdView ad ;

	private boolean test = false;
	private Activity ac;

	/**
	 * Read from PreferencesManager only when the single instance is built; after that, only
	 * pro_achete changes it.
	 */
	private boolean version_pro=false;

	private static PubManager instance;
	
	private PubManager(Activity ac){
		this.ac = ac;
		version_pro = PreferencesManager.getInstance(ac).isPro_version();
	}
	
	public static PubManager getInstance(Activity c){
		if (instance == null){
			instance = new PubManager(c);
		}
		return instance;
	}
	
	
	public void addBanniere(Activity ac){
		if (version_pro){
			return;
		}

		if (ad==null){
			ad = new AdView(ac.getApplicationContext());
			ad.setAdUnitId(id_pub_banniere);
			ad.setAdSize(AdSize.SMART_BANNER);
			AdRequest adRequest = new AdRequest.Builder().build();
			ad.loadAd(adRequest);
		}

		// A view can have only one parent, so the banner is detached before addView. This clears
		// every child of the old parent, not just the banner.
		if (ad.getParent()!=null){
			ViewGroup v = (ViewGroup)ad.getParent() ;
			v.removeAllViewsInLayout();
		}

		LinearLayout layout =  (LinearLayout) ac.findViewById(R.id.adview);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		layout.addView(ad,params );

	}

	public void PrepareInter(Activity aci, String type){
		if (version_pro){
			return;
		}
		if (test){
			return;
		}
		// "debut" loads into inter_quit with the quit unit id and "mid" loads into inter_mid; any
		// other type does nothing.
		if (type=="debut"){
			if (inter_quit==null){
				inter_quit = new InterstitialAd(aci);
				inter_quit.setAdUnitId(id_pub_inter_quit);
				AdRequest adRequest = new AdRequest.Builder().build();
				inter_quit.loadAd(adRequest);
			}
		}
		else if (type=="mid"){
			// An ad already held is kept, so repeated calls do not start a second load.
			if (inter_mid==null){
				inter_mid = new InterstitialAd(aci);
				inter_mid.setAdUnitId(id_pub_inter_mid);
				AdRequest adRequest = new AdRequest.Builder().build();
				inter_mid.loadAd(adRequest);
			}
		}

	}

	public void AfficherInter(Activity aci,String type){
		if (version_pro){
			return;
		}
		if (test){
			return;
		}
		
		if (type=="debut"){	
			if (inter_quit!=null){
				// An ad that has not loaded yet is kept, so a later call can still show it.
				if (inter_quit.isLoaded()){			
					inter_quit.show();
					inter_quit=null;
				}
			}
		}
		else if (type=="mid"){
			if (inter_mid!=null){
				if (inter_mid.isLoaded()){			
					inter_mid.show();
					inter_mid=null;
				}
			}
		}
	}
	
	public void pro_achete(){
		this.version_pro=true;
	}
}
