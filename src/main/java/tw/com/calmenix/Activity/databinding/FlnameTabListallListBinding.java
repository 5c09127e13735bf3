/*
 * Binds the flname_tab_listall_list layout, the widest binding here: bind resolves twelve required
 * descendants (one ImageView, four LinearLayouts, six TextViews and a RelativeLayout) and passes
 * them with the LinearLayout root to the private constructor. The two inflate overloads differ
 * only in parent handling and both end in bind. Any absent ID aborts binding with a
 * NullPointerException carrying that ID's resource name, so a built instance always has all twelve
 * views.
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

public final class FlnameTabListallListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are public final and assigned once in the constructor; since bind calls the constructor
   * only after every lookup succeeded, none of them is null on a returned binding.
   */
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
  public final TextView FlnameTvFnoId;

  @NonNull
  public final TextView FlnameTvForewordId;

  @NonNull
  public final TextView FlnameTvLnnameId;

  @NonNull
  public final TextView FlnameTvLnndateId;

  @NonNull
  public final RelativeLayout relativeLayout1;

  /**
   * Private, so instances come only from bind; the argument order must match the call in bind, as
   * several adjacent parameters share a type and a swap would still compile.
   */
  private FlnameTabListallListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView FlnameImgForwardId, @NonNull LinearLayout FlnameTabListallList1,
      @NonNull LinearLayout FlnameTabListallList2, @NonNull LinearLayout FlnameTabListallList3,
      @NonNull LinearLayout FlnameTabListallList4, @NonNull TextView FlnameTvFldataDes,
      @NonNull TextView FlnameTvFldataId, @NonNull TextView FlnameTvFnoId,
      @NonNull TextView FlnameTvForewordId, @NonNull TextView FlnameTvLnnameId,
      @NonNull TextView FlnameTvLnndateId, @NonNull RelativeLayout relativeLayout1) {
    this.rootView = rootView;
    this.FlnameImgForwardId = FlnameImgForwardId;
    this.FlnameTabListallList1 = FlnameTabListallList1;
    this.FlnameTabListallList2 = FlnameTabListallList2;
    this.FlnameTabListallList3 = FlnameTabListallList3;
    this.FlnameTabListallList4 = FlnameTabListallList4;
    this.FlnameTvFldataDes = FlnameTvFldataDes;
    this.FlnameTvFldataId = FlnameTvFldataId;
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

  /**
   * Delegates with a null parent and no attaching, leaving the caller to add getRoot() to a
   * container.
   */
  @NonNull
  public static FlnameTabListallListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout parameters to the inflated root; attaching happens through addView
   * when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static FlnameTabListallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flname_tab_listall_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlnameTabListallListBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block to the throw below, skipping the return; id
    // is set before each lookup, so it always holds the ID that failed. With both
    // Flname_tvForeword_Id and relativeLayout1 absent, the message names Flname_tvForeword_Id, the
    // earlier of the two.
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

      // Reached only when all twelve lookups returned non-null; the cast then requires the root to
      // be a LinearLayout, else ClassCastException.
      return new FlnameTabListallListBinding((LinearLayout) rootView, FlnameImgForwardId,
          FlnameTabListallList1, FlnameTabListallList2, FlnameTabListallList3,
          FlnameTabListallList4, FlnameTvFldataDes, FlnameTvFldataId, FlnameTvFnoId,
          FlnameTvForewordId, FlnameTvLnnameId, FlnameTvLnndateId, relativeLayout1);
    }
    // The name comes back as package:id/entry, so an absent Flname_tvLnndate_Id yields a message
    // ending in id/Flname_tvLnndate_Id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
