/*
 * Wraps the flname layout, which has one required child, a ListView. inflate builds the tree and
 * bind looks that list up by id, throwing if it is absent and otherwise returning a binding whose
 * root is cast to LinearLayout.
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

public final class FlnameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView FlnameListId;

  private FlnameBinding(@NonNull LinearLayout rootView, @NonNull ListView FlnameListId) {
    this.rootView = rootView;
    this.FlnameListId = FlnameListId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlnameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlnameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attachment, when asked for, happens on the next
    // lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.flname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlnameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {

      id = R.id.Flname_list_Id;

      ListView FlnameListId = ViewBindings.findChildViewById(rootView, id);
      if (FlnameListId == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FlnameBinding((LinearLayout) rootView, FlnameListId);
    }
    // There is only one lookup, so a break here always means Flname_list_Id was not found under
    // the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
