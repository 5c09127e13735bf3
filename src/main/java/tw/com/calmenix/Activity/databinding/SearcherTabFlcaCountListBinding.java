/*
 * Binds the searcher_tab_flca_count_list layout, a LinearLayout root that contains one ListView,
 * to a typed field. inflate builds the tree and passes it to bind, which fetches the list by id.
 * bind then returns the binding, or throws a NullPointerException that names the id.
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

public final class SearcherTabFlcaCountListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView SearcherTabFlcaCountListId;

  private SearcherTabFlcaCountListBinding(@NonNull LinearLayout rootView,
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
  public static SearcherTabFlcaCountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearcherTabFlcaCountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; the addView that follows does the attaching, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.searcher_tab_flca_count_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearcherTabFlcaCountListBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain if is used instead of the labeled block that the other
    // bind methods use to share one failure path across several lookups.
    int id = R.id.Searcher_tab_Flca_Count_list_Id;
    ListView SearcherTabFlcaCountListId = ViewBindings.findChildViewById(rootView, id);
    if (SearcherTabFlcaCountListId == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's top element to be a LinearLayout; any other root type fails
    // here with a ClassCastException.
    return new SearcherTabFlcaCountListBinding((LinearLayout) rootView,
        SearcherTabFlcaCountListId);
  }
}
