/*
 * Holds typed references to the views of one inflated fcourt_content tree. inflate builds the tree
 * from the layout resource and passes it to bind, which looks up twelve required children: eight
 * TextViews, three LinearLayouts and a ScrollView. An instance is built only when every lookup has
 * found a view, so no field of a constructed object is null. getRoot returns the top LinearLayout,
 * which is a different view from the linearLayout1 to linearLayout3 fields found beneath it.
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

public final class FcourtContentBinding implements ViewBinding {
  /**
   * Top of the tree, the LinearLayout given to bind; distinct from the three LinearLayout children
   * below.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView FcourtSymbolColonId;

  @NonNull
  public final TextView FcourtSymbolColonId2;

  @NonNull
  public final TextView FcourtTvCCASEMixId;

  @NonNull
  public final TextView FcourtTvCCONTENTContent;

  @NonNull
  public final TextView FcourtTvCCONTENTId;

  @NonNull
  public final TextView FcourtTvCDATEId;

  @NonNull
  public final TextView FcourtTvPOINTContent;

  @NonNull
  public final TextView FcourtTvPointId;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Found by id scrollView1 under the root; bind requires it like the other views and fails when
   * it is missing.
   */
  @NonNull
  public final ScrollView scrollView1;

  /**
   * Private; bind calls it only after all twelve lookups return a view.
   */
  private FcourtContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView FcourtSymbolColonId, @NonNull TextView FcourtSymbolColonId2,
      @NonNull TextView FcourtTvCCASEMixId, @NonNull TextView FcourtTvCCONTENTContent,
      @NonNull TextView FcourtTvCCONTENTId, @NonNull TextView FcourtTvCDATEId,
      @NonNull TextView FcourtTvPOINTContent, @NonNull TextView FcourtTvPointId,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull ScrollView scrollView1) {
    this.rootView = rootView;
    this.FcourtSymbolColonId = FcourtSymbolColonId;
    this.FcourtSymbolColonId2 = FcourtSymbolColonId2;
    this.FcourtTvCCASEMixId = FcourtTvCCASEMixId;
    this.FcourtTvCCONTENTContent = FcourtTvCCONTENTContent;
    this.FcourtTvCCONTENTId = FcourtTvCCONTENTId;
    this.FcourtTvCDATEId = FcourtTvCDATEId;
    this.FcourtTvPOINTContent = FcourtTvPOINTContent;
    this.FcourtTvPointId = FcourtTvPointId;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.scrollView1 = scrollView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FcourtContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcourtContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root itself; a non-null parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fcourt_content, parent, false);
    // attachToParent true needs a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child throws even when the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FcourtContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // id is set before every search, so on break it names the first missing view and the remaining
    // views are not searched. Example: if linearLayout2 is absent, nine lookups succeed, id
    // becomes R.id.linearLayout2, and linearLayout3 and scrollView1 are never looked up.
    missingId: {
      id = R.id.Fcourt_Symbol_Colon_Id;
      TextView FcourtSymbolColonId = ViewBindings.findChildViewById(rootView, id);
      if (FcourtSymbolColonId == null) {
        break missingId;
      }

      id = R.id.Fcourt_Symbol_Colon_Id2;
      TextView FcourtSymbolColonId2 = ViewBindings.findChildViewById(rootView, id);
      if (FcourtSymbolColonId2 == null) {
        break missingId;
      }

      id = R.id.Fcourt_tvCCASE_Mix_Id;
      TextView FcourtTvCCASEMixId = ViewBindings.findChildViewById(rootView, id);
      if (FcourtTvCCASEMixId == null) {
        break missingId;
      }

      id = R.id.Fcourt_tvCCONTENT_Content;
      TextView FcourtTvCCONTENTContent = ViewBindings.findChildViewById(rootView, id);
      if (FcourtTvCCONTENTContent == null) {
        break missingId;
      }

      id = R.id.Fcourt_tvCCONTENT_Id;
      TextView FcourtTvCCONTENTId = ViewBindings.findChildViewById(rootView, id);
      if (FcourtTvCCONTENTId == null) {
        break missingId;
      }

      id = R.id.Fcourt_tvCDATE_Id;
      TextView FcourtTvCDATEId = ViewBindings.findChildViewById(rootView, id);
      if (FcourtTvCDATEId == null) {
        break missingId;
      }

      id = R.id.Fcourt_tvPOINT_Content;
      TextView FcourtTvPOINTContent = ViewBindings.findChildViewById(rootView, id);
      if (FcourtTvPOINTContent == null) {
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

      // Reached only when all twelve views were found; the cast throws ClassCastException if the
      // root of the tree is not a LinearLayout.
      return new FcourtContentBinding((LinearLayout) rootView, FcourtSymbolColonId,
          FcourtSymbolColonId2, FcourtTvCCASEMixId, FcourtTvCCONTENTContent, FcourtTvCCONTENTId,
          FcourtTvCDATEId, FcourtTvPOINTContent, FcourtTvPointId, linearLayout1, linearLayout2,
          linearLayout3, scrollView1);
    }
    // Gives the package:id/entry name, e.g. ending in id/scrollView1, so the exception message
    // names the view instead of an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
