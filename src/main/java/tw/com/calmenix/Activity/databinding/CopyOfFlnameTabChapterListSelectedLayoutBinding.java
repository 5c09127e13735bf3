/*
 * Holds typed references to the views of one inflated
 * copy_of_flname_tab_chapter_list_selected_layout tree. A caller either calls inflate, which
 * builds the tree from the layout resource and passes it to bind, or calls bind directly on a tree
 * it already has. bind looks up nine required child views by id under the root and builds an
 * instance only when every one is found, so a constructed object never holds a null view. getRoot
 * returns the top LinearLayout that the fields hang under.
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

public final class CopyOfFlnameTabChapterListSelectedLayoutBinding implements ViewBinding {
  /**
   * Top of the view tree; it is the same object that was handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView FlnameTvFldescId;

  @NonNull
  public final TextView FlnameTvFnoId;

  @NonNull
  public final RelativeLayout relativeLayout1;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after all nine
   * lookups have succeeded.
   */
  private CopyOfFlnameTabChapterListSelectedLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView FlnameImgForwardId, @NonNull LinearLayout FlnameTabListallList2,
      @NonNull LinearLayout FlnameTabListallList3, @NonNull LinearLayout FlnameTabListallList4,
      @NonNull TextView FlnameTvFldataDes, @NonNull TextView FlnameTvFldataId,
      @NonNull TextView FlnameTvFldescId, @NonNull TextView FlnameTvFnoId,
      @NonNull RelativeLayout relativeLayout1) {
    this.rootView = rootView;
    this.FlnameImgForwardId = FlnameImgForwardId;
    this.FlnameTabListallList2 = FlnameTabListallList2;
    this.FlnameTabListallList3 = FlnameTabListallList3;
    this.FlnameTabListallList4 = FlnameTabListallList4;
    this.FlnameTvFldataDes = FlnameTvFldataDes;
    this.FlnameTvFldataId = FlnameTvFldataId;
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
  public static CopyOfFlnameTabChapterListSelectedLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CopyOfFlnameTabChapterListSelectedLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; a non-null parent is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.copy_of_flname_tab_chapter_list_selected_layout, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CopyOfFlnameTabChapterListSelectedLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each step stores the id before searching, so at a break id names the view that failed and
    // the views after it are never searched. Example: if Flname_tvFldata_Id is absent, the five
    // lookups before it succeed, id is set to R.id.Flname_tvFldata_Id, and control jumps past the
    // return.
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

      // Reached only when all nine views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new CopyOfFlnameTabChapterListSelectedLayoutBinding((LinearLayout) rootView,
          FlnameImgForwardId, FlnameTabListallList2, FlnameTabListallList3, FlnameTabListallList4,
          FlnameTvFldataDes, FlnameTvFldataId, FlnameTvFldescId, FlnameTvFnoId, relativeLayout1);
    }
    // Turns the int id into its full resource name of the form package:id/entry, so the message
    // names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
