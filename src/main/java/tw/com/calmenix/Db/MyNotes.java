/*
 * Wraps the app's SQLite notes database, where the MyFolder table holds folder rows and child rows
 * linked through FDPARENT. onCreate builds the table and seeds three top-level folders. Each query
 * or write helper reopens the database and stores it in db, which getDatabase and closeDatabase
 * then use.
 */
package tw.com.calmenix.Db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * @class  	: MyNotes.java
 * @brief 	: MyNotes Database
 * @see		: SQLiteOpenHelper
 */
public class MyNotes extends SQLiteOpenHelper {
	private final static String DATABASE_PATH = "/data/data/tw.com.calmenix.Activity/databases";
	private final static String DATABASE_NAME = "mynote.db";
	private final static int DATABASE_VERSION = 1;
	/**
	 * Stays null until getData, select, insert or delete opens the database, so closeDatabase
	 * needs one of those calls first.
	 */
	private SQLiteDatabase db = null;

    public MyNotes(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

	@Override
	public void onCreate(SQLiteDatabase db) {
		// _id autoincrements, so on a fresh table the three seed folders get ids 1, 2 and 3.
		// Leaving FDPARENT null marks them as top-level.
		db.execSQL("CREATE TABLE [MyFolder] ([FDINFO] varchar(10), [_id] INTEGER PRIMARY KEY AUTOINCREMENT, [FDTYPE] char(1), [DATA_TYPE] char(2), [FDLINK] varchar(255), [FDNAME] varchar(512), [FDPARENT] int)");
		db.execSQL("Insert into MyFolder (FDTYPE,FDNAME) values ('f','我的法規')");
		db.execSQL("Insert into MyFolder (FDTYPE,FDNAME) values ('f','我的法條')");
		db.execSQL("Insert into MyFolder (FDTYPE,FDNAME) values ('f','我的司法解釋')");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {
		// Dropping and recreating the table discards every stored folder and child, leaving only
		// the three seed rows.
		db.execSQL("DROP TABLE IF EXISTS `MyFolder`");
		onCreate(db);
	}
    
    public SQLiteDatabase getDatabase(){
    	return this.db;
    }
    
    public Cursor getData(String strQuery) {
		// Stays null if opening the database or running the query throws, so callers get null
		// rather than an exception.
		Cursor result = null;
		
		try{
			db = getReadableDatabase();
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
    	// Runs the statement inside a transaction. An exception skips setTransactionSuccessful, so
    	// endTransaction rolls the work back and the method returns false.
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
    
    public void delete(final String nId){
		db = getWritableDatabase();
		
		// SQLite matches table names without regard to case, so this refers to MyFolder.
		String table = "MYFOLDER";
		String whereClause = " _id = ? ";
		String[] whereArgs = new String[]{nId};
		
		db.delete(table, whereClause, whereArgs);
    }
	
    public void closeDatabase(){	
    	this.db.close();
    }
    
}
