/*
 * Wraps the inflated fragment_unit layout and gives typed access to its views: two value editors
 * with their unit labels, a swap card, the from-unit and to-unit rows, the ad slot, and nested
 * bindings for the toolbar, the banner ads and the keyboard. Either inflate overload inflates the
 * layout and passes its root to bind. A caller can also call bind directly on a view it already
 * holds. bind looks up each required id in a fixed order and builds the binding only when every
 * lookup succeeds. Because the constructor is private, each instance has all of its public fields
 * set exactly once.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

public final class FragmentUnitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View adIndicator;

  @NonNull
  public final CardView cardSwap;

  @NonNull
  public final EditText editValue;

  @NonNull
  public final EditText editValue2;

  @NonNull
  public final FrameLayout frAds;

  /**
   * Holds the nested binding built from the view found under id header, not that raw view.
   */
  @NonNull
  public final LayoutToolbarBinding header;

  @NonNull
  public final LayoutBannerAdsBinding included;

  @NonNull
  public final LinearLayout lnContainer;

  @NonNull
  public final LinearLayout lnFromUnit;

  @NonNull
  public final FragmentFuelKeyboardBinding lnKeyboard;

  @NonNull
  public final LinearLayout lnLeftContainer;

  @NonNull
  public final LinearLayout lnRightContainer;

  @NonNull
  public final LinearLayout lnToUnit;

  @NonNull
  public final TextView textUnit;

  @NonNull
  public final TextView textUnit2;

  @NonNull
  public final TextView tvHorizonDescription;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument against null.
   */
  private FragmentUnitBinding(@NonNull ConstraintLayout rootView, @NonNull View adIndicator,
      @NonNull CardView cardSwap, @NonNull EditText editValue, @NonNull EditText editValue2,
      @NonNull FrameLayout frAds, @NonNull LayoutToolbarBinding header,
      @NonNull LayoutBannerAdsBinding included, @NonNull LinearLayout lnContainer,
      @NonNull LinearLayout lnFromUnit, @NonNull FragmentFuelKeyboardBinding lnKeyboard,
      @NonNull LinearLayout lnLeftContainer, @NonNull LinearLayout lnRightContainer,
      @NonNull LinearLayout lnToUnit, @NonNull TextView textUnit, @NonNull TextView textUnit2,
      @NonNull TextView tvHorizonDescription) {
    this.rootView = rootView;
    this.adIndicator = adIndicator;
    this.cardSwap = cardSwap;
    this.editValue = editValue;
    this.editValue2 = editValue2;
    this.frAds = frAds;
    this.header = header;
    this.included = included;
    this.lnContainer = lnContainer;
    this.lnFromUnit = lnFromUnit;
    this.lnKeyboard = lnKeyboard;
    this.lnLeftContainer = lnLeftContainer;
    this.lnRightContainer = lnRightContainer;
    this.lnToUnit = lnToUnit;
    this.textUnit = textUnit;
    this.textUnit2 = textUnit2;
    this.tvHorizonDescription = tvHorizonDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params and addView
    // below does the attaching. When attachToParent is true the parent must be non-null, or the
    // addView call throws.
    View root = inflater.inflate(R.layout.fragment_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Running bind on the fresh root means a layout that lacks a required id fails right after
    // inflation rather than on first use.
    return bind(root);
  }

  @NonNull
  public static FragmentUnitBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first missing view, so only that id is reported.
    // For example, if cardSwap and textUnit are both missing, the message names cardSwap and
    // textUnit is never looked up.
    missingId: {
      id = R.id.adIndicator;
      View adIndicator = ViewBindings.findChildViewById(rootView, id);
      if (adIndicator == null) {
        break missingId;
      }

      id = R.id.cardSwap;
      CardView cardSwap = ViewBindings.findChildViewById(rootView, id);
      if (cardSwap == null) {
        break missingId;
      }

      id = R.id.editValue;
      EditText editValue = ViewBindings.findChildViewById(rootView, id);
      if (editValue == null) {
        break missingId;
      }

      id = R.id.editValue2;
      EditText editValue2 = ViewBindings.findChildViewById(rootView, id);
      if (editValue2 == null) {
        break missingId;
      }

      id = R.id.frAds;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Wraps the found view in the toolbar binding at once, so anything that call throws
      // propagates before the remaining ids are checked.
      LayoutToolbarBinding headerBinding = LayoutToolbarBinding.bind(header);

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      LayoutBannerAdsBinding includedBinding = LayoutBannerAdsBinding.bind(included);

      id = R.id.lnContainer;
      LinearLayout lnContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnContainer == null) {
        break missingId;
      }

      id = R.id.lnFromUnit;
      LinearLayout lnFromUnit = ViewBindings.findChildViewById(rootView, id);
      if (lnFromUnit == null) {
        break missingId;
      }

      id = R.id.lnKeyboard;
      View lnKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (lnKeyboard == null) {
        break missingId;
      }
      // The view under id lnKeyboard is bound with the keyboard layout's binding class. The field
      // therefore exposes that binding rather than a LinearLayout.
      FragmentFuelKeyboardBinding lnKeyboardBinding = FragmentFuelKeyboardBinding.bind(lnKeyboard);

      id = R.id.lnLeftContainer;
      LinearLayout lnLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnLeftContainer == null) {
        break missingId;
      }

      id = R.id.lnRightContainer;
      LinearLayout lnRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnRightContainer == null) {
        break missingId;
      }

      id = R.id.lnToUnit;
      LinearLayout lnToUnit = ViewBindings.findChildViewById(rootView, id);
      if (lnToUnit == null) {
        break missingId;
      }

      id = R.id.textUnit;
      TextView textUnit = ViewBindings.findChildViewById(rootView, id);
      if (textUnit == null) {
        break missingId;
      }

      id = R.id.textUnit2;
      TextView textUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (textUnit2 == null) {
        break missingId;
      }

      id = R.id.tvHorizonDescription;
      TextView tvHorizonDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvHorizonDescription == null) {
        break missingId;
      }

      // Reached only when no lookup returned null. The cast needs the root to be a
      // ConstraintLayout; a root of another class throws ClassCastException here even though every
      // child was found.
      return new FragmentUnitBinding((ConstraintLayout) rootView, adIndicator, cardSwap, editValue,
          editValue2, frAds, headerBinding, includedBinding, lnContainer, lnFromUnit, lnKeyboardBinding,
          lnLeftContainer, lnRightContainer, lnToUnit, textUnit, textUnit2, tvHorizonDescription);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    // getResourceName turns it into a "package:id/name" string, so a missing editValue2 gives
    // "Missing required view with ID: <package>:id/editValue2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
