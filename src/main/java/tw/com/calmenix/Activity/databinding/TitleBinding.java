/*
 * Binds the title layout, exposing a bookmark Button, a title TextView and relativeLayout1 from
 * under a LinearLayout root. inflate produces the tree, and bind looks up the three ids in order.
 * It returns a binding only when all three are found, and otherwise throws with the name of the
 * first one missing.
 */
package tw.com.calmenix.Activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.calmenix.Activity.R;

public final class TitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button CommonBtnBookmarkId;

  @NonNull
  public final TextView CommonTitleId;

  @NonNull
  public final RelativeLayout relativeLayout1;

  /**
   * Private, so every TitleBinding comes from bind with all three views found.
   */
  private TitleBinding(@NonNull LinearLayout rootView, @NonNull Button CommonBtnBookmarkId,
      @NonNull TextView CommonTitleId, @NonNull RelativeLayout relativeLayout1) {
    this.rootView = rootView;
    this.CommonBtnBookmarkId = CommonBtnBookmarkId;
    this.CommonTitleId = CommonTitleId;
    this.relativeLayout1 = relativeLayout1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout parameters; attachment is done separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.Common_btn_Bookmark_Id;
      Button CommonBtnBookmarkId = ViewBindings.findChildViewById(rootView, id);
      if (CommonBtnBookmarkId == null) {
        break missingId;
      }

      id = R.id.Common_Title_Id;
      TextView CommonTitleId = ViewBindings.findChildViewById(rootView, id);
      if (CommonTitleId == null) {
        break missingId;
      }

      // relativeLayout1 is checked last: if the bookmark button is present but both the title and
      // relativeLayout1 are missing, the exception reports Common_Title_Id.
      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new TitleBinding((LinearLayout) rootView, CommonBtnBookmarkId, CommonTitleId,
          relativeLayout1);
    }
    // getResourceName gives the full resource name of the id recorded at the break, so the
    // exception text names the view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
