/*
 * Wraps an inflated activity_onboard_new layout as its FrameLayout root plus fifteen required
 * descendant views held in final fields. Callers either give inflate a LayoutInflater, which
 * inflates the layout and hands the root to bind, or pass an existing root straight to bind. bind
 * resolves every view once, in a fixed order, and either returns a fully populated binding or
 * throws, so a returned instance never holds a null field. The fields refer to the same view
 * objects the hierarchy contains, not to copies.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

public final class ActivityOnboardNewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts it to
   * FrameLayout only after every child lookup has succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView buttonLeft;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final CardView card3;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgOnboard;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final LinearLayout lnOnboard;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityOnboardNewBinding(@NonNull FrameLayout rootView, @NonNull TextView buttonLeft, @NonNull CardView card1, @NonNull CardView card2, @NonNull CardView card3, @NonNull ImageView imgBackground, @NonNull ImageView imgOnboard, @NonNull FrameLayout layoutAds, @NonNull LinearLayout lnOnboard, @NonNull TextView tvButton, @NonNull TextView tvDescription, @NonNull TextView tvRight, @NonNull TextView tvTitle, @NonNull View view1, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.buttonLeft = buttonLeft;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.imgBackground = imgBackground;
    this.imgOnboard = imgOnboard;
    this.layoutAds = layoutAds;
    this.lnOnboard = lnOnboard;
    this.tvButton = tvButton;
    this.tvDescription = tvDescription;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with a null parent LayoutInflater cannot build
   * LayoutParams for the root, so layout_ attributes on the root element are not applied until a
   * caller adds getRoot to a container.
   */
  @NonNull
  public static ActivityOnboardNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent is used only to build the root's
    // LayoutParams; attaching is done separately below, and attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_onboard_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown while the root
    // is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardNewBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; when a lookup fails the block is left with id still
    // naming that view, which the message below reports.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only the descendants of rootView, not rootView
      // itself, and returns null when rootView is not a ViewGroup, so a wrong root fails at this
      // first lookup with buttonLeft reported missing.
      id = R.id.buttonLeft;
      TextView buttonLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = R.id.card1;
      CardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      CardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card3;
      CardView card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgOnboard;
      ImageView imgOnboard = ViewBindings.findChildViewById(rootView, id);
      if (imgOnboard == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.lnOnboard;
      LinearLayout lnOnboard = ViewBindings.findChildViewById(rootView, id);
      if (lnOnboard == null) {
        break missingId;
      }

      id = R.id.tvButton;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast is reached only after all fifteen views are found; a root that is not a
      // FrameLayout throws ClassCastException here instead of the missing-view exception.
      return new ActivityOnboardNewBinding((FrameLayout) rootView, buttonLeft, card1, card2, card3, imgBackground, imgOnboard, layoutAds, lnOnboard, tvButton, tvDescription, tvRight, tvTitle, view1, view2, view3);
    }
    // getResourceName gives the full name of the failing id in package:type/entry form, for
    // example ending in id/card2 when card2 is the first view not found; later lookups are never
    // attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
