/*
 * Binds the second_searcher_tab_flca_count_list view tree, which has one required ListView under a
 * LinearLayout root. Either inflate overload builds the tree and passes it to bind. bind finds the
 * ListView or throws, naming the missing id.
 */
package tw.com.calmenix.Activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.calmenix.Activity.R;

public final class SecondSearcherTabFlcaCountListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view held; getRoot gives the enclosing LinearLayout.
   */
  @NonNull
  public final ListView SearcherTabFlcaCountListId;

  private SecondSearcherTabFlcaCountListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView SearcherTabFlcaCountListId) {
    this.rootView = rootView;
    this.SearcherTabFlcaCountListId = SearcherTabFlcaCountListId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondSearcherTabFlcaCountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondSearcherTabFlcaCountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root comes back and the attach step below, which
    // needs a non-null parent, is explicit.
    View root = inflater.inflate(R.layout.second_searcher_tab_flca_count_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondSearcherTabFlcaCountListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The single required id, so any break from this block leaves id on this value.
      id = R.id.Searcher_tab_Flca_Count_list_Id;
      ListView SearcherTabFlcaCountListId = ViewBindings.findChildViewById(rootView, id);
      if (SearcherTabFlcaCountListId == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new SecondSearcherTabFlcaCountListBinding((LinearLayout) rootView,
          SearcherTabFlcaCountListId);
    }
    // Looks up the resource name for the failed id and reports it as a NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
