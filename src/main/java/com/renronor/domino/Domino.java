/*
 * Holds one domino's haut and bas values and its drawing x, y and rotation; the position starts at
 * 0 and the rotation at 0 unless given, and the layout code sets them later.
 */
package com.renronor.domino;

public class Domino{

	int haut;
	int bas;
	float x;
	float y;
	float rotat;
	
	public Domino(int h, int b){
	this.haut=h;
	this.bas=b;
	this.rotat=0;
	}
	
	public Domino(int h, int b, int r){
		this.haut=h;
		this.bas=b;
		this.rotat=r;
		}
	
	
	public float getX() {
		return x;
	}
	public void setX(float x) {
		this.x = x;
	}
	public float getY() {
		return y;
	}
	public void setY(float y) {
		this.y = y;
	}

	public float getRotat() {
		return rotat;
	}

	public void setRotat(float rotat) {
		this.rotat = rotat;
	}
	

}
