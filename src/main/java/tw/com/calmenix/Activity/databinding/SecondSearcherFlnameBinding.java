/*
 * Binds the second_searcher_flname view tree, whose only required child is a ListView. inflate
 * creates the tree and passes it to bind. bind looks up the ListView and throws with its resource
 * name if it is absent.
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

public final class SecondSearcherFlnameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.Flname_list_Id; bind fails if it is absent.
   */
  @NonNull
  public final ListView FlnameListId;

  private SecondSearcherFlnameBinding(@NonNull LinearLayout rootView,
      @NonNull ListView FlnameListId) {
    this.rootView = rootView;
    this.FlnameListId = FlnameListId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondSearcherFlnameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondSearcherFlnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout root; attaching is done by hand below, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.second_searcher_flname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondSearcherFlnameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With only one lookup, a break here always means Flname_list_Id was not found.
    missingId: {
      id = R.id.Flname_list_Id;
      ListView FlnameListId = ViewBindings.findChildViewById(rootView, id);
      if (FlnameListId == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new SecondSearcherFlnameBinding((LinearLayout) rootView, FlnameListId);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
