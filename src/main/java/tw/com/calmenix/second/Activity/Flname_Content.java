/*
 * Shows the full text of one law article. onCreate reads the article and parent ids and an
 * optional search keyword from the intent extras, shows a progress dialog and starts a worker
 * thread. The thread queries the law and article tables and posts status codes to the handler,
 * which runs on the UI thread. Code 2 makes setData fill the views, and code 1 then closes the
 * dialog. setData also keeps a prepared bookmark insert statement, and onDestroy closes the cursor
 * and the database helper.
 */
package tw.com.calmenix.second.Activity;

import tw.com.calmenix.Kotlin.Activity.ActivityWithMenu;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.DatabaseUtils;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;

import tw.com.calmenix.Activity.R;
import tw.com.calmenix.Db.SmallLawSQL;

/************************************************
 * 法條內容
 ***********************************************/
public class Flname_Content extends ActivityWithMenu {
  
  /**
   * Result of the worker thread's query. The UI thread reads it only after message 2, so the query
   * has finished by then; onDestroy closes it.
   */
  Cursor myCursor;
  ProgressDialog myProgressDialog = null;

  SmallLawSQL oSLS = null;

  /**
   * Bookmark insert statement. It starts empty and is filled by setData once the article row has
   * been read.
   */
  String sSQL = "";
  String sId = "0";
  String sParentId = "0";
  String sFdlink = "";
  /**
   * Optional highlight text and the regex whose matches it replaces; both are empty when the
   * extras omit them.
   */
  String sKeyword = "";
  String sKeywordPattern = "";

  Button btnBookmarker = null;
  TextView tvTitle = null;

