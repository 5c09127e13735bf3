/*
 * Binds the flname_tab_source layout: bind finds three required descendants (a TextView, a
 * LinearLayout and a ScrollView) and keeps them with the LinearLayout root. Both inflate overloads
 * inflate the layout and end in bind, which throws with the missing ID's resource name instead of
 * returning a binding with null fields.
 */
package tw.com.calmenix.Activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.calmenix.Activity.R;

public final class FlnameTabSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView FlnameTabSourceTvLNSOURCEId;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ScrollView scrollView1;

  private FlnameTabSourceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView FlnameTabSourceTvLNSOURCEId, @NonNull LinearLayout linearLayout3,
      @NonNull ScrollView scrollView1) {
    this.rootView = rootView;
    this.FlnameTabSourceTvLNSOURCEId = FlnameTabSourceTvLNSOURCEId;
    this.linearLayout3 = linearLayout3;
    this.scrollView1 = scrollView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlnameTabSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lends layout parameters to the root but the inflater never attaches it; addView does so
   * only when attachToParent is true, and needs a non-null parent then.
   */
  @NonNull
  public static FlnameTabSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flname_tab_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlnameTabSourceBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups go in this order and id is set before each, so when one returns null the
    // exception names that one, e.g. scrollView1 if only it is absent.
    missingId: {
      id = R.id.Flname_tab_Source_tvLNSOURCE_Id;
      TextView FlnameTabSourceTvLNSOURCEId = ViewBindings.findChildViewById(rootView, id);
      if (FlnameTabSourceTvLNSOURCEId == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FlnameTabSourceBinding((LinearLayout) rootView, FlnameTabSourceTvLNSOURCEId,
          linearLayout3, scrollView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
