/*
 * Keeps the ordered PackTest list as a serializable singleton. It is loaded from StorageManager
 * slot 0 under "ListPackTests", or, when that returns null, built with eleven five-id packs and a
 * trailing random pack. Each pack's id is its list index, taken from the running id counter. A
 * fresh build explicitly unlocks the first pack, and addTest also unlocks a new pack whose
 * predecessor has a note of 3 or more. isAll5 skips the last entry, which the constructor fills
 * with the random pack.
 */
package com.renronor.domino;

import com.renronor.managers.StorageManager;

import java.io.Serializable;
import java.util.LinkedList;

public class ListPackTests implements Serializable {
	private static ListPackTests instance;

	private int id = 0;
	private LinkedList<PackTest> lt;
	private int id_proversion=7;

	private ListPackTests() {
		this.lt = new LinkedList<PackTest>();
		addTest(1, 20, 30, 9, 15);
		this.lt.get(0).unlock();
		addTest(12, 21,	31, 10, 44);
		addTest(2, 35, 32, 5, 19);
		addTest(7, 13, 34, 25, 45);
		addTest(23, 18, 38, 3, 42);
		addTest(37, 22, 6, 41, 28);
		addTest(4, 0, 24, 39, 26);
		addTest(11, 27, 29, 16, 33);
		addTest(14, 17, 36, 40, 43);
		addTest(46, 47, 48, 49, 50);
		addTest(51, 52, 53, 54, 55);
		addTest();
	}

	public static ListPackTests getInstance() {
		if (instance == null) {
			instance = (ListPackTests) StorageManager.getInstance().getInfo(0,
					"ListPackTests");
			if (instance == null)
				instance = new ListPackTests();
		}
		return instance;
	}

	private void ListPackTests2(){
		this.lt = new LinkedList<PackTest>();
		addTest(1,2,3,4,5);
		addTest(1,1,1,1,1);
		addTest(2,2,2,2,2);
		addTest(3,3,3,3,3);
		addTest();
		this.lt.get(0).unlock();
	}

	public int getId_proversion() {
		return id_proversion;
	}

	public boolean isAll5(){
		for(int i=0;i<this.lt.size()-1;i++)
			if (lt.get(i).getNote() < 5)
				return false;
		return true;
	}
	
	public boolean isLast(int position){
	// For example, with twelve entries only position 11 counts as last.
	if (lt.size()-1==position) return true;
	return false;
	}

	private void addTest(int Id1, int Id2, int Id3, int Id4, int Id5) {
		this.lt.add(new PackTest(this.id, Id1, Id2, Id3, Id4, Id5));
		// The size check skips the first pack, which has no predecessor; get(id-1) relies on id
		// still equalling the index of the pack just added.
		if (this.lt.size() >= 2
				&& this.lt.get(this.id - 1).getNote() >= 3)
			this.lt.get(this.id).unlock();
		this.id++;
	}

	private void addTest() { // FOR RANDOM TEST
		this.lt.add(new PackTest(this.id));
		if (this.lt.size() >= 2
				&& this.lt.get(this.id - 1).getNote() >= 3)
			this.lt.get(this.id).unlock();
		this.id++;
	}

	public LinkedList<PackTest> getLt() {
		return lt;
	}
}
