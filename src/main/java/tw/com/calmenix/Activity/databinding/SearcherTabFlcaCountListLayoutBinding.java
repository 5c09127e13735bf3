/*
 * Binds the searcher_tab_flca_count_list_layout layout, whose LinearLayout root holds an
 * ImageView, two TextViews and a RelativeLayout, to typed fields. inflate produces the view tree,
 * and bind resolves the four views by id in a fixed order. bind returns a binding only when all
 * four are present; otherwise it throws with the name of the first absent id. Each field is final,
 * so a binding always points at the same four views.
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

public final class SearcherTabFlcaCountListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView FlnameImgForwardId;

  /**
   * The two text views are resolved separately, by R.id.Searcher_tvCount_Id and
   * R.id.Searcher_tvLnname_Id.
   */
  @NonNull
  public final TextView SearcherTvCountId;

  @NonNull
  public final TextView SearcherTvLnnameId;

  @NonNull
  public final RelativeLayout relativeLayout1;

  private SearcherTabFlcaCountListLayoutBinding(@NonNull LinearLayout rootView,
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
  public static SearcherTabFlcaCountListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearcherTabFlcaCountListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params derived from parent but stays detached until the addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.searcher_tab_flca_count_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearcherTabFlcaCountListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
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

      // The cast of the root to LinearLayout must succeed; each child reference passed here was
      // already checked for null above.
      return new SearcherTabFlcaCountListLayoutBinding((LinearLayout) rootView,
          FlnameImgForwardId, SearcherTvCountId, SearcherTvLnnameId, relativeLayout1);
    }
    // Example: if the count text view is missing, id holds R.id.Searcher_tvCount_Id, so the
    // message names it even when the later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
