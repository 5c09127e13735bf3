/*
 * Binds the flname_tab_chapter_list_selected layout, whose one required descendant is the ListView
 * Flca_List_Id under a LinearLayout root. The inflate overloads inflate the layout and pass the
 * root to bind, which returns a binding holding that ListView or throws with the ID's resource
 * name.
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

public final class FlnameTabChapterListSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView FlcaListId;

  private FlnameTabChapterListSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull ListView FlcaListId) {
    this.rootView = rootView;
    this.FlcaListId = FlcaListId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no container layout parameters and stays detached until the
   * caller adds getRoot() to a view.
   */
  @NonNull
  public static FlnameTabChapterListSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlnameTabChapterListSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flname_tab_chapter_list_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlnameTabChapterListSelectedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Flca_List_Id;
      ListView FlcaListId = ViewBindings.findChildViewById(rootView, id);
      if (FlcaListId == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException is
      // thrown here.
      return new FlnameTabChapterListSelectedBinding((LinearLayout) rootView, FlcaListId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
