/*
 * Draws and drives one run of a domino quiz as a custom Android view, either as a timed, scored
 * session or as a training pack. The constructor loads the first test. onDraw lays out a header,
 * the test's domino arrangement and four candidate answers, and records the answers' hit boxes in
 * rep for onTouchEvent. A tap on an answer, or maj() reaching the tick limit, calls next(), which
 * counts the test and loads another, or calls fin() after NB_TEST tests, and clears the cached
 * layout so the next draw rebuilds it. fin() reports results to the owning activity and sets
 * findutest, after which taps and ticks stop advancing the run.
 */
package com.renronor.domino;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.renronor.dialog.EndSessionDialog;
import com.renronor.dialog.EndTrainingDialog;
import com.renronor.dialog.ReponseDialog;
import com.renronor.managers.SoundManager;
import com.renronor.managers.VibrationsManager;

import java.util.LinkedList;

public class VueEcran extends View {

	Context		context;

	private int largeur;
	private int hauteur;

	/**
	 * Positioned dominoes of the current arrangement. When null, onDraw rebuilds it from domtest;
	 * next() sets it to null for each new test.
	 */
	private LinkedList<Domino>		domliste;

	Rect		rt = new Rect();
	private Paint paint;
	private BaseTest base;
	private BaseDisposition basedispo;
	private TestDomino domtest;
	private RectF		rg;

	/**
	 * Hit boxes of the "next" and "answer" buttons. Each is created the first time its button is
	 * drawn and is then reused by onTouchEvent in training mode.
	 */
	private RectF	suivant;
	private RectF	aide;
	
	/**
	 * One hit box per candidate answer, where index i matches answer number i+1. onDraw fills it
	 * until it holds four entries, and next() empties it.
	 */
	LinkedList<RectF>		rep = new LinkedList<RectF>();	
	/**
	 * Ticks spent on the current test, one per maj() call, compared against the MAX_TEMPS limit.
	 */
	private float			temps;
	private float			MAX_TEMPS = 30;
	/**
	 * Set by fin(). Once true, taps are ignored and neither next() nor maj() counts anything
	 * further.
	 */
	private boolean			findutest = false;
	int						size=0;
	/**
	 * Training only. Becomes true once an answer has been tapped, which switches the view to show
	 * the correct answer and the two buttons.
	 */
	private boolean			reponse_test=false;
	private int				taille_texte=0;
	private int				score=0;

	float					largeurdom;
	float					longueurdom;
	private float			temps_total;
	private int				bonne_rep;
	
	private SoundManager	sm;
	/**
	 * Answer number to draw in red. The value 10 matches no answer index, so a correct pick leaves
	 * nothing red.
	 */
	private int				red;
	
