/*
 * Displays one law article read from the local database. onCreate takes the article and parent-law
 * ids, plus an optional search keyword, from the intent, shows a progress dialog and starts a
 * background query. The worker thread only stores the cursor and posts numbered messages. The
 * handler runs on the UI thread and turns message 2 into setData and message 1 into dismissing the
 * dialog. setData fills the title, amendment date, foreword, article number and text views,
 * highlights the keyword, and builds the bookmark insert statement that the title-bar button later
 * offers.
 */
package tw.com.calmenix.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;

import tw.com.calmenix.Db.SmallLawSQL;

public class Flname_Content extends ActivityWithMenu {
	
	/**
	 * Written by the worker thread in runProc and read by setData on the UI thread after message
	 * 2; closed in onDestroy.
	 */
	Cursor myCursor;
	ProgressDialog myProgressDialog = null;
	SmallLawSQL oSLS = null;
	/**
	 * Empty until setData builds the MyFolder insert statement; the bookmark button asks for
	 * confirmation only after it has been replaced.
	 */
	String sSQL = "";
	/**
	 * Row ids from the intent extras ID and PARENTID; they must parse as longs or the query in
	 * runProc throws.
	 */
	String sId = "0"; 
	String sParentId = "0"; 
	String sFdlink = "";
	/**
	 * KEYWORD is the text painted red in the article, and KEYWORDPATTERN is the regular expression
	 * whose matches it replaces; both fall back to empty when the extra is absent.
	 */
	String sKeyword = "";
	String sKeywordPattern="";
	
	Button btnBookmarker = null;
	TextView tvTitle = null;
	
