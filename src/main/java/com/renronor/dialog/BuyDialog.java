/*
 * Shows the pro-version offer in a borderless dialog over a MasterActivity. onCreate fills the
 * title, price and description from the activity's Achat when there is one, and from string
 * resources otherwise, then routes both buttons to onClick. Each tap vibrates and plays the click
 * sound first; the buy button passes the product id to the activity's buy and closes the dialog,
 * and the close button only closes it.
 */
package com.renronor.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.renronor.domino.Achat;
import com.renronor.domino.MasterActivity;
import com.renronor.domino.R;
import com.renronor.managers.SoundManager;
import com.renronor.managers.VibrationsManager;

/**
 * Offers the pro version. The store's title, price and description are shown when it gave them,
 * the app's own strings otherwise; buying goes through the store.
 */
public class BuyDialog extends Dialog implements
		android.view.View.OnClickListener {
	/**
	 * The activity that supplies the purchase details through getAchat and runs buy.
	 */
	public MasterActivity c;

	public BuyDialog(MasterActivity a) {
		super(a);
		this.c = a;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.buy_dialog);
		// A transparent window background lets the layout's own shape show instead of the default
		// dialog frame.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		TextView titre = (TextView) findViewById(R.id.tv_titre);
		TextView prix = (TextView) findViewById(R.id.tv_prix);
		TextView description = (TextView) findViewById(R.id.tv_description);
		Achat achat = c.getAchat();
		if (achat != null) {
			titre.setText(achat.getTitre());
			prix.setText(achat.getPrix());
			description.setText(achat.getDescription());
		} else {
			titre.setText(c.getResources().getString(R.string.version_pro_titre));
			description.setText(c.getResources().getString(R.string.version_pro_description));
		}
		findViewById(R.id.acheter).setOnClickListener(this);
		findViewById(R.id.fermer).setOnClickListener(this);
	}

	public void onClick(View v) {
		VibrationsManager.getInstance(c).vibrer();
		SoundManager.getInstance(c).play_sound("click");
		switch (v.getId()) {
		case R.id.acheter:
			// dismiss follows buy, so the dialog closes whatever the purchase flow does; ProTest
			// shows that this click alone leaves the pro flag unset.
			c.buy("versionpro");
			dismiss();
			break;
		case R.id.fermer:
			dismiss();
			break;
		default:
			break;
		}
	}

}
