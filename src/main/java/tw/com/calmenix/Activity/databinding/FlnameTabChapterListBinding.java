/*
 * Binds the flname_tab_chapter_list layout to typed view references: bind looks up four required
 * descendants by ID and keeps them, with the LinearLayout root, in final fields, and both inflate
 * overloads inflate the layout and then defer to bind. A lookup that fails stops binding with an
 * exception naming that ID, so no caller receives a partly filled binding.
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

public final class FlnameTabChapterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView FlnameImgForwardId;

  @NonNull
  public final TextView FlnameTvFldataId;

  @NonNull
  public final TextView FlnameTvFlnoId;

  @NonNull
  public final RelativeLayout relativeLayout1;

  private FlnameTabChapterListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView FlnameImgForwardId, @NonNull TextView FlnameTvFldataId,
      @NonNull TextView FlnameTvFlnoId, @NonNull RelativeLayout relativeLayout1) {
    this.rootView = rootView;
    this.FlnameImgForwardId = FlnameImgForwardId;
    this.FlnameTvFldataId = FlnameTvFldataId;
    this.FlnameTvFlnoId = FlnameTvFlnoId;
    this.relativeLayout1 = relativeLayout1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlnameTabChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent but never attaches, so the parent only supplies layout parameters for
   * the root; attaching is left to addView below, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static FlnameTabChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flname_tab_chapter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlnameTabChapterListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block past the constructor; id still holds the ID just
    // tried, so the exception names the first missing view in this order, e.g.
    // Flname_img_Forward_Id when both it and relativeLayout1 are absent.
    missingId: {
      id = R.id.Flname_img_Forward_Id;
      ImageView FlnameImgForwardId = ViewBindings.findChildViewById(rootView, id);
      if (FlnameImgForwardId == null) {
        break missingId;
      }

      id = R.id.Flname_tvFldata_Id;
      TextView FlnameTvFldataId = ViewBindings.findChildViewById(rootView, id);
      if (FlnameTvFldataId == null) {
        break missingId;
      }

      id = R.id.Flname_tvFlno_Id;
      TextView FlnameTvFlnoId = ViewBindings.findChildViewById(rootView, id);
      if (FlnameTvFlnoId == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      return new FlnameTabChapterListBinding((LinearLayout) rootView, FlnameImgForwardId,
          FlnameTvFldataId, FlnameTvFlnoId, relativeLayout1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
