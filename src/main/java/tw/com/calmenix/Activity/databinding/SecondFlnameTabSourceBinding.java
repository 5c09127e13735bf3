/*
 * Binds the second_flname_tab_source layout to typed fields. The layout has a LinearLayout root
 * with a ScrollView, an inner LinearLayout and a TextView. inflate builds the tree and passes the
 * root to bind. bind finds the three children in order, or throws with the resource name of the
 * first missing id.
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

public final class SecondFlnameTabSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field name derived from the id Flname_tab_Source_tvLNSOURCE_Id, with the all-caps segment
   * kept.
   */
  @NonNull
  public final TextView FlnameTabSourceTvLNSOURCEId;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ScrollView scrollView1;

  private SecondFlnameTabSourceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView FlnameTabSourceTvLNSOURCEId, @NonNull LinearLayout linearLayout3,
      @NonNull ScrollView scrollView1) {
    this.rootView = rootView;
    this.FlnameTabSourceTvLNSOURCEId = FlnameTabSourceTvLNSOURCEId;
    this.linearLayout3 = linearLayout3;
    this.scrollView1 = scrollView1;
  }

  /**
   * Returns the root LinearLayout given to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondFlnameTabSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondFlnameTabSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root itself, and any attachment happens by hand
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.second_flname_tab_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondFlnameTabSourceBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // The TextView is checked first, so it is the one reported if it and the containers are all
      // absent.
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

      // The cast requires the outermost view of the layout to be a LinearLayout.
      return new SecondFlnameTabSourceBinding((LinearLayout) rootView,
          FlnameTabSourceTvLNSOURCEId, linearLayout3, scrollView1);
    }
    // Converts the id of the missing view to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
