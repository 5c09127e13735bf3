/*
 * Binds the ftype_list2 layout, whose RelativeLayout root holds an ImageView and a TextView, to
 * typed fields. inflate creates the tree and passes it to bind, which fetches both views by id.
 * bind returns only a fully resolved binding and otherwise throws a NullPointerException that
 * names the first missing id.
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

public final class FtypeList2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView FtypImgForwardId;

  @NonNull
  public final TextView FtypeTvFnameId;

  private FtypeList2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView FtypImgForwardId,
      @NonNull TextView FtypeTvFnameId) {
    this.rootView = rootView;
    this.FtypImgForwardId = FtypImgForwardId;
    this.FtypeTvFnameId = FtypeTvFnameId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FtypeList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtypeList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. The
    // addView below then attaches it, so parent may be null only while attachToParent is false.
    View root = inflater.inflate(R.layout.ftype_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtypeList2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.Ftyp_img_Forward_Id;
      ImageView FtypImgForwardId = ViewBindings.findChildViewById(rootView, id);
      if (FtypImgForwardId == null) {
        break missingId;
      }

      id = R.id.Ftype_tvFname_Id;
      TextView FtypeTvFnameId = ViewBindings.findChildViewById(rootView, id);
      if (FtypeTvFnameId == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // throws a ClassCastException here.
      return new FtypeList2Binding((RelativeLayout) rootView, FtypImgForwardId, FtypeTvFnameId);
    }
    // If the image view is absent, id still holds R.id.Ftyp_img_Forward_Id, and the text view is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