  // 執行緒事件回應 狀態碼1->關閉視窗
  // 狀況碼2->設定資料
  // 狀況碼3->顯示加入完成訊息
  // 狀況碼4->資料已加入書籤中
  // 狀況碼5->加入書籤失敗
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      // Message codes follow the table above. Codes 2 and 1 are sent in that order by the same
      // thread, so the views are filled before the dialog closes.
      switch (msg.what) {
      case 1:
        if (Flname_Content.this.myProgressDialog != null) {
          Flname_Content.this.dismissProgressDialog();
        }
        break;
      case 2:
        Flname_Content.this.setData();
        break;
      case 3:
        new AlertDialog.Builder(Flname_Content.this).setMessage("加入完成")
            .setPositiveButton("確認", new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {}
            }).show();
        break;
      case 4:
        new AlertDialog.Builder(Flname_Content.this).setTitle("錯誤訊息")
            .setMessage("書籤中已有此筆資料")
            .setPositiveButton("確認", new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {}
            }).show();
        break;
      case 5:
        new AlertDialog.Builder(Flname_Content.this).setTitle("加入失敗")
            .setMessage("實在很抱歉!!\r\n寫入書籤作業失敗\r\n請連絡程式開發者,尋求協助,謝謝")
            .setPositiveButton("確認", new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {}
            }).show();
        break;
      }
      // Unknown codes fall through the switch and reach only the base handler.
      super.handleMessage(msg);
    }
  };

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.second_flname_content);
    context = this;
    Bundle myBundle = this.getIntent().getExtras();
    // ID and PARENTID must be present in the extras, because toString is called on them directly;
    // the two keyword extras default to empty strings.
    sId = myBundle.get("ID").toString();
    sParentId = myBundle.get("PARENTID").toString();
    sKeyword = myBundle.get("KEYWORD") == null ? "" : myBundle
        .get("KEYWORD").toString();
    sKeywordPattern = myBundle.get("KEYWORDPATTERN") != null ? myBundle
        .get("KEYWORDPATTERN").toString() : "";
    oSLS = new SmallLawSQL(this);
    // The dialog is created before the thread starts, so the thread's non-null check on
    // myProgressDialog sees it and queues the dismiss message.
    showProgressDialog();
    runProc(1);
  }

  @Override
  protected void onDestroy() {
    // 關閉相關處理物件
    if (myCursor != null && !myCursor.isClosed()) {
      myCursor.close();
    }

    if (oSLS != null) {
      SQLiteDatabase theDatabase = oSLS.getDatabase();

      // The underlying database is closed only if it is still open, and then the helper itself is
      // closed and dropped.
      if (theDatabase != null && theDatabase.isOpen()) {
        oSLS.closeDatabase();
      }
      oSLS.close();
      oSLS = null;
    } // end 釋放oSLS
    super.onDestroy();
  }

  // 開啟進度條
  private void showProgressDialog() {
    myProgressDialog = new ProgressDialog(this);
    myProgressDialog.setMessage("資料讀取中 ");
    myProgressDialog.show();
  }

  // 結束進度條
  private void dismissProgressDialog() {
    myProgressDialog.dismiss();
  }

  // 執行緒啟動 將要求查詢資料庫後 隨即發出狀態碼2 將資料填入
  private void runProc(final int iSwitch) {

    Thread t = new Thread() {
      public void run() {
        try {
          if (iSwitch == 1) {
            // Both ids are quoted as SQL string literals. Requiring B._id in the WHERE clause
            // keeps only law rows that have a matching FLCA article.
            String sql = "SELECT A._id AS _id,A.LSID AS LSID,A.LNNAME AS LNNAME,A.LNABNDN AS LNABNDN,A.LNODATE AS LNODATE,A.LNNDATE AS LNNDATE,A.VALIDDATE AS VALIDDATE,A.VALIDMEMO AS VALIDMEMO,A.FOREWORD AS FOREWORD,A.LNDEFINE AS LNDEFINE,B.FLNO1 AS FLNO1,B.FLNO AS FLNO,B.ATYPE AS ATYPE,B.LCAHRCODE AS LCAHRCODE,B.FLDESC AS FLDESC,B.FLDATA AS FLDATA, B.FDLINK AS FDLINK FROM FLNAME AS A LEFT JOIN FLCA AS B ON A.LSID=B.FLCODE WHERE A._id="
                + DatabaseUtils.sqlEscapeString(sParentId) + " AND B._id=" + DatabaseUtils.sqlEscapeString(sId);
            myCursor = oSLS.getData(sql);

            // An empty result sends no message 2, so the views keep their layout defaults, but
            // message 1 still closes the dialog.
            if (myCursor != null && myCursor.getCount() > 0) {
              handler.sendEmptyMessage(2);
            }
          } // end if i==1

          if (myProgressDialog != null) {
            handler.sendEmptyMessage(1);
          }
        } catch (Exception e) {
          Log.v("CALMENIX_DEBUG", e.getMessage(), e);
        }
      }
    };

    t.start();
  }

  // 設定標題列及書籤按鈕
  private void setTitleStatus() {
    // Puts the shared custom title layout in place before its bookmark button and title text are
    // looked up.
    getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
    btnBookmarker = (Button) findViewById(R.id.Common_btn_Bookmark_Id);
    btnBookmarker.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        // Confirming the dialog calls runProc with switch 2; cancelling does nothing.
        if (sSQL != "") {
          new AlertDialog.Builder(Flname_Content.this)
              .setTitle("確定加入書籤?")
              .setMessage("將此筆法條加入到您的法條書籤中")
              .setPositiveButton("確認",
                  new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                        int which) {
                      runProc(2);
                    }
                  })
              .setNegativeButton("取消",
                  new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                        int which) {}
                  }).show();
        }
      }
    });
    tvTitle = (TextView) findViewById(R.id.Common_Title_Id);
    super.setTitle(tvTitle, btnBookmarker, "法條內容");
  }

  // 將資料填入
  private void setData() {
    String sValidMemo = "";
    String sFnoHtml = "";
    try {
      myCursor.moveToFirst();
      // 法條名稱
      TextView tvLnname = (TextView) findViewById(R.id.Flname_tvLnname_Id);
      tvLnname.setText(Html.fromHtml("<b>"
          + myCursor.getString(myCursor.getColumnIndex("LNNAME")) + "</b>"),
          TextView.BufferType.SPANNABLE);
      // 增修日期
      String sDescribe = "";
      // An LNABNDN of "*" picks the third description whatever the dates are. Otherwise, equal new
      // and old dates pick the first description and different dates pick the second.
      if (myCursor.getString(myCursor.getColumnIndex("LNABNDN"))
          .equals("*")) {
        sDescribe = context
        .getString(R.string.FLNAME_LNNDATE_Des3);
      } else {
        if ((myCursor.getString(myCursor.getColumnIndex("LNNDATE"))
            .equals(myCursor.getString(myCursor.getColumnIndex("LNODATE"))))) {
          sDescribe = context
              .getString(R.string.FLNAME_LNNDATE_Des1);
        } else {
          sDescribe = context
              .getString(R.string.FLNAME_LNNDATE_Des2);
        }
      }
      TextView tvLnndate = (TextView) findViewById(R.id.Flname_tvLnndate_Id);
      tvLnndate.setText(sDescribe
          + transDate(myCursor.getString(myCursor.getColumnIndex("LNNDATE"))));
      // 有效日期訊息
      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
      // Spaces are removed from VALIDDATE before it is checked and parsed, so padded values still
      // compare and a VALIDDATE of only spaces counts as empty.
      if (!myCursor.getString(myCursor.getColumnIndex("VALIDDATE")).replace(" ", "").equals("")) {
        // Both values are eight-digit yyyyMMdd numbers, so numeric order matches calendar order.
        // The memo is shown only while today is still before VALIDDATE, and on that day or later
        // it is hidden.
        if (Integer.valueOf(dateFormat.format(new Date())) < Integer
            .valueOf(myCursor.getString(myCursor.getColumnIndex("VALIDDATE"))
                .replace(" ", ""))) {
          sValidMemo = myCursor.getString(myCursor.getColumnIndex("VALIDMEMO"))
              .replace("\r", "");
        }
      }
      TextView tvForeword = (TextView) findViewById(R.id.Flname_tvForeword_Id);
      // With no memo the foreword view is removed from the layout with GONE, not just left blank.
      if (sValidMemo.equals("")) {
        tvForeword.setVisibility(View.GONE);
      } else {
        tvForeword.setText(Html.fromHtml("<b>" + sValidMemo + "</b>"),
            TextView.BufferType.SPANNABLE);
      }
      TextView tvFno = (TextView) findViewById(R.id.Flname_tvFno_Id);
      // Unless LNDEFINE is "*", FLNO1 is shown as "第 N 條". The "*" case shows the bare FLNO1
      // padded with spaces. In both branches the closing tags sit in sFnoHtml and the opening tags
      // are prepended when setting the text.
      if (!myCursor.getString(myCursor.getColumnIndex("LNDEFINE")).equals("*")) {
        sFnoHtml = "第 " + myCursor.getString(myCursor.getColumnIndex("FLNO1"))
            + " 條" + "</u></b>";
        tvFno.setText(Html.fromHtml("<b><u>" + sFnoHtml), TextView.BufferType.SPANNABLE);
      } else {
        sFnoHtml = "<u>"
            + " "
            + myCursor.getString(myCursor.getColumnIndex("FLNO1"))
            + " "
            + "</u></b>";
        tvFno.setText(Html.fromHtml("<b>" + sFnoHtml), TextView.BufferType.SPANNABLE);
      }
      TextView tvFldata = (TextView) findViewById(R.id.Flname_tvFldata_Des);
      if (sKeyword.equals("")) {
        // Without a keyword the text is shown plain, with carriage returns removed so CRLF line
        // endings do not show twice.
        tvFldata.setText(myCursor.getString(myCursor.getColumnIndex("FLDATA"))
            .replace("\r", ""));
      } else {
        // Line breaks become <br> here only, because Html.fromHtml drops raw newlines. Every match
        // of sKeywordPattern, read as a regex, is replaced by sKeyword in red. sKeyword is a
        // quoted replacement string, so "$" and "\" in it are taken literally.
        tvFldata.setText(Html.fromHtml(myCursor.getString(
            myCursor.getColumnIndex("FLDATA")).replace("\r", "").replace("\n", "<br>")
            .replaceAll(sKeywordPattern, Matcher.quoteReplacement("<font color='red'>" + sKeyword + "</font>"))),
            TextView.BufferType.SPANNABLE);
      }
    } catch (Exception e) {
      Log.v("CALMENIX_DEBUG", e.getMessage(), e);
    } // end try-catch
    // Built after the try block, so it runs even if filling a view failed. The stored name joins
    // LNNAME, "-第", FLNO and "條". FDTYPE is 'd', DATA_TYPE is 'LA' and FDPARENT is '2'.
    sSQL = "Insert into MyFolder (FDTYPE,DATA_TYPE,FDLINK,FDNAME,FDPARENT) values ('"
        + "d"
        + "','"
        + "LA"
        + "','"
        + myCursor.getString(myCursor.getColumnIndex("FDLINK"))
        + "','"
        + myCursor.getString(myCursor.getColumnIndex("LNNAME"))
        + "-第"
        + myCursor.getString(myCursor.getColumnIndex("FLNO"))
        + "條','" + "2" + "')";
    // Keeps the article's folder link alongside the statement that inserts it.
    sFdlink = myCursor.getString(myCursor.getColumnIndex("FDLINK"));
  }

  // 轉換日期格式為民國年
  private String transDate(String sDate) {
    // Expects at least six characters, with a four-digit Gregorian year first. The year minus 1911
    // gives the Minguo year, so 2000 becomes 89. Characters five and six give the month, and the
    // rest is the day.
    return "民國"
        + String
            .valueOf((Integer.valueOf(sDate.substring(0, 4)) - 1911))
        + "年" + sDate.substring(4, 6) + "月" + sDate.substring(6) + "日";
  }

}
