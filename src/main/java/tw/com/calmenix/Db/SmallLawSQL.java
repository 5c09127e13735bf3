/*
 * Opens the smalllaw.db SQLite file through SQLiteOpenHelper and runs caller-supplied SQL on it.
 * onCreate creates no tables, so the contents depend on what callers run. Each read or write call
 * reopens the database and keeps it in db for getDatabase and closeDatabase.
 */
package tw.com.calmenix.Db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class SmallLawSQL extends SQLiteOpenHelper {
	private final static String DATABASE_PATH = "/data/data/tw.com.calmenix.Activity/databases";
	private final static String DATABASE_NAME = "smalllaw.db";
	private final static int DATABASE_VERSION = 1;
	/**
	 * Null until getData, select or insert runs, so closeDatabase needs one of them first.
	 */
	private SQLiteDatabase db = null;

	public SmallLawSQL(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {
		db.execSQL("DROP TABLE IF EXISTS `"+DATABASE_NAME+"`");
		onCreate(db);
	}
    
    public SQLiteDatabase getDatabase(){
    	return this.db;
    }
    
    public Cursor getData(String strQuery) {
    	Cursor result = null;

    	try{
    		db = getReadableDatabase();
    		// No bind arguments are passed, so any values must already be written into strQuery.
    		// On failure the error is logged and null is returned.
    		result = db.rawQuery(strQuery, null);
    		
    	}catch(Exception ex){
    		Log.v("CALMENIX_DEBUG", ex.getMessage(), ex);
    	}
    	return result;
    }

    public Cursor select(String table){
		db = getReadableDatabase();
    	Cursor cur;
    	cur = db.query(table, null, null, null, null, null, null);
    	return cur;
    }
    
    public boolean insert(String strsql){
    	boolean ret = true;
    	// Runs one statement per transaction. An exception leaves the transaction unmarked, so
    	// endTransaction rolls it back and false is returned.
    	db = getWritableDatabase();
    	db.beginTransaction();
    	try {
    		db.execSQL(strsql);
    		db.setTransactionSuccessful();
    	} catch (Exception e) {
    		ret = false;
    		Log.v("CALMENIX_DEBUG", e.getMessage(), e);
    	} finally {
    		db.endTransaction();
    	}
    	return ret;
    }
	
    public void closeDatabase(){	
    	this.db.close();
    }
}
