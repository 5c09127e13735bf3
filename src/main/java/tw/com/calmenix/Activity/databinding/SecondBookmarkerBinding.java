/*
 * Gives typed, non-null access to the views of the second_bookmarker layout. The inflate overloads
 * create the tree and pass it to bind. bind requires both a ListView and a RecyclerView list, a
 * sortMessage text view and the ten shared menu views. It builds a binding only when every one of
 * them is found, and it throws on the first one that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.calmenix.Activity.R;

public final class SecondBookmarkerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so the layout's outermost element
   * has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView BookmarkerListId;

  /**
   * Typed as the androidx RecyclerView, so the layout element with this id has to be that class or
   * a subclass; otherwise bind fails with a ClassCastException.
   */
  @NonNull
  public final RecyclerView BookmarkerListId2;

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
  public final TextView sortMessage;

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
   * Private; bind calls it only once all 13 children were found.
   */
  private SecondBookmarkerBinding(@NonNull LinearLayout rootView,
      @NonNull ListView BookmarkerListId, @NonNull RecyclerView BookmarkerListId2,
      @NonNull Button imgMainmenuAbout, @NonNull Button imgMainmenuFcourt,
      @NonNull Button imgMainmenuLaw, @NonNull Button imgMainmenuNote,
      @NonNull Button imgMainmenuSearch, @NonNull TextView sortMessage,
      @NonNull TextView tvMainmenuAbout, @NonNull TextView tvMainmenuFcourt,
      @NonNull TextView tvMainmenuLaw, @NonNull TextView tvMainmenuNote,
      @NonNull TextView tvMainmenuSearch) {
    this.rootView = rootView;
    this.BookmarkerListId = BookmarkerListId;
    this.BookmarkerListId2 = BookmarkerListId2;
    this.imgMainmenuAbout = imgMainmenuAbout;
    this.imgMainmenuFcourt = imgMainmenuFcourt;
    this.imgMainmenuLaw = imgMainmenuLaw;
    this.imgMainmenuNote = imgMainmenuNote;
    this.imgMainmenuSearch = imgMainmenuSearch;
    this.sortMessage = sortMessage;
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
  public static SecondBookmarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so it returns the layout root itself. When attachToParent is
   * true, parent must be non-null for addView.
   */
  @NonNull
  public static SecondBookmarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.second_bookmarker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondBookmarkerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first null lookup breaks out with id still set to the id it searched for; the error
    // below reports that id.
    missingId: {
      // Order matters only for which id is reported. If Bookmarker_List_Id exists but
      // Bookmarker_List_Id2 does not, id stays at R.id.Bookmarker_List_Id2 and the menu ids are
      // never checked.
      id = R.id.Bookmarker_List_Id;
      ListView BookmarkerListId = ViewBindings.findChildViewById(rootView, id);
      if (BookmarkerListId == null) {
        break missingId;
      }

      id = R.id.Bookmarker_List_Id2;
      RecyclerView BookmarkerListId2 = ViewBindings.findChildViewById(rootView, id);
      if (BookmarkerListId2 == null) {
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

      id = R.id.sortMessage;
      TextView sortMessage = ViewBindings.findChildViewById(rootView, id);
      if (sortMessage == null) {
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

      // Reached only after every lookup succeeded; the root cast to LinearLayout happens here.
      return new SecondBookmarkerBinding((LinearLayout) rootView, BookmarkerListId,
          BookmarkerListId2, imgMainmenuAbout, imgMainmenuFcourt, imgMainmenuLaw, imgMainmenuNote,
          imgMainmenuSearch, sortMessage, tvMainmenuAbout, tvMainmenuFcourt, tvMainmenuLaw,
          tvMainmenuNote, tvMainmenuSearch);
    }
    // Reports the resource name of the first missing id and returns no binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
