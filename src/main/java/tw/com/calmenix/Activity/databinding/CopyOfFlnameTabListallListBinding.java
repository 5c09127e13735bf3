/*
 * Holds typed references to the views of one inflated copy_of_flname_tab_listall_list tree.
 * inflate builds the tree from the layout resource and hands it to bind; callers that already have
 * the tree call bind themselves. bind requires thirteen child views, which adds
 * Flname_tab_listall_list1, Flname_tvForeword_Id, Flname_tvLnname_Id and Flname_tvLnndate_Id to
 * the set used by CopyOfFlnameTabChapterListSelectedLayoutBinding. An instance exists only after
 * every lookup succeeds, and getRoot returns the top LinearLayout.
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

public final class CopyOfFlnameTabListallListBinding implements ViewBinding {
  /**
   * Top of the view tree, kept as the LinearLayout that bind was given; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView FlnameImgForwardId;

  @NonNull
  public final LinearLayout FlnameTabListallList1;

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
  public final TextView FlnameTvForewordId;

  /**
   * Found under the root by id Flname_tvLnname_Id; like every public view field here, it is set
   * once in the constructor and is never null in a built instance.
   */
  @NonNull
  public final TextView FlnameTvLnnameId;

  @NonNull
  public final TextView FlnameTvLnndateId;

  @NonNull
  public final RelativeLayout relativeLayout1;

  /**
   * Private; bind calls it only after the thirteen lookups all return a view, so each argument is
   * non-null.
   */
  private CopyOfFlnameTabListallListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView FlnameImgForwardId, @NonNull LinearLayout FlnameTabListallList1,
      @NonNull LinearLayout FlnameTabListallList2, @NonNull LinearLayout FlnameTabListallList3,
      @NonNull LinearLayout FlnameTabListallList4, @NonNull TextView FlnameTvFldataDes,
      @NonNull TextView FlnameTvFldataId, @NonNull TextView FlnameTvFldescId,
      @NonNull TextView FlnameTvFnoId, @NonNull TextView FlnameTvForewordId,
      @NonNull TextView FlnameTvLnnameId, @NonNull TextView FlnameTvLnndateId,
      @NonNull RelativeLayout relativeLayout1) {
    this.rootView = rootView;
    this.FlnameImgForwardId = FlnameImgForwardId;
    this.FlnameTabListallList1 = FlnameTabListallList1;
    this.FlnameTabListallList2 = FlnameTabListallList2;
    this.FlnameTabListallList3 = FlnameTabListallList3;
    this.FlnameTabListallList4 = FlnameTabListallList4;
    this.FlnameTvFldataDes = FlnameTvFldataDes;
    this.FlnameTvFldataId = FlnameTvFldataId;
    this.FlnameTvFldescId = FlnameTvFldescId;
    this.FlnameTvFnoId = FlnameTvFnoId;
    this.FlnameTvForewordId = FlnameTvForewordId;
    this.FlnameTvLnnameId = FlnameTvLnnameId;
    this.FlnameTvLnndateId = FlnameTvLnndateId;
    this.relativeLayout1 = relativeLayout1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CopyOfFlnameTabListallListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CopyOfFlnameTabListallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater size the root with the parent's layout params
    // while still returning the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.copy_of_flname_tab_listall_list, parent, false);
    // A true flag with a null parent fails at addView, so parent is required whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child still throws even though the root may
    // already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static CopyOfFlnameTabListallListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The id variable is overwritten before each search, so when a lookup returns null the break
    // leaves id pointing at that view. Example: if only Flname_tvLnndate_Id is absent, eleven
    // lookups succeed, the twelfth breaks, and relativeLayout1 is never searched.
    missingId: {
      id = R.id.Flname_img_Forward_Id;
      ImageView FlnameImgForwardId = ViewBindings.findChildViewById(rootView, id);
      if (FlnameImgForwardId == null) {
        break missingId;
      }

      id = R.id.Flname_tab_listall_list1;
      LinearLayout FlnameTabListallList1 = ViewBindings.findChildViewById(rootView, id);
      if (FlnameTabListallList1 == null) {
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

      id = R.id.Flname_tvForeword_Id;
      TextView FlnameTvForewordId = ViewBindings.findChildViewById(rootView, id);
      if (FlnameTvForewordId == null) {
        break missingId;
      }

      id = R.id.Flname_tvLnname_Id;
      TextView FlnameTvLnnameId = ViewBindings.findChildViewById(rootView, id);
      if (FlnameTvLnnameId == null) {
        break missingId;
      }

      id = R.id.Flname_tvLnndate_Id;
      TextView FlnameTvLnndateId = ViewBindings.findChildViewById(rootView, id);
      if (FlnameTvLnndateId == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      // Only reached with all thirteen views present; the cast throws ClassCastException when the
      // root of the tree is not a LinearLayout.
      return new CopyOfFlnameTabListallListBinding((LinearLayout) rootView, FlnameImgForwardId,
          FlnameTabListallList1, FlnameTabListallList2, FlnameTabListallList3, FlnameTabListallList4,
          FlnameTvFldataDes, FlnameTvFldataId, FlnameTvFldescId, FlnameTvFnoId, FlnameTvForewordId,
          FlnameTvLnnameId, FlnameTvLnndateId, relativeLayout1);
    }
    // getResourceName gives the package:id/entry form, e.g. ending in id/Flname_tvLnndate_Id,
    // which makes the failing view readable in the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