	/**
	 * Created without a Looper argument while the activity is constructed, so it runs on the main
	 * thread and lets the worker thread get UI work done. Codes: 1 dismisses the progress dialog,
	 * 2 fills the views, and 3 to 5 show the bookmark result alerts (added, already bookmarked,
	 * write failure).
	 */
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {      	 
      	  switch (msg.what) 
         	{             		    
         	  case 1:
         		  if (myProgressDialog != null) 
         			  dismissProgressDialog();
              break;
         	  case 2:
         		  setData();
         		  break;
         	  case 3:
         		 new AlertDialog.Builder(Flname_Content.this)
         			   .setMessage("加入完成")
                       .setPositiveButton("確認", new DialogInterface.OnClickListener() {
                    	   public void onClick(DialogInterface dialog, int which) {                              
                    	   }
                       })
                       .show();
         		  break;
         	  case 4:
    			new AlertDialog.Builder(Flname_Content.this)
    		      .setTitle("錯誤訊息")
    			  .setMessage("書籤中已有此筆資料")
                  .setPositiveButton("確認", new DialogInterface.OnClickListener() {
               	   public void onClick(DialogInterface dialog, int which) {                              
               	   }
                  })
                  .show();
    			  break;
         	  case 5:
          		new AlertDialog.Builder(Flname_Content.this)
      		      .setTitle("加入失敗")
      			  .setMessage("實在很抱歉!!\r\n寫入書籤作業失敗\r\n請連絡程式開發者,尋求協助,謝謝")
                  .setPositiveButton("確認", new DialogInterface.OnClickListener() {
               	   public void onClick(DialogInterface dialog, int which) {                              
               	   }
                  })
                  .show();
        		  break;
             default:
             break;
         	}
          super.handleMessage(msg);
        }
  };
	
    @Override 
    public void onConfigurationChanged(Configuration newConfig)   
    {
    	super.onConfigurationChanged(newConfig);
    }
	
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flname_content);
        context = Flname_Content.this;        
           
        //--Initial--//
        Bundle bundle = getIntent().getExtras();
		// Calling toString on get(...) throws if ID or PARENTID is missing, so callers must supply
		// both; KEYWORD and KEYWORDPATTERN are optional.
		sId = bundle.get("ID").toString();
		sParentId = bundle.get("PARENTID").toString();
		sKeyword = bundle.get("KEYWORD")==null?"":bundle.get("KEYWORD").toString();
		sKeywordPattern = bundle.get("KEYWORDPATTERN")!=null?bundle.get("KEYWORDPATTERN").toString():"";
		
		oSLS = new SmallLawSQL(this); 
		
  	  	// The dialog must exist before runProc starts, because the worker checks myProgressDialog
  	  	// to decide whether to post the dismiss message.
  	  	showProgressDialog();
  	  	runProc(1);
    }
    
    @Override
	protected void onDestroy() {
		// Releases resources in dependency order: the cursor first, then the database if it is
		// still open, then the helper itself.
		if (myCursor!=null && !myCursor.isClosed())
			myCursor.close();	
		
		if (oSLS!=null)
		{
	    	SQLiteDatabase oDatabase = oSLS.getDatabase();
			if (oDatabase!=null && oDatabase.isOpen())
				oSLS.closeDatabase();
			oSLS.close();
			oSLS = null;
		}
		super.onDestroy();
	}
	
	private void showProgressDialog()
	{
		myProgressDialog = new ProgressDialog(this);
		myProgressDialog.setMessage("資料讀取中 ");
		myProgressDialog.show();  	 
	}
	
	private void dismissProgressDialog()
	{ 
		myProgressDialog.dismiss();
	}
	
	private void runProc(final int iSwitch)
  	{
  	  	Thread myThread = new Thread() 
  	  	{
	      public void run()
	      {
	      	  try 
	      	  {
        	    // Only switch 1 runs a query; any other value goes straight to the dismiss
        	    // message.
        	    if(iSwitch == 1)
        	    {
        		  // This local sSQL shadows the field, so the bookmark statement is not touched
        		  // here. Both ids pass through Long.parseLong before concatenation, so only
        		  // numeric text reaches the SQL; a malformed id throws here and is logged by the
        		  // catch below.
        		  String sSQL = "SELECT A._id AS _id,"+
        	                    "A.LSID AS LSID,"+ 
        	                    "A.LNNAME AS LNNAME,"+
        	                    "A.LNABNDN AS LNABNDN,"+
        	                    "A.LNODATE AS LNODATE,"+
        	                    "A.LNNDATE AS LNNDATE,"+
        	                    "A.VALIDDATE AS VALIDDATE,"+
        	                    "A.VALIDMEMO AS VALIDMEMO,"+
        	                    "A.FOREWORD AS FOREWORD,"+
        	                    "A.LNDEFINE AS LNDEFINE,"+
        	                    "B.FLNO1 AS FLNO1,"+
        	                    "B.FLNO AS FLNO,"+
        	                    "B.ATYPE AS ATYPE,"+
        	                    "B.LCAHRCODE AS LCAHRCODE,"+
        	                    "B.FLDESC AS FLDESC,"+
        	                    "B.FLDATA AS FLDATA,"+
        	                    " B.FDLINK AS FDLINK"+
        	                    " FROM FLNAME AS A"+
        	                    " LEFT JOIN FLCA AS B"+
        	                    " ON A.LSID=B.FLCODE"+
        	                    " WHERE A._id="+Long.parseLong(sParentId)+" AND B._id="+Long.parseLong(sId);
        		   myCursor = oSLS.getData(sSQL);         		   
        		   if(myCursor != null)
        		   {
        			  // With no matching row, setData is never posted and the views keep their
        			  // layout defaults, but the dialog is still dismissed.
        			  if(myCursor.getCount() > 0)
        			  {
        				 handler.sendEmptyMessage(2);
        			  }
        		   }
        	   } 
        	   // Posted after message 2, and the handler processes messages in order, so the
        	   // dialog closes after the views are filled. An exception before this point leaves
        	   // the dialog showing.
        	   if(myProgressDialog != null)
		        {
        		   handler.sendEmptyMessage(1);
		        }
	       } 
	      catch(Exception e) 
	      {
	    	 Log.v("CALMENIX_DEBUG",e.getMessage(),e);
	      } 
	      }
	  	};
	    myThread.start();
	}
    
    private void setTitleStatus()
	{
		// Installs R.layout.title as the custom window title before the title-bar views are looked
		// up.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		
		btnBookmarker   = (Button)findViewById(R.id.Common_btn_Bookmark_Id);
		btnBookmarker.setOnClickListener(new Button.OnClickListener()
		{
			@Override
			public void onClick(View view) 
			{
				// sSQL still holds its initial empty literal until setData runs, so a tap before
				// the data loads shows nothing.
				if(sSQL != "")
				{
					new AlertDialog.Builder(Flname_Content.this) 
				   	.setTitle("確定加入書籤?")
				    .setMessage("將此筆法條加入到您的法條書籤中")
				    .setPositiveButton("確認", new DialogInterface.OnClickListener() {
				    	 public void onClick(DialogInterface dialog, int which) { 
				    		 // Hands switch 2 to the worker thread.
				    		 runProc(2);
				    	 }
				     })
				     .setNegativeButton("取消", new DialogInterface.OnClickListener() {
				    	  public void onClick(DialogInterface dialog, int which) {               
				    	  }
					 })
				   .show();
				}
		    }           
		});
	 
		tvTitle = (TextView)findViewById(R.id.Common_Title_Id);
		super.setTitle(tvTitle,btnBookmarker,"法條內容");
	}

	private void setData()
    {
	   String sLnndateDes = "";
	   String sForeWord = "";
	   try
	   {
	     // setData is posted only after runProc saw at least one row, so a first row exists. Any
	     // exception in this block is logged, and the views after the failing step are left unset.
	     myCursor.moveToFirst();
	     //--TextView-Lnname--//	
		 TextView tvLnname = (TextView)findViewById(R.id.Flname_tvLnname_Id);
		 tvLnname.setText(Html.fromHtml("<b>" + myCursor.getString(myCursor.getColumnIndex("LNNAME")) + "</b>"),BufferType.SPANNABLE);
		 //--TextView-Lnndate--//	  	
		 if(myCursor.getString(myCursor.getColumnIndex("LNABNDN")).equals("*"))
		 {	
			 sLnndateDes = context.getString(R.string.FLNAME_LNNDATE_Des3);
		 }
		 else if(myCursor.getString(myCursor.getColumnIndex("LNNDATE")).equals(myCursor.getString(myCursor.getColumnIndex("LNODATE"))))
		 {
			 sLnndateDes = context.getString(R.string.FLNAME_LNNDATE_Des1);
		 }
		 else
		 {
			 sLnndateDes = context.getString(R.string.FLNAME_LNNDATE_Des2);
		 }		     	  	
		 	  		 		 
		 TextView tvLnndate = (TextView)findViewById(R.id.Flname_tvLnndate_Id);
		 tvLnndate.setText(sLnndateDes + transDate(myCursor.getString(myCursor.getColumnIndex("LNNDATE"))));
		     	
		 //--TextView-Foreword--// 		 		
		 SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		 // Both sides are yyyyMMdd digit strings, so comparing them as integers orders them
		 // chronologically. The memo shows only while today is strictly before VALIDDATE, and a
		 // blank VALIDDATE hides it.
		 if(!myCursor.getString(myCursor.getColumnIndex("VALIDDATE")).replace(" ", "").equals("") &&
			Integer.valueOf(sdf.format(new Date())) < Integer.valueOf(myCursor.getString(myCursor.getColumnIndex("VALIDDATE")).replace(" ", "")))
		 {
			 sForeWord = myCursor.getString(myCursor.getColumnIndex("VALIDMEMO")).replace("\r", "");
		 }		    	  
		 
		 TextView tvForeword = (TextView)findViewById(R.id.Flname_tvForeword_Id);
		 if(sForeWord.equals(""))
		    tvForeword.setVisibility(View.GONE);
		 else
		 {
		    tvForeword.setText(Html.fromHtml("<b>" + sForeWord +  "</b>"), BufferType.SPANNABLE);
		 }
		        	 
		 TextView tvFno = (TextView)findViewById(R.id.Flname_tvFno_Id);
		 // When LNDEFINE is "*", FLNO1 is shown as it is; otherwise it is wrapped as an article
		 // number, e.g. FLNO1 5 gives 第 5 條.
		 if(!myCursor.getString(myCursor.getColumnIndex("LNDEFINE")).equals("*"))
		    tvFno.setText(Html.fromHtml("<b><u>第 " + myCursor.getString(myCursor.getColumnIndex("FLNO1")) +  "" + " 條</u></b>"),BufferType.SPANNABLE);
		 else
		    tvFno.setText(Html.fromHtml("<b><u> " + myCursor.getString(myCursor.getColumnIndex("FLNO1")) +  " </u></b>"),BufferType.SPANNABLE);
		 
		 TextView tvFldata = (TextView)findViewById(R.id.Flname_tvFldata_Des);
		 if(sKeyword.equals(""))
		 {
		    tvFldata.setText(myCursor.getString(myCursor.getColumnIndex("FLDATA")).replace("\r", ""));
		 }
		 else
		 {
			//--將法條內文關鍵字部分分色 				
			String sFldata = myCursor.getString(myCursor.getColumnIndex("FLDATA")).replace("\r", "").replace("\n", "<br>").replaceAll(sKeywordPattern, "<font color='red'>" + Matcher.quoteReplacement(sKeyword) + "</font>");
	        tvFldata.setText(Html.fromHtml(sFldata),BufferType.SPANNABLE);
		 }		    	 
	}	
	catch(Exception e) 
	{
		Log.v("CALMENIX_DEBUG",e.getMessage(),e);
	} 

    // Runs after the catch, so the bookmark statement and FDLINK are read from the cursor even
    // when filling a view failed. The entry name is LNNAME, a dash and 第FLNO條, stored with FDTYPE
    // 'd', DATA_TYPE 'LA' and FDPARENT '2'.
    sSQL = "Insert into MyFolder (FDTYPE,DATA_TYPE,FDLINK,FDNAME,FDPARENT) values " +
   		  "('d','LA','"+ myCursor.getString(myCursor.getColumnIndex("FDLINK")) + "','" + 
    		  	myCursor.getString(myCursor.getColumnIndex("LNNAME")) + "-" + "第" +
    		  	myCursor.getString(myCursor.getColumnIndex("FLNO")) + "條" + "','2')";
           
    sFdlink = myCursor.getString(myCursor.getColumnIndex("FDLINK"));
   }  	
   
   /**
    * Converts a yyyyMMdd string to the Minguo calendar by subtracting 1911 from the year and
    * keeping the month and day digits as stored, so a year of 2000 becomes 民國89年. Strings shorter
    * than six characters throw.
    */
   private String transDate(String sDate)
   {		  
	  int year = Integer.valueOf(sDate.substring(0,4));
	  return "民國" + String.valueOf(year - 1911) + "年" 
			          + sDate.substring(4,6) + "月"
			          + sDate.substring(6) + "日";
   }  
}
