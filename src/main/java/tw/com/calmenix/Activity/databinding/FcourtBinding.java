/*
 * Wraps an inflated fcourt layout: a LinearLayout root with one required ListView child,
 * Fcourt_list_Id. inflate builds the tree and passes it to bind, which throws if the list is
 * absent.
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

public final class FcourtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView FcourtListId;

  private FcourtBinding(@NonNull LinearLayout rootView, @NonNull ListView FcourtListId) {
    this.rootView = rootView;
    this.FcourtListId = FcourtListId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcourtBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcourtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, when non-null, only supplies layout params here; attaching is done below, and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fcourt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcourtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // With a single lookup, a break always means Fcourt_list_Id was not found under the root.
    missingId: {
      id = R.id.Fcourt_list_Id;
      ListView FcourtListId = ViewBindings.findChildViewById(rootView, id);
      if (FcourtListId == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FcourtBinding((LinearLayout) rootView, FcourtListId);
    }
    // Yields the name in package:id/entry form, ending in id/Fcourt_list_Id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
