/*
 * Wraps the flname_tab_chapter layout, a LinearLayout root with one required ListView. inflate
 * builds the tree and calls bind, which finds the list by id or throws a NullPointerException
 * naming it.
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

public final class FlnameTabChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView FlnameChapterListId;

  private FlnameTabChapterBinding(@NonNull LinearLayout rootView,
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
  public static FlnameTabChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlnameTabChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.flname_tab_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlnameTabChapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {

      id = R.id.Flname_Chapter_List_Id;

      ListView FlnameChapterListId = ViewBindings.findChildViewById(rootView, id);
      if (FlnameChapterListId == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new FlnameTabChapterBinding((LinearLayout) rootView, FlnameChapterListId);
    }
    // With a single lookup, a break here always means Flname_Chapter_List_Id was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
