/*
 * Base activity that gives each app screen a shared options menu, exit confirmation, key handling
 * and title bar setup. Menu items and the search key start the chosen screen from the subclass's
 * context field and finish the current one, so screens replace each other. Back-key handling and
 * setTitle choose their behavior by the subclass's simple class name, so renaming a screen class
 * changes what it gets. Creating the menu also installs a layout factory that builds icon menu
 * item views itself and restyles them to white on black.
 */
package tw.com.calmenix.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.InflateException;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import tw.com.calmenix.Kotlin.Activity.Exit;

public class ActivityWithMenu extends Activity {
	/**
	 * Each subclass sets this in onCreate, as About does. Every Intent here is built from it, and
	 * while it is null onOptionsItemSelected turns down all items.
	 */
	Context context = null;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.mainmenu, menu);
		// Installs the factory on this activity's layout inflater, so it can act on the views that
		// inflater creates later.
		setMenuBackground();
		return(super.onCreateOptionsMenu(menu));
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(context==null){
			return false;
		}
		
		Intent oIntent = new Intent(); 

		int itemId = item.getItemId();
		if (itemId == R.id.Menu_Flname_Id) {
				oIntent.setClass(context, Flname.class);				
				startActivity(oIntent); 			
				// Starting the target and then finishing means the previous screen does not stay
				// behind it; each navigation branch below does the same.
				finish();
		} else if (itemId == R.id.Menu_Fcourt_Id) {
				oIntent.setClass(context, Fcourt.class);
				startActivity(oIntent); 	
				finish();
		} else if (itemId == R.id.Menu_Searcher_Id) {
				oIntent.setClass(context, Searcher.class);
				startActivity(oIntent); 	
				finish();			
		} else if (itemId == R.id.Menu_bookmarker_Id) {
				oIntent.setClass(context, Bookmarker.class);
				startActivity(oIntent); 	
				finish();
		} else if (itemId == R.id.Menu_About_Id) {
				oIntent.setClass(context, About.class);
				startActivity(oIntent); 	
				finish();
		} else if (itemId == R.id.Menu_Exit_Id) {
			
			// The exit item only asks for confirmation. The positive button runs goExit, and the
			// negative button does nothing beyond closing the dialog.
			new AlertDialog.Builder(this)
			.setMessage("確定退出系統？")
			.setPositiveButton("確認", 
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,
						int which) {	
					goExit();
				}
			})
			.setNegativeButton("取消",
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,
						int which) {
				}
			})
			.show();
			
		} else {
			return(super.onOptionsItemSelected(item));
		}
		return true;
		
	}
	/**
	 * Uses CLEAR_TOP with SINGLE_TOP, so if an Exit instance is already in the task, the
	 * activities above it are removed and that instance receives the intent instead of a new one
	 * being created. The intent carries a CLOSE extra of "1", and the current screen finishes.
	 */
	private void goExit(){
		Intent iExit = new Intent();
		iExit.setClass(context, Exit.class);
     	iExit.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
     	iExit.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
     	Bundle bExtras = new Bundle();
     	bExtras.putString("CLOSE", "1");
     	iExit.putExtras(bExtras);				
		startActivity(iExit); 
		
		finish();
	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		String className = getClass().getSimpleName();
		
		// Only these five top-level screens get the exit prompt on back; other screens, such as
		// the content pages, fall through to the default back behavior.
		if(keyCode == KeyEvent.KEYCODE_BACK &&
				(className.equals("Flname") || 
						className.equals("Fcourt")||
						className.equals("Searcher")||
						className.equals("Bookmarker")||
						className.equals("About")
						)){				
					
			new AlertDialog.Builder(this)
			.setMessage("確定退出系統？")
			.setPositiveButton("確認", 
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,
						int which) {	
						goExit();
				}
			})
			.setNegativeButton("取消",
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,
						int which) {					
				}
			})
			.show();
		
			// Returning false without calling super skips the default back handling, so the screen
			// stays open unless exit is confirmed.
			return false;
		}else if (keyCode == KeyEvent.KEYCODE_SEARCH) {// 鍵盤上的search
			// Applies on every subclass, not only the top-level ones.
			Intent oIntent = new Intent();
				oIntent.setClass(context, Searcher.class);
				startActivity(oIntent); 	
				finish();
				
			return false; 
		}		
		else {
			return super.onKeyDown(keyCode, event);
		}
	}
	/**
	 * Top-level screens get a fixed title and ignore sTitle; all other screens show sTitle. For
	 * example, About passes "" and still shows its fixed title. Flname hides the bookmark button
	 * with INVISIBLE, which keeps its space, while the other fixed-title screens use GONE, which
	 * removes it.
	 */
	protected void setTitle(TextView tvTitle,Button btnBookmarker,String sTitle){
		String className = getClass().getSimpleName();		
		if(className.equals("Flname")){
			btnBookmarker.setVisibility(View.INVISIBLE);
			tvTitle.setText("法規類別");
		}else if(className.equals("Fcourt")){
			btnBookmarker.setVisibility(View.GONE);
			tvTitle.setText("司法解釋");
		}else if(className.equals("Searcher")){
			btnBookmarker.setVisibility(View.GONE);
			tvTitle.setText("搜尋");
		}else if(className.equals("Bookmarker")){
			btnBookmarker.setVisibility(View.GONE);
			tvTitle.setText("我的書籤");
		}else if(className.equals("About")){
			btnBookmarker.setVisibility(View.GONE);
			tvTitle.setText("關於法源");
		}else{
			// Only the two content screens show the bookmark button; any other screen keeps it
			// invisible but still laid out.
			if(className.equals("Flname_Content")){
				btnBookmarker.setVisibility(View.VISIBLE);	
			}
			else if(className.equals("Fcourt_Content")){
				btnBookmarker.setVisibility(View.VISIBLE);	
			}
			else{
				btnBookmarker.setVisibility(View.INVISIBLE);	
			}
			tvTitle.setText(sTitle);
		}
	}
	private void setMenuBackground(){

	    // The factory is asked about each view this inflater creates. Returning null leaves that
	    // view to the inflater's default creation.
	    getLayoutInflater().setFactory( new LayoutInflater.Factory() {
	        
	        public View onCreateView ( String name, Context context, AttributeSet attrs ) {
	                // Only this fully qualified class is handled here, so createView is given a
	                // null prefix.
	                if ( name.equalsIgnoreCase( "com.android.internal.view.menu.IconMenuItemView" ) ) {
	                    try {
	                        LayoutInflater f = getLayoutInflater();
	                        // A one-element array lets the anonymous parser and the Runnable
	                        // assign or read the view, since the locals they capture must be
	                        // final.
	                        final View[] view = new View[1];
	                        try {
	                            view[0] = f.createView( name, null, attrs );
	                        }
	                        catch ( InflateException e ) {
	                            // Workaround for Android 2.3
	                            hackAndroid23(name, attrs, f, view);
	                        }

	                        // The colors are applied in a posted Runnable, which runs later on
	                        // this thread's looper, after onCreateView and the inflation that
	                        // called it have returned.
	                        new Handler().post( new Runnable() {
	                            public void run () {
	                                // Nothing to restyle when default inflation made the view.
	                                if ( view[0] == null ) return;
	                                // Set the background.
	                                view[0].setBackgroundColor( Color.BLACK );

	                                // Set the text color.
	                                TextView tv = ((TextView)view[0]);
	                                tv.setTextColor(Color.WHITE);
	                            }
	                        } );
	                        // This is null when both ways of creating the view failed; the
	                        // inflater then builds the view itself, and the Runnable skips it.
	                        return view[0];
	                    }
	                    catch ( Exception e ) {
	                        // Any other failure is logged, and the factory falls back to returning
	                        // null.
	                        Log.e( "##Menu##", "Could not create a custom view for menu: " + e.getMessage(), e );
	                    }
	                }
	                return null;
	        }
	    } );

	}
	
	/**
	 * Creates the menu item view from inside an inflate call, using a parser
	 * that stops inflating right after the view has been created.
	 */
	static void hackAndroid23(final String name,
			final AttributeSet attrs,
			final LayoutInflater inflater, final View[] view) {
		// Only next() does real work. inflate calls it while starting, and it creates the view
		// into view[0] and then throws. inflate reports that throw as an InflateException, which
		// is caught and ignored below. Because the root is null and attachToRoot is false, nothing
		// is added to a view tree.
		try {
			inflater.inflate( new XmlPullParser(){

			    @Override
			    public int next() throws XmlPullParserException, IOException {
			        try {
			            // A failed creation is swallowed, which leaves view[0] null.
			            view[0] = (TextView) inflater.createView( name, null, attrs );
			        } catch ( InflateException | ClassNotFoundException e ) {
			        }
			        // Throwing ends inflation right after the view is made, because this parser
			        // has no XML to give.
			        throw new XmlPullParserException("exit");
			    }

			    // The remaining methods are stubs that return neutral defaults, since next()
			    // throws on its first call.
			    @Override
			    public void require(int type, String namespace, String name)
			            throws XmlPullParserException, IOException {

			    }

			    @Override
			    public String nextText() throws XmlPullParserException,
			            IOException {
			        return null;
			    }

			    @Override
			    public int nextTag() throws XmlPullParserException, IOException {
			        return 0;
			    }

			    @Override
			    public int nextToken() throws XmlPullParserException,
			            IOException {
			        return 0;
			    }

			    @Override
			    public void setInput(Reader in) throws XmlPullParserException {

			    }

			    @Override
			    public String getAttributeValue(String namespace, String name) {
			        return null;
			    }

			    @Override
			    public int getAttributeCount() {
			        return 0;
			    }

			    @Override
			    public String getAttributeValue(int index) {
			        return null;
			    }

			    @Override
			    public String getAttributePrefix(int index) {
			        return null;
			    }

			    @Override
			    public Object getProperty(String name) {
			        return null;
			    }

			    @Override
			    public String getNamespace(String prefix) {
			        return null;
			    }

			    @Override
			    public int getLineNumber() {
			        return 0;
			    }

			    @Override
			    public int getColumnNumber() {
			        return 0;
			    }

			    @Override
			    public void defineEntityReplacementText(String entityName, String replacementText)
			            throws XmlPullParserException {

			    }

			    @Override
			    public String getInputEncoding() {
			        return null;
			    }

			    @Override
			    public boolean getFeature(String name) {
			        return false;
			    }

			    @Override
			    public int getEventType() throws XmlPullParserException {
			        return 0;
			    }

			    @Override
			    public int getDepth() {
			        return 0;
			    }

			    @Override
			    public String getText() {
			        return null;
			    }

			    @Override
			    public boolean isWhitespace() throws XmlPullParserException {
			        return false;
			    }

			    @Override
			    public boolean isEmptyElementTag() throws XmlPullParserException {
			        return false;
			    }

			    @Override
			    public boolean isAttributeDefault(int index) {
			        return false;
			    }

			    @Override
			    public String getPositionDescription() {
			        return null;
			    }

			    @Override
			    public int getNamespaceCount(int depth)
			            throws XmlPullParserException {
			        return 0;
			    }

			    @Override
			    public String getNamespacePrefix(int pos)
			            throws XmlPullParserException {
			        return null;
			    }

			    @Override
			    public String getNamespaceUri(int pos)
			            throws XmlPullParserException {
			        return null;
			    }

			    @Override
			    public String getName() {
			        return null;
			    }

			    @Override
			    public String getNamespace() {
			        return null;
			    }

			    @Override
			    public char[] getTextCharacters(int[] holderForStartAndLength) {
			        return null;
			    }

			    @Override
			    public String getAttributeName(int index) {
			        return null;
			    }

			    @Override
			    public String getAttributeNamespace(int index) {
			        return null;
			    }

			    @Override
			    public String getAttributeType(int index) {
			        return null;
			    }

			    @Override
			    public String getPrefix() {
			        return null;
			    }

			    @Override
			    public void setProperty(String name, Object value)
			            throws XmlPullParserException {

			    }

			    @Override
			    public void setInput(InputStream inputStream, String inputEncoding)
			            throws XmlPullParserException {

			    }

			    @Override
			    public void setFeature(String name, boolean state)
			            throws XmlPullParserException {

			    } }, null, false );
	    } catch (InflateException e) {
        } 
	}
}
