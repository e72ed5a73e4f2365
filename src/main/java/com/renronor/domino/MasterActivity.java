/*
 * Provides the shared base for the game's screens. Each subclass inherits the singleton sound,
 * vibration, preference and ad managers created in onCreate, a slide transition, back and volume
 * key handling, and in-app purchase support. The billing service and the cached product details
 * are static, so the first activity to be created binds the Play billing service and later
 * activities reuse it. When the connection arrives, the details of the single queried SKU are
 * fetched and the owned purchases are listed. buy starts the purchase flow, and onActivityResult
 * turns a completed purchase into the pro state in the preference and ad managers.
 */
package com.renronor.domino;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.android.vending.billing.IInAppBillingService;
import com.renronor.managers.PreferencesManager;
import com.renronor.managers.PubManager;
import com.renronor.managers.SoundManager;
import com.renronor.managers.VibrationsManager;
import com.google.example.games.basegameutils.BaseGameActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MasterActivity extends BaseGameActivity {

	// Managers
	protected VibrationsManager vm;
	protected SoundManager sm;
	protected PreferencesManager pm;
	protected PubManager pb;
	
	Application test;
	
	/**
	 * Product details cached after the first successful lookup. The field is static so every
	 * activity shares one copy, and getAchats skips the query once it is set.
	 */
	private static Achat achat;
	
	// achats
	protected static IInAppBillingService mService;
	/**
	 * Static callback shared by every instance. On connect it wraps the binder, fills the product
	 * cache, then lists owned items. On disconnect it clears mService so that the next onCreate
	 * binds again.
	 */
	protected static ServiceConnection mServiceConn = new ServiceConnection() {
	    @Override
	    public void onServiceDisconnected(ComponentName name) {
	        mService = null;
	        Log.d("service hey", "Service disconnected");
	    }

	    @Override
	    public void onServiceConnected(ComponentName name, 
	         IBinder service) {
	    	Log.d("service hey", "Service connected");
	        mService = IInAppBillingService.Stub.asInterface(service);
	        try {
				// A JSONException thrown while parsing product details lands in the catch below,
				// so checkOwnedObjects is skipped in that case.
				getAchats();
				checkOwnedObjects();
			} catch (JSONException e) {
				e.printStackTrace();
			}
	        
	    }
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// transition
     	overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

		// managers
		vm = VibrationsManager.getInstance(this);
		sm = SoundManager.getInstance(this);
		pb = PubManager.getInstance(this);
		pm = PreferencesManager.getInstance(this);
		
		// With zero attempts, Games sign-in never starts on its own; screens call
		// beginUserInitiatedSignIn when the user asks for it.
		getGameHelper().setMaxAutoSignInAttempts(0);
		
		Log.d("MasterActivity", "Master Activity create");
		
		// Binding is skipped once the static service is connected, so opening further screens
		// reuses the same connection.
		if (mService == null)
	    {
	        Intent serviceIntent = 
	        		new Intent("com.android.vending.billing.InAppBillingService.BIND");
	        // Restricting the intent to the Play Store package makes it explicit, which
	        // bindService requires on newer Android versions.
	        serviceIntent.setPackage("com.android.vending");
	        bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
	        Log.d("service hey", "Service to create");
	    }
		
	}

		public PreferencesManager getpm(){
			return pm;
		}
		
		/**
		 * Asks the billing service (API version 3) for a purchase intent for the given SKU with an
		 * empty developer payload, then starts it with request code 1001. The result comes back
		 * through onActivityResult. mService must already be connected when this is called.
		 */
		public void buy(String id){
			try {
				Log.d("BuyActivity", "ça try to buy");
				Bundle buyIntentBundle = mService.getBuyIntent(3, getPackageName(), 
				   id, "inapp", "");
				Log.d("BuyActivity", "ça try to buy2");
				PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
				// When the bundle carries no BUY_INTENT the method ends silently and no flow is
				// started.
				if (pendingIntent != null) {
					    startIntentSenderForResult(pendingIntent.getIntentSender(),
					     1001, new Intent(), Integer.valueOf(0), Integer.valueOf(0),
					     Integer.valueOf(0));
					    Log.d("BuyActivity", "ça try to buy3");
					}
			} catch (RemoteException e) {
				Log.d("BuyActivity", "ça try to buy4");
				e.printStackTrace();
			} catch (IntentSender.SendIntentException e) {
				Log.d("BuyActivity", "ça try to buy5");
				e.printStackTrace();
			}
		}
		
		/**
		 * Queries the owned in-app items for the package. On RESPONSE_CODE 0 it walks three
		 * parallel lists, where index i of each describes the same purchase, and logs each
		 * purchase.
		 */
		private static void checkOwnedObjects(){
		
			try {
				Log.d("GameActivity", "ça check");
				   Bundle ownedItems = mService.getPurchases(3, "com.renronor.domino", "inapp", 
				      null);
				   int response = ownedItems.getInt("RESPONSE_CODE");
				   if (response == 0) {
				       ArrayList<String> ownedSkus = 
				      ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
				       ArrayList<String>  purchaseDataList = 
				      ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
				       ArrayList<String>  signatureList = 
				      ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
				       String continuationToken = 
				      ownedItems.getString("INAPP_CONTINUATION_TOKEN");
				       Log.d("GameActivity", "ça check"+purchaseDataList.size());
				       for (int i = 0; i < purchaseDataList.size(); ++i) {
				           String purchaseData = purchaseDataList.get(i);
				           String signature = signatureList.get(i);
				           String sku = ownedSkus.get(i);
				           Log.d("GameActivity", "purchasedata :" + purchaseData+"\n signature :" + signature+"\n sku : "+ sku);
				           if(sku.contains("versionpro"))
				        	   ;
				       }
				   }
				} catch (RemoteException e) {
					Log.d("BuyActivity", "consommer "+e.getMessage());
					e.printStackTrace();}
		}
		
		/**
		 * Returns null until the static product lookup has succeeded.
		 */
		public Achat getAchat(){
			
			return achat;
		}
		
		/**
		 * Fills the static cache only when it is empty and the service is connected. Otherwise it
		 * returns without querying, so a later call made after the connection arrives can still
		 * fill it.
		 */
		public static void getAchats() throws JSONException{
			if(achat==null){
				ArrayList<String> skuList = new ArrayList<String> (); 
			    skuList.add("versionpro"); 
			    
			    Bundle querySkus = new Bundle();
			    querySkus.putStringArrayList("ITEM_ID_LIST", skuList);
			    if(mService!=null){
					ArrayList<String> responseList = null;
			try {
				
				Bundle skuDetails = mService.getSkuDetails(3, 
					   "com.renronor.domino", "inapp", querySkus);
	
				int response = skuDetails.getInt("RESPONSE_CODE");
				if (response == 0) {
				   responseList = skuDetails.getStringArrayList("DETAILS_LIST");
	
				   Log.d("GameActivity", ""+responseList.size());
				   for (String thisResponse : responseList) {
					   
					   JSONObject object = new JSONObject(thisResponse);
					   String sku = object.getString("productId");
					   String title = object.getString("title");
					   String price = object.getString("price");
					   String description = object.getString("description");
					   Log.d("titre",""+title);
					   Log.d("prix ",""+price);
					   // Each loop pass overwrites achat, so if DETAILS_LIST holds several
					   // entries, the last one parsed is kept.
					   achat = new Achat(sku,title,price,description);
				   }
				}
			} catch (RemoteException e) {
				e.printStackTrace();
			} 
			
				  
					}
			}
		}
		
		/**
		 * Runs for every request code. A result counts as a purchase only when resultCode is
		 * RESULT_OK and INAPP_PURCHASE_DATA is present. For example, productId "versionpro"
		 * contains "pro" and switches on the pro state. The substring test also accepts the
		 * platform's reserved android.test SKUs.
		 */
		@Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		    super.onActivityResult(requestCode, resultCode, data);
		    String purchaseData = null;
		    if (data != null)
		    	purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
		    if (resultCode == RESULT_OK && purchaseData != null) {
		        try {
		            JSONObject jo = new JSONObject(purchaseData);
		            String sku = jo.getString("productId");
		            if(sku.contains("pro") || sku.contains("android.test")){
		            	pm.proVersion();
		            	pb.pro_achete();
		            }
		        } catch (JSONException e) {
		            e.printStackTrace();
		        }
		    }
	    }
		
		@Override
	    protected void onPause() {
	    	super.onPause();
			
	    	// transition
	     	overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	    }
		
		/**
		 * Sets the background of the RelativeLayout with the given id to the drawable stored in
		 * preferences. It must run after setContentView, or findViewById finds nothing.
		 */
		protected void set_fond(int id){
	    	RelativeLayout linearLayout = (RelativeLayout) findViewById(id);
	    	linearLayout.setBackgroundResource(pm.getFond());
	    }
		
		/**
		 * Back is routed to onBackPressed but returns false. Both volume keys return true, so the
		 * system does not handle them, and they change the game's sound through the sound manager
		 * instead.
		 */
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
		    switch (keyCode) {
		    case KeyEvent.KEYCODE_BACK:
		        onBackPressed();
		        return false;
		    case KeyEvent.KEYCODE_VOLUME_UP:
		        sm.monter_son();
		        return true;
		    case KeyEvent.KEYCODE_VOLUME_DOWN:
		        sm.baisser_son();
		        return true;
		    }
		    return false;
		}
		
		@Override
		public void onBackPressed() {
			// super.onBackPressed runs first, then the click sound and vibration play as feedback.
			super.onBackPressed();
	    	sm.play_sound("click");
			vm.vibrer();
		}
	
		/**
		 * The empty bodies satisfy BaseGameActivity's sign-in callbacks; screens that display
		 * sign-in state override them.
		 */
		@Override
		public void onSignInFailed() {
			
		}

		@Override
		public void onSignInSucceeded() {
			
		}
		
		@Override
		public void onDestroy() {
		    super.onDestroy();
		}
}
