/*
 * Places a list of Domino objects on screen by setting their x, y and rotation for a named layout,
 * changing them in place and returning the same list. getDisposition stores taille, hauteur_max
 * and largeur in the singleton's fields and then applies the branch whose name equals dispo. The
 * private ligne helper reads those fields, so it only works after they are set. The fixed layouts
 * index set slots and need at least 4 (etoile4), 9 (echelle3), 6 (etoile6) or 7 (serpent7)
 * dominoes.
 */
package com.renronor.domino;

import java.util.LinkedList;

public class BaseDisposition {
static BaseDisposition instance;
float taille;
float hauteur_max;
float largeur;

public static BaseDisposition getInstance() {
	if(instance==null){
		instance=new BaseDisposition();
	}
	return instance;
}

/**
 * All coordinates are fractions of largeur and of taille, the height difference computed below; an
 * unknown dispo leaves every domino unchanged.
 */
public LinkedList<Domino> getDisposition(String dispo,LinkedList<Domino> dom,float hauteur,float hauteur_max, float largeur){

	taille=hauteur_max-hauteur;// partie superieure de l'écran 
	this.hauteur_max=hauteur_max;
	this.largeur=largeur;
	if(dispo=="ligne"){
	dom=ligne(dom);
	}
	
	if(dispo=="double"){
		// For 8 dominoes, i 1 to 4 get x = i*largeur/8 on row taille/3.2, and i 5 to 8 restart at
		// (i-4)*largeur/8 on row taille/1.5; with 5, integer size/2 is 2, so the bottom row takes
		// 3.
		for(int i=1;i<=dom.size();i++){
			dom.get(i-1).setX(i*largeur/8);
			if(i<=dom.size()/2){
				dom.get(i-1).setY(taille/3.2f);
			}
			else{
				dom.get(i-1).setX((i-dom.size()/2)*largeur/8);
				dom.get(i-1).setY(taille/1.5f);
			}
			
		}
	}
	if(dispo=="triple"){
		for(int i=1;i<=dom.size();i++){
			// For 9 dominoes, i up to 3 go on the top row, i up to 6 (9/1.5 = 6.0) on the middle
			// row, and the rest on the bottom row.
			if(i<=dom.size()/3){
				dom.get(i-1).setX(i*largeur/8);
				dom.get(i-1).setY(taille/4.7f);
			}
			else if(i<=dom.size()/1.5){
				dom.get(i-1).setX((i-dom.size()/3)*largeur/8);
				dom.get(i-1).setY(taille/2);
			}
			else{
				// The bottom row subtracts size/1.5f as a float, so with 7 dominoes x starts at
				// (5-4.67)*largeur/8 rather than at a whole step.
				dom.get(i-1).setX((i-dom.size()/1.5f)*largeur/8);
				dom.get(i-1).setY(taille/1.25f);
			}
		}
	}
	
	if(dispo=="lignecouchedouble"){
		for(int i=1;i<=dom.size();i++){
			if(i<=dom.size()/2){
				// These rotated layouts use a wider step of largeur/3.2 instead of largeur/8.
				dom.get(i-1).setX(i*largeur/3.2f);
				dom.get(i-1).setY(taille/2.0f);
				dom.get(i-1).setRotat(90);
			}
			else {
				dom.get(i-1).setX((i-dom.size()/2)*largeur/3.2f);
				dom.get(i-1).setY(taille/1.5f);
				dom.get(i-1).setRotat(90);
			}
		}
	}
	
	if(dispo=="lignecouchetriple"){
		for(int i=1;i<=dom.size();i++){
			if(i<=dom.size()/3){
				dom.get(i-1).setX(i*largeur/3.2f);
				dom.get(i-1).setY(taille/3);
				dom.get(i-1).setRotat(90);
			}
			else if(i<=dom.size()/1.5){
				dom.get(i-1).setX((i-dom.size()/3)*largeur/3.2f);
				dom.get(i-1).setY(taille/2f);
				dom.get(i-1).setRotat(90);
			}
			else{
				dom.get(i-1).setX((i-dom.size()/1.5f)*largeur/3.2f);
				dom.get(i-1).setY(taille/1.5f);
				dom.get(i-1).setRotat(90);
			}
		}
	}
	
	if(dispo=="etoile4"){
		
		dom.get(0).setX(largeur/3.2f);
		dom.get(0).setY(taille/1.8f);
		dom.get(0).setRotat(90);
		
		dom.get(1).setX(largeur/2.5f);
		dom.get(1).setY(taille/1.5f);
		
		dom.get(2).setX(largeur/2.5f);
		dom.get(2).setY(taille/3.7f);
		
		dom.get(3).setX(largeur/1.2f);
		dom.get(3).setY(taille/1.8f);
		dom.get(3).setRotat(90);
		
	}
	if(dispo=="echelle3"){
		for(int i=1;i<=3;i++){
			dom.get(i-1).setX(largeur/7.5f);
			dom.get(i-1).setY(i*taille/3.5f);
		}
		for(int i=4;i<=6;i++){
			dom.get(i-1).setX(largeur/1.70f);
			// Only the middle column of echelle3 is offset downward, by hauteur/3.25 from the raw
			// hauteur argument rather than from taille.
			dom.get(i-1).setY((i-3)*taille/3.50f+hauteur/3.25f);
			dom.get(i-1).setRotat(90);
		}
		for(int i=7;i<=9;i++){
			dom.get(i-1).setX(largeur/1.44f);
			dom.get(i-1).setY((i-6)*taille/3.5f);
		}
	}
	if(dispo=="etoile6"){
		dom.get(0).setX(largeur/3.2f);
		dom.get(0).setY(taille/1.8f);
		dom.get(0).setRotat(105);
		
		dom.get(1).setX(largeur/13f);
		dom.get(1).setY(taille/1.15f);
		dom.get(1).setRotat(255);
		
		dom.get(2).setX(largeur/2.5f);
		dom.get(2).setY(taille/3.7f);
		
		dom.get(3).setX(largeur/2.5f);
		dom.get(3).setY(taille/1.2f);
		
		dom.get(4).setX(largeur/1.65f);
		dom.get(4).setY(taille/1.55f);
		dom.get(4).setRotat(255);
		
		dom.get(5).setX(largeur/1.15f);
		dom.get(5).setY(taille/1.3f);
		dom.get(5).setRotat(105);
		
	}
	if(dispo=="serpent7"){
		// The loop fills indices 2, 1 and 0 from left to right, so the third domino sits at
		// largeur/3.1 and the first at 3*largeur/3.1.
		for(int i=3,u=1;i>0;i--,u++){
		dom.get(i-1).setX(u*largeur/3.1f);
		dom.get(i-1).setY(taille/3f);
		dom.get(i-1).setRotat(90);
		}
		 dom.get(3).setX(largeur/15f);
		 dom.get(3).setY(taille/2.15f);
		 dom.get(4).setX(largeur/15f);
		 dom.get(4).setY(taille/1.3f);
		 dom.get(5).setX(largeur/2.2f);
		 dom.get(5).setY(taille/1.08f);
		 dom.get(5).setRotat(90);
		 dom.get(6).setX(largeur/2.1f);
		 dom.get(6).setY(taille/1.3f);
	}
	
	
	
	return dom;
}

/**
 * Lays the dominoes out in one row at half of taille, stepping by largeur/8.2; for example, the
 * second one sits at 2*largeur/8.2.
 */
private LinkedList<Domino> ligne(LinkedList<Domino> dom){
	for(int i=1;i<=dom.size();i++){
		dom.get(i-1).setX(i*largeur/8.2f);
		dom.get(i-1).setY(taille/2f);
		}
	return dom;
}


}
