/*
 * Binds the flname_tab_searcher_result_list layout: bind locates six required descendants (one
 * ImageView, two LinearLayouts, two TextViews and a RelativeLayout) and keeps them with the
 * LinearLayout root in final fields. Both inflate overloads inflate the layout and then call bind,
 * which either returns a fully filled binding or throws naming the first absent ID.
 */
package tw.com.calmenix.Activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.calmenix.Activity.R;

public final class FlnameTabSearcherResultListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same R.id constants back fields of the same names in FlnameTabListallListBinding; each
   * binding looks them up only within its own root, so the shared IDs do not clash.
   */
  @NonNull
  public final ImageView FlnameImgForwardId;

  @NonNull
  public final LinearLayout FlnameTabListallList3;

  @NonNull
  public final LinearLayout FlnameTabListallList4;

  @NonNull
  public final TextView FlnameTvFldataDes;

  @NonNull
  public final TextView FlnameTvFnoId;

  @NonNull
  public final RelativeLayout relativeLayout1;

  private FlnameTabSearcherResultListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView FlnameImgForwardId, @NonNull LinearLayout FlnameTabListallList3,
      @NonNull LinearLayout FlnameTabListallList4, @NonNull TextView FlnameTvFldataDes,
      @NonNull TextView FlnameTvFnoId, @NonNull RelativeLayout relativeLayout1) {
    this.rootView = rootView;
    this.FlnameImgForwardId = FlnameImgForwardId;
    this.FlnameTabListallList3 = FlnameTabListallList3;
    this.FlnameTabListallList4 = FlnameTabListallList4;
    this.FlnameTvFldataDes = FlnameTvFldataDes;
    this.FlnameTvFnoId = FlnameTvFnoId;
    this.relativeLayout1 = relativeLayout1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlnameTabSearcherResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters to the inflated root without the inflater attaching it; with
   * attachToParent true, addView attaches it and a null parent fails there.
   */
  @NonNull
  public static FlnameTabSearcherResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flname_tab_searcher_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlnameTabSearcherResultListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and a null result breaks out of the block, so the throw below
    // always reports the earliest missing ID in this order.
    missingId: {
      id = R.id.Flname_img_Forward_Id;
      ImageView FlnameImgForwardId = ViewBindings.findChildViewById(rootView, id);
      if (FlnameImgForwardId == null) {
        break missingId;
      }

      id = R.id.Flname_tab_listall_list3;
      LinearLayout FlnameTabListallList3 = ViewBindings.findChildViewById(rootView, id);
      if (FlnameTabListallList3 == null) {
        break missingId;
      }

      id = R.id.Flname_tab_listall_list4;
      LinearLayout FlnameTabListallList4 = ViewBindings.findChildViewById(rootView, id);
      if (FlnameTabListallList4 == null) {
        break missingId;
      }

      id = R.id.Flname_tvFldata_Des;
      TextView FlnameTvFldataDes = ViewBindings.findChildViewById(rootView, id);
      if (FlnameTvFldataDes == null) {
        break missingId;
      }

      id = R.id.Flname_tvFno_Id;
      TextView FlnameTvFnoId = ViewBindings.findChildViewById(rootView, id);
      if (FlnameTvFnoId == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      // Reached once all six lookups succeed; the cast requires the layout's root to be a
      // LinearLayout, or ClassCastException is thrown.
      return new FlnameTabSearcherResultListBinding((LinearLayout) rootView, FlnameImgForwardId,
          FlnameTabListallList3, FlnameTabListallList4, FlnameTvFldataDes, FlnameTvFnoId,
          relativeLayout1);
    }
    // With Flname_tvFldata_Des absent, getResourceName returns its package:id/entry form and the
    // message ends in id/Flname_tvFldata_Des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
