/*
 * Shows a non-cancelable end-of-training result for one pack: a note out of five with a matching
 * image, and buttons to replay, go back or open the next pack. The constructor fetches the
 * PackTest at test_position from the ListPackTests singleton, so that position must exist in the
 * list. onCreate hides the next button and the tv_debloque text in three cases: a note under 3,
 * the random pack, or a next position at or past the pro threshold without the pro version. Clicks
 * forward to the TestActivity's rejouer, suivant or finish.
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

import com.renronor.domino.ListPackTests;
import com.renronor.domino.PackTest;
import com.renronor.domino.R;
import com.renronor.domino.TestActivity;
import com.renronor.managers.SoundManager;
import com.renronor.managers.VibrationsManager;

public class EndTrainingDialog extends Dialog implements
		android.view.View.OnClickListener {
	public TestActivity c;
	private int note;
	private int test_position;
	private PackTest pack_test;

	public EndTrainingDialog(TestActivity a, int note, int test_position) {
		super(a);
		this.c = a;
		this.test_position = test_position;
		this.note = note;
		// get throws IndexOutOfBoundsException when test_position lies outside the list, so a bad
		// position fails at construction rather than in onCreate.
		this.pack_test = ListPackTests.getInstance().getLt().get(test_position);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.end_training_dialog);

		setCancelable(false);
		setCanceledOnTouchOutside(false);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		TextView tvnote = (TextView) findViewById(R.id.tv_note);
		// For example, a note of 4 shows as the end_test_note string followed by ": 4/5".
		tvnote.setText(c.getResources().getString(R.string.end_test_note)+": "+ note+"/5");
		ImageView im=(ImageView)findViewById(R.id.imagenote);
		// Only notes 0 through 5 get an image; any other value keeps whatever drawable the layout
		// defines.
		if(note==0)im.setImageDrawable(getContext().getResources().getDrawable(R.drawable.note0));
		if(note==1)im.setImageDrawable(getContext().getResources().getDrawable(R.drawable.note1));
		if(note==2)im.setImageDrawable(getContext().getResources().getDrawable(R.drawable.note2));
		if(note==3)im.setImageDrawable(getContext().getResources().getDrawable(R.drawable.note3));
		if(note==4)im.setImageDrawable(getContext().getResources().getDrawable(R.drawable.note4));
		if(note==5)im.setImageDrawable(getContext().getResources().getDrawable(R.drawable.note5));

		ImageView rejouer = (ImageView) findViewById(R.id.rejouer);
		rejouer.setOnClickListener(this);
		ImageView retour = (ImageView) findViewById(R.id.retour);
		retour.setOnClickListener(this);
		ImageView suivant=(ImageView) findViewById(R.id.suivant);
		suivant.setOnClickListener(this);
		
		// Next is hidden after a note below 3 or on the random pack, and the unlock text with it.
		if(note<3 || pack_test.isRandom()){
			findViewById(R.id.suivant_layout).setVisibility(View.GONE);
			this.findViewById(R.id.tv_debloque).setVisibility(View.GONE);
		}
		// With the default id_proversion of 7, a free user at position 6 loses the next button,
		// since 6+1 >= 7; at position 5 the sum is 6 and the button stays.
		if(test_position+1 >= ListPackTests.getInstance().getId_proversion() && !c.getpm().isPro_version())
		{
			findViewById(R.id.suivant_layout).setVisibility(View.GONE);
			this.findViewById(R.id.tv_debloque).setVisibility(View.GONE);
		}
		
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.retour:
			VibrationsManager.getInstance(c).vibrer();
			SoundManager.getInstance(c).play_sound("click");
			dismiss();
			c.finish();
			break;
		case R.id.rejouer:
			VibrationsManager.getInstance(c).vibrer();
			SoundManager.getInstance(c).play_sound("click");
			c.rejouer();
			dismiss();
			break;
		case R.id.suivant:
			// The current position is passed, not position+1, and here the activity is called
			// before the vibration and sound rather than after.
			c.suivant(test_position);
			VibrationsManager.getInstance(c).vibrer();
			SoundManager.getInstance(c).play_sound("click");
			dismiss();
			break;
		default:
			break;
		}

	}

}
