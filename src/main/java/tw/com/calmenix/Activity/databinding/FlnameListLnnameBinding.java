/*
 * Gives typed access to the flname_list_lnname layout: a LinearLayout root containing a Button, a
 * TextView, an ImageView and a nested LinearLayout, all required. The TextView and ImageView ids
 * are the same ones FlnameListLnname3Binding uses, but here the forward control is a Button found
 * under Flname_btn_Forward_Id. inflate passes the new tree to bind. bind checks the four ids in
 * order, throws on the first one absent, and otherwise fills the final fields through the private
 * constructor.
 */
package tw.com.calmenix.Activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.calmenix.Activity.R;

public final class FlnameListLnnameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button FlnameBtnForwardId;

  @NonNull
  public final TextView FlnameTvLnnameId;

  @NonNull
  public final ImageView imgFei;

  @NonNull
  public final LinearLayout linearLayout1;

  /**
   * Private, so every instance comes from bind with all four views already found.
   */
  private FlnameListLnnameBinding(@NonNull LinearLayout rootView,
      @NonNull Button FlnameBtnForwardId, @NonNull TextView FlnameTvLnnameId,
      @NonNull ImageView imgFei, @NonNull LinearLayout linearLayout1) {
    this.rootView = rootView;
    this.FlnameBtnForwardId = FlnameBtnForwardId;
    this.FlnameTvLnnameId = FlnameTvLnnameId;
    this.imgFei = imgFei;
    this.linearLayout1 = linearLayout1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static FlnameListLnnameBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent, leaving it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlnameListLnnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the parent here affects only the layout params.
    View root = inflater.inflate(R.layout.flname_list_lnname, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlnameListLnnameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go Button, TextView, ImageView, LinearLayout, and the first failure skips the rest.
    // For example, if imgFei is absent, the button and text view are found, the third check
    // breaks, and linearLayout1 is never looked up.
    missingId: {

      id = R.id.Flname_btn_Forward_Id;

      Button FlnameBtnForwardId = ViewBindings.findChildViewById(rootView, id);
      if (FlnameBtnForwardId == null) {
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

      id = R.id.linearLayout1;

      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a LinearLayout.
      return new FlnameListLnnameBinding((LinearLayout) rootView, FlnameBtnForwardId,
          FlnameTvLnnameId, imgFei, linearLayout1);
    }
    // Builds a message such as "tw.com.calmenix.Activity:id/imgFei" for the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
