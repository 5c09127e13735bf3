/*
 * Binds the second_flname layout, made of a LinearLayout root holding a ListView under
 * Flname_list_Id plus five Button and five TextView children. Those children use the same
 * img_mainmenu_ and tvMainmenu IDs as SecondFcourtContentBinding. inflate builds the tree and
 * hands it to bind, which resolves the eleven IDs in a fixed order. It either throws on the first
 * missing one or passes all of them to the private constructor. The fields are final, so a binding
 * keeps the views it found at bind time.
 */
package tw.com.calmenix.Activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.calmenix.Activity.R;

/**
 * Constructed only by bind; getRoot returns the root view that bind was given.
 */
public final class SecondFlnameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView FlnameListId;

  @NonNull
  public final Button imgMainmenuAbout;

  @NonNull
  public final Button imgMainmenuFcourt;

  @NonNull
  public final Button imgMainmenuLaw;

  @NonNull
  public final Button imgMainmenuNote;

  @NonNull
  public final Button imgMainmenuSearch;

  @NonNull
  public final TextView tvMainmenuAbout;

  @NonNull
  public final TextView tvMainmenuFcourt;

  @NonNull
  public final TextView tvMainmenuLaw;

  @NonNull
  public final TextView tvMainmenuNote;

  @NonNull
  public final TextView tvMainmenuSearch;

  /**
   * Assigns without checking; bind invokes it only once all eleven lookups are non-null.
   */
  private SecondFlnameBinding(@NonNull LinearLayout rootView, @NonNull ListView FlnameListId,
      @NonNull Button imgMainmenuAbout, @NonNull Button imgMainmenuFcourt,
      @NonNull Button imgMainmenuLaw, @NonNull Button imgMainmenuNote,
      @NonNull Button imgMainmenuSearch, @NonNull TextView tvMainmenuAbout,
      @NonNull TextView tvMainmenuFcourt, @NonNull TextView tvMainmenuLaw,
      @NonNull TextView tvMainmenuNote, @NonNull TextView tvMainmenuSearch) {
    this.rootView = rootView;
    this.FlnameListId = FlnameListId;
    this.imgMainmenuAbout = imgMainmenuAbout;
    this.imgMainmenuFcourt = imgMainmenuFcourt;
    this.imgMainmenuLaw = imgMainmenuLaw;
    this.imgMainmenuNote = imgMainmenuNote;
    this.imgMainmenuSearch = imgMainmenuSearch;
    this.tvMainmenuAbout = tvMainmenuAbout;
    this.tvMainmenuFcourt = tvMainmenuFcourt;
    this.tvMainmenuLaw = tvMainmenuLaw;
    this.tvMainmenuNote = tvMainmenuNote;
    this.tvMainmenuSearch = tvMainmenuSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to add getRoot to a container.
   */
  @NonNull
  public static SecondFlnameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, if given, lends layout params to the inflated root without attaching it. When
   * attachToParent is true, the root is attached by addView, which needs parent to be non-null.
   */
  @NonNull
  public static SecondFlnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.second_flname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondFlnameBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so a break leaves the failing ID here. If Flname_list_Id and
    // tvMainmenuNote were both missing, the message would name Flname_list_Id, the first one
    // checked.
    int id;
    missingId: {
      id = R.id.Flname_list_Id;
      @Nullable ListView FlnameListId = ViewBindings.findChildViewById(rootView, id);
      if (FlnameListId == null) {
        break missingId;
      }

      // Each lookup searches below rootView and yields null on a miss; the break then skips the
      // constructor call entirely.
      id = R.id.img_mainmenu_about;
      @Nullable Button imgMainmenuAbout = ViewBindings.findChildViewById(rootView, id);
      if (imgMainmenuAbout == null) {
        break missingId;
      }

      id = R.id.img_mainmenu_fcourt;
      @Nullable Button imgMainmenuFcourt = ViewBindings.findChildViewById(rootView, id);
      if (imgMainmenuFcourt == null) {
        break missingId;
      }

      id = R.id.img_mainmenu_law;
      @Nullable Button imgMainmenuLaw = ViewBindings.findChildViewById(rootView, id);
      if (imgMainmenuLaw == null) {
        break missingId;
      }

      id = R.id.img_mainmenu_note;
      @Nullable Button imgMainmenuNote = ViewBindings.findChildViewById(rootView, id);
      if (imgMainmenuNote == null) {
        break missingId;
      }

      id = R.id.img_mainmenu_search;
      @Nullable Button imgMainmenuSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgMainmenuSearch == null) {
        break missingId;
      }

      id = R.id.tvMainmenuAbout;
      @Nullable TextView tvMainmenuAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvMainmenuAbout == null) {
        break missingId;
      }

      id = R.id.tvMainmenuFcourt;
      @Nullable TextView tvMainmenuFcourt = ViewBindings.findChildViewById(rootView, id);
      if (tvMainmenuFcourt == null) {
        break missingId;
      }

      id = R.id.tvMainmenuLaw;
      @Nullable TextView tvMainmenuLaw = ViewBindings.findChildViewById(rootView, id);
      if (tvMainmenuLaw == null) {
        break missingId;
      }

      id = R.id.tvMainmenuNote;
      @Nullable TextView tvMainmenuNote = ViewBindings.findChildViewById(rootView, id);
      if (tvMainmenuNote == null) {
        break missingId;
      }

      id = R.id.tvMainmenuSearch;
      @Nullable TextView tvMainmenuSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvMainmenuSearch == null) {
        break missingId;
      }

      // Every reference passed here is non-null; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new SecondFlnameBinding((LinearLayout) rootView, FlnameListId, imgMainmenuAbout,
          imgMainmenuFcourt, imgMainmenuLaw, imgMainmenuNote, imgMainmenuSearch, tvMainmenuAbout,
          tvMainmenuFcourt, tvMainmenuLaw, tvMainmenuNote, tvMainmenuSearch);
    }
    // The numeric ID is turned into its resource name for the exception message; an ID unknown to
    // these resources would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
