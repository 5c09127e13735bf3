/*
 * Binds the second_flname_tab_chapter layout, a LinearLayout root with a single ListView, to typed
 * fields. inflate builds the tree and passes its root to bind. bind finds the list by id, or
 * throws with that id's resource name when it is absent.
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

public final class SecondFlnameTabChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView FlnameChapterListId;

  private SecondFlnameTabChapterBinding(@NonNull LinearLayout rootView,
      @NonNull ListView FlnameChapterListId) {
    this.rootView = rootView;
    this.FlnameChapterListId = FlnameChapterListId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondFlnameTabChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondFlnameTabChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so the returned view is the layout root that
    // bind expects, not the parent.
    View root = inflater.inflate(R.layout.second_flname_tab_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondFlnameTabChapterBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.Flname_Chapter_List_Id;
      ListView FlnameChapterListId = ViewBindings.findChildViewById(rootView, id);
      if (FlnameChapterListId == null) {
        break missingId;
      }

      // The cast succeeds only when the outermost view of the layout is a LinearLayout.
      return new SecondFlnameTabChapterBinding((LinearLayout) rootView, FlnameChapterListId);
    }
    // Here id can only be Flname_Chapter_List_Id, the single lookup above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