	private PackTest		pack_test;
	private int				test_position;
	private VibrationsManager	vm;
	/**
	 * True for a scored session of random tests, false for a training pack.
	 */
	boolean					session;
	/**
	 * 1-based number of the current test, counted out of NB_TEST.
	 */
	private int nb;
	private int NB_TEST;
	/**
	 * Loop counter shared by the loops in onDraw.
	 */
	private int i;
	private TestActivity activity;
	
	
	/**
	 * In session mode the first test comes at random from BaseTest. Otherwise the pack at
	 * test_position in ListPackTests has raz() called on it before its first test is taken. nb
	 * starts at 1 because that test is already loaded.
	 */
	public VueEcran(Context context, int nbtest, boolean session, TestActivity activity,int test_position) {
		super(context);
		this.context=context;
		this.test_position = test_position;
		base = BaseTest.getInstance();
		basedispo = BaseDisposition.getInstance();
		paint = new Paint();

		if (session)
			domtest = base.getRandomTest();

		else {
			pack_test = ListPackTests.getInstance().getLt().get(test_position);
			pack_test.raz();
			domtest = pack_test.getNextTest();
		}
		nb = 1;
		NB_TEST = nbtest;
		vm = VibrationsManager.getInstance(context);
		this.session=session;
		this.activity=activity;
		sm=SoundManager.getInstance(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		// Width, height and text size are read only while they are still zero, so the first draw
		// fixes them.
		if (largeur == 0)
			largeur = canvas.getWidth();
		if (hauteur == 0)
			hauteur = canvas.getHeight();

		// For example, a height of 1920 gives a text size of 60px.
		if (taille_texte == 0)
		taille_texte=hauteur/32;
		
		paint.setColor(getResources().getColor(R.color.grissoft));

		canvas.drawPaint(paint);
		
		if (rg == null)
			rg = new RectF();
		
		// The header band is the top tenth of the screen. A session splits it into three coloured
		// thirds for score, counter and timer; training splits it into two halves.
		if (session) {
			paint.setColor(getResources().getColor(R.color.bleusoft));
			rg.set(0, 0, largeur/3, hauteur / 10);
			canvas.drawRect(rg, paint);

			paint.setColor(getResources().getColor(R.color.vertsoft));
			rg.set(largeur/3, 0, (largeur/3)*2, hauteur / 10);
			canvas.drawRect(rg, paint);

			paint.setColor(getResources().getColor(R.color.jaunesoft));
			rg.set((largeur/3)*2, 0, (largeur/3)*3, hauteur / 10);
			canvas.drawRect(rg, paint);
		} else {
			paint.setColor(getResources().getColor(R.color.bleusoft));
			rg.set(0, 0, largeur/2, hauteur / 10);
			canvas.drawRect(rg, paint);

			paint.setColor(getResources().getColor(R.color.vertsoft));
			rg.set(largeur/2, 0, largeur, hauteur / 10);
			canvas.drawRect(rg, paint);
			
			
		}
		
		if (size==0)
			size= getResources().getDimensionPixelSize(R.dimen.textevueecran);
		paint.setColor(Color.BLACK);
		paint.setStyle(Style.FILL);
		paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		paint.setTextSize(size);

		if (session) {
			// Session header: score at the left, test counter at the middle and ticks over the
			// limit near the right, all on a baseline at hauteur/14.
			canvas.drawText("Score: " + score, largeur / 25, hauteur / 14, paint);
			canvas.drawText((int) temps + "/" + (int) MAX_TEMPS, largeur - largeur / 5, hauteur / 14, paint);
			canvas.drawText(nb  + "/" + NB_TEST, largeur / 2, hauteur / 14, paint);
			canvas.drawLine(0, hauteur / 10, largeur, hauteur / 10, paint);
		}

		else {
			canvas.drawText("" + getResources().getString(R.string.entrainement), largeur / 10, hauteur / 14, paint);

			canvas.drawText(nb  + "/" + NB_TEST, largeur / 1.5f, hauteur / 14, paint);
			canvas.drawLine(0, hauteur / 10, largeur, hauteur / 10, paint);
		}


		
		
		// Domino size follows the screen; at 1080x1920 a domino is 108 wide and about 295.4 long.
		// largeur/10 is integer division, done before the result is widened to float.
		largeurdom = largeur/10;
		longueurdom = hauteur / 6.5f;
		
		// The arrangement is built once per test and reused on every redraw until next() clears
		// it.
		if (domliste == null)
			domliste = basedispo.getDisposition(domtest.getDisposition(), domtest.getDm(), hauteur / 10, hauteur * 0.7f, largeur);
		

		for (i = 0; i < domliste.size(); i++) {
			
		// After a training answer, each arrangement domino whose top value is 7 (the "?" domino)
		// is drawn instead with the correct answer's values on green. getBonnerep() is 1-based,
		// hence the -1.
		if (reponse_test && domliste.get(i).haut==7){
			DessineDomino(canvas, domliste.get(i).getX(), domliste.get(i).getY(), longueurdom, largeurdom, domtest.getRep().get(domtest.getBonnerep()-1).haut, domtest.getRep().get(domtest.getBonnerep()-1).bas, domliste.get(i).getRotat(),getResources().getColor(R.color.vertsoft));
		}
		else
			DessineDomino(canvas, domliste.get(i).getX(), domliste.get(i).getY(), longueurdom, largeurdom, domliste.get(i).haut, domliste.get(i).bas, domliste.get(i).getRotat(),Color.WHITE);
		}
		
		//ligne de séparation
		paint.setColor(getResources().getColor(R.color.noir));
		// A thin black band from 0.68 to 0.69 of the height separates the arrangement from the
		// answer row below it.
		rg.set(0, hauteur * 0.68f, largeur, hauteur * 0.69f);
		canvas.drawRect(rg, paint);

		if (reponse_test) {
			for (i = 0; i <= 3; i++) {

				float coordx = 0;
				float coordy = 0;

				// Lying answers sit in a 2x2 grid with columns at largeur/2.5 and largeur/1.2 and
				// rows largeurdom+20 apart. Each hit box spans longueurdom to the left of coordx
				// and largeurdom downward.
				if (domtest.isCouche()){
					if (i<2){
					coordx = largeur / 2.5f;
					coordy = hauteur * 0.72f + (largeurdom + 20) * i;
					}
					else {
						coordx = largeur / 1.2f;
						coordy = hauteur * 0.72f + (largeurdom + 20) * (i-2);
					}
					// Boxes are only added while the list holds fewer than four, so they are built
					// on the first draw of a test and later redraws do not add duplicates.
					if (rep.size() != 4) {
						rep.add(new RectF(coordx-longueurdom, coordy, coordx, largeurdom + coordy));
					}
				}
				else {
				// Upright answers sit in one row; with largeur 1000 they start at x of about
				// 153.8, 353.8, 553.8 and 753.8.
				coordx = (largeur / 6.5f) + i * (largeur / 5);
				coordy = hauteur * 0.72f;
				if (rep.size() != 4) {
					rep.add(new RectF(coordx, coordy, largeurdom + coordx, longueurdom + coordy));
				}

				
				}

				// Red, the wrong pick, is checked before green, the correct one. When red is 10,
				// no index matches and only the correct answer turns green.
				if (red - 1 == i) {
					DessineDomino(canvas, coordx, coordy, longueurdom, largeurdom, domtest.getRep().get(i).haut, domtest.getRep().get(i).bas, domtest.getRep().get(i).getRotat(),
							Color.RED);
				}

				else if (domtest.getBonnerep() == i + 1)  {
					DessineDomino(canvas, coordx, coordy, longueurdom, largeurdom, domtest.getRep().get(i).haut, domtest.getRep().get(i).bas, domtest.getRep().get(i).getRotat(),
							 getResources().getColor(R.color.vertsoft));
				}
				else {DessineDomino(canvas, coordx, coordy, longueurdom, largeurdom, domtest.getRep().get(i).haut, domtest.getRep().get(i).bas, domtest.getRep().get(i).getRotat(),
						Color.WHITE);
					
					
				}
			
			}

			// Each of these calls also records its button's hit box on first use: type 1 for next,
			// type 2 for answer.
			DessineBouton(canvas, getResources().getColor(R.color.vertsoft), "" + getResources().getString(R.string.next), largeur * 0.7f, hauteur * 0.6f, hauteur / 19,1);
			DessineBouton(canvas,Color.CYAN, "" + getResources().getString(R.string.answer), largeur * 0.7f, hauteur * 0.51f, hauteur / 19,2);


		} else {
			// Before an answer, and at all times in session mode, the four answers are drawn white
			// with the same layout as above.
			for (i = 0; i <= 3; i++) {

				float coordx = 0;
				float coordy = 0;

				if (domtest.isCouche()){
					if (i<2){
					coordx = largeur / 2.5f;
					coordy = hauteur * 0.72f + (largeurdom + 20) * i;
					}
					else {
						coordx = largeur / 1.2f;
						coordy = hauteur * 0.72f + (largeurdom + 20) * (i-2);
					}
					if (rep.size() != 4) {
						rep.add(new RectF(coordx-longueurdom, coordy, coordx, largeurdom + coordy));
					}
				}
				else {
				coordx = (largeur / 6.5f) + i * (largeur / 5);
				coordy = hauteur * 0.72f;
				if (rep.size() != 4) {
					rep.add(new RectF(coordx, coordy, largeurdom + coordx, longueurdom + coordy));
				}

				
				}

				DessineDomino(canvas, coordx, coordy, longueurdom, largeurdom, domtest.getRep().get(i).haut, domtest.getRep().get(i).bas, domtest.getRep().get(i).getRotat(),
						Color.WHITE);
				

				
			}

		}

		

	}
	
	

	/**
	 * Draws one domino with its top-left corner at (x, y), hauteur as its length and largeurdom as
	 * its width, turned rotat degrees about (x, y), with couleur filling the face. Each half shows
	 * 1 to 6 pips, or a "?" for 7; any other value leaves that half blank.
	 */
	private void DessineDomino(Canvas canvas, float x, float y, float hauteur,float largeurdom, int haut, int bas,float rotat,int couleur) {
		canvas.rotate(rotat,x,y);
		// Pip diameter is a fifth of the width, for example 20px on a 100px-wide domino.
		float taille_point = largeurdom / 5;

		// The black outline is 2px larger than the face, and the face rectangle is then inset 2px
		// on every side.
		RectF rg = new RectF(x, y, x + largeurdom + 2 + rt.right, y + hauteur + 2);
		paint.setColor(Color.BLACK);
		canvas.drawRect(rg, paint);// contour

		paint.setColor(couleur);
		rg.set(rg.left + 2, rg.top + 2, rg.right - 2, rg.bottom - 2);// bouton
		canvas.drawRect(rg, paint);

		// ligne du domino
		paint.setColor(Color.BLACK);
		
		canvas.drawLine(rg.right,rg.centerY(), rg.left,rg.centerY(), paint);
		
		
		
		 /**		@EXEMPLE POUR AFFICHER SI HAUT=4
		  *   o    o
		  * 
		  * 
		  *   o    o
		  */
		
		RectF oval = new RectF(x, y, x + taille_point, y + taille_point);

		// Top-half pips are centred on rows at 1/8, 1/4 and 3/8 of the length and on columns at
		// 1/4 and 3/4 of the width; single pips use the face's centre column.
		switch (haut) {
		case 1: {
			
			oval.set(rg.centerX() - taille_point / 2, y + hauteur / 4-taille_point / 2, rg.centerX() + taille_point / 2,y + hauteur / 4 + taille_point / 2);
			canvas.drawOval(oval, paint);

		}
			break;

		case 2: {

			oval.set(x + largeurdom / 4 - taille_point / 2,y + hauteur / 8 - taille_point / 2,
					x + largeurdom / 4 + taille_point / 2,y + hauteur / 8 + taille_point / 2);
			canvas.drawOval(oval, paint);

			oval.set(x + 3 * largeurdom / 4 - taille_point / 2,y + 3 * hauteur / 8 - taille_point / 2,
					x + 3 * largeurdom / 4 + taille_point / 2, y + 3 * hauteur / 8 + taille_point / 2);
			canvas.drawOval(oval, paint);
		}
			break;

		case 3: {
			oval.set(x + largeurdom / 4 - taille_point / 2,y + hauteur / 8 - taille_point / 2,
					x + largeurdom / 4 + taille_point / 2,y + hauteur / 8 + taille_point / 2);
			canvas.drawOval(oval, paint);

			oval.set(x + 3 * largeurdom / 4 - taille_point / 2,y + 3 * hauteur / 8 - taille_point / 2,
					x + 3 * largeurdom / 4 + taille_point / 2, y + 3 * hauteur / 8 + taille_point / 2);
			canvas.drawOval(oval, paint);

			oval.set(rg.centerX() - taille_point / 2, y + hauteur / 4 - taille_point / 2, rg.centerX()
					+ taille_point / 2, y + hauteur / 4 + taille_point / 2);
			canvas.drawOval(oval, paint);
		}
			break;

		case 4:{

			oval.set(x + largeurdom / 4 - taille_point / 2,y + hauteur / 8 - taille_point / 2,
					x + largeurdom / 4 + taille_point / 2,y + hauteur / 8 + taille_point / 2);
			canvas.drawOval(oval, paint);

			oval.set(x + 3 * largeurdom / 4 - taille_point / 2,y + 3 * hauteur / 8 - taille_point / 2,
					x + 3 * largeurdom / 4 + taille_point / 2, y + 3 * hauteur / 8 + taille_point / 2);
			canvas.drawOval(oval, paint);

			oval.set(x + 3 * largeurdom / 4 - taille_point / 2, y + hauteur / 8 - taille_point / 2,
					x + 3 * largeurdom / 4 + taille_point / 2, y + hauteur / 8 + taille_point / 2);
			canvas.drawOval(oval, paint);
			
			oval.set(x + largeurdom / 4 - taille_point / 2, y + 3 * hauteur / 8 - taille_point / 2,
					x + largeurdom / 4 + taille_point / 2, y + 3 * hauteur / 8 + taille_point / 2);
			canvas.drawOval(oval, paint);
		}
	
			break;

		case 5: {
			oval.set(rg.centerX() - taille_point / 2, y + hauteur / 4 - taille_point / 2,
					rg.centerX() + taille_point / 2, y + hauteur / 4 + taille_point / 2);
			canvas.drawOval(oval, paint);
			
			oval.set(x + largeurdom / 4 - taille_point / 2, y + hauteur / 8 - taille_point / 2,
					x + largeurdom / 4 + taille_point / 2, y + hauteur / 8 + taille_point / 2);
			canvas.drawOval(oval, paint);

			
			oval.set(x + 3 * largeurdom / 4 - taille_point / 2, y + 3 * hauteur / 8 - taille_point / 2,
					x + 3 * largeurdom / 4 + taille_point / 2, y + 3 * hauteur / 8 + taille_point / 2);
			canvas.drawOval(oval, paint);

			oval.set(x + 3 * largeurdom / 4 - taille_point / 2, y + hauteur / 8 - taille_point / 2,
					x + 3 * largeurdom / 4 + taille_point / 2, y + hauteur / 8 + taille_point / 2);
			canvas.drawOval(oval, paint);
			
			oval.set(x + largeurdom / 4 - taille_point / 2, y + 3 * hauteur / 8 - taille_point / 2,
					x + largeurdom / 4 + taille_point / 2, y + 3 * hauteur / 8 + taille_point / 2);
			canvas.drawOval(oval, paint);
		}
			break;

		case 6: {
			oval.set(x + largeurdom / 4 - taille_point / 2, y + hauteur / 4 - taille_point / 2,
					x + largeurdom / 4 + taille_point / 2, y + hauteur / 4 + taille_point / 2);
			canvas.drawOval(oval, paint);

			oval.set(x + 3 * largeurdom / 4 - taille_point / 2, y + hauteur / 4 - taille_point / 2,
					x + 3 * largeurdom / 4 + taille_point / 2, y + hauteur / 4 + taille_point / 2);
			canvas.drawOval(oval, paint);
			
			oval.set(x + largeurdom / 4 - taille_point / 2, y + hauteur / 8 - taille_point / 2,
					x + largeurdom / 4 + taille_point / 2, y + hauteur / 8 + taille_point / 2);
			canvas.drawOval(oval, paint);
			
			oval.set(x + 3 * largeurdom / 4 - taille_point / 2, y + 3 * hauteur / 8 - taille_point / 2,
					x + 3 * largeurdom / 4 + taille_point / 2, y + 3 * hauteur / 8 + taille_point / 2);
			canvas.drawOval(oval, paint);

			oval.set(x + 3 * largeurdom / 4 - taille_point / 2, y + hauteur / 8 - taille_point / 2,
					x + 3 * largeurdom / 4 + taille_point / 2, y + hauteur / 8 + taille_point / 2);
			canvas.drawOval(oval, paint);
			
			oval.set(x + largeurdom / 4 - taille_point / 2, y + 3 * hauteur / 8 - taille_point / 2,
					x + largeurdom / 4 + taille_point / 2, y + 3 * hauteur / 8 + taille_point / 2);
			canvas.drawOval(oval, paint);
		}
			break;
			
			// This changes the text size of the shared paint, and it stays that way until onDraw
			// sets it again on the next frame.
			case 7:{
				paint.setStyle(Style.FILL);
				
				paint.setTextSize(taille_texte-2);
				canvas.drawText("?", rg.centerX()-taille_point/2, y + hauteur / 4, paint);
				
				
				
				
			}
			break;

		}

		paint.setColor(Color.BLACK);
		
		
		/**	@EXEMPLE POUR AFFICHER SI BAS=4
		  *   
		  * 
		  * 
		  *   o    o
		  * 		
		  *   o    o
		  */
		float decal=hauteur*0.5f;
		
		// The bottom half repeats the top-half pattern shifted down by decal, half the length.
		// Case 1 places its pip directly at 3/4 of the length, which is the same spot.
		switch (bas) {
		case 1: {
			oval.set(rg.centerX() - taille_point / 2,
					y + 3 * hauteur / 4 - taille_point / 2, rg.centerX()
							+ taille_point / 2,
					y + 3 * hauteur / 4 + taille_point / 2);
			canvas.drawOval(oval, paint);

		}
			break;

		case 2: {

			oval.set(x + largeurdom / 4 - taille_point / 2,y + hauteur / 8 - taille_point / 2+decal,
					x + largeurdom / 4 + taille_point / 2,y + hauteur / 8 + taille_point / 2+decal);
			canvas.drawOval(oval, paint);

			oval.set(x + 3 * largeurdom / 4 - taille_point / 2,y + 3 * hauteur / 8 - taille_point / 2+decal,
					x + 3 * largeurdom / 4 + taille_point / 2, y + 3 * hauteur / 8 + taille_point / 2+decal);
			canvas.drawOval(oval, paint);
		}
			break;

		case 3: {
			oval.set(x + largeurdom / 4 - taille_point / 2,y + hauteur / 8 - taille_point / 2+decal,
					x + largeurdom / 4 + taille_point / 2,y + hauteur / 8 + taille_point / 2+decal);
			canvas.drawOval(oval, paint);

			oval.set(x + 3 * largeurdom / 4 - taille_point / 2,y + 3 * hauteur / 8 - taille_point / 2+decal,
					x + 3 * largeurdom / 4 + taille_point / 2, y + 3 * hauteur / 8 + taille_point / 2+decal);
			canvas.drawOval(oval, paint);

			oval.set(rg.centerX() - taille_point / 2, y + hauteur / 4 - taille_point / 2+decal, rg.centerX()
					+ taille_point / 2, y + hauteur / 4 + taille_point / 2+decal);
			canvas.drawOval(oval, paint);
		}
			break;

		case 4: {

			oval.set(x + largeurdom / 4 - taille_point / 2,y + hauteur / 8 - taille_point / 2+decal,
					x + largeurdom / 4 + taille_point / 2,y + hauteur / 8 + taille_point / 2+decal);
			canvas.drawOval(oval, paint);

			oval.set(x + 3 * largeurdom / 4 - taille_point / 2,y + 3 * hauteur / 8 - taille_point / 2+decal,
					x + 3 * largeurdom / 4 + taille_point / 2, y + 3 * hauteur / 8 + taille_point / 2+decal);
			canvas.drawOval(oval, paint);

			oval.set(x + 3 * largeurdom / 4 - taille_point / 2, y + hauteur / 8 - taille_point / 2+decal,
					x + 3 * largeurdom / 4 + taille_point / 2, y + hauteur / 8 + taille_point / 2+decal);
			canvas.drawOval(oval, paint);
			
			oval.set(x + largeurdom / 4 - taille_point / 2, y + 3 * hauteur / 8 - taille_point / 2+decal,
					x + largeurdom / 4 + taille_point / 2, y + 3 * hauteur / 8 + taille_point / 2+decal);
			canvas.drawOval(oval, paint);
		}
			break;

		case 5: {
			oval.set(rg.centerX() - taille_point / 2, y + hauteur / 4 - taille_point / 2+decal,
					rg.centerX() + taille_point / 2, y + hauteur / 4 + taille_point / 2+decal);
			canvas.drawOval(oval, paint);
			
			oval.set(x + largeurdom / 4 - taille_point / 2, y + hauteur / 8 - taille_point / 2+decal,
					x + largeurdom / 4 + taille_point / 2, y + hauteur / 8 + taille_point / 2+decal);
			canvas.drawOval(oval, paint);

			
			oval.set(x + 3 * largeurdom / 4 - taille_point / 2, y + 3 * hauteur / 8 - taille_point / 2+decal,
					x + 3 * largeurdom / 4 + taille_point / 2, y + 3 * hauteur / 8 + taille_point / 2+decal);
			canvas.drawOval(oval, paint);

			oval.set(x + 3 * largeurdom / 4 - taille_point / 2, y + hauteur / 8 - taille_point / 2+decal,
					x + 3 * largeurdom / 4 + taille_point / 2, y + hauteur / 8 + taille_point / 2+decal);
			canvas.drawOval(oval, paint);
			
			oval.set(x + largeurdom / 4 - taille_point / 2, y + 3 * hauteur / 8 - taille_point / 2+decal,
					x + largeurdom / 4 + taille_point / 2, y + 3 * hauteur / 8 + taille_point / 2+decal);
			canvas.drawOval(oval, paint);
		}
			break;

		case 6: {
			oval.set(x + largeurdom / 4 - taille_point / 2, y + hauteur / 4 - taille_point / 2+decal,
					x + largeurdom / 4 + taille_point / 2, y + hauteur / 4 + taille_point / 2+decal);
			canvas.drawOval(oval, paint);

			oval.set(x + 3 * largeurdom / 4 - taille_point / 2, y + hauteur / 4 - taille_point / 2+decal,
					x + 3 * largeurdom / 4 + taille_point / 2, y + hauteur / 4 + taille_point / 2+decal);
			canvas.drawOval(oval, paint);
			
			oval.set(x + largeurdom / 4 - taille_point / 2, y + hauteur / 8 - taille_point / 2+decal,
					x + largeurdom / 4 + taille_point / 2, y + hauteur / 8 + taille_point / 2+decal);
			canvas.drawOval(oval, paint);
			
			oval.set(x + 3 * largeurdom / 4 - taille_point / 2, y + 3 * hauteur / 8 - taille_point / 2+decal,
					x + 3 * largeurdom / 4 + taille_point / 2, y + 3 * hauteur / 8 + taille_point / 2+decal);
			canvas.drawOval(oval, paint);

			oval.set(x + 3 * largeurdom / 4 - taille_point / 2, y + hauteur / 8 - taille_point / 2+decal,
					x + 3 * largeurdom / 4 + taille_point / 2, y + hauteur / 8 + taille_point / 2+decal);
			canvas.drawOval(oval, paint);
			
			oval.set(x + largeurdom / 4 - taille_point / 2, y + 3 * hauteur / 8 - taille_point / 2+decal,
					x + largeurdom / 4 + taille_point / 2, y + 3 * hauteur / 8 + taille_point / 2+decal);
			canvas.drawOval(oval, paint);
		}
			break;
			
			case 7:{
				paint.setStyle(Style.FILL);
				
				
				paint.setTextSize(taille_texte-2);
				canvas.drawText("?", rg.centerX()-5, y + 0.75f*hauteur, paint);
				
				
				
				
			}
			break;

		}
		
		// Turns the canvas back; without this, every later shape in the frame would also be
		// rotated.
		canvas.rotate(-rotat,x,y);
	}
	
	
	/**
	 * Draws a rounded button at (x, y) sized to its text, using its own Paint and Rect so the
	 * view's shared paint keeps its settings. For type 1 or 2 it stores the box in suivant or aide
	 * the first time only, so later calls with other coordinates do not move the hit box.
	 */
	private void DessineBouton(Canvas canvas,int color,String text, float x,float y, float hauteur,int type) {
		
		
		
		Rect rt = new Rect();
		Paint paint=new Paint();
		
		paint.setColor(Color.BLACK);
		paint.setStyle(Style.FILL);
		paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.buttonsize));
		
