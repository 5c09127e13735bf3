/*
 * Binds the flname_tab_listall layout, holding its LinearLayout root and the one required
 * descendant ListView Flname_Lnname_List_Id. Both inflate overloads inflate the layout and call
 * bind, which throws with the ID's resource name when that ListView is absent.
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

public final class FlnameTabListallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView FlnameLnnameListId;

  private FlnameTabListallBinding(@NonNull LinearLayout rootView,
      @NonNull ListView FlnameLnnameListId) {
    this.rootView = rootView;
    this.FlnameLnnameListId = FlnameLnnameListId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root gets no layout parameters from a container and is not
   * attached.
   */
  @NonNull
  public static FlnameTabListallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlnameTabListallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flname_tab_listall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlnameTabListallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the root's descendants only, so this ID must sit on a view
      // inside the root, not on the root itself.
      id = R.id.Flname_Lnname_List_Id;
      ListView FlnameLnnameListId = ViewBindings.findChildViewById(rootView, id);
      if (FlnameLnnameListId == null) {
        break missingId;
      }

      return new FlnameTabListallBinding((LinearLayout) rootView, FlnameLnnameListId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
