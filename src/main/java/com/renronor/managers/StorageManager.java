package com.renronor.managers;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Singleton that keeps objects across restarts, one serialized file per type and id in the app's
 * files folder. setContext must be called before the first getInstance.
 */
public class StorageManager {

	static Context ct;

	//SINGLETON
	private static StorageManager instance;

	public static StorageManager getInstance(){
		if (instance == null){
			instance = new StorageManager();
		}
		return instance;
	}

	public static void setContext(Context context){
		ct = context;
	}

	private File file(int id, String type){
		return new File(ct.getFilesDir(), type + id);
	}

	/**
	 * Returns the object saved under this id and type, or null when none was.
	 */
	public Object getInfo(int id, String type){
		File f = file(id, type);
		if (!f.exists())
			return null;
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
			return in.readObject();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public void saveInfo(Object o, int id, String type){
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(id, type)))) {
			out.writeObject(o);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
