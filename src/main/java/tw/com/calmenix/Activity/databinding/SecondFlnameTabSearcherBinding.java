/*
 * Binds the second_flname_tab_searcher layout to typed fields. The layout has a LinearLayout root
 * holding a text input, a description text, a result ListView and three LinearLayout containers.
 * inflate builds the tree and hands its root to bind. bind resolves the six children by id in
 * order and throws with the resource name of the first one it cannot find.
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

public final class SecondFlnameTabSearcherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView FlnameTabSearcherDes;

  /**
   * The containers are bound as fields of their own, apart from the TextView, EditText and
   * ListView, so each can be reached directly.
   */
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

  /**
   * Private, so bind is the only path to an instance, and only after all six views are found.
   */
  private SecondFlnameTabSearcherBinding(@NonNull LinearLayout rootView,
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

  /**
   * Returns the root LinearLayout passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without container layout params.
   */
  @NonNull
  public static SecondFlnameTabSearcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondFlnameTabSearcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than the parent. The manual addView then
    // attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.second_flname_tab_searcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, and only views beneath it are searched.
   */
  @NonNull
  public static SecondFlnameTabSearcherBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // The description text is checked first, so when several views are missing,
      // Flname_tab_searcher_Des is reported ahead of the others.
      id = R.id.Flname_tab_searcher_Des;
      TextView FlnameTabSearcherDes = ViewBindings.findChildViewById(rootView, id);
      if (FlnameTabSearcherDes == null) {
        break missingId;
      }

      // These ids mix Searcher and searcher, and each R.id constant must match the layout exactly,
      // while the field names use one camel-case form.
      id = R.id.Flname_tab_Searcher_Des_Linearlayout;
      LinearLayout FlnameTabSearcherDesLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (FlnameTabSearcherDesLinearlayout == null) {
        break missingId;
      }

      id = R.id.Flname_tab_searcher_input_Id;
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
      LinearLayout FlnameTabSearcherResultListLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (FlnameTabSearcherResultListLinearlayout == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      // Reached only when all six lookups have succeeded.
      return new SecondFlnameTabSearcherBinding((LinearLayout) rootView, FlnameTabSearcherDes,
          FlnameTabSearcherDesLinearlayout, FlnameTabSearcherInputId,
          FlnameTabSearcherResultListId, FlnameTabSearcherResultListLinearlayout, linearLayout1);
    }
    // Names the first missing view by its full resource name instead of its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
