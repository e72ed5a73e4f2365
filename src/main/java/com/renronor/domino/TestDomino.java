/*
 * Describes one domino puzzle: its disposition, answer text and logique, the dominoes shown (dm),
 * the answer choices (rep), bonnerep, and the couche flag. The three constructors differ only in
 * whether reponse and couche are given. The lists are stored as passed in.
 */
package com.renronor.domino;

import java.util.LinkedList;

public class TestDomino {

	private String reponse;
	String disposition;
	String logique;
	LinkedList<Domino> dm;
	LinkedList<Domino> rep;
	int bonnerep;
	boolean couche;
	
	public TestDomino(String disposition,String reponse,String logique, LinkedList<Domino> dm, LinkedList<Domino> rep,int bonnerep){
		this.reponse=reponse;
		this.disposition=disposition;
		this.logique=logique;
		this.dm=dm;
		this.rep=rep;
		this.bonnerep=bonnerep;
		this.couche=false;
	}
	
	public TestDomino(String disposition,String reponse,String logique, LinkedList<Domino> dm, LinkedList<Domino> rep,int bonnerep,boolean couche){
		this.reponse=reponse;
		this.disposition=disposition;
		this.logique=logique;
		this.dm=dm;
		this.rep=rep;
		this.bonnerep=bonnerep;
		this.couche=couche;
	}
	
	/**
	 * Without a reponse, the placeholder text "pas encore fait" is stored, and couche keeps its
	 * default value of false.
	 */
	public TestDomino(String disposition,String logique, LinkedList<Domino> dm, LinkedList<Domino> rep,int bonnerep){
		this.reponse="pas encore fait";
		this.disposition=disposition;
		this.logique=logique;
		this.dm=dm;
		this.rep=rep;
		this.bonnerep=bonnerep;
	}
	
	public boolean isCouche(){
		return this.couche;
	}

	public String getDisposition() {
		return disposition;
	}

	public String getLogique() {
		return logique;
	}

	public String getReponse(){
		return reponse;
	}

	public LinkedList<Domino> getDm() {
		return dm;
	}
	
	public LinkedList<Domino> getRep() {
		return rep;
	}
	
	public int getBonnerep() {
		return bonnerep;
	}
	
    
}
