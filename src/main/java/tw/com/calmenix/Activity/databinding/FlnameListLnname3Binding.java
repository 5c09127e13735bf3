/*
 * Gives typed access to the flname_list_lnname3 layout: a RelativeLayout root holding two required
 * ImageViews and one TextView. inflate builds the tree and calls bind, which looks up
 * Flname_img_Forward_Id, Flname_tvLnname_Id and imgFei in that order. The first one that is
 * missing ends the lookup and causes a NullPointerException naming it. Otherwise all three views
 * are stored in final fields.
 */
package tw.com.calmenix.Activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.calmenix.Activity.R;

public final class FlnameListLnname3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView FlnameImgForwardId;

  @NonNull
  public final TextView FlnameTvLnnameId;

  @NonNull
  public final ImageView imgFei;

  /**
   * Only bind calls this, after each view has been found, so no field is null.
   */
  private FlnameListLnname3Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView FlnameImgForwardId, @NonNull TextView FlnameTvLnnameId,
      @NonNull ImageView imgFei) {
    this.rootView = rootView;
    this.FlnameImgForwardId = FlnameImgForwardId;
    this.FlnameTvLnnameId = FlnameTvLnnameId;
    this.imgFei = imgFei;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlnameListLnname3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlnameListLnname3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below if requested and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.flname_list_lnname3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlnameListLnname3Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still naming that view. For example, if
    // both the forward image and imgFei are missing, only Flname_img_Forward_Id is reported.
    missingId: {

      id = R.id.Flname_img_Forward_Id;

      ImageView FlnameImgForwardId = ViewBindings.findChildViewById(rootView, id);
      if (FlnameImgForwardId == null) {
        break missingId;
      }

      id = R.id.Flname_tvLnname_Id;

      TextView FlnameTvLnnameId = ViewBindings.findChildViewById(rootView, id);
      if (FlnameTvLnnameId == null) {
        break missingId;
      }

      id = R.id.imgFei;

      ImageView imgFei = ViewBindings.findChildViewById(rootView, id);
      if (imgFei == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FlnameListLnname3Binding((RelativeLayout) rootView, FlnameImgForwardId,
          FlnameTvLnnameId, imgFei);
    }
    // Reached only after a break, so a successful call never returns a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
