/*
 * Binds the searcher layout to typed fields: a description TextView, a LinearLayout found by
 * R.id.Searcher_Des_Linearlayout, an EditText for input, and linearLayout1. inflate creates the
 * view tree and passes its root to bind, which resolves all four by id in a fixed order and throws
 * at the first one that is absent. The root must be a LinearLayout, because bind casts it before
 * building the binding.
 */
package tw.com.calmenix.Activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.calmenix.Activity.R;

public final class SearcherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView SearcherDes;

  @NonNull
  public final LinearLayout SearcherDesLinearlayout;

  /**
   * The input view found under R.id.Searcher_input_Id is kept here, so it can be reached without
   * another search through the view tree.
   */
  @NonNull
  public final EditText SearcherInputId;

  @NonNull
  public final LinearLayout linearLayout1;

  private SearcherBinding(@NonNull LinearLayout rootView, @NonNull TextView SearcherDes,
      @NonNull LinearLayout SearcherDesLinearlayout, @NonNull EditText SearcherInputId,
      @NonNull LinearLayout linearLayout1) {
    this.rootView = rootView;
    this.SearcherDes = SearcherDes;
    this.SearcherDesLinearlayout = SearcherDesLinearlayout;
    this.SearcherInputId = SearcherInputId;
    this.linearLayout1 = linearLayout1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root without attaching it, so the view is attached at
    // most once, by the addView below.
    View root = inflater.inflate(R.layout.searcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearcherBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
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

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      return new SearcherBinding((LinearLayout) rootView, SearcherDes, SearcherDesLinearlayout,
          SearcherInputId, linearLayout1);
    }
    // Example: if the description text view exists but R.id.Searcher_Des_Linearlayout does not, id
    // holds R.id.Searcher_Des_Linearlayout, and the input and linearLayout1 lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
