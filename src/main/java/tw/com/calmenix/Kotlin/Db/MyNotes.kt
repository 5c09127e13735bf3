/*
 * Keeps folders and bookmark entries in one MyFolder table in mynote.db, creating and seeding it
 * on first open and adding FDSORT when upgrading from version 1. Callers pass raw SQL strings.
 * Each data method opens a handle and stores it in database, which closeDatabase later closes.
 * getFlnameList builds BookmarkerFlname objects through getRecord, while getData and select hand
 * the open cursor back to the caller.
 */
package tw.com.calmenix.Kotlin.Db

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log

import java.util.ArrayList

class MyNotes(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    /**
     * Holds the handle opened by the most recent data call and stays null until the first one, so
     * closeDatabase depends on an earlier call.
     */
    var database: SQLiteDatabase? = null
        private set

    override fun onCreate(db: SQLiteDatabase) {
        val sql = "CREATE TABLE [MyFolder] (" +
                "[FDINFO] varchar(10)," +
                " [_id] INTEGER PRIMARY KEY AUTOINCREMENT," +
                " [FDTYPE] char(1)," +
                " [DATA_TYPE] char(2)," +
                " [FDLINK] varchar(255)," +
                " [FDNAME] varchar(512)," +
                " [FDPARENT] int," +
                "[FDSORT] int DEFAULT 0" +
                ")"
        db.execSQL(sql)
        // On a new table these seed rows get _id 1, 2 and 3, with FDLINK and FDPARENT null and
        // FDSORT at its default of 0.
        db.execSQL("Insert into MyFolder (FDTYPE,FDNAME) values ('f','我的法規')")
        db.execSQL("Insert into MyFolder (FDTYPE,FDNAME) values ('f','我的法條')")
        db.execSQL("Insert into MyFolder (FDTYPE,FDNAME) values ('f','我的司法解釋')")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Only the step from version 1 to 2 is handled, and any other version pair leaves the
        // schema as it is. Fresh installs already get FDSORT from onCreate, so this branch matters
        // only for files created at version 1.
        if (oldVersion == 1 && newVersion == 2) {
            db.execSQL("ALTER TABLE [MyFolder] ADD COLUMN [FDSORT] int DEFAULT 0")
        }
    }

    // Helper method for query database
    fun getData(sql: String): Cursor? {
        // Stays null if opening or querying throws, so callers must check for null and close a
        // returned cursor themselves.
        var result: Cursor? = null
        try {
            database = readableDatabase
            result = database!!.rawQuery(sql, null)
        } catch (e: Exception) {
            Log.v("CALMENIX_DEBUG", e.message, e)
        }

        return result
    }

    // Helper method for query database
    fun getFlnameList(sql: String): MutableList<BookmarkerFlname> {
        val lst = ArrayList<BookmarkerFlname>()
        try {
            database = readableDatabase
            // use closes the cursor even when reading fails, and rows read before a failure stay
            // in the returned list.
            database!!.rawQuery(sql, null).use { cursor ->
                while (cursor.moveToNext()) {
                    lst.add(getRecord(cursor))
                }
            }
        } catch (e: Exception) {
            Log.v("CALMENIX_DEBUG", e.message, e)
        }

        return lst
    }

    // Helper method for query database
    fun select(table: String): Cursor {
        database = readableDatabase
        // Returns every column and row of the table with no filter; unlike getData, errors here
        // reach the caller.
        return database!!.query(table, null, null, null, null, null, null)
    }

    // Helper method for insert into database
    fun insert(sql: String): Boolean {
        var result = true
        database = writableDatabase
        // The statement runs in its own transaction. If execSQL throws, setTransactionSuccessful
        // is skipped, endTransaction rolls back, and false is returned.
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

    // Helper method for update database
    fun update(sql: String): Boolean {
        var result = true
        // Uses the same pattern as insert: a failed statement is rolled back and reported as false
        // instead of thrown.
        database = writableDatabase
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

    fun delete(id: String) {
        database = writableDatabase
        // The count of removed rows is discarded, so an id that matches nothing passes silently.
        // SQLite matches table names case-insensitively, so MYFOLDER finds MyFolder.
        database!!.delete("MYFOLDER", "_id = ?", arrayOf(id))
    }

    fun closeDatabase() {
        // Throws if no data method has run yet, because database is still null.
        database!!.close()
    }

    // change data from cursor to object
    fun getRecord(cursor: Cursor): BookmarkerFlname {
        val flname = BookmarkerFlname()

        // Reads columns by position, so the caller's SQL must select _id, FDLINK and FDNAME in
        // exactly that order.
        flname._id = cursor.getInt(0)

        flname.FDLINK = cursor.getString(1)

        flname.FDNAME = cursor.getString(2)

        return flname
    }

    companion object {

        private val DATABASE_NAME = "mynote.db"
        private val DATABASE_VERSION = 2
        private val DATABASE_PATH = "/data/data/tw.com.calmenix.Activity/databases"
    }
}
