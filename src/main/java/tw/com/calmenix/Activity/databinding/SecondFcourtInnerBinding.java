/*
 * Binds the second_fcourt_inner layout, whose LinearLayout root must contain a ListView with ID
 * Fcourt_list_Id. inflate creates the tree and passes it to bind. bind looks up the list and
 * throws a NullPointerException naming the ID if it is absent; otherwise it wraps the root and the
 * list in a holder with final fields.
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

public final class SecondFcourtInnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView FcourtListId;

  private SecondFcourtInnerBinding(@NonNull LinearLayout rootView,
      @NonNull ListView FcourtListId) {
    this.rootView = rootView;
    this.FcourtListId = FcourtListId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondFcourtInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondFcourtInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and addView below does
    // the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.second_fcourt_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondFcourtInnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Fcourt_list_Id;
      @Nullable ListView FcourtListId = ViewBindings.findChildViewById(rootView, id);
      if (FcourtListId == null) {
        break missingId;
      }

      // Reached only when the list was found; the cast needs the layout's root to be a
      // LinearLayout.
      return new SecondFcourtInnerBinding((LinearLayout) rootView, FcourtListId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
