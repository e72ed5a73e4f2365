/*
 * Holds a pack of tests together with its note and lock state. A fixed pack cycles through five
 * test numbers, while a random pack draws a new test from BaseTest on each call. Fixed packs
 * restore their note and lock from StorageManager by id and write themselves back through save;
 * random packs are never stored.
 */
package com.renronor.domino;

import com.renronor.managers.StorageManager;

import java.io.Serializable;

public class PackTest implements Serializable {

	/**
	 * Holds the test numbers of a fixed pack, always five entries. In a random pack all entries
	 * stay zero and are not read.
	 */
	private int[] ltnb;
	private boolean random;
	private int current = 0;
	private int id;
	private int note;
	private boolean lock;

	public PackTest(int id){
		ltnb = new int[5];
		this.id = id;
		this.lock = true;
		this.random = true;
		this.note = 6;
	}

	public PackTest(int id, int test1, int test2, int test3, int test4, int test5){

		// Looks up the stored copy under this id and the "PackTest" label. Without one, the pack
		// starts locked with note 0. Only note and lock are restored; the test list always comes
		// from the arguments.
		if(StorageManager.getInstance().getInfo(id, "PackTest")==null){
			this.note = 0;
			this.lock =true;
		}
		else{
			PackTest tmp = (PackTest)StorageManager.getInstance().getInfo(id, "PackTest");
			this.note = tmp.getNote();
			this.lock = tmp.isLock();
		}
		this.ltnb = new int[5];
		this.random = false;
		this.id = id;
		this.ltnb[0] = test1;
		this.ltnb[1] = test2;
		this.ltnb[2] = test3;
		this.ltnb[3] = test4;
		this.ltnb[4] = test5;
	}

	public int getNote(){
		return this.note;
	}

	public void setNote(int note){
		this.note = note;
	}

	public boolean isLock(){
		return this.lock;
	}

	public void unlock(){
		this.lock = false;
	}

	public boolean isRandom(){
		return this.random;
	}

	/**
	 * A fixed pack returns its tests in order and wraps around. With current at 4, the fifth test
	 * is returned and current goes back to 0, so a sixth call repeats the first test.
	 */
	public TestDomino getNextTest(){
		TestDomino tmp;
		if(!random){
			tmp = BaseTest.getInstance().getTest(ltnb[current]);
			if(current<4) current++;
			else current=0;
		} 
		else tmp = BaseTest.getInstance().getRandomTest();
		return tmp;
	}

	public void save(){
		if(!random)
			StorageManager.getInstance().saveInfo(this,this.id, "PackTest");
	}

	/**
	 * Restarts a fixed pack at its first test; random packs ignore current.
	 */
	public void raz(){
		this.current=0;
	}
}
