/*
 * Shows a non-cancelable end-of-session summary over a TestActivity: a note out of ten, the score
 * and temps_moyen. It also routes its three image buttons back to that activity. The constructor
 * only stores the values, and onCreate later inflates the layout and writes them into the texts.
 * Clicks on rejouer and retour vibrate, play the click sound and dismiss the dialog. A click on
 * classement only calls c.classement() and leaves the dialog open.
 */
package com.renronor.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.renronor.domino.R;
import com.renronor.domino.TestActivity;
import com.renronor.managers.SoundManager;
import com.renronor.managers.VibrationsManager;

public class EndSessionDialog extends Dialog implements
		android.view.View.OnClickListener {
	public TestActivity c;
	private int score;
	private float temps_moyen;
	private int note;

	public EndSessionDialog(TestActivity a, int score, float temps_moyen, int note) {
		super(a);
		this.c = a;
		this.score = score;
		this.temps_moyen = temps_moyen;
		this.note = note;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature has to be requested before setContentView, because a window feature
		// cannot be requested after its content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.end_session_dialog);

		// With both flags off, back presses and outside taps leave the dialog open, so its buttons
		// are the only way to close it.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		TextView tvnote = (TextView) findViewById(R.id.tv_note);
		// For example, a note of 7 shows as the end_test_note string followed by ": 7/10"; the
		// note is not range-checked here.
		tvnote.setText(c.getResources().getString(R.string.end_test_note)+": "+ note+"/10");
		TextView tvscore = (TextView) findViewById(R.id.tv_score);
		tvscore.setText(c.getResources().getString(R.string.score)+": "+ score);
		TextView tv = (TextView) findViewById(R.id.tv_temps_moyen);
		// temps_moyen is concatenated as a float, so it prints with Java's default float text,
		// such as 2.5 or 3.0.
		tv.setText(c.getResources().getString(R.string.end_test_average)+": "+ temps_moyen);

		
		ImageView rejouer = (ImageView) findViewById(R.id.rejouer);
		rejouer.setOnClickListener(this);
		ImageView retour = (ImageView) findViewById(R.id.retour);
		retour.setOnClickListener(this);
		ImageView classement = (ImageView) findViewById(R.id.classement);
		classement.setOnClickListener(this);
		
	}


	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.retour:
			VibrationsManager.getInstance(c).vibrer();
			SoundManager.getInstance(c).play_sound("click");
			// The dialog is dismissed before the activity finishes, so it is closed while its
			// owning window still exists.
			dismiss();
			c.finish();
			break;
		case R.id.classement:
			c.classement();
			break;
		case R.id.rejouer:
			VibrationsManager.getInstance(c).vibrer();
			SoundManager.getInstance(c).play_sound("click");
			// rejouer runs on the activity before dismiss, so the replay starts while the dialog
			// is still showing.
			c.rejouer();
			dismiss();
			break;
		default:
			break;
		}
		
	}

}
