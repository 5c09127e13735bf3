/*
 * Wraps a view tree inflated from the second_fcourt_content layout with typed references to
 * twenty-two of its descendant views, plus a TitleBinding for the included title. Callers either
 * inflate a fresh tree with inflate, which always ends in bind, or pass an existing root straight
 * to bind. bind looks up each child by resource ID in a fixed order. It stops at the first absent
 * one and throws with that ID's resource name. Only when every lookup succeeds does it call the
 * private constructor, and all references are final, so a binding keeps the views it found at bind
 * time.
 */
package tw.com.calmenix.Activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.calmenix.Activity.R;

/**
 * Instances come only from bind, since the constructor is private, so every public field is
 * non-null once an instance exists.
 */
public final class SecondFcourtContentBinding implements ViewBinding {
  /**
   * The top of the bound tree, typed LinearLayout because bind casts the root it receives to that
   * type; getRoot returns it.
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
  public final Button imgMainmenuAbout;

  @NonNull
  public final Button imgMainmenuFcourt;

  @NonNull
  public final Button imgMainmenuLaw;

  @NonNull
  public final Button imgMainmenuNote;

  @NonNull
  public final Button imgMainmenuSearch;

  /**
   * A nested binding rather than a view: it is built by TitleBinding.bind from the view found
   * under include_title.
   */
  @NonNull
  public final TitleBinding includeTitle;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView tvMainmenuAbout;

  @NonNull
  public final TextView tvMainmenuFcourt;

  @NonNull
  public final TextView tvMainmenuLaw;

  @NonNull
  public final TextView tvMainmenuNote;

  @NonNull
  public final TextView tvMainmenuSearch;

