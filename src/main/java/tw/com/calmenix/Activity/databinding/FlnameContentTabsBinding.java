/*
 * Binds the flname_content_tabs layout, which holds a tab setup: a TabHost, its TabWidget and
 * FrameLayout, and three LinearLayouts. Three of the ids come from the app's R class, and tabhost,
 * tabs and tabcontent come from the platform's android.R class. bind looks them up in that order,
 * app ids first, and throws on the first one it cannot find. The root itself is cast to
 * LinearLayout, so the TabHost has to sit below it in the tree.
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

public final class FlnameContentTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout FlnameContentTabContent;

  @NonNull
  public final LinearLayout FlnameContentTabFcourt;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  /**
   * Private; bind is the only caller, and it passes only views it has found.
   */
  private FlnameContentTabsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout FlnameContentTabContent, @NonNull LinearLayout FlnameContentTabFcourt,
      @NonNull LinearLayout linearLayout1, @NonNull FrameLayout tabcontent,
      @NonNull TabHost tabhost, @NonNull TabWidget tabs) {
    this.rootView = rootView;
    this.FlnameContentTabContent = FlnameContentTabContent;
    this.FlnameContentTabFcourt = FlnameContentTabFcourt;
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
  public static FlnameContentTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlnameContentTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so it happens only when attachToParent is true; the
    // parent is still used for layout params.
    View root = inflater.inflate(R.layout.flname_content_tabs, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlnameContentTabsBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the return, and id then names the failed lookup.
    missingId: {

      id = R.id.Flname_Content_tab_content;

      LinearLayout FlnameContentTabContent = ViewBindings.findChildViewById(rootView, id);
      if (FlnameContentTabContent == null) {
        break missingId;
      }

      id = R.id.Flname_Content_tab_fcourt;

      LinearLayout FlnameContentTabFcourt = ViewBindings.findChildViewById(rootView, id);
      if (FlnameContentTabFcourt == null) {
        break missingId;
      }

      id = R.id.linearLayout1;

      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      // From here on the ids belong to the platform, so a missing one is reported under the
      // android package name instead of the app's.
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

      // Requires a LinearLayout root; any other type throws ClassCastException.
      return new FlnameContentTabsBinding((LinearLayout) rootView, FlnameContentTabContent,
          FlnameContentTabFcourt, linearLayout1, tabcontent, tabhost, tabs);
    }
    // For a platform id such as android.R.id.tabs this gives a name in the android package, for
    // example "android:id/tabs".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
