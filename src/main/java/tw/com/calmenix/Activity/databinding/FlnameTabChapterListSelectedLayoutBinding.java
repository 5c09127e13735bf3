/*
 * Binds the flname_tab_chapter_list_selected_layout layout: bind finds eight required descendants
 * (one ImageView, three LinearLayouts, three TextViews and a RelativeLayout) and stores them with
 * the LinearLayout root through the private constructor. Both inflate overloads end in bind, so
 * every route to an instance passes the same checks, and the first absent ID ends binding with an
 * exception instead of a binding with null fields.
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

public final class FlnameTabChapterListSelectedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor, which runs only after all eight
   * lookups returned non-null, so code holding a binding may use these views without null checks.
   */
  @NonNull
  public final ImageView FlnameImgForwardId;

  @NonNull
  public final LinearLayout FlnameTabListallList2;

  @NonNull
  public final LinearLayout FlnameTabListallList3;

  @NonNull
  public final LinearLayout FlnameTabListallList4;

  @NonNull
  public final TextView FlnameTvFldataDes;

  @NonNull
  public final TextView FlnameTvFldataId;

  @NonNull
  public final TextView FlnameTvFnoId;

  @NonNull
  public final RelativeLayout relativeLayout1;

  private FlnameTabChapterListSelectedLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView FlnameImgForwardId, @NonNull LinearLayout FlnameTabListallList2,
      @NonNull LinearLayout FlnameTabListallList3, @NonNull LinearLayout FlnameTabListallList4,
      @NonNull TextView FlnameTvFldataDes, @NonNull TextView FlnameTvFldataId,
      @NonNull TextView FlnameTvFnoId, @NonNull RelativeLayout relativeLayout1) {
    this.rootView = rootView;
    this.FlnameImgForwardId = FlnameImgForwardId;
    this.FlnameTabListallList2 = FlnameTabListallList2;
    this.FlnameTabListallList3 = FlnameTabListallList3;
    this.FlnameTabListallList4 = FlnameTabListallList4;
    this.FlnameTvFldataDes = FlnameTvFldataDes;
    this.FlnameTvFldataId = FlnameTvFldataId;
    this.FlnameTvFnoId = FlnameTvFnoId;
    this.relativeLayout1 = relativeLayout1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlnameTabChapterListSelectedLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation passes parent so the root's layout parameters come from it, yet never attaches; when
   * attachToParent is true addView attaches the root, and a null parent then throws at that call.
   */
  @NonNull
  public static FlnameTabChapterListSelectedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flname_tab_chapter_list_selected_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlnameTabChapterListSelectedLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first null; because id is assigned before
    // each lookup, it names that view when control leaves the block.
    missingId: {
      id = R.id.Flname_img_Forward_Id;
      ImageView FlnameImgForwardId = ViewBindings.findChildViewById(rootView, id);
      if (FlnameImgForwardId == null) {
        break missingId;
      }

      id = R.id.Flname_tab_listall_list2;
      LinearLayout FlnameTabListallList2 = ViewBindings.findChildViewById(rootView, id);
      if (FlnameTabListallList2 == null) {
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

      id = R.id.Flname_tvFldata_Id;
      TextView FlnameTvFldataId = ViewBindings.findChildViewById(rootView, id);
      if (FlnameTvFldataId == null) {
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

      // The root is cast, not looked up, so a layout whose top view is not a LinearLayout passes
      // every check above and still throws ClassCastException here.
      return new FlnameTabChapterListSelectedLayoutBinding((LinearLayout) rootView,
          FlnameImgForwardId, FlnameTabListallList2, FlnameTabListallList3, FlnameTabListallList4,
          FlnameTvFldataDes, FlnameTvFldataId, FlnameTvFnoId, relativeLayout1);
    }
    // getResourceName yields package:id/entry, so a missing Flname_tvFno_Id produces a message
    // ending in id/Flname_tvFno_Id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
