/*
 * Wraps the inflated second_searcher view tree so callers can reach its fifteen child views
 * through final fields. These are an EditText, a description TextView and its LinearLayout, five
 * Buttons, five more TextViews and linearLayout1. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks up each required id in a fixed order and throws, naming the
 * first id that is absent. Instances exist only after every lookup has succeeded.
 */
package tw.com.calmenix.Activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.calmenix.Activity.R;

/**
 * Has no tab or include views; every field except the root comes from a direct child-id lookup.
 */
public final class SecondSearcherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView SearcherDes;

  @NonNull
  public final LinearLayout SearcherDesLinearlayout;

  /**
   * The text input field, found under R.id.Searcher_input_Id.
   */
  @NonNull
  public final EditText SearcherInputId;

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
  public final LinearLayout linearLayout1;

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
   * Private, so only bind creates instances, after all its null checks have passed.
   */
  private SecondSearcherBinding(@NonNull LinearLayout rootView, @NonNull TextView SearcherDes,
      @NonNull LinearLayout SearcherDesLinearlayout, @NonNull EditText SearcherInputId,
      @NonNull Button imgMainmenuAbout, @NonNull Button imgMainmenuFcourt,
      @NonNull Button imgMainmenuLaw, @NonNull Button imgMainmenuNote,
      @NonNull Button imgMainmenuSearch, @NonNull LinearLayout linearLayout1,
      @NonNull TextView tvMainmenuAbout, @NonNull TextView tvMainmenuFcourt,
      @NonNull TextView tvMainmenuLaw, @NonNull TextView tvMainmenuNote,
      @NonNull TextView tvMainmenuSearch) {
    this.rootView = rootView;
    this.SearcherDes = SearcherDes;
    this.SearcherDesLinearlayout = SearcherDesLinearlayout;
    this.SearcherInputId = SearcherInputId;
    this.imgMainmenuAbout = imgMainmenuAbout;
    this.imgMainmenuFcourt = imgMainmenuFcourt;
    this.imgMainmenuLaw = imgMainmenuLaw;
    this.imgMainmenuNote = imgMainmenuNote;
    this.imgMainmenuSearch = imgMainmenuSearch;
    this.linearLayout1 = linearLayout1;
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
  public static SecondSearcherBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondSearcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is this layout's root even when a
    // parent is given.
    View root = inflater.inflate(R.layout.second_searcher, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; the cast at the constructor call throws ClassCastException
   * otherwise.
   */
  @NonNull
  public static SecondSearcherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each search, so a break leaves it on the missing view. If Searcher_Des and
    // Searcher_Des_Linearlayout are found but Searcher_input_Id is not, id holds
    // R.id.Searcher_input_Id.
    missingId: {
      id = R.id.Searcher_Des;
      TextView SearcherDes = ViewBindings.findChildViewById(rootView, id);
      if (SearcherDes == null) {
        break missingId;
      }

      id = R.id.Searcher_Des_Linearlayout;
      LinearLayout SearcherDesLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (SearcherDesLinearlayout == null) {
        break missingId;
      }

      id = R.id.Searcher_input_Id;
      EditText SearcherInputId = ViewBindings.findChildViewById(rootView, id);
      if (SearcherInputId == null) {
        break missingId;
      }

      // The button and label ids from here on are the same names that second_flname_tabs uses.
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

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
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

      // Reached only when all fourteen child lookups have returned views.
      return new SecondSearcherBinding((LinearLayout) rootView, SearcherDes,
          SearcherDesLinearlayout, SearcherInputId, imgMainmenuAbout, imgMainmenuFcourt,
          imgMainmenuLaw, imgMainmenuNote, imgMainmenuSearch, linearLayout1, tvMainmenuAbout,
          tvMainmenuFcourt, tvMainmenuLaw, tvMainmenuNote, tvMainmenuSearch);
    }
    // Resolves the id to its resource name so the exception says which view is missing, not just a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
