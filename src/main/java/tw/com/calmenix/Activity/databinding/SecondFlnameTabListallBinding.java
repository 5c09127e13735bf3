/*
 * Binds the second_flname_tab_listall layout, a LinearLayout root with one ListView, to typed
 * fields. inflate builds the tree and passes its root to bind. bind finds the list by id, or
 * throws with its resource name if it is absent.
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

public final class SecondFlnameTabListallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView FlnameLnnameListId;

  private SecondFlnameTabListallBinding(@NonNull LinearLayout rootView,
      @NonNull ListView FlnameLnnameListId) {
    this.rootView = rootView;
    this.FlnameLnnameListId = FlnameLnnameListId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondFlnameTabListallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondFlnameTabListallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, and addView then attaches it, so bind
    // always receives that root.
    View root = inflater.inflate(R.layout.second_flname_tab_listall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondFlnameTabListallBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.Flname_Lnname_List_Id;
      ListView FlnameLnnameListId = ViewBindings.findChildViewById(rootView, id);
      if (FlnameLnnameListId == null) {
        break missingId;
      }

      // The cast requires the outermost view of the layout to be a LinearLayout.
      return new SecondFlnameTabListallBinding((LinearLayout) rootView, FlnameLnnameListId);
    }
    // id can only be Flname_Lnname_List_Id here, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
