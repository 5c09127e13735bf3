/*
 * Binds the second_flname_tab_chapter_list_selected layout to typed final fields. The layout has a
 * LinearLayout root with a ListView and five button-and-label pairs that use the same ids as
 * SecondFlnameContentTabsBinding. The inflate overloads build the tree and pass its root to bind.
 * bind checks eleven children in order and constructs an instance only when every one is present.
 * Because ids are resolved only within the given tree, the shared id names do not collide with the
 * other layout's views.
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

public final class SecondFlnameTabChapterListSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView FlcaListId;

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
   * Private, so instances come only from bind, which has already confirmed that each argument is
   * non-null.
   */
  private SecondFlnameTabChapterListSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull ListView FlcaListId, @NonNull Button imgMainmenuAbout,
      @NonNull Button imgMainmenuFcourt, @NonNull Button imgMainmenuLaw,
      @NonNull Button imgMainmenuNote, @NonNull Button imgMainmenuSearch,
      @NonNull TextView tvMainmenuAbout, @NonNull TextView tvMainmenuFcourt,
      @NonNull TextView tvMainmenuLaw, @NonNull TextView tvMainmenuNote,
      @NonNull TextView tvMainmenuSearch) {
    this.rootView = rootView;
    this.FlcaListId = FlcaListId;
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

  /**
   * Returns the root LinearLayout given to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached and without container layout params.
   */
  @NonNull
  public static SecondFlnameTabChapterListSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondFlnameTabChapterListSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root even when a parent is given. The root is
    // then added by hand, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.second_flname_tab_chapter_list_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, and only its descendants are searched.
   */
  @NonNull
  public static SecondFlnameTabChapterListSelectedBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // The list is checked first, so a layout that lacks it reports Flca_List_Id even if menu
      // views are also missing.
      id = R.id.Flca_List_Id;
      ListView FlcaListId = ViewBindings.findChildViewById(rootView, id);
      if (FlcaListId == null) {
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

      // Buttons are checked before labels. If both img_mainmenu_note and tvMainmenuAbout are
      // absent, the block exits here and the error names img_mainmenu_note.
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

      // Reached only when all eleven lookups have succeeded, so every argument is non-null.
      return new SecondFlnameTabChapterListSelectedBinding((LinearLayout) rootView, FlcaListId,
          imgMainmenuAbout, imgMainmenuFcourt, imgMainmenuLaw, imgMainmenuNote, imgMainmenuSearch,
          tvMainmenuAbout, tvMainmenuFcourt, tvMainmenuLaw, tvMainmenuNote, tvMainmenuSearch);
    }
    // Resolves the id of the first missing view to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
