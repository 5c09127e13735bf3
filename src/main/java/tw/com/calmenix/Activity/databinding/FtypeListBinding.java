/*
 * Binds the ftype_list layout, whose RelativeLayout root holds a Button and a TextView, to typed
 * fields. inflate builds the tree and hands it to bind, which looks up both views by id in order.
 * bind returns a binding only when both views exist and otherwise throws with the name of the
 * first missing one.
 */
package tw.com.calmenix.Activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.calmenix.Activity.R;

public final class FtypeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by R.id.Flname_btn_Forward_Id. The text field uses the same R.id.Ftype_tvFname_Id
   * that FtypeList2Binding looks up in its own layout.
   */
  @NonNull
  public final Button FlnameBtnForwardId;

  @NonNull
  public final TextView FtypeTvFnameId;

  private FtypeListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button FlnameBtnForwardId, @NonNull TextView FtypeTvFnameId) {
    this.rootView = rootView;
    this.FlnameBtnForwardId = FlnameBtnForwardId;
    this.FtypeTvFnameId = FtypeTvFnameId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FtypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FtypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root receives layout params from parent even though it is not attached here. The
    // explicit addView attaches it, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.ftype_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FtypeListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.Flname_btn_Forward_Id;
      Button FlnameBtnForwardId = ViewBindings.findChildViewById(rootView, id);
      if (FlnameBtnForwardId == null) {
        break missingId;
      }

      id = R.id.Ftype_tvFname_Id;
      TextView FtypeTvFnameId = ViewBindings.findChildViewById(rootView, id);
      if (FtypeTvFnameId == null) {
        break missingId;
      }

      return new FtypeListBinding((RelativeLayout) rootView, FlnameBtnForwardId, FtypeTvFnameId);
    }
    // getResourceName turns the numeric id left by the failed lookup into its package:id/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
