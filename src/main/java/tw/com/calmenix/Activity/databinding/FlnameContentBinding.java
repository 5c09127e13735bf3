/*
 * Gives typed access to the views of the flname_content layout: a ScrollView, three LinearLayouts
 * and five TextViews, all required. The inflate overloads turn the layout into a view tree and
 * hand its root to bind. bind finds each view by id in the order listed there and stops at the
 * first one that is missing, turning it into a NullPointerException that carries the resource
 * name. Only a complete set reaches the private constructor, so every field of an instance is
 * non-null.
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

public final class FlnameContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout FlnameTabListallList3;

  @NonNull
  public final LinearLayout FlnameTabListallList4;

  @NonNull
  public final TextView FlnameTvFldataDes;

  @NonNull
  public final TextView FlnameTvFnoId;

  @NonNull
  public final TextView FlnameTvForewordId;

  @NonNull
  public final TextView FlnameTvLnnameId;

  @NonNull
  public final TextView FlnameTvLnndateId;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * Private so that bind is the only way in, which guarantees each argument has already been
   * checked for null.
   */
  private FlnameContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout FlnameTabListallList3, @NonNull LinearLayout FlnameTabListallList4,
      @NonNull TextView FlnameTvFldataDes, @NonNull TextView FlnameTvFnoId,
      @NonNull TextView FlnameTvForewordId, @NonNull TextView FlnameTvLnnameId,
      @NonNull TextView FlnameTvLnndateId, @NonNull LinearLayout linearLayout3,
      @NonNull ScrollView scrollView1) {
    this.rootView = rootView;
    this.FlnameTabListallList3 = FlnameTabListallList3;
    this.FlnameTabListallList4 = FlnameTabListallList4;
    this.FlnameTvFldataDes = FlnameTvFldataDes;
    this.FlnameTvFnoId = FlnameTvFnoId;
    this.FlnameTvForewordId = FlnameTvForewordId;
    this.FlnameTvLnnameId = FlnameTvLnnameId;
    this.FlnameTvLnndateId = FlnameTvLnndateId;
    this.linearLayout3 = linearLayout3;
    this.scrollView1 = scrollView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives back the LinearLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static FlnameContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlnameContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false gets layout params from the parent, and
    // the view is added below only if attachToParent is true.
    View root = inflater.inflate(R.layout.flname_content, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlnameContentBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so it names whichever view broke the sequence.
    int id;
    // A break anywhere in this block skips the return and goes straight to the throw. For example,
    // if Flname_tvFno_Id and scrollView1 are both absent, the Flname_tvFno_Id check breaks first
    // and scrollView1 is never looked up.
    missingId: {

      id = R.id.Flname_tab_listall_list3;

      LinearLayout FlnameTabListallList3 = ViewBindings.findChildViewById(rootView, id);
      if (FlnameTabListallList3 == null) {
        break missingId;
      }

      id = R.id.Flname_tab_listall_list4;

      LinearLayout FlnameTabListallList4 = ViewBindings.findChildViewById(rootView, id);
      if (FlnameTabListallList4 == null) {
        break missingId;
      }

      id = R.id.Flname_tvFldata_Des;

      TextView FlnameTvFldataDes = ViewBindings.findChildViewById(rootView, id);
      if (FlnameTvFldataDes == null) {
        break missingId;
      }

      id = R.id.Flname_tvFno_Id;

      TextView FlnameTvFnoId = ViewBindings.findChildViewById(rootView, id);
      if (FlnameTvFnoId == null) {
        break missingId;
      }

      id = R.id.Flname_tvForeword_Id;

      TextView FlnameTvForewordId = ViewBindings.findChildViewById(rootView, id);
      if (FlnameTvForewordId == null) {
        break missingId;
      }

      id = R.id.Flname_tvLnname_Id;

      TextView FlnameTvLnnameId = ViewBindings.findChildViewById(rootView, id);
      if (FlnameTvLnnameId == null) {
        break missingId;
      }

      id = R.id.Flname_tvLnndate_Id;

      TextView FlnameTvLnndateId = ViewBindings.findChildViewById(rootView, id);
      if (FlnameTvLnndateId == null) {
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

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new FlnameContentBinding((LinearLayout) rootView, FlnameTabListallList3,
          FlnameTabListallList4, FlnameTvFldataDes, FlnameTvFnoId, FlnameTvForewordId,
          FlnameTvLnnameId, FlnameTvLnndateId, linearLayout3, scrollView1);
    }
    // Turns the numeric id back into a name such as "tw.com.calmenix.Activity:id/scrollView1" for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never hold a binding with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
