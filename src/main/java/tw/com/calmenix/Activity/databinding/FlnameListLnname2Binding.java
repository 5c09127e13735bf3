/*
 * Binds the flname_list_lnname2 layout, which exposes no child views, only its RelativeLayout
 * root. bind only checks the given view for null and casts it, so no id lookups can fail.
 */
package tw.com.calmenix.Activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.calmenix.Activity.R;

public final class FlnameListLnname2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FlnameListLnname2Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlnameListLnname2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlnameListLnname2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the view is added to parent by hand only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.flname_list_lnname2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlnameListLnname2Binding bind(@NonNull View rootView) {
    // Checks explicitly despite the @NonNull annotation, so a null root fails with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new FlnameListLnname2Binding((RelativeLayout) rootView);
  }
}
