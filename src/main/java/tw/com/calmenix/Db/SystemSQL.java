/*
 * Keeps app settings in system.db, in a Config table seeded with one row of version, update date
 * and app info. getData reads it with raw SQL, and update runs a single write statement in a
 * transaction. Both store the opened database in db for getDatabase and closeDatabase.
 */
package tw.com.calmenix.Db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class SystemSQL extends SQLiteOpenHelper {
	private final static String DATABASE_PATH = "/data/data/tw.com.calmenix.Activity/databases";
	private final static String DATABASE_NAME = "system.db";
	private final static int DATABASE_VERSION = 1;
	private SQLiteDatabase db = null;

	public SystemSQL(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE [Config] ([_id] INTEGER PRIMARY KEY AUTOINCREMENT, [version] VARCHAR(20),[recentUpdateDate] VARCHAR(20),[appInfo] VARCHAR(20))");
		// SQLite matches table and column names without regard to case, so config and appinfo
		// refer to Config and appInfo.
		db.execSQL("Insert into config (version,recentUpdateDate,appinfo) values('1.0.0.0','20111124','a100')");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {
		// Recreating the table resets Config to its single seed row.
		db.execSQL("DROP TABLE IF EXISTS `Config`");
		onCreate(db);
	}
    
    public SQLiteDatabase getDatabase(){
    	return this.db;
    }
    
    public Cursor getData(String strQuery) {
		Cursor result = null;
		
		try{
			db = getReadableDatabase();
			result = db.rawQuery(strQuery, null);
		}catch(Exception ex){
			Log.v("CALMENIX_DEBUG", ex.getMessage(), ex);
		}
		// Null when the query throws; the exception is only logged.
		return result;
    }
    
    /**
     * Accepts any single statement, not only UPDATE. It returns false and rolls back if the
     * statement throws.
     */
    public boolean update(String strsql){
    	boolean ret = true;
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
