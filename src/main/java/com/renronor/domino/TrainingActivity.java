/*
 * Lists the training packs from the shared ListPackTests list, draws each row as playable, locked
 * or pro-only, and opens TestActivity for a playable pack. onCreate clears BaseTest and binds
 * StableArrayAdapter to that list. A row's click either calls start with its index or opens a
 * BuyDialog. start prepares the "mid" interstitial that onResume later asks to show, and onResume
 * also redraws the rows and reattaches the banner. The other handlers toggle Games sign-in, open
 * achievements and show the tutorial.
 */
package com.renronor.domino;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renronor.dialog.BuyDialog;
import com.renronor.dialog.Tutorial;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.games.Games;

import java.util.LinkedList;

public class TrainingActivity extends MasterActivity {

	/**
	 * Kept as a field so onResume can redraw the rows.
	 */
	StableArrayAdapter adapter;
	/**
	 * First list index that needs the pro version: rows at or past it are pro-only unless
	 * isPro_version reports pro.
	 */
	private int version_pro;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.training2);

		//reset de la base de donnée avant de récuperer les pack de cette session
		BaseTest.getInstance().raz();
		
		final ListView listview = (ListView) findViewById(R.id.list_pack);
		adapter = new StableArrayAdapter(this, R.layout.row_pack_test, ListPackTests.getInstance().getLt(),this);

		listview.setAdapter(adapter);

		version_pro = ListPackTests.getInstance().getId_proversion();

	}
	
	public void start(int position){
		Intent i = new Intent(TrainingActivity.this, TestActivity.class);
		// The pack goes as its index in the shared pack list, the same index getView received for
		// the tapped row.
		i.putExtra("nbtest", 5);
		i.putExtra("packtest", position);
		i.putExtra("session",false);
		startActivity(i);
		// on lance l'activité de test
		// 5 = total de question
		pb.PrepareInter(this, "mid");
		vm.vibrer();
		sm.play_sound("click");
	}

	//retour accueil
	public void back(View ve){
		finish();		
		vm.vibrer();
		sm.play_sound("click");
	}

	protected void onResume() {
		// Rows are rebuilt from the shared list on every return, so lock, note and pro state are
		// read again.
		adapter.notifyDataSetChanged();
		pb.AfficherInter(this, "mid");
		// The banner is reattached on each resume, into this screen's adview layout.
		pb.addBanniere(this);
		super.onResume();
	}

	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	public void aide(View ve){
		Tutorial tuto = new Tutorial(this,"entrainement");
		tuto.show();
		// The tutorial is recorded as seen as soon as it opens, not when it closes.
		pm.entrainement_tuto_vu();
		vm.vibrer();
		sm.play_sound("click");
	}
	
	public void connecter(View v){
		vm.vibrer();
		sm.play_sound("click");
		// One button both signs in and signs out; onSignInSucceeded and onSignInFailed then set
		// its label.
		if (this.isSignedIn()){
			signOut();
		}else{
			beginUserInitiatedSignIn();
		}
	}

	public void succes(View v){
		if (this.isSignedIn()){
			// Request code 0. Without sign-in, the tap starts sign-in instead and the user must
			// tap again.
			startActivityForResult(Games.Achievements.getAchievementsIntent(this.getApiClient()), 0);
		}else{
			beginUserInitiatedSignIn();
		}
	}
	
	@Override
	public void onSignInFailed() {
		((TextView)findViewById(R.id.tvconnecter)).setText(getResources().getString(R.string.connecter));
	}
	
	@Override
	public void onSignInSucceeded() {
		((TextView)findViewById(R.id.tvconnecter)).setText(getResources().getString(R.string.deconnecter));
	}

	/**
	 * Adapter over the PackTest list itself. ArrayAdapter's own String list stays empty, so
	 * getCount is overridden to the pack count and every row is built in getView.
	 */
	private class StableArrayAdapter extends ArrayAdapter<String> {

		private Context context;
		private MasterActivity ma;
		private LinkedList<PackTest> mp;


		public StableArrayAdapter(Context context, int textViewResourceId,LinkedList<PackTest> list, MasterActivity activity) {
			super(context, textViewResourceId);
			this.ma=activity;

			this.context=context;
			this.mp=list;
		}

		public int getCount() {
			return mp.size();
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			View rowView;

			// Three cases: a locked pack shows a locked layout, pro-styled when its index is at or
			// past version_pro without pro, and gets no click handler. An unlocked pack past that
			// index without pro shows the pro layout and opens BuyDialog. Any other pack is
			// playable. With version_pro 10 and no pro, unlocked index 9 plays and unlocked index
			// 10 offers the purchase.
			if (mp.get(position).isLock()){

				if (position>=version_pro){
					if (!pm.isPro_version() ){
						LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

						rowView = inflater.inflate(R.layout.row_pack_test_locked_pro, parent, false);

					}else{
						LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

						rowView = inflater.inflate(R.layout.row_pack_test_locked, parent, false);
					}
				}else {
					LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

					rowView = inflater.inflate(R.layout.row_pack_test_locked, parent, false);

				}
			}else if ((position>=version_pro && !ma.pm.isPro_version())){
				if (pm.isPro_version()){
				}
				// on affiche la version pro
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				rowView = inflater.inflate(R.layout.row_pack_test_locked_pro, parent, false);
				// on appelle la boite de dialogue d'achat pro

				rowView.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View v) {

						BuyDialog buyDialog = new BuyDialog(ma);
						buyDialog.show();
						
						vm.vibrer();
						sm.play_sound("click");
					}
				});
			}else{

				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				rowView = inflater.inflate(R.layout.row_pack_test, parent, false);

				// Note 0 to 5 picks note0 to note5 and 6 picks infini; any other value keeps the
				// image set in row_pack_test.
				ImageView im = (ImageView) rowView.findViewById(R.id.imagenote);

				if (mp.get(position).getNote()==0){
					im.setImageDrawable(getContext().getResources().getDrawable(R.drawable.note0));
				}
				if (mp.get(position).getNote()==1){
					im.setImageDrawable(getContext().getResources().getDrawable(R.drawable.note1));
				}
				if (mp.get(position).getNote()==2){
					im.setImageDrawable(getContext().getResources().getDrawable(R.drawable.note2));
				}
				if (mp.get(position).getNote()==3){
					im.setImageDrawable(getContext().getResources().getDrawable(R.drawable.note3));
				}
				if (mp.get(position).getNote()==4){
					im.setImageDrawable(getContext().getResources().getDrawable(R.drawable.note4));
				}
				if (mp.get(position).getNote()==5){
					im.setImageDrawable(getContext().getResources().getDrawable(R.drawable.note5));
				}
				if (mp.get(position).getNote()==6){
					im.setImageDrawable(getContext().getResources().getDrawable(R.drawable.infini));
				}

				rowView.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View v) {

						// position is final, so each listener keeps the index of its own row.
						start(position);

					}
				});

			}
			// Every branch's layout must contain a numero view, since all rows get a number;
			// position 0 shows "#1".
			TextView tv = (TextView) rowView.findViewById(R.id.numero);
			tv.setText("#"+(position+1));


			return rowView;
		}

	}
}
