/*
 * Start screen activity that makes sure the bundled smalllaw.db is unpacked into the app's
 * database folder and that the version stored in CONFIG matches the app, then moves on to BSL.
 * onCreate creates SystemSQL and runProc starts a worker thread. The worker compares versionName
 * with CONFIG's version, unpacks smalllaw.zip from the assets through initSQL when needed, and
 * records the new version through setDBVersion. It never touches views itself; it posts numbered
 * messages to handler, which runs them on the main thread in the order sent to build, show, update
 * and dismiss the progress dialog and finally open BSL or a low-space alert that leads to Exit.
 * onDestroy closes the last cursor and the SystemSQL connection.
 */
package tw.com.calmenix.Kotlin.Activity

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Configuration
import android.database.Cursor
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.os.StatFs
import android.util.Log

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

import tw.com.calmenix.Activity.R
import tw.com.calmenix.Kotlin.Db.SystemSQL

class AndCalmeNixMain : Activity() {

    /**
     * Set whenever runProc chooses to unpack, either because smalllaw.db is missing or because
     * chkDBUpdate found a different last version segment.
     */
    private var bShowBSL = false

    /**
     * Holds initSQL's result; true only when the data folder had less than lfreespace free, which
     * sends runProc to the low-space alert instead of BSL.
     */
    private var bShowNotEnoughSpaceMsg = false

    // value is byte
    internal var lfreespace = (1024 * 1024 * 32).toLong()

    /**
     * CONFIG's stored version as chkDBUpdate last read it; chkProgramUpdate uses it without
     * querying again, so it stays empty unless chkDBUpdate found a row.
     */
    internal var sDBVer = ""

    /**
     * Refreshed as a side effect of every read of versionName; the version checks read versionName
     * first, so this field is current when they take lastIndexOf on it.
     */
    internal var appVersion = ""

    /**
     * Only the cursor stored here last is closed in onDestroy; chkUpdate and chkDBUpdate each
     * overwrite it.
     */
    internal var myCursor: Cursor? = null

    internal var oSystemSQL: SystemSQL? = null

    /**
     * Created on the main thread by message 6 or 7 and used only from handleMessage, so the worker
     * thread never touches it directly.
     */
    var myProgressDialog: ProgressDialog? = null

    /**
     * Built while the activity is constructed on the main thread, so it is bound to the main
     * looper and handleMessage runs there; runProc and initSQL post to it from the worker thread.
     */
    private val handler = object : Handler() {

        override fun handleMessage(msg: Message) {

            // Codes: 6 and 7 build a dialog, 5 shows it, 3 sets its percentage from arg1, 1
            // dismisses it, 4 opens BSL and 8 shows the low-space alert. Messages run in the order
            // sent, so 6 has to be posted before 5, 3 and 1.
            when (msg.what) {

                6  -> showProgressDialog(2)//showProgressDialog_CalmeNix

                7  -> showProgressDialog(1)//showProgressDialog_Sound

                8  -> showMsg(2)//show_NotEnoughtSpace

                // The null checks keep 5, 1 and 3 harmless when no dialog has been built.
                5  -> if (myProgressDialog != null)
                        myProgressDialog!!.show()// show progress dialog

                4  -> showBSL()//show_BSL

                1  -> if (myProgressDialog != null)
                    dismissProgressDialog()//showProgressDialog_Sound_End

                3  -> {

                    // Show percentage on myProgressDialog
                    if (myProgressDialog != null) {
                        myProgressDialog!!.setProgress(msg.arg1)
                    }
                }
            }
            super.handleMessage(msg)
        }
    }

    /**
     * Looks up the package info on each read; if the lookup fails, the previous appVersion is
     * returned, which starts out empty.
     */
    private val versionName: String
        get() {

            try {
                val packInfo = packageManager.getPackageInfo(packageName, 0)
                appVersion = packInfo.versionName!!
            } catch (e: PackageManager.NameNotFoundException) {
                Log.v("CALMENIX_DEBUG", e.message, e)
            }

            return appVersion
        }

