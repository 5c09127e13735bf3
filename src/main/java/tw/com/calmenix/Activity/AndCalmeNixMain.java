/*
 * Startup screen that makes sure the bundled law database exists and matches the app version, then
 * hands off to the Exit activity. A background thread reads the CONFIG table through oSystemSQL
 * and compares its stored version with the installed version name. If needed, it unpacks the
 * zipped asset into the databases directory. It reports each step to the main thread as numbered
 * Handler messages that create, show, advance and dismiss the progress dialog, show the low-space
 * notice or leave the screen. onCreate must set oSystemSQL and appVersion before runProc, because
 * the thread reads both; sDBVer, bUnzipFailed and bShowNotEnoughSpaceMsg carry results between the
 * thread's helper calls.
 */
package tw.com.calmenix.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.util.Log;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import tw.com.calmenix.Db.SystemSQL;
import tw.com.calmenix.Kotlin.Activity.Exit;

public class AndCalmeNixMain extends Activity{
	/**
	 * initSQL deletes the old file through getDatabasePath but checks and writes through this
	 * fixed path, so the delete-then-extract sequence relies on both naming the same file.
	 */
	private static final String DATABASE_PATH = "/data/data/tw.com.calmenix.Activity/databases";
	private static final String DATABASE_NAME_Smalllaw ="smalllaw.db";
	private static final String DATABASE_NAME_Mynotes ="mynote.DB";	
	private boolean bShowBSL = false;
	private boolean bShowNotEnoughSpaceMsg = false;
	private boolean bUnzipFailed = false;
	Cursor myCursor;
	/**
	 * 33554432 bytes is 32 × 1024 × 1024; initSQL compares free space against it, and showMsg
	 * prints it through formatSize as "32MB".
	 */
	long lfreespace = 33554432;         //空間不足時顯示
	/**
	 * Filled by chkDBUpdate and read by chkProgramUpdate, so chkProgramUpdate is only meaningful
	 * after chkDBUpdate has run.
	 */
	String sDBVer = "";
	String appVersion = "";
	SystemSQL oSystemSQL = null;
	/**
	 * Built by handler codes 6 or 7, shown by 5, advanced by 3 and dismissed by 1; until code 6 or
	 * 7 runs it stays null, which is why the handler checks it.
	 */
	public ProgressDialog myProgressDialog = null;
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);
  		oSystemSQL = new SystemSQL(this);
        appVersion = getVerName();
        // Runs last so that the helper and appVersion already exist when the worker thread starts
        // querying.
        runProc();
    }

	@Override
	protected void onDestroy() {
		// The cursor comes from the last chk* query on the worker thread and is closed here.
		if (myCursor != null && !myCursor.isClosed()) {
			myCursor.close();
		}
		if (oSystemSQL != null) {
			// The database is closed only when the helper still reports it open; the helper itself
			// is closed either way and dropped.
			SQLiteDatabase db = oSystemSQL.getDatabase();
			if (db != null && db.isOpen()) {
	  			oSystemSQL.closeDatabase();
			}
			oSystemSQL.close();
			oSystemSQL = null;
		}
		super.onDestroy();
	}
    /**
     * Starts Exit with CLOSE "0", the normal hand-off, and finishes this screen so it does not
     * stay behind Exit.
     */
    private void goFlname() {
		Intent intent = new Intent();
		intent.setClass(AndCalmeNixMain.this, Exit.class);
		Bundle bundle = new Bundle();
		bundle.putString("CLOSE", "0");
    	intent.putExtras(bundle);
		startActivity(intent);
		AndCalmeNixMain.this.finish();
    }
    /**
     * Same as goFlname() but with CLOSE "1"; it is used after the low-space message.
     */
    private void goExit() {
		Intent intent = new Intent();
		intent.setClass(AndCalmeNixMain.this, Exit.class);
		Bundle bundle = new Bundle();
		bundle.putString("CLOSE", "1");
    	intent.putExtras(bundle);
		startActivity(intent);
		AndCalmeNixMain.this.finish();
    }
    /**
     * Only builds and configures the dialog; handler code 5 shows it later. Types 1 and 2 differ
     * only in message text; any other type leaves an empty message and the default style.
     */
    private void showProgressDialog(int mProgressType) {
		myProgressDialog = new ProgressDialog(this);
		String message = "";
		switch (mProgressType) {
		case 1: 
			message = "書籤資料初始化中 ";
			myProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			myProgressDialog.setMax(100);
			myProgressDialog.setProgress(0);
			break;
		case 2: 
			message = "法規資料初始化中 ";
			myProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			myProgressDialog.setMax(100);
			myProgressDialog.setProgress(0);
			break;
		default: 
			message = "";
		}
		myProgressDialog.setMessage(message);
	}
	private void dismissProgressDialog() {
		myProgressDialog.dismiss();
	}
    /**
     * Both paths end in exactly one of code 4 (leave) or code 8 (low space); the 3-second sleep on
     * the fast path keeps the start layout visible.
     */
    private void runProc() {
    	new Thread()
        {
            public void run()
            {
                try{
                	File dbFile=new File(DATABASE_PATH + "/" +
                			DATABASE_NAME_Smalllaw);
                     // Short-circuit means chkDBUpdate, and thus sDBVer, runs only when the file
                     // exists. Example: app "1.2.7", stored "1.1.7": last parts "7" match, so no
                     // extraction; prefixes "1.2" and "1.1" differ, so the stored version is
                     // rewritten.
                     if ((dbFile.exists()) && !chkDBUpdate()) {//判斷Smalllaw.db是否存在
                     	if (chkProgramUpdate()) {
                       		setDBVersion(appVersion);
                     	}
                     	sleep(3000);
                    	handler.sendEmptyMessage(4);
                     } else {
                    	 bShowBSL = false;
                    	 // Messages are handled in send order on the main looper, so 6 creates the
                    	 // dialog before 5 shows it; both run before initSQL starts sending
                    	 // progress.
                    	 handler.sendEmptyMessage(6);
                    	 handler.sendEmptyMessage(5);    //顯示下載進度
                    	 // initSQL returns true only for the low-space case, so this flag decides
                    	 // between codes 4 and 8.
                    	 bShowNotEnoughSpaceMsg = initSQL(); //初始化Smalllaw.db
                       	 handler.sendEmptyMessage(1); //關閉下載進度 
                       	 if (!bShowNotEnoughSpaceMsg) {
                        	 // A failed extraction keeps the old version, so the next launch extracts again.
                        	 if (!bUnzipFailed)
                        	 	 setDBVersion(appVersion);
                      	     handler.sendEmptyMessage(4);
                       	 } else {
                        	 handler.sendEmptyMessage(8); //空間不足，顯示訊息
                       	 }
                     }
                }
                catch (Exception e)
                {
                	// Any exception here still leaves the start screen.
                	Log.v("CALMENIX_DEBUG", e.getMessage(), e);
                	handler.sendEmptyMessage(4);
                }
            }
        }.start();
    	
    }

    /**
     * Compares the whole version name with the stored one and returns true on any difference; a
     * null cursor or empty CONFIG gives false. getVerName also reassigns appVersion here.
     */
    private boolean chkUpdate() {
    	//判斷smallLaw.db是否需要更新
        boolean bFlag = false;
    	    	
       	String SelectSQL = "SELECT _id,version FROM CONFIG";
    	myCursor = oSystemSQL.getData(SelectSQL);
    	if (myCursor != null) {
     		// getString is reached only when getCount is positive, so moveToFirst has left the
     		// cursor on a real row.
     		myCursor.moveToFirst();
        	if (myCursor.getCount() > 0) {
            	String versionName = this.getVerName();
            	if (!versionName.equals(
            			myCursor.getString(myCursor.getColumnIndex("version")))) {
            		bFlag = true;
            	}
        	}
    	}
    	return bFlag; 
    }
    /**
     * Compares only the text after the last dot, e.g. "2.0.15" yields "15"; without a dot
     * lastIndexOf gives -1 and the whole string is used. An empty CONFIG returns false, so an
     * existing file counts as current.
     */
    private boolean chkDBUpdate() {
    	//判斷是否需要更新資料庫版本（比對最後一段版本號）
        boolean bFlag = false;
    	    	
       	String SelectSQL = "SELECT _id,version FROM CONFIG";
    	myCursor = oSystemSQL.getData(SelectSQL);
    	if (myCursor != null) {
     		myCursor.moveToFirst();
        	if (myCursor.getCount() > 0) {
            	sDBVer = myCursor.getString(myCursor.getColumnIndex("version"));
            	String sAppVerPart = appVersion.substring(appVersion.lastIndexOf(".")+1);
            	String sDBVerPart = sDBVer.substring(sDBVer.lastIndexOf(".")+1);  		
            	if (!sAppVerPart.equals(sDBVerPart)) {
            		bFlag = true;
            		bShowBSL = false;		
            	}
        	}
    	}
    	return bFlag; 
    }
    private boolean chkProgramUpdate() {
    	//判斷是否需要更新程式版本（比對最後一段以前的版本號）
        boolean bFlag = true;
    	    	
        // With no dot in either version, substring(0, -1) throws StringIndexOutOfBoundsException,
        // which runProc catches and answers with code 4.
        String sAppVerPart = appVersion.substring(0,appVersion.lastIndexOf("."));
        String sDBVerPart = sDBVer.substring(0,sDBVer.lastIndexOf("."));  	
        if (sAppVerPart.equals(sDBVerPart)) {            	                          //相符，不用更新程式版本
  	            bFlag = false;
        }
    	return bFlag; 
    }
    /**
     * Writes appVersion as a side effect and returns it; if the package lookup fails, the previous
     * value is returned, initially "".
     */
    private String getVerName() {
 
    	  // 手機目前註冊的應用程式們
      PackageManager manager = this.getPackageManager();
 
      try {
              PackageInfo info = manager.getPackageInfo(
                              this.getPackageName(), 0);
              appVersion = info.versionName;
      } catch (PackageManager.NameNotFoundException e) {
    	  	Log.v("CALMENIX_DEBUG", e.getMessage(), e);
      }
 
      return appVersion;
    }
	
	/**
	 * Returns true only when free space is below lfreespace; any exception during extraction
	 * returns false and sets bUnzipFailed instead.
	 */
	private boolean initSQL() {   //展開smalllaw.db
		boolean bResult=false;
			File oDBDir = new File(DATABASE_PATH);
			FileOutputStream myOutput = null;
			InputStream myInput = null;
			ZipInputStream ZipIn=null;
			if(!oDBDir.exists()){
				 oDBDir.mkdir();
			}     
		    try{
				File destinationfile = this.getDatabasePath(DATABASE_NAME_Smalllaw);
				if (destinationfile.exists()){
					// The old file is removed before the space check, so in the low-space case the
					// database is gone until a later launch extracts it.
					destinationfile.delete();
				}
				long lSpace = getAvailableSpace(); 
				if (lSpace < lfreespace) {//可用空間小於32MB
					bResult = true;
				} else {	
			        File dbFile=new File(DATABASE_PATH + "/" + DATABASE_NAME_Smalllaw);
			         if(!dbFile.exists()){
			        	 myInput = getAssets().open("smalllaw.zip");
				    	 ZipIn=new ZipInputStream(new BufferedInputStream(myInput)); 
					     ZipEntry entry;
					     // Every entry is written to the same destination, and each new
					     // FileOutputStream truncates it, so the file ends up holding the last
					     // entry.
					     while((entry = ZipIn.getNextEntry()) != null) { 
					         myOutput = new FileOutputStream(new File(DATABASE_PATH + "/" + DATABASE_NAME_Smalllaw));
					         byte[] buffer = new byte[1024]; 
					         int length; 
					         int iTotal = 0;
					         boolean b10 = false;
					         boolean b30 = false;
					         boolean b50 = false;
					         boolean b70 = false;
					         boolean b90 = false;
					         boolean b100 = false;
					         boolean bFlag = false;
					         int iPer = 0;
					         while ((length = ZipIn.read(buffer)) > 0) { 
					        	 myOutput.write(buffer, 0, length); 
					        	 iTotal += length;
					        	 // Uses the entry's declared uncompressed size; ZipInputStream
					        	 // reports -1 when the size is unknown, making iPer negative so no
					        	 // progress is sent. Example: size 10,000,000 after 1,100,800
					        	 // bytes gives 11, crossing the 10 threshold.
					        	 iPer=(int)(((double)iTotal / (double)entry.getSize()) * 100);
					        	 bFlag = false;
					        	 // The else-if chain reports at most one threshold per buffer, so
					        	 // a jump past several marks reports them on later reads; the 100
					        	 // mark needs exactly 100.
					        	 if (!b10 && iPer >10) {
					        		 b10 = true;
					        		 bFlag = true;
					        	 } else if (!b30 && iPer > 30) {
									 b30 = true;
									 bFlag = true;
					        	 } else if (!b50 && iPer > 50) {
					        		 b50 = true;
					        		 bFlag = true;
					        	 } else if (!b70 && iPer > 70) {
									 b70 = true;
									 bFlag = true;
					        	 } else if (!b90 && iPer > 90) {
					        		 b90 = true;
					        		 bFlag = true;
					        	 } else if (!b100 && iPer == 100) {
					        		 b100 = true;
					        		 bFlag = true;
								}
								if (bFlag) {
						        	        Message msg = new Message();
						    			    //封裝訊息內容
						        	        msg.what = 3;
						        	        // Handler code 3 copies arg1 into the progress dialog.
						        	        msg.arg1 = iPer;
						    			    handler.sendMessage(msg);
								}
					         } 
					     } 			        	 
			         } else { 
				     Log.v("CALMENIX_DEBUG", "exist");
			         } 
			         
		        }
		    }
		    catch (Exception e){
     			Log.v("CALMENIX_DEBUG", e.getMessage(), e);
     			// runProc checks this to skip setDBVersion, so the stored version stays old and
     			// the next launch extracts again.
     			bUnzipFailed = true;
		    } finally {
		    	try {
		    	if (ZipIn != null) {
		    	    ZipIn.close();
		    	    ZipIn = null;
		    	}
		    	if (myInput != null) {
					myInput.close(); 
					myInput = null; 
				}
				if (myOutput != null) {
					myOutput.close(); 
					myOutput = null; 
				}
		    	} catch (Exception e) {
	     			Log.v("CALMENIX_DEBUG", e.getMessage(), e);
		    		
		    	}
			}
		    return bResult;
    }
	
	private void initSQL2() {   //複製mynote.DB，目前不使用
		File oDBDir = new File(DATABASE_PATH);
		FileOutputStream myOutput = null;
		InputStream myInput = null;
		if(!oDBDir.exists()){
			 oDBDir.mkdir();
		}
	    try{
		    	File dbFile=new File(DATABASE_PATH + "/" + DATABASE_NAME_Mynotes);
		         if(!dbFile.exists()){
			         
			    	 myInput = getAssets().open("mynotes.mp3", AssetManager.ACCESS_STREAMING);
			    	 
			         myOutput = new FileOutputStream(new File(DATABASE_PATH + "/" + DATABASE_NAME_Mynotes));
			         byte[] buffer = new byte[1024]; 
			         int length; 
			         int iTotal = 0;
			         boolean b10 = false;
			         boolean b30 = false;
			         boolean b50 = false;
			         boolean b70 = false;
			         boolean b90 = false;
			         boolean b100 = false;
			         boolean bFlag = false;
			         int iPer = 0;
			         while ((length = myInput.read(buffer)) > 0) { 
			        	 myOutput.write(buffer, 0, length); 
			        	 iTotal += length;
			        	 // available() gives bytes still readable, so iPer is written over
			        	 // remaining: 300 written with 700 left gives 42.
			        	 iPer=(int)(((double) iTotal / (double) myInput.available()) * 100);
			        	 bFlag = false;
			        	 if (!b10 && iPer >10) {
			        		 b10 = true;
			        		 bFlag = true;
			        	 } else if (!b30 && iPer > 30) {
							 b30 = true;
							 bFlag = true;
			        	 } else if (!b50 && iPer > 50) {
			        		 b50 = true;
			        		 bFlag = true;
			        	 } else if (!b70 && iPer > 70) {
							 b70 = true;
							 bFlag = true;
			        	 } else if (!b90 && iPer > 90) {
			        		 b90 = true;
			        		 bFlag = true;
			        	 } else if (!b100 && iPer == 100) {
			        		 b100 = true;
			        		 bFlag = true;
						}
						if (bFlag) {
				        	        Message msg = new Message();
				    			    //封裝訊息內容
				        	        msg.what = 3;
				        	        msg.arg1 = iPer;
				    			    handler.sendMessage(msg);
						}
			         } 
		         } else {
			     Log.v("CALMENIX_DEBUG", "exist");
		         }
	    }
	    catch (Exception e){
			Log.v("CALMENIX_DEBUG", e.getMessage(), e);
	    } finally {
	    	try {
			if (myOutput != null) {
				myOutput.close(); 
				myOutput = null; 
			}
	    	if (myInput != null) {
				myInput.close(); 
				myInput = null; 
			}
	    	} catch (Exception e) {
     			Log.v("CALMENIX_DEBUG", e.getMessage(), e);
	    		
	    	}
		}
    }
	/**
	 * Writes the version and today's date as eight yyyyMMdd digits into every CONFIG row, since
	 * the UPDATE has no WHERE clause.
	 */
	private void setDBVersion(String sVer) {
		String sDate;
		SimpleDateFormat sdfDateDisplay = new SimpleDateFormat("yyyyMMdd");
		Date now = new Date();                           //更新登入日期版本
		sDate = sdfDateDisplay.format(now);
		String SQL = "UPDATE CONFIG SET version='"+sVer+"',recentUpdateDate='"+sDate + "'";
        oSystemSQL.update(SQL);	
	}
	/**
	 * Only type 2 is handled; its button leaves through goExit with CLOSE "1".
	 */
	private void showMsg(int mMsgType) {
		switch (mMsgType) {
		case 2: 
			new AlertDialog.Builder(AndCalmeNixMain.this)
				.setMessage("空間不足，資料庫無法展開。" +
					"\n請清除約 " + formatSize(lfreespace) + " 空間後重啟本程式。" )
				.setPositiveButton("關閉", 
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						goExit();
					}
				}) .show();
			break;
		}					
	}
	private long getAvailableSpace() {
		String sPath = Environment.getDataDirectory().getPath();
	    StatFs stat = new StatFs(sPath);
	    long blockSize = stat.getBlockSize();
	    long availableBlocks = stat.getAvailableBlocks();
	    // Both factors are long, so the product does not overflow int; e.g. 10,000 blocks × 4096
	    // bytes = 40,960,000, above the 32 MB limit.
	    return (availableBlocks * blockSize);
	}
	/**
	 * Divides by 1024 at most twice with truncation and groups digits with commas: 1,047,000
	 * becomes "1,022KB", 5 GB becomes "5,120MB", and 512 stays "512" without a suffix.
	 */
	public static String formatSize(long size) {
        String suffix = null;

        if (size >= 1024) {
            suffix = "KB";
            size /= 1024;
            if (size >= 1024) {
                suffix = "MB";
                size /= 1024;
            }
        }

        StringBuilder resultBuffer = new StringBuilder(Long.toString(size));

        // Commas are inserted from the right every three digits; length 4 gives offset 1, so
        // "1022" becomes "1,022".
        int commaOffset = resultBuffer.length() - 3;
        while (commaOffset > 0) {
            resultBuffer.insert(commaOffset, ',');
            commaOffset -= 3;
        }

        if (suffix != null) resultBuffer.append(suffix);
        return resultBuffer.toString();
	}

    /**
     * Created with the activity on the main thread, so handleMessage runs on the UI thread; the
     * worker thread only posts codes here and never touches views directly.
     */
    private Handler handler = new Handler()
    {
         public void handleMessage(Message msg)
         {
              switch (msg.what)
              {
              case 1: 
                 	//關閉下載進度
              		if (myProgressDialog != null) {
                 		dismissProgressDialog();
              		}
                   break;
             case 3: 
                 	//更新下載進度
              		if (myProgressDialog != null) {
       					myProgressDialog.setProgress(msg.arg1);
              		}
           		break;
              case 4:
           		goFlname();
                   break;
             case 5: 
             		if (myProgressDialog != null) {
						myProgressDialog.show();
             		}
                  break;
             case 6: 
            	showProgressDialog(2);
            	break;
             case 7: 
                	//顯示書籤檔下載進度：起始
                showProgressDialog(1);
        		break;
             case 8:
         		//空間不足
          		showMsg(2);
                  break;
              }
              super.handleMessage(msg);
         }
    };
    private void showBSL() {
		// The message view can be looked up only after show() has built the dialog; the positive
		// button opens a store page and finishes, the negative one continues through goFlname.
		final TextView tvMessage  = (TextView) new AlertDialog.Builder(AndCalmeNixMain.this)
	    .setMessage("1.範例資訊推出「範例法典-大六法版」。\n"
	    	+ "2.收錄「全國法規資料庫」中，全部法規、條約協定、大法官解釋、判例等資料計約2萬餘筆，為目前行動裝置上，最齊全、即時的法規資料庫。現階段免費下載，歡迎使用。")
	    .setPositiveButton("前往下載頁",
	            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) { 
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=tw.com.calmenix.andlawbankbigsixlaw"));
                    startActivity(intent);
                    AndCalmeNixMain.this.finish();      	            
                }}
	    ).setNegativeButton("關閉",
                new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) { 
             	    goFlname();
                }
            }
           ).show().findViewById(android.R.id.message);
		tvMessage.setTextSize(16);
	}
    private boolean isPackageInstalled(String packagename) {
    	//判斷程式是否安裝於Android裝置
        PackageManager pm = getPackageManager();
        try {
            // Returns true when the lookup succeeds and false when the package manager reports the
            // name unknown.
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
 
}
