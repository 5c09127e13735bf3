/*
 * Binds the flname_tabs layout to typed fields. inflate builds the view tree and hands its root to
 * bind, which looks up seven required views by id and either returns a binding that holds all of
 * them or throws with the name of the first one it cannot find. The tab parts use the platform ids
 * android.R.id.tabhost, tabs and tabcontent, which TabHost itself expects for its tab strip and
 * content frame. The three tab pages and linearLayout1 use the app's own ids. Every field is final
 * and set once in the private constructor, so a binding never changes which views it refers to.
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

public final class FlnameTabsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached through getRoot; bind casts the passed
   * view to LinearLayout, so the layout's top element must be one or a ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three tab page containers are resolved by R.id.Flname_content_tab_listall,
   * Flname_content_tab_search and Flname_content_tab_source, checked in that order.
   */
  @NonNull
  public final LinearLayout FlnameContentTabListall;

  @NonNull
  public final LinearLayout FlnameContentTabSearch;

  @NonNull
  public final LinearLayout FlnameContentTabSource;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  private FlnameTabsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout FlnameContentTabListall,
      @NonNull LinearLayout FlnameContentTabSearch, @NonNull LinearLayout FlnameContentTabSource,
      @NonNull LinearLayout linearLayout1, @NonNull FrameLayout tabcontent,
      @NonNull TabHost tabhost, @NonNull TabWidget tabs) {
    this.rootView = rootView;
    this.FlnameContentTabListall = FlnameContentTabListall;
    this.FlnameContentTabSearch = FlnameContentTabSearch;
    this.FlnameContentTabSource = FlnameContentTabSource;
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
  public static FlnameTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlnameTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater give the root layout params from parent.
    // Attaching is left to the addView below, which dereferences parent, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.flname_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlnameTabsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.Flname_content_tab_listall;
      LinearLayout FlnameContentTabListall = ViewBindings.findChildViewById(rootView, id);
      if (FlnameContentTabListall == null) {
        break missingId;
      }

      id = R.id.Flname_content_tab_search;
      LinearLayout FlnameContentTabSearch = ViewBindings.findChildViewById(rootView, id);
      if (FlnameContentTabSearch == null) {
        break missingId;
      }

      id = R.id.Flname_content_tab_source;
      LinearLayout FlnameContentTabSource = ViewBindings.findChildViewById(rootView, id);
      if (FlnameContentTabSource == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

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

      return new FlnameTabsBinding((LinearLayout) rootView, FlnameContentTabListall,
          FlnameContentTabSearch, FlnameContentTabSource, linearLayout1, tabcontent, tabhost, tabs);
    }
    // Example: if the search page is missing, id still holds R.id.Flname_content_tab_search here,
    // and the message ends with that id's full resource name in package:id/entry form, even if
    // later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
