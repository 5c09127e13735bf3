/*
 * Gives typed, non-null access to the views of the second_about layout, so callers do not repeat
 * id lookups by hand. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up every required child by id and stops at the first one that is absent. Otherwise it hands the
 * root and all found views to the private constructor. Every reference is final and set once, so a
 * binding stays tied to the one tree it was built from; each inflate or bind call makes a new,
 * independent binding.
 */
package tw.com.calmenix.Activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.calmenix.Activity.R;

public final class SecondAboutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so the outermost element of
   * second_about has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView AboutDBVersionDes;

  @NonNull
  public final TextView AboutVersionDes;

  @NonNull
  public final ImageView imageView1;

  /**
   * The five imgMainmenu buttons and five tvMainmenu text views use the same ten ids that the
   * bookmarker and fcourt bindings also require, so each of those layouts has to contain all ten.
   */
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

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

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
   * Private, so instances come only from bind, which calls it only after all 26 children were
   * found; the constructor itself checks nothing.
   */
  private SecondAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView AboutDBVersionDes,
      @NonNull TextView AboutVersionDes, @NonNull ImageView imageView1,
      @NonNull Button imgMainmenuAbout, @NonNull Button imgMainmenuFcourt,
      @NonNull Button imgMainmenuLaw, @NonNull Button imgMainmenuNote,
      @NonNull Button imgMainmenuSearch, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayout5, @NonNull ScrollView scrollView1,
      @NonNull TextView textView10, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView tvMainmenuAbout,
      @NonNull TextView tvMainmenuFcourt, @NonNull TextView tvMainmenuLaw,
      @NonNull TextView tvMainmenuNote, @NonNull TextView tvMainmenuSearch) {
    this.rootView = rootView;
    this.AboutDBVersionDes = AboutDBVersionDes;
    this.AboutVersionDes = AboutVersionDes;
    this.imageView1 = imageView1;
    this.imgMainmenuAbout = imgMainmenuAbout;
    this.imgMainmenuFcourt = imgMainmenuFcourt;
    this.imgMainmenuLaw = imgMainmenuLaw;
    this.imgMainmenuNote = imgMainmenuNote;
    this.imgMainmenuSearch = imgMainmenuSearch;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout5 = linearLayout5;
    this.scrollView1 = scrollView1;
    this.textView10 = textView10;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvMainmenuAbout = tvMainmenuAbout;
    this.tvMainmenuFcourt = tvMainmenuFcourt;
    this.tvMainmenuLaw = tvMainmenuLaw;
    this.tvMainmenuNote = tvMainmenuNote;
    this.tvMainmenuSearch = tvMainmenuSearch;
  }

  /**
   * Returns the same LinearLayout that bind received, on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params sized for a container; use the
   * three-argument form when the target container is known.
   */
  @NonNull
  public static SecondAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout params that fit it.
   * Attaching is never left to the inflater, so the inflater returns the layout root and not the
   * parent. When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static SecondAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.second_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout missing an id throws only after its root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Wraps an existing tree without inflating anything. It throws NullPointerException when a
   * required id is absent. It throws ClassCastException when rootView is not a LinearLayout, or
   * when a found view's class does not match its field.
   */
  @NonNull
  public static SecondAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each break skips the constructor call and falls through to the error below, with id still
    // holding the value it had at that point.
    missingId: {
      // id is set before each lookup, so a failing lookup leaves its own id in place for the
      // message.
      id = R.id.About_DBVersion_Des;
      TextView AboutDBVersionDes = ViewBindings.findChildViewById(rootView, id);
      if (AboutDBVersionDes == null) {
        break missingId;
      }

      id = R.id.About_Version_Des;
      TextView AboutVersionDes = ViewBindings.findChildViewById(rootView, id);
      if (AboutVersionDes == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first null. For example, if both version
      // text views exist but imageView1 does not, the break leaves id equal to R.id.imageView1, no
      // later id is checked, and only that first absent view is reported.
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.img_mainmenu_about;
      Button imgMainmenuAbout = ViewBindings.findChildViewById(rootView, id);
      if (imgMainmenuAbout == null) {
        break missingId;
      }

      id = R.id.img_mainmenu_fcourt;
      Button imgMainmenuFcourt = ViewBindings.findChildViewById(rootView, id);
      if (imgMainmenuFcourt == null) {
        break missingId;
      }

      id = R.id.img_mainmenu_law;
      Button imgMainmenuLaw = ViewBindings.findChildViewById(rootView, id);
      if (imgMainmenuLaw == null) {
        break missingId;
      }

      id = R.id.img_mainmenu_note;
      Button imgMainmenuNote = ViewBindings.findChildViewById(rootView, id);
      if (imgMainmenuNote == null) {
        break missingId;
      }

      id = R.id.img_mainmenu_search;
      Button imgMainmenuSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgMainmenuSearch == null) {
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

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvMainmenuAbout;
      TextView tvMainmenuAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvMainmenuAbout == null) {
        break missingId;
      }

      id = R.id.tvMainmenuFcourt;
      TextView tvMainmenuFcourt = ViewBindings.findChildViewById(rootView, id);
      if (tvMainmenuFcourt == null) {
        break missingId;
      }

      id = R.id.tvMainmenuLaw;
      TextView tvMainmenuLaw = ViewBindings.findChildViewById(rootView, id);
      if (tvMainmenuLaw == null) {
        break missingId;
      }

      id = R.id.tvMainmenuNote;
      TextView tvMainmenuNote = ViewBindings.findChildViewById(rootView, id);
      if (tvMainmenuNote == null) {
        break missingId;
      }

      id = R.id.tvMainmenuSearch;
      TextView tvMainmenuSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvMainmenuSearch == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned a view; the root is cast only here, after the
      // child checks.
      return new SecondAboutBinding((LinearLayout) rootView, AboutDBVersionDes, AboutVersionDes,
          imageView1, imgMainmenuAbout, imgMainmenuFcourt, imgMainmenuLaw, imgMainmenuNote,
          imgMainmenuSearch, linearLayout1, linearLayout2, linearLayout3, linearLayout5,
          scrollView1, textView10, textView2, textView3, textView5, textView6, textView7, textView8,
          textView9, tvMainmenuAbout, tvMainmenuFcourt, tvMainmenuLaw, tvMainmenuNote,
          tvMainmenuSearch);
    }
    // Turns the numeric id into its resource name, so the message names the missing view instead
    // of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never holds a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