		paint.setTextSize(taille_texte);
		// The button is the measured text width plus 52px wide; text 120px wide gives a 172px
		// button.
		paint.getTextBounds(text, 0, text.length(), rt);
		
		
		switch (type) {
		case 1:{
		if (suivant==null)
			suivant = new RectF(x, y, rt.right+x+50 + 2, y + hauteur + 2);
		}
		break;
		
		case 2:{
		if (aide==null)
		aide = new RectF(x, y, rt.right+x+50 + 2, y + hauteur + 2);
		}
		break;
		}
		
		
		RectF rg;
		rg = new RectF(x, y, rt.right+x+50 + 2, y + hauteur + 2);
		paint.setColor(Color.BLACK);
		canvas.drawRoundRect(rg, 15, 15, paint);// contour

		paint.setColor(color);
		rg.set(rg.left + 2, rg.top + 2, rg.right - 2, rg.bottom - 2);// bouton
		canvas.drawRoundRect(rg, 15, 15, paint);
		
		paint.setColor(Color.BLACK);
		// Text starts at the inner width divided by the character count from x, on a baseline two
		// thirds of the way down.
		canvas.drawText("" + text, x + (rg.right - rg.left) / text.length(), y + hauteur / 1.5f, paint);
	}

	
	/**
	 * Sends a fixed plain-text message through the system share chooser, started from the owning
	 * activity.
	 */
	private void share() {
	    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
	    sharingIntent.setType("text/plain");
	    String shareBody = "Hey j'ai d\ufffdgomm\ufffd du pigeon et j'ai atteint le score de 633!";
	    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
	    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
	    activity.startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}
	
	/**
	 * Shows the given explanation string in a dialog over the activity.
	 */
	private void showReponse(String reponse){
		ReponseDialog repdialog=new ReponseDialog(activity,reponse);
		repdialog.show();
	}

	/**
	 * Acts only on finger release and always returns true, so the view keeps receiving each
	 * gesture's events.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		float x = event.getX();
		float y = event.getY();

		if (event.getAction() == MotionEvent.ACTION_UP) {

			// Once fin() has run, taps do nothing.
			if (findutest==false)
			if (session) {
				// Session mode: tapping an answer box scores it and moves on at once. next()
				// empties rep, so the loop ends after the first hit.
				for (int i = 0; i < rep.size(); i++) {
					if (rep.get(i).contains(x, y)) {
						if (i+1 == domtest.getBonnerep()){
							sm.play_sound("right");
							bonne_rep++;
							Log.d("ge", "Bonne réponse");
							// Faster answers earn more: 50 plus the remaining ticks, so an answer
							// at tick 12 of 30 earns 68.
							score=score+50+(int)(MAX_TEMPS-temps);
						}
						else {
							sm.play_sound("wrong");
							Log.d("ge", "mauvaise réponse");
						}
						next();
						vm.vibrer();
					}
				}
			}
			else	
			{
				// Training mode: the first tap on an answer reveals the result. red records the
				// wrong pick, or 10 for a correct one, and a wrong pick also opens the
				// explanation.
				if (!reponse_test){
				for (int i = 0; i < rep.size(); i++) {
					if (rep.get(i).contains(x,y)) {
						if (i+1 == domtest.getBonnerep()) {
							sm.play_sound("right");
							bonne_rep++;
							red=10;
							Log.d("ge", "Bonne réponse");
						}
						else {
							sm.play_sound("wrong");
							red=i+1;
							showReponse(domtest.getReponse());
							Log.d("ge", "mauvaise réponse");
						}
						vm.vibrer();
						reponse_test=true;
					}					

				}}
				else {
				// After the reveal, only the two buttons respond. Their boxes exist once the
				// redraw triggered by the reveal has drawn them. Clearing reponse_test makes the
				// next test wait for a pick.
				if (suivant.contains(x,y)) {
					next();
					reponse_test=false;
					vm.vibrer();
					sm.play_sound("click");
				}
				if (aide.contains(x,y)) {
					showReponse(domtest.getReponse());
					vm.vibrer();
				}}
				// Training taps request a redraw here; in session mode next() does it.
				invalidate();
				refreshDrawableState();
		}
	}

	return true;}

	/**
	 * Ends the run. In a session, the activity receives the score and correct count, and the
	 * dialog gets the average ticks per test (temps_total/NB_TEST). In training, the pack keeps
	 * its best correct count as its note, is saved, and the activity receives the 1-based pack
	 * number.
	 */
	public void fin(){
		if (session){
			activity.sessionplus(score,bonne_rep);
			EndSessionDialog end=new EndSessionDialog(activity,score,temps_total/NB_TEST,bonne_rep);
			end.show();
		}
		else {
			if (bonne_rep>pack_test.getNote())
				pack_test.setNote(bonne_rep);
			// Three or more correct answers unlock the following pack, if one exists. With 5
			// packs, position 3 unlocks index 4, while position 4 unlocks nothing.
			if (bonne_rep>=3 &&  ListPackTests.getInstance().getLt().size()-1>=test_position+1){
				ListPackTests.getInstance().getLt().get(test_position+1).unlock();
			}
			activity.trainingplus(test_position+1,bonne_rep);
			pack_test.save();
			EndTrainingDialog end=new EndTrainingDialog(activity,bonne_rep,test_position);
			end.show();
		}
		findutest=true;
	}
	
	
	/**
	 * Adds the current test's ticks to temps_total, then loads another test, or calls fin() when
	 * nb already equals NB_TEST (with NB_TEST 10, at nb 10 the check 11 > 10 ends the run). rep
	 * and domliste are cleared in either case, so the next draw lays everything out from scratch.
	 */
	public void next(){
		if (!findutest){
			
			temps_total+=temps;
			temps=0;
			if (nb+1 > NB_TEST) {
				fin();
			}
			else 
			{
				nb++;
				if (session){
					domtest = base.getRandomTest();
				}
				else
					domtest = pack_test.getNextTest();
			}
			rep.clear();
			domliste=null;
			invalidate();
			refreshDrawableState();
		}

	}



	/**
	 * Timer tick, called from outside the view, that adds one tick while the run is still going
	 * and requests a redraw every time.
	 */
	public void maj() {

		if (!findutest)
		temps += 1;
		
		// In session mode, the tick that brings temps to 26 plays a warning sound.
		if (session && temps==26)
			sm.play_sound("tictac");

		// With MAX_TEMPS at 30, the tick that raises temps to 30 gives 31 > 30 and skips to the
		// next test, adding 30 ticks to temps_total. This also happens in training mode.
		if (temps + 1 > MAX_TEMPS && !findutest) {
			next();
			temps=0;
			
		}

		invalidate();
		refreshDrawableState();
	}
}
