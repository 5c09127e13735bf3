/*
 * Gives typed, non-null access to the views of the second_fcourt layout. The inflate overloads
 * create the tree and pass it to bind. bind requires one ListView and the ten shared menu views,
 * checks them in a fixed order, and builds a binding only when all of them are found. On the first
 * absent id it throws with that id's resource name.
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

public final class SecondFcourtBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so the outermost layout element has
   * to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout's id is Fcourt_list_Id; the field name changes only its case.
   */
  @NonNull
  public final ListView FcourtListId;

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
   * Private; bind calls it only after all 11 children were found, and it checks nothing itself.
   */
  private SecondFcourtBinding(@NonNull LinearLayout rootView, @NonNull ListView FcourtListId,
      @NonNull Button imgMainmenuAbout, @NonNull Button imgMainmenuFcourt,
      @NonNull Button imgMainmenuLaw, @NonNull Button imgMainmenuNote,
      @NonNull Button imgMainmenuSearch, @NonNull TextView tvMainmenuAbout,
      @NonNull TextView tvMainmenuFcourt, @NonNull TextView tvMainmenuLaw,
      @NonNull TextView tvMainmenuNote, @NonNull TextView tvMainmenuSearch) {
    this.rootView = rootView;
    this.FcourtListId = FcourtListId;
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

  @NonNull
  public static SecondFcourtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params; attaching is done separately by addView,
   * which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static SecondFcourtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.second_fcourt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondFcourtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Any failed lookup breaks out with id still holding the id that was not found; the error
    // below reads it.
    missingId: {
      // Checked first, so if the list and a menu view are both missing, only Fcourt_list_Id is
      // reported.
      id = R.id.Fcourt_list_Id;
      ListView FcourtListId = ViewBindings.findChildViewById(rootView, id);
      if (FcourtListId == null) {
        break missingId;
      }

      id = R.id.img_mainmenu_about;
      Button imgMainmenuAbout = ViewBindings.findChildViewById(rootView, id);
      if (imgMainmenuAbout == null) {
        break missingId;
      }

      id = R.id.img_mainmenu_fcourt;
      Button imgMainmenuFcourt = ViewBindings.findChildViewById(rootView, id);
      if (imgMainmenuFcourt == null) {
        break missingId;
      }

      id = R.id.img_mainmenu_law;
      Button imgMainmenuLaw = ViewBindings.findChildViewById(rootView, id);
      if (imgMainmenuLaw == null) {
        break missingId;
      }

      id = R.id.img_mainmenu_note;
      Button imgMainmenuNote = ViewBindings.findChildViewById(rootView, id);
      if (imgMainmenuNote == null) {
        break missingId;
      }

      id = R.id.img_mainmenu_search;
      Button imgMainmenuSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgMainmenuSearch == null) {
        break missingId;
      }

      id = R.id.tvMainmenuAbout;
      TextView tvMainmenuAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvMainmenuAbout == null) {
        break missingId;
      }

      id = R.id.tvMainmenuFcourt;
      TextView tvMainmenuFcourt = ViewBindings.findChildViewById(rootView, id);
      if (tvMainmenuFcourt == null) {
        break missingId;
      }

      id = R.id.tvMainmenuLaw;
      TextView tvMainmenuLaw = ViewBindings.findChildViewById(rootView, id);
      if (tvMainmenuLaw == null) {
        break missingId;
      }

      id = R.id.tvMainmenuNote;
      TextView tvMainmenuNote = ViewBindings.findChildViewById(rootView, id);
      if (tvMainmenuNote == null) {
        break missingId;
      }

      id = R.id.tvMainmenuSearch;
      TextView tvMainmenuSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvMainmenuSearch == null) {
        break missingId;
      }

      // Runs only once every lookup has succeeded; the root cast to LinearLayout happens here,
      // after the child checks.
      return new SecondFcourtBinding((LinearLayout) rootView, FcourtListId, imgMainmenuAbout,
          imgMainmenuFcourt, imgMainmenuLaw, imgMainmenuNote, imgMainmenuSearch, tvMainmenuAbout,
          tvMainmenuFcourt, tvMainmenuLaw, tvMainmenuNote, tvMainmenuSearch);
    }
    // Names the missing view by its resource name and throws instead of returning a partly filled
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
