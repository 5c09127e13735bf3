/*
 * Binds the flname_tab_searcher layout: bind finds six required descendants (an input EditText, a
 * result ListView, a description TextView and three LinearLayouts) and stores them with the
 * LinearLayout root. Both inflate overloads inflate the layout and end in bind, which throws with
 * the first absent ID's resource name rather than return a binding with null views.
 */
package tw.com.calmenix.Activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.calmenix.Activity.R;

public final class FlnameTabSearcherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView FlnameTabSearcherDes;

  @NonNull
  public final LinearLayout FlnameTabSearcherDesLinearlayout;

  @NonNull
  public final EditText FlnameTabSearcherInputId;

  @NonNull
  public final ListView FlnameTabSearcherResultListId;

  @NonNull
  public final LinearLayout FlnameTabSearcherResultListLinearlayout;

  @NonNull
  public final LinearLayout linearLayout1;

  private FlnameTabSearcherBinding(@NonNull LinearLayout rootView,
      @NonNull TextView FlnameTabSearcherDes,
      @NonNull LinearLayout FlnameTabSearcherDesLinearlayout,
      @NonNull EditText FlnameTabSearcherInputId,
      @NonNull ListView FlnameTabSearcherResultListId,
      @NonNull LinearLayout FlnameTabSearcherResultListLinearlayout,
      @NonNull LinearLayout linearLayout1) {
    this.rootView = rootView;
    this.FlnameTabSearcherDes = FlnameTabSearcherDes;
    this.FlnameTabSearcherDesLinearlayout = FlnameTabSearcherDesLinearlayout;
    this.FlnameTabSearcherInputId = FlnameTabSearcherInputId;
    this.FlnameTabSearcherResultListId = FlnameTabSearcherResultListId;
    this.FlnameTabSearcherResultListLinearlayout = FlnameTabSearcherResultListLinearlayout;
    this.linearLayout1 = linearLayout1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlnameTabSearcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent for its layout parameters but never attached by the
   * inflater; addView below attaches it only when attachToParent is true, and that needs a
   * non-null parent.
   */
  @NonNull
  public static FlnameTabSearcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flname_tab_searcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlnameTabSearcherBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order and the first null one breaks out to the throw; id is updated
    // before each, so it names the view that failed.
    missingId: {
      id = R.id.Flname_tab_searcher_Des;
      TextView FlnameTabSearcherDes = ViewBindings.findChildViewById(rootView, id);
      if (FlnameTabSearcherDes == null) {
        break missingId;
      }

      id = R.id.Flname_tab_Searcher_Des_Linearlayout;
      LinearLayout FlnameTabSearcherDesLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (FlnameTabSearcherDesLinearlayout == null) {
        break missingId;
      }

      id = R.id.Flname_tab_searcher_input_Id;
      // findChildViewById is generic and its result type is inferred from this variable, so a view
      // with this ID that is not an EditText throws ClassCastException at this assignment instead
      // of reaching the null check.
      EditText FlnameTabSearcherInputId = ViewBindings.findChildViewById(rootView, id);
      if (FlnameTabSearcherInputId == null) {
        break missingId;
      }

      id = R.id.Flname_tab_Searcher_Result_List_Id;
      ListView FlnameTabSearcherResultListId = ViewBindings.findChildViewById(rootView, id);
      if (FlnameTabSearcherResultListId == null) {
        break missingId;
      }

      id = R.id.Flname_tab_Searcher_Result_List_Linearlayout;
      LinearLayout FlnameTabSearcherResultListLinearlayout =
          ViewBindings.findChildViewById(rootView, id);
      if (FlnameTabSearcherResultListLinearlayout == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      // All six were found; the cast still requires the root to be a LinearLayout.
      return new FlnameTabSearcherBinding((LinearLayout) rootView, FlnameTabSearcherDes,
          FlnameTabSearcherDesLinearlayout, FlnameTabSearcherInputId,
          FlnameTabSearcherResultListId, FlnameTabSearcherResultListLinearlayout, linearLayout1);
    }
    // getResourceName gives package:id/entry, so a missing Flname_tab_searcher_input_Id leads to a
    // message ending in id/Flname_tab_searcher_input_Id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