    /**
     * Free bytes on the data partition, available blocks times block size; for example 8192 blocks
     * of 4096 bytes give 33,554,432, exactly lfreespace, which passes initSQL's check because it
     * is not less.
     */
    private val availableSpace: Long
        get() {

            val root = Environment.getDataDirectory()
            val sf = StatFs(root.path)
            val blockSize = sf.blockSize.toLong()
            val availCount = sf.availableBlocks.toLong()

            return availCount * blockSize
        }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * oSystemSQL has to exist before runProc, because chkDBUpdate queries it from the worker
     * thread.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.start)

        oSystemSQL = SystemSQL(this)

        runProc()
    }

    /**
     * The cursor is closed only if still open, and the database only if open, before the helper
     * itself is closed and the field cleared.
     */
    override fun onDestroy() {

        if (myCursor != null) {

            if (!myCursor!!.isClosed()) {
                myCursor!!.close()
            }
        }

        if (oSystemSQL != null) {

            if (oSystemSQL!!.database != null && oSystemSQL!!.database!!.isOpen()) {
                oSystemSQL!!.closeDatabase()
            }

            oSystemSQL!!.close()
            oSystemSQL = null
        }

        super.onDestroy()
    }

    /**
     * Opens Exit with CLOSE "0" and finishes this activity so it leaves the back stack.
     */
    private fun goFlname() {

        val intent = Intent()
        intent.setClass(this@AndCalmeNixMain, Exit::class.java)
        val bundle = Bundle()
        bundle.putString("CLOSE", "0")
        intent.putExtras(bundle)

        startActivity(intent)

        finish()
    }

    /**
     * Reached from the low-space alert's button; this activity finishes right after starting Exit.
     */
    private fun goExit() {

        val intent = Intent()
        intent.setClass(this@AndCalmeNixMain, Exit::class.java)
        val bundle = Bundle()
        bundle.putString("CLOSE", "1")
        intent.putExtras(bundle)

        startActivity(intent)
        finish()
    }

    /**
     * Builds a fresh dialog on each call, replacing any earlier one in myProgressDialog, but does
     * not show it; message 5 does. Both options set a horizontal bar from 0 to 100 and differ only
     * in the message text; any other value leaves the message empty.
     */
    private fun showProgressDialog(option: Int) {

        myProgressDialog = ProgressDialog(this@AndCalmeNixMain)

        var sMsg = ""

        when (option) {

            1 -> {

                myProgressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                myProgressDialog!!.setMax(100)
                myProgressDialog!!.setProgress(0)
                sMsg = "書籤資料初始化中 "
            }

            2 -> {

                myProgressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                myProgressDialog!!.setMax(100)
                myProgressDialog!!.setProgress(0)
                sMsg = "法規資料初始化中 "
            }
        }

        myProgressDialog!!.setMessage(sMsg)
    }

    /**
     * Needs the dialog to exist; handleMessage checks for null before calling it.
     */
    private fun dismissProgressDialog() {
        myProgressDialog!!.dismiss()
    }

    /**
     * All file and database work runs on this thread, and every screen change goes through handler
     * messages.
     */
    private fun runProc() {

        object : Thread() {

            override fun run() {

                try {

                    val sDBFilePath = DATABASE_PATH + "/" + DATABASE_NAME_Smalllaw

                    // Because || short-circuits, chkDBUpdate runs, and sDBVer gets filled, only
                    // when the file already exists.
                    if (!File(sDBFilePath).exists() || chkDBUpdate()) {

                        bShowBSL = true

                        // create progress dialog
                        handler.sendEmptyMessage(6)

                        // show progress dialog
                        handler.sendEmptyMessage(5)

                        // initSQL runs on this worker thread; the progress messages it posts reach
                        // the dialog between message 5 and message 1.
                        bShowNotEnoughSpaceMsg = initSQL()

                        // Dismissal is posted whether or not anything was unpacked, and it queues
                        // after every progress message, so the bar is updated before it closes.
                        handler.sendEmptyMessage(1)// dismiss progress dialog

                        if (!bShowNotEnoughSpaceMsg) {

                            // The version is stored once the data is in place. The next start then
                            // takes the else branch, unless the build segments still differ; after
                            // a failed extraction it extracts again.
                            if (File(sDBFilePath).exists()) setDBVersion(versionName)

                            handler.sendEmptyMessage(4)// show_BSL
                        } else {

                            handler.sendEmptyMessage(8)// show_NotEnoughtSpace
                        }
                    } else {

                        // check this app version
                        if (chkProgramUpdate()) {
                            setDBVersion(versionName)
                        }

                        // Keeps the start screen up for three seconds when there is nothing to
                        // unpack.
                        sleep(3000)

                        handler.sendEmptyMessage(4)// show_BSL
                    }

                } catch (e: Exception) {
                    // An exception is only logged and no further message is posted, so neither BSL
                    // nor the alert opens.
                    Log.v("CALMENIX_DEBUG", e.message, e)
                }
            }
        }.start()
    }

    /**
     * True only when CONFIG has a row whose version differs from the whole versionName; "1.2.3"
     * against "1.2.3" gives false, and an empty table also gives false.
     */
    private fun chkUpdate(): Boolean {

        myCursor = oSystemSQL!!.getData("SELECT _id,version FROM CONFIG")

        if (myCursor != null) {

            myCursor!!.moveToFirst()

            if (myCursor!!.getCount() > 0) {

                if (versionName != myCursor!!.getString(myCursor!!.getColumnIndex("version"))) {

                    return true
                }
            }
        }

        return false
    }

    /**
     * Compares only the text after the last dot. With app "1.2.35" and stored "1.2.34", "35"
     * differs from "34", so it returns true and runProc unpacks again; with "1.3.34" against
     * "1.2.34" it returns false and chkProgramUpdate handles the change.
     */
    private fun chkDBUpdate(): Boolean {

        myCursor = oSystemSQL!!.getData("SELECT _id,version FROM CONFIG")

        if (myCursor != null) {

            myCursor!!.moveToFirst()

            if (myCursor!!.getCount() > 0) {

                sDBVer = myCursor!!.getString(myCursor!!.getColumnIndex("version"))

                // versionName is evaluated before appVersion.lastIndexOf, so appVersion is already
                // refreshed; with no dot, lastIndexOf gives -1 and the whole string is compared.
                val sAppVerPart = versionName.substring(appVersion.lastIndexOf(".") + 1)
                val sDBVerPart = sDBVer.substring(sDBVer.lastIndexOf(".") + 1)

                if (sAppVerPart != sDBVerPart) {

                    bShowBSL = true

                    return true
                }
            }
        }

        return false
    }

    /**
     * Compares the text before the last dot, using sDBVer as chkDBUpdate left it; "1.3.34" and
     * "1.2.34" give "1.3" and "1.2", so it returns true and runProc stores the new version without
     * unpacking.
     */
    private fun chkProgramUpdate(): Boolean {

        val sAppVerPart = versionName.substring(0, appVersion.lastIndexOf("."))
        val sDBVerPart = sDBVer.substring(0, sDBVer.lastIndexOf("."))

        if (sAppVerPart != sDBVerPart) {

            return true
        }

        return false
    }

    /**
     * Returns true only when free space is too low; otherwise it unpacks the database file from
     * the asset and posts progress along the way.
     */
    private fun initSQL(): Boolean {

        var iprogress: Int

        val sDBPath = DATABASE_PATH
        val sDBFile = DATABASE_NAME_Smalllaw
        val sDBFilePath = sDBPath + "/" + sDBFile

        val oDBDir = File(sDBPath)

        if (!oDBDir.exists()) {

            oDBDir.mkdir()
        }

        var oZipStream: ZipInputStream? = null
        var oZipThisEntry: ZipEntry
        var myInput: InputStream? = null
        var myOutput: FileOutputStream? = null
        var oZipBinData: ByteArray

        try {

            // delete cache for enabled more free space
            val oCacheFile = getDatabasePath(sDBFile)

            // getDatabasePath(sDBFile) is the same file as sDBFilePath, because DATABASE_PATH is
            // its parent folder. Deleting it removes the existing smalllaw.db, so the extraction
            // below runs, and the exists branch is reached only if the delete did not take effect.
            if (oCacheFile.exists()) {
                oCacheFile.delete()
            }

            // check enough space
            if (availableSpace < lfreespace) {

                // Returns before any unpacking, after the old database was already deleted above;
                // runProc then shows the low-space alert.
                return true
            }

            if (File(sDBFilePath).exists()) {
                Log.v("CALMENIX_DEBUG", "exist")
            } else {

                myInput = assets.open("smalllaw.zip")

                oZipStream = ZipInputStream(BufferedInputStream(myInput))
                // Each later entry reopens the same target file, so only the last entry's bytes
                // remain.
                oZipThisEntry = oZipStream.getNextEntry()

                // the loop ends when no entry is left
                while (true) {

                    myOutput = FileOutputStream(File(sDBFilePath))

                    // Each entry's counters and milestone flags start fresh.
                    oZipBinData = ByteArray(1024)
                    var oZipBinDataBufSize = 0
                    var iByteUncompress = 0

                    var istep1 = 0
                    var istep2 = 0
                    var istep3 = 0
                    var istep4 = 0
                    var istep5 = 0
                    var istep6 = 0

                    oZipBinDataBufSize = oZipStream.read(oZipBinData)

                    while (oZipBinDataBufSize > 0) {

                        myOutput.write(oZipBinData, 0, oZipBinDataBufSize)

                        iByteUncompress += oZipBinDataBufSize

                        // Show percentage of the entry's uncompressed size
                        iprogress = (iByteUncompress.toDouble() / oZipThisEntry.size.toDouble() * 100.0).toInt()

                        var bShowProgress = false

                        // Each milestone fires once, and at most one fires per chunk, carrying
                        // that chunk's actual percentage. For a 4096-byte entry read in 1024-byte
                        // chunks, 25 fires the 10 step, 50 the 30 step, 75 the 50 step and 100 the
                        // 70 step, so the 90 and 100 steps never post.
                        if (istep1 == 0 && iprogress > 10) {
                            istep1 = 1
                            bShowProgress = true
                        } else if (istep2 == 0 && iprogress > 30) {
                            istep2 = 1
                            bShowProgress = true
                        } else if (istep3 == 0 && iprogress > 50) {
                            istep3 = 1
                            bShowProgress = true
                        } else if (istep4 == 0 && iprogress > 70) {
                            istep4 = 1
                            bShowProgress = true
                        } else if (istep5 == 0 && iprogress > 90) {
                            istep5 = 1
                            bShowProgress = true
                        } else if (istep6 == 0 && iprogress == 100) {
                            istep6 = 1
                            bShowProgress = true
                        }

                        if (bShowProgress) {

                            val msg = Message()
                            msg.what = 3
                            msg.arg1 = iprogress
                            handler.sendMessage(msg)
                        }

                        oZipBinDataBufSize = oZipStream.read(oZipBinData)
                    }

                    oZipThisEntry = oZipStream.getNextEntry() ?: break

                } // End while for unzip
            }

        } catch (e: Exception) {
            Log.v("CALMENIX_DEBUG", e.message, e)
            // A failed extraction leaves no partial file, and runProc then keeps the old version.
            File(sDBFilePath).delete()
        } finally {

            // The closes run on success and on failure alike; the zip stream is closed before the
            // asset stream under it, and myOutput holds only the last entry's output.
            try {

                if (oZipStream != null) {
                    oZipStream.close()
                }

                if (myInput != null) {
                    myInput.close()
                }

                if (myOutput != null) {
                    myOutput.close()
                }

            } catch (e: Exception) {
                Log.v("CALMENIX_DEBUG", e.message, e)
            }
        }

        // false means extraction was attempted or skipped. Only the space check returns true, and
        // a logged extraction failure also ends here, without the file.
        return false
    }

    /**
     * Copies the mynotes.mp3 asset byte for byte to mynote.DB in the same folder, with the same
     * progress milestones as initSQL; unlike initSQL it never checks free space and returns
     * nothing.
     */
    private fun initSQL2() {

        val sDBPath = DATABASE_PATH
        val sDBFilePath = sDBPath + "/" + DATABASE_NAME_Mynotes

        val oDBDir = File(sDBPath)

        if (!oDBDir.exists()) {
            oDBDir.mkdir()
        }

        var zData: InputStream? = null
        var ofile: FileOutputStream? = null

        try {

            if (File(sDBFilePath).exists()) {

                Log.v("CALMENIX_DEBUG", "exist")

            } else {

                zData = this@AndCalmeNixMain.getAssets().open("mynotes.mp3", AssetManager.ACCESS_STREAMING)
                ofile = FileOutputStream(File(sDBFilePath))

                val buf = ByteArray(1024)
                var len_read = 0
                var nowlen = 0
                var nowratio = 0

                var istep1 = 0
                var istep2 = 0
                var istep3 = 0
                var istep4 = 0
                var istep5 = 0
                var istep6 = 0

                len_read = zData.read(buf)

                while (len_read > 0) {

                    ofile.write(buf, 0, len_read)

                    // available() reports the bytes still readable from the asset stream, so
                    // nowratio compares bytes written with bytes left; for example, 1024 written
                    // with 3072 left gives 33.
                    nowlen += len_read

                    // Show percentage
                    nowratio = (nowlen.toDouble() / (zData.available()).toDouble() * 100.0).toInt()

                    var bShowProgress = false

                    if (istep1 == 0 && nowratio > 10) {
                        istep1 = 1
                        bShowProgress = true
                    } else if (istep2 == 0 && nowratio > 30) {
                        istep2 = 1
                        bShowProgress = true
                    } else if (istep3 == 0 && nowratio > 50) {
                        istep3 = 1
                        bShowProgress = true
                    } else if (istep4 == 0 && nowratio > 70) {
                        istep4 = 1
                        bShowProgress = true
                    } else if (istep5 == 0 && nowratio > 90) {
                        istep5 = 1
                        bShowProgress = true
                    } else if (istep6 == 0 && nowratio == 100) {
                        istep6 = 1
                        bShowProgress = true
                    }

                    if (bShowProgress) {

                        val msg = Message()
                        msg.what = 3
                        msg.arg1 = nowratio
                        handler.sendMessage(msg)
                    }

                    len_read = zData.read(buf)
                }
            }

        } catch (e: Exception) {
            Log.v("CALMENIX_DEBUG", e.message, e)
        } finally {

            try {

                if (ofile != null) {
                    ofile.close()
                }

                if (zData != null) {
                    zData.close()
                }

            } catch (e: Exception) {
                Log.v("CALMENIX_DEBUG", e.message, e)
            }

        }
    }

    /**
     * The UPDATE has no WHERE clause, so every CONFIG row gets the version and today's date as
     * eight digits, year, month, day. A null sVer is written as the text null.
     */
    private fun setDBVersion(sVer: String?) {

        val formatter = SimpleDateFormat("yyyyMMdd")
        val sql = "UPDATE CONFIG SET "

        val sSQL = sql + "version='" + sVer + "',recentUpdateDate='" + formatter.format(Date()) + "'"

        oSystemSQL!!.update(sSQL)
    }

    /**
     * The text includes formatSize(lfreespace), so the 33,554,432 bytes appear as 32MB; only
     * option 2 shows a dialog.
     */
    private fun showMsg(option: Int) {

        val alertDlg: AlertDialog.Builder
        val sMsg = "空間不足，資料庫無法展開。\n請清除約 " + formatSize(lfreespace) + " 空間後重啟本程式。"

        when (option) {

            2 -> {

                alertDlg = AlertDialog.Builder(this@AndCalmeNixMain)
                // The close button sends CLOSE "1" to Exit, unlike goFlname(), which sends "0".
                alertDlg.setMessage(sMsg).setPositiveButton("關閉") { _, _ -> goExit() }.show()
            }
        }

    }

    /**
     * NEW_TASK together with CLEAR_TASK clears the current task before BSL starts, so this
     * activity leaves the back stack without calling finish().
     */
    private fun showBSL() {

        val intent = Intent()
        intent.setClass(this@AndCalmeNixMain, BSL::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        startActivity(intent)// 執行intent轉向指定的頁面
    }

    /**
     * Any package found by this name counts as installed; only NameNotFoundException maps to
     * false.
     */
    private fun isPackageInstalled(packagename: String): Boolean {
        val pm = packageManager
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }

    }

    // The folder SmallLawSQL opens smalllaw.db from.
    private val DATABASE_PATH: String
        get() = getDatabasePath(DATABASE_NAME_Smalllaw).parent!!

    companion object {

        private val DATABASE_NAME_Smalllaw = "smalllaw.db"
        private val DATABASE_NAME_Mynotes = "mynote.DB"

        /**
         * Divides by 1024 at most twice, dropping remainders, then inserts a comma every three
         * digits from the right. 33,554,432 gives 32768 KB and then 32, so "32MB"; 5,000,000,000
         * gives 4882812 KB and then 4768, so "4,768MB"; 500 stays "500" with no suffix.
         */
        fun formatSize(size: Long): String {

            var size = size
            var suffix: String? = null

            if (size >= 1024) {

                suffix = "KB"
                size /= 1024

                if (size >= 1024) {

                    suffix = "MB"
                    size /= 1024
                }
            }

            val resultBuffer = java.lang.StringBuilder(size.toString())
            // The offset starts three digits from the right; for "4768" it is 1, which gives
            // "4,768", and for three digits or fewer it is 0 or less, so no comma is inserted.
            var commaOffset = resultBuffer.length - 3

            while (commaOffset > 0) {

                resultBuffer.insert(commaOffset, ',')
                commaOffset -= 3
            }

            if (suffix != null)
                resultBuffer.append(suffix)

            return resultBuffer.toString()
        }
    }

}
