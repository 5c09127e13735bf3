/*
 * Binds the second_searcher_tab_flca_count_list_layout view tree to four child views: an
 * ImageView, two TextViews and a RelativeLayout. The inflate overloads create the tree and pass
 * its root to bind. bind resolves each child id in a fixed order, and the first one not found ends
 * the lookup with an exception naming it. An instance exists only when all four views were found.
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

/**
 * Immutable once built; all fields are set only in the private constructor.
 */
public final class SecondSearcherTabFlcaCountListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView FlnameImgForwardId;

  /**
   * Found under R.id.Searcher_tvCount_Id.
   */
  @NonNull
  public final TextView SearcherTvCountId;

  /**
   * Found under R.id.Searcher_tvLnname_Id.
   */
  @NonNull
  public final TextView SearcherTvLnnameId;

  /**
   * Looked up by id like the other fields, so it is a child of the root, not the root itself.
   */
  @NonNull
  public final RelativeLayout relativeLayout1;

  private SecondSearcherTabFlcaCountListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView FlnameImgForwardId, @NonNull TextView SearcherTvCountId,
      @NonNull TextView SearcherTvLnnameId, @NonNull RelativeLayout relativeLayout1) {
    this.rootView = rootView;
    this.FlnameImgForwardId = FlnameImgForwardId;
    this.SearcherTvCountId = SearcherTvCountId;
    this.SearcherTvLnnameId = SearcherTvLnnameId;
    this.relativeLayout1 = relativeLayout1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondSearcherTabFlcaCountListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondSearcherTabFlcaCountListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the layout root is returned; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.second_searcher_tab_flca_count_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondSearcherTabFlcaCountListLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order Flname_img_Forward_Id, Searcher_tvCount_Id, Searcher_tvLnname_Id,
    // relativeLayout1. If only the last is missing, id holds R.id.relativeLayout1 at the break.
    missingId: {
      id = R.id.Flname_img_Forward_Id;
      ImageView FlnameImgForwardId = ViewBindings.findChildViewById(rootView, id);
      if (FlnameImgForwardId == null) {
        break missingId;
      }

      id = R.id.Searcher_tvCount_Id;
      TextView SearcherTvCountId = ViewBindings.findChildViewById(rootView, id);
      if (SearcherTvCountId == null) {
        break missingId;
      }

      id = R.id.Searcher_tvLnname_Id;
      TextView SearcherTvLnnameId = ViewBindings.findChildViewById(rootView, id);
      if (SearcherTvLnnameId == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      // Reached only after all four lookups return views; the root cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new SecondSearcherTabFlcaCountListLayoutBinding((LinearLayout) rootView,
          FlnameImgForwardId, SearcherTvCountId, SearcherTvLnnameId, relativeLayout1);
    }
    // Names the first missing id, so the message shows the one view that stopped binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
