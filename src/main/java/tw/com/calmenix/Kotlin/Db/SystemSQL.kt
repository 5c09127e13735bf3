/*
 * Keeps a Config table in system.db whose single seeded row holds version, recentUpdateDate and
 * appInfo. The table is created and seeded on first open and rebuilt from scratch on any version
 * change. Callers read it with raw SQL through getData and change it through update. Both store
 * the handle they open in database, which closeDatabase closes.
 */
package tw.com.calmenix.Kotlin.Db

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log

class SystemSQL(context: Context)
    : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    /**
     * Stays null until getData or update runs.
     */
    var database: SQLiteDatabase? = null
        private set

    override fun onCreate(db: SQLiteDatabase) {
        var sql = "CREATE TABLE [Config] ("
        sql += "[_id] INTEGER PRIMARY KEY AUTOINCREMENT,"
        sql += " [version] VARCHAR(20),"
        sql += "[recentUpdateDate] VARCHAR(20),"
        sql += "[appInfo] VARCHAR(20)"
        sql += ")"
        db.execSQL(sql)
        // The table and column names here differ in case from the CREATE statement, but SQLite
        // matches them case-insensitively. On a new table the seed row gets _id 1.
        db.execSQL("Insert into config (version,recentUpdateDate,appinfo) values('1.0.0.0','20111124','a100')")

    }

    /**
     * Any version change drops Config and reseeds it, so stored values revert to the defaults
     * inserted by onCreate.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS [Config]")

        // Create tables again
        onCreate(db)
    }

    // Helper method for query database
    fun getData(sql: String): Cursor? {
        // Stays null when the query throws; the caller must close a non-null cursor.
        var result: Cursor? = null
        try {
            database = readableDatabase
            result = database!!.rawQuery(sql, null)
        } catch (e: Exception) {
            Log.v("CALMENIX_DEBUG", e.message, e)
        }

        return result
    }

    // Helper method for update database
    fun update(sql: String): Boolean {
        var result = true
        database = writableDatabase
        // If the statement throws, endTransaction rolls it back and false is returned instead of
        // an exception.
        database!!.beginTransaction()

        try {
            database!!.execSQL(sql)
            database!!.setTransactionSuccessful()
        } catch (e: Exception) {
            result = false
            Log.v("CALMENIX_DEBUG", e.message, e)
        } finally {
            database!!.endTransaction()
        }

        return result
    }

    fun closeDatabase() {
        // Throws if called before getData or update, because database is still null.
        database!!.close()

    }

    companion object {
        private val DATABASE_NAME = "system.db"
        private val DATABASE_VERSION = 1
        private val DATABASE_PATH = "/data/data/tw.com.calmenix.Activity/databases"
    }
}
