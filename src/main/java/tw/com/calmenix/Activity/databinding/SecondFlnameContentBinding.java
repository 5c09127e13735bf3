/*
 * Binds the second_flname_content layout, whose LinearLayout root holds two nested LinearLayouts
 * under Flname_tab_listall_list3 and Flname_tab_listall_list4, five TextViews, a third
 * LinearLayout and a ScrollView. inflate produces the tree and forwards it to bind. bind resolves
 * those nine IDs one after another and throws a NullPointerException naming the first absent one.
 * Only a fully resolved tree reaches the private constructor, so every field of an instance is
 * non-null.
 */
package tw.com.calmenix.Activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.calmenix.Activity.R;

/**
 * Instances come only from bind, and their references never change after construction.
 */
public final class SecondFlnameContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout FlnameTabListallList3;

  @NonNull
  public final LinearLayout FlnameTabListallList4;

  @NonNull
  public final TextView FlnameTvFldataDes;

  @NonNull
  public final TextView FlnameTvFnoId;

  @NonNull
  public final TextView FlnameTvForewordId;

  @NonNull
  public final TextView FlnameTvLnnameId;

  @NonNull
  public final TextView FlnameTvLnndateId;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ScrollView scrollView1;

  private SecondFlnameContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout FlnameTabListallList3, @NonNull LinearLayout FlnameTabListallList4,
      @NonNull TextView FlnameTvFldataDes, @NonNull TextView FlnameTvFnoId,
      @NonNull TextView FlnameTvForewordId, @NonNull TextView FlnameTvLnnameId,
      @NonNull TextView FlnameTvLnndateId, @NonNull LinearLayout linearLayout3,
      @NonNull ScrollView scrollView1) {
    this.rootView = rootView;
    this.FlnameTabListallList3 = FlnameTabListallList3;
    this.FlnameTabListallList4 = FlnameTabListallList4;
    this.FlnameTvFldataDes = FlnameTvFldataDes;
    this.FlnameTvFnoId = FlnameTvFnoId;
    this.FlnameTvForewordId = FlnameTvForewordId;
    this.FlnameTvLnnameId = FlnameTvLnnameId;
    this.FlnameTvLnndateId = FlnameTvLnndateId;
    this.linearLayout3 = linearLayout3;
    this.scrollView1 = scrollView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is involved, so the root has no parent-derived layout params until the caller
   * attaches it.
   */
  @NonNull
  public static SecondFlnameContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attachToRoot false and, if requested, added with addView afterwards;
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static SecondFlnameContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.second_flname_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondFlnameContentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the code after the labeled block knows which one
    // failed. A tree lacking only scrollView1 passes the first eight checks and reports
    // scrollView1.
    int id;
    missingId: {
      id = R.id.Flname_tab_listall_list3;
      @Nullable LinearLayout FlnameTabListallList3 = ViewBindings.findChildViewById(rootView, id);
      if (FlnameTabListallList3 == null) {
        break missingId;
      }

      id = R.id.Flname_tab_listall_list4;
      @Nullable LinearLayout FlnameTabListallList4 = ViewBindings.findChildViewById(rootView, id);
      if (FlnameTabListallList4 == null) {
        break missingId;
      }

      id = R.id.Flname_tvFldata_Des;
      @Nullable TextView FlnameTvFldataDes = ViewBindings.findChildViewById(rootView, id);
      if (FlnameTvFldataDes == null) {
        break missingId;
      }

      id = R.id.Flname_tvFno_Id;
      @Nullable TextView FlnameTvFnoId = ViewBindings.findChildViewById(rootView, id);
      if (FlnameTvFnoId == null) {
        break missingId;
      }

      id = R.id.Flname_tvForeword_Id;
      @Nullable TextView FlnameTvForewordId = ViewBindings.findChildViewById(rootView, id);
      if (FlnameTvForewordId == null) {
        break missingId;
      }

      id = R.id.Flname_tvLnname_Id;
      @Nullable TextView FlnameTvLnnameId = ViewBindings.findChildViewById(rootView, id);
      if (FlnameTvLnnameId == null) {
        break missingId;
      }

      id = R.id.Flname_tvLnndate_Id;
      @Nullable TextView FlnameTvLnndateId = ViewBindings.findChildViewById(rootView, id);
      if (FlnameTvLnndateId == null) {
        break missingId;
      }

      // linearLayout3 and scrollView1 share their ID names with SecondFcourtContentBinding, but
      // each binding searches only the tree it was given.
      id = R.id.linearLayout3;
      @Nullable LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      @Nullable ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      // All nine views were found; the root is cast to LinearLayout, which throws
      // ClassCastException if the layout's root is another type.
      return new SecondFlnameContentBinding((LinearLayout) rootView, FlnameTabListallList3,
          FlnameTabListallList4, FlnameTvFldataDes, FlnameTvFnoId, FlnameTvForewordId,
          FlnameTvLnnameId, FlnameTvLnndateId, linearLayout3, scrollView1);
    }
    // Reached only through a break; the resource name of the failed ID is looked up for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