  /**
   * Stores each reference as passed and does no lookups or null checks of its own; bind calls it
   * only after every lookup has returned non-null.
   */
  private SecondFcourtContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView FcourtSymbolColonId, @NonNull TextView FcourtSymbolColonId2,
      @NonNull TextView FcourtTvCCASEMixId, @NonNull TextView FcourtTvCCONTENTContent,
      @NonNull TextView FcourtTvCCONTENTId, @NonNull TextView FcourtTvCDATEId,
      @NonNull TextView FcourtTvPOINTContent, @NonNull TextView FcourtTvPointId,
      @NonNull Button imgMainmenuAbout, @NonNull Button imgMainmenuFcourt,
      @NonNull Button imgMainmenuLaw, @NonNull Button imgMainmenuNote,
      @NonNull Button imgMainmenuSearch, @NonNull TitleBinding includeTitle,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull ScrollView scrollView1,
      @NonNull TextView tvMainmenuAbout, @NonNull TextView tvMainmenuFcourt,
      @NonNull TextView tvMainmenuLaw, @NonNull TextView tvMainmenuNote,
      @NonNull TextView tvMainmenuSearch) {
    this.rootView = rootView;
    this.FcourtSymbolColonId = FcourtSymbolColonId;
    this.FcourtSymbolColonId2 = FcourtSymbolColonId2;
    this.FcourtTvCCASEMixId = FcourtTvCCASEMixId;
    this.FcourtTvCCONTENTContent = FcourtTvCCONTENTContent;
    this.FcourtTvCCONTENTId = FcourtTvCCONTENTId;
    this.FcourtTvCDATEId = FcourtTvCDATEId;
    this.FcourtTvPOINTContent = FcourtTvPOINTContent;
    this.FcourtTvPointId = FcourtTvPointId;
    this.imgMainmenuAbout = imgMainmenuAbout;
    this.imgMainmenuFcourt = imgMainmenuFcourt;
    this.imgMainmenuLaw = imgMainmenuLaw;
    this.imgMainmenuNote = imgMainmenuNote;
    this.imgMainmenuSearch = imgMainmenuSearch;
    this.includeTitle = includeTitle;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.scrollView1 = scrollView1;
    this.tvMainmenuAbout = tvMainmenuAbout;
    this.tvMainmenuFcourt = tvMainmenuFcourt;
    this.tvMainmenuLaw = tvMainmenuLaw;
    this.tvMainmenuNote = tvMainmenuNote;
    this.tvMainmenuSearch = tvMainmenuSearch;
  }

  /**
   * Returns the same root object that bind received, so attaching it to a container shows the
   * whole bound tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attachment, so the root gets no
   * parent-derived layout params until the caller adds it somewhere.
   */
  @NonNull
  public static SecondFcourtContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never allowed to attach; parent, when given, only supplies layout params for
   * the root. Attachment happens afterwards through addView, so parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static SecondFcourtContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.second_fcourt_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the freshly inflated tree, so a layout lacking any required ID makes this
    // call throw.
    return bind(root);
  }

  /**
   * Resolves every required child under rootView by ID. The lookups sit inside the labeled
   * missingId block in a fixed order, and any miss breaks out of the block. That skips the return,
   * so control reaches the throw below only on failure.
   */
  @NonNull
  public static SecondFcourtContentBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that after a break it still holds the ID that failed. If both
    // Fcourt_tvCDATE_Id and scrollView1 were missing, only Fcourt_tvCDATE_Id would be reported,
    // because it is checked earlier.
    int id;
    missingId: {
      id = R.id.Fcourt_Symbol_Colon_Id;
      // findChildViewById searches below rootView and yields null when no view with this ID
      // exists, which triggers the break.
      @Nullable TextView FcourtSymbolColonId = ViewBindings.findChildViewById(rootView, id);
      if (FcourtSymbolColonId == null) {
        break missingId;
      }

      id = R.id.Fcourt_Symbol_Colon_Id2;
      @Nullable TextView FcourtSymbolColonId2 = ViewBindings.findChildViewById(rootView, id);
      if (FcourtSymbolColonId2 == null) {
        break missingId;
      }

      id = R.id.Fcourt_tvCCASE_Mix_Id;
      @Nullable TextView FcourtTvCCASEMixId = ViewBindings.findChildViewById(rootView, id);
      if (FcourtTvCCASEMixId == null) {
        break missingId;
      }

      id = R.id.Fcourt_tvCCONTENT_Content;
      @Nullable TextView FcourtTvCCONTENTContent = ViewBindings.findChildViewById(rootView, id);
      if (FcourtTvCCONTENTContent == null) {
        break missingId;
      }

      id = R.id.Fcourt_tvCCONTENT_Id;
      @Nullable TextView FcourtTvCCONTENTId = ViewBindings.findChildViewById(rootView, id);
      if (FcourtTvCCONTENTId == null) {
        break missingId;
      }

      id = R.id.Fcourt_tvCDATE_Id;
      @Nullable TextView FcourtTvCDATEId = ViewBindings.findChildViewById(rootView, id);
      if (FcourtTvCDATEId == null) {
        break missingId;
      }

      id = R.id.Fcourt_tvPOINT_Content;
      @Nullable TextView FcourtTvPOINTContent = ViewBindings.findChildViewById(rootView, id);
      if (FcourtTvPOINTContent == null) {
        break missingId;
      }

      id = R.id.Fcourt_tvPoint_Id;
      @Nullable TextView FcourtTvPointId = ViewBindings.findChildViewById(rootView, id);
      if (FcourtTvPointId == null) {
        break missingId;
      }

      id = R.id.img_mainmenu_about;
      @Nullable Button imgMainmenuAbout = ViewBindings.findChildViewById(rootView, id);
      if (imgMainmenuAbout == null) {
        break missingId;
      }

      id = R.id.img_mainmenu_fcourt;
      @Nullable Button imgMainmenuFcourt = ViewBindings.findChildViewById(rootView, id);
      if (imgMainmenuFcourt == null) {
        break missingId;
      }

      id = R.id.img_mainmenu_law;
      @Nullable Button imgMainmenuLaw = ViewBindings.findChildViewById(rootView, id);
      if (imgMainmenuLaw == null) {
        break missingId;
      }

      id = R.id.img_mainmenu_note;
      @Nullable Button imgMainmenuNote = ViewBindings.findChildViewById(rootView, id);
      if (imgMainmenuNote == null) {
        break missingId;
      }

      id = R.id.img_mainmenu_search;
      @Nullable Button imgMainmenuSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgMainmenuSearch == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Looked up as a plain View because only its presence is checked here; the view is then
      // handed to TitleBinding.bind, and the result is what the field stores.
      @Nullable View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs only after the null check above, so TitleBinding.bind always receives a non-null
      // view; any exception it throws propagates out of this bind unchanged.
      TitleBinding binding_includeTitle = TitleBinding.bind(includeTitle);

      id = R.id.linearLayout1;
      @Nullable LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      @Nullable LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      @Nullable LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      @Nullable ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.tvMainmenuAbout;
      @Nullable TextView tvMainmenuAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvMainmenuAbout == null) {
        break missingId;
      }

      id = R.id.tvMainmenuFcourt;
      @Nullable TextView tvMainmenuFcourt = ViewBindings.findChildViewById(rootView, id);
      if (tvMainmenuFcourt == null) {
        break missingId;
      }

      id = R.id.tvMainmenuLaw;
      @Nullable TextView tvMainmenuLaw = ViewBindings.findChildViewById(rootView, id);
      if (tvMainmenuLaw == null) {
        break missingId;
      }

      id = R.id.tvMainmenuNote;
      @Nullable TextView tvMainmenuNote = ViewBindings.findChildViewById(rootView, id);
      if (tvMainmenuNote == null) {
        break missingId;
      }

      id = R.id.tvMainmenuSearch;
      @Nullable TextView tvMainmenuSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvMainmenuSearch == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the cast requires the layout's root
      // to be a LinearLayout, or it throws ClassCastException.
      return new SecondFcourtContentBinding((LinearLayout) rootView, FcourtSymbolColonId,
          FcourtSymbolColonId2, FcourtTvCCASEMixId, FcourtTvCCONTENTContent, FcourtTvCCONTENTId,
          FcourtTvCDATEId, FcourtTvPOINTContent, FcourtTvPointId, imgMainmenuAbout,
          imgMainmenuFcourt, imgMainmenuLaw, imgMainmenuNote, imgMainmenuSearch, binding_includeTitle,
          linearLayout1, linearLayout2, linearLayout3, scrollView1, tvMainmenuAbout,
          tvMainmenuFcourt, tvMainmenuLaw, tvMainmenuNote, tvMainmenuSearch);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message, and throws Resources.NotFoundException instead if these resources do
    // not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled with a NullPointerException; no binding object is created,
    // since the constructor was never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
