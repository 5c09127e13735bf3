/*
 * Binds the searcher_tabs layout to typed fields: three tab-page LinearLayouts, linearLayout1, and
 * the TabHost parts found under platform ids. inflate creates the view tree and passes its root to
 * bind, which looks up the seven views in order. bind returns a binding that holds all of them, or
 * throws a NullPointerException that names the first missing id. TabHost looks for the ids
 * android.R.id.tabhost, tabs and tabcontent when it sets up its tab strip and content frame, so
 * the layout has to use those ids there.
 */
package tw.com.calmenix.Activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.calmenix.Activity.R;

public final class SearcherTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three page containers come from R.id.Searcher_tab_Fcourt, Searcher_tab_Flca and
   * Searcher_tab_Flname, checked in that order.
   */
  @NonNull
  public final LinearLayout SearcherTabFcourt;

  @NonNull
  public final LinearLayout SearcherTabFlca;

  @NonNull
  public final LinearLayout SearcherTabFlname;

  /**
   * Found by R.id.linearLayout1, the same id name that SearcherBinding and FlnameTabsBinding also
   * look up in their own layouts.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  private SearcherTabsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout SearcherTabFcourt, @NonNull LinearLayout SearcherTabFlca,
      @NonNull LinearLayout SearcherTabFlname, @NonNull LinearLayout linearLayout1,
      @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost, @NonNull TabWidget tabs) {
    this.rootView = rootView;
    this.SearcherTabFcourt = SearcherTabFcourt;
    this.SearcherTabFlca = SearcherTabFlca;
    this.SearcherTabFlname = SearcherTabFlname;
    this.linearLayout1 = linearLayout1;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearcherTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearcherTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent only applies its layout params. The view joins parent through the
    // addView call, which dereferences parent when attachToParent is true.
    View root = inflater.inflate(R.layout.searcher_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearcherTabsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.Searcher_tab_Fcourt;
      LinearLayout SearcherTabFcourt = ViewBindings.findChildViewById(rootView, id);
      if (SearcherTabFcourt == null) {
        break missingId;
      }

      id = R.id.Searcher_tab_Flca;
      LinearLayout SearcherTabFlca = ViewBindings.findChildViewById(rootView, id);
      if (SearcherTabFlca == null) {
        break missingId;
      }

      id = R.id.Searcher_tab_Flname;
      LinearLayout SearcherTabFlname = ViewBindings.findChildViewById(rootView, id);
      if (SearcherTabFlname == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      // These ids come from android.R rather than the app's R, so they match the fixed ids the
      // framework's TabHost uses.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabhost;
      TabHost tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new SearcherTabsBinding((LinearLayout) rootView, SearcherTabFcourt, SearcherTabFlca,
          SearcherTabFlname, linearLayout1, tabcontent, tabhost, tabs);
    }
    // Example: if every page exists but the tab strip does not, id holds android.R.id.tabs, and
    // getResourceName yields a name in the android package, android:id/tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
