/*
 * Opens smalllaw.db and gives callers three helpers: raw queries, whole-table selects and
 * single-statement inserts. Each helper stores the handle it opens in database, and closeDatabase
 * closes it. onCreate executes no SQL, and onUpgrade runs onCreate again after its DROP statement.
 */
package tw.com.calmenix.Kotlin.Db

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log

/**
 * 用來處理常用法律小抄內容
 */

class SmallLawSQL(context: Context)
    : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    /**
     * Stays null until getData, select or insert runs, and closeDatabase relies on it being set by
     * then.
     */
    var database: SQLiteDatabase? = null
        private set

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS `" + DATABASE_NAME + "`")

        // Create tables again
        onCreate(db)
    }

    // Helper method for query database
    fun getData(sql: String): Cursor? {
        // Stays null when the query throws; otherwise the caller owns the cursor and must close
        // it.
        var result: Cursor? = null
        try {
            database = readableDatabase
            result = database!!.rawQuery(sql, null)
        } catch (e: Exception) {
            Log.v("CALMENIX_DEBUG", e.message, e)
        } finally {

        }
        return result
    }

    // Helper method for query database
    fun select(table: String): Cursor {
        database = readableDatabase
        // Returns all rows and columns unfiltered, and any error reaches the caller.
        return database!!.query(table, null, null, null, null, null, null)
    }

    // Helper method for insert into database
    fun insert(sql: String): Boolean {
        var result = true
        database = writableDatabase
        // A throwing statement is rolled back by endTransaction and reported as false rather than
        // thrown.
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
        // Throws when called before any data method, since database is still null.
        database!!.close()

    }

    override fun onCreate(db: SQLiteDatabase) {

    }

    companion object {
        private val DATABASE_NAME = "smalllaw.db"
        private val DATABASE_VERSION = 1
        private val DATABASE_PATH = "/data/data/tw.com.calmenix.Activity/databases"
    }
}
