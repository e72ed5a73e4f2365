/*
 * Displays an explanation text in a borderless dialog whose single button closes it, after the
 * usual vibration and click sound. The text is taken in the constructor and put on screen only in
 * onCreate, so it stays fixed for the dialog's lifetime.
 */
package com.renronor.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.renronor.domino.R;
import com.renronor.domino.TestActivity;
import com.renronor.managers.SoundManager;
import com.renronor.managers.VibrationsManager;

/**
 * Shows the explanation of the current puzzle until its button closes it.
 */
public class ReponseDialog extends Dialog implements
		android.view.View.OnClickListener {
	public TestActivity c;
	/**
	 * Kept until onCreate, when the layout views exist to receive it.
	 */
	private String reponse;

	public ReponseDialog(TestActivity a, String reponse) {
		super(a);
		this.c = a;
		this.reponse = reponse;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.reponse_dialog);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		((TextView) findViewById(R.id.tv_reponse)).setText(reponse);
		findViewById(R.id.fermer).setOnClickListener(this);
	}

	/**
	 * Only the close button is given this listener, so any click dismisses without checking the
	 * view id.
	 */
	public void onClick(View v) {
		VibrationsManager.getInstance(c).vibrer();
		SoundManager.getInstance(c).play_sound("click");
		dismiss();
	}

}
