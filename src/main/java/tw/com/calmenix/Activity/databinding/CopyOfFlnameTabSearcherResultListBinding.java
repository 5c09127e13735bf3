/*
 * Holds typed references to the views of one inflated copy_of_flname_tab_searcher_result_list
 * tree. inflate builds that tree and passes it to bind, which looks up seven required children by
 * id; unlike the two bindings before it, it has no Flname_tab_listall_list2 or Flname_tvFldata_Id
 * view. An instance is built only once every lookup has found a view, and getRoot returns the top
 * LinearLayout.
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

public final class CopyOfFlnameTabSearcherResultListBinding implements ViewBinding {
  /**
   * Top of the tree; bind casts the view it receives to LinearLayout and stores it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView FlnameImgForwardId;

  @NonNull
  public final LinearLayout FlnameTabListallList3;

  @NonNull
  public final LinearLayout FlnameTabListallList4;

  @NonNull
  public final TextView FlnameTvFldataDes;

  @NonNull
  public final TextView FlnameTvFldescId;

  @NonNull
  public final TextView FlnameTvFnoId;

  @NonNull
  public final RelativeLayout relativeLayout1;

  /**
   * Private; reached only from bind after all seven views are found, so none of the fields can be
   * null.
   */
  private CopyOfFlnameTabSearcherResultListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView FlnameImgForwardId, @NonNull LinearLayout FlnameTabListallList3,
      @NonNull LinearLayout FlnameTabListallList4, @NonNull TextView FlnameTvFldataDes,
      @NonNull TextView FlnameTvFldescId, @NonNull TextView FlnameTvFnoId,
      @NonNull RelativeLayout relativeLayout1) {
    this.rootView = rootView;
    this.FlnameImgForwardId = FlnameImgForwardId;
    this.FlnameTabListallList3 = FlnameTabListallList3;
    this.FlnameTabListallList4 = FlnameTabListallList4;
    this.FlnameTvFldataDes = FlnameTvFldataDes;
    this.FlnameTvFldescId = FlnameTvFldescId;
    this.FlnameTvFnoId = FlnameTvFnoId;
    this.relativeLayout1 = relativeLayout1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CopyOfFlnameTabSearcherResultListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CopyOfFlnameTabSearcherResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the result is the layout root; parent, if non-null,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.copy_of_flname_tab_searcher_result_list, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CopyOfFlnameTabSearcherResultListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Every lookup assigns id first, so the break carries the id of the first missing view and
    // later views are skipped. Example: without Flname_tvFldesc_Id, four lookups pass and id holds
    // R.id.Flname_tvFldesc_Id.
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

      id = R.id.Flname_tvFldesc_Id;
      TextView FlnameTvFldescId = ViewBindings.findChildViewById(rootView, id);
      if (FlnameTvFldescId == null) {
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

      // Reached only with all seven views found; a root that is not a LinearLayout makes the cast
      // throw ClassCastException.
      return new CopyOfFlnameTabSearcherResultListBinding((LinearLayout) rootView,
          FlnameImgForwardId, FlnameTabListallList3, FlnameTabListallList4, FlnameTvFldataDes,
          FlnameTvFldescId, FlnameTvFnoId, relativeLayout1);
    }
    // Converts the numeric id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
