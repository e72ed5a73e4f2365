/*
 * Holds one purchasable item's id, titre, prix and description, set once in the constructor and
 * read through getters; prix is kept as text rather than a number.
 */
package com.renronor.domino;

public class Achat {
	
	private String id;
	private String titre;
	private String prix;
	private String description;
	
	public Achat(String id,String titre,String prix,String description) {
		super();
		this.id=id;
		this.titre=titre;
		this.prix=prix;
		this.description=description;
	}

	public String getId() {
		return id;
	}

	public String getPrix() {
		return prix;
	}

	public String getDescription() {
		return description;
	}

	public String getTitre() {
		return titre;
	}


	
}
