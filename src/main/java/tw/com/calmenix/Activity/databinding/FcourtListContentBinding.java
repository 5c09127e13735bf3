/*
 * Holds typed references to the views of the fcourt_list_content layout so callers can reach them
 * without repeated id lookups. Both inflate overloads build the view tree from that layout and
 * pass its root to bind. bind looks up eight required child views by id in a fixed order and
 * throws on the first one it cannot find. When every lookup succeeds, bind passes the root, cast
 * to LinearLayout, and the eight views to the private constructor, so every field of an instance
 * is non-null and final.
 */
package tw.com.calmenix.Activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.calmenix.Activity.R;

public final class FcourtListContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView FcourtLeftBracket;

  @NonNull
  public final TextView FcourtRightBracket;

  @NonNull
  public final TextView FcourtTvCCASEMixId;

  @NonNull
  public final TextView FcourtTvCDATEId;

  @NonNull
  public final TextView FcourtTvCISSUEId;

  @NonNull
  public final TextView FcourtTvPointId;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  private FcourtListContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView FcourtLeftBracket, @NonNull TextView FcourtRightBracket,
      @NonNull TextView FcourtTvCCASEMixId, @NonNull TextView FcourtTvCDATEId,
      @NonNull TextView FcourtTvCISSUEId, @NonNull TextView FcourtTvPointId,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2) {
    this.rootView = rootView;
    this.FcourtLeftBracket = FcourtLeftBracket;
    this.FcourtRightBracket = FcourtRightBracket;
    this.FcourtTvCCASEMixId = FcourtTvCCASEMixId;
    this.FcourtTvCDATEId = FcourtTvCDATEId;
    this.FcourtTvCISSUEId = FcourtTvCISSUEId;
    this.FcourtTvPointId = FcourtTvPointId;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that bind received, which is the freshly inflated view when it came through
    // inflate; callers add it to their hierarchy themselves if they did not ask inflate to attach
    // it.
    return rootView;
  }

  @NonNull
  public static FcourtListContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcourtListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent without attaching the view; attaching, if requested, is done by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.fcourt_list_content, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcourtListContentBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    // Each check either falls through to the next lookup or breaks out of this block, and only a
    // full pass reaches the return. For example, if both Fcourt_left_bracket and Fcourt_tvCDATE_Id
    // are absent, the very first check breaks and only the left bracket is reported.
    missingId: {

      id = R.id.Fcourt_left_bracket;

      TextView FcourtLeftBracket = ViewBindings.findChildViewById(rootView, id);
      if (FcourtLeftBracket == null) {
        break missingId;
      }

      id = R.id.Fcourt_right_bracket;

      TextView FcourtRightBracket = ViewBindings.findChildViewById(rootView, id);
      if (FcourtRightBracket == null) {
        break missingId;
      }

      id = R.id.Fcourt_tvCCASE_Mix_Id;

      TextView FcourtTvCCASEMixId = ViewBindings.findChildViewById(rootView, id);
      if (FcourtTvCCASEMixId == null) {
        break missingId;
      }

      id = R.id.Fcourt_tvCDATE_Id;

      TextView FcourtTvCDATEId = ViewBindings.findChildViewById(rootView, id);
      if (FcourtTvCDATEId == null) {
        break missingId;
      }

      id = R.id.Fcourt_tvCISSUE_Id;

      TextView FcourtTvCISSUEId = ViewBindings.findChildViewById(rootView, id);
      if (FcourtTvCISSUEId == null) {
        break missingId;
      }

      id = R.id.Fcourt_tvPoint_Id;

      TextView FcourtTvPointId = ViewBindings.findChildViewById(rootView, id);
      if (FcourtTvPointId == null) {
        break missingId;
      }

      id = R.id.linearLayout1;

      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;

      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new FcourtListContentBinding((LinearLayout) rootView, FcourtLeftBracket,
          FcourtRightBracket, FcourtTvCCASEMixId, FcourtTvCDATEId, FcourtTvCISSUEId,
          FcourtTvPointId, linearLayout1, linearLayout2);
    }
    // The message carries the full resource name, for example
    // "tw.com.calmenix.Activity:id/Fcourt_left_bracket".
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break reaches this line, so no partly bound instance is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
