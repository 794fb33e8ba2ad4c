/*
 * Holds typed references to the views of the fuel efficiency fragment layout, so callers reach
 * them without doing their own id lookups. Both inflate overloads inflate
 * R.layout.fragment_fuel_efficiency detached, optionally add it to the parent, and pass the root
 * to bind. bind finds each child by id, wraps the header and included sub-layouts in their own
 * bindings and builds the instance, and getRoot then returns that root. guideline05, layoutKBRoot
 * and tvUnitL are optional and stay null when absent, while any other missing view makes bind
 * throw a NullPointerException naming the resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;
import com.ixranix.simplecalculator.calculator.base.AddInKeyboard;

/**
 * Every field is final and set once by the private constructor, so an instance is a fixed snapshot
 * of the views found at bind time.
 */
public final class FragmentFuelEfficiencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View adIndicator;

  @NonNull
  public final ImageView buttonShare;

  @NonNull
  public final FrameLayout frAds;

  /**
   * Nullable because bind stores whatever the lookup returns without a check, so callers must test
   * it before use.
   */
  @Nullable
  public final Guideline guideline05;

  /**
   * Binding of the sub-layout found under the header id, built by LayoutToolbarBinding.bind from
   * that view rather than kept as a raw view.
   */
  @NonNull
  public final LayoutToolbarBinding header;

  /**
   * Same pattern as header, for the view with id included, wrapped by LayoutBannerAdsBinding.bind.
   */
  @NonNull
  public final LayoutBannerAdsBinding included;

  @NonNull
  public final LinearLayout layoutAmountFuel;

  @NonNull
  public final LinearLayout layoutDistanceAfter;

  @NonNull
  public final LinearLayout layoutDistanceBefore;

  @NonNull
  public final LinearLayout layoutFuelBefore;

  /**
   * Optional like guideline05; null when the layout has no view with id layoutKBRoot.
   */
  @Nullable
  public final AddInKeyboard layoutKBRoot;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final TextView textDistanceAfter;

  @NonNull
  public final TextView textDistanceBefore;

  @NonNull
  public final TextView textFuelAdded;

  @NonNull
  public final TextView textRemainFuel;

  @NonNull
  public final TextView textResult;

  @NonNull
  public final TextView textResultTitle;

  /**
   * Optional; null when the layout has no tvUnitL view.
   */
  @Nullable
  public final TextView tvUnitL;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * non-null field.
   */
  private FragmentFuelEfficiencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View adIndicator, @NonNull ImageView buttonShare, @NonNull FrameLayout frAds,
      @Nullable Guideline guideline05, @NonNull LayoutToolbarBinding header,
      @NonNull LayoutBannerAdsBinding included, @NonNull LinearLayout layoutAmountFuel,
      @NonNull LinearLayout layoutDistanceAfter, @NonNull LinearLayout layoutDistanceBefore,
      @NonNull LinearLayout layoutFuelBefore, @Nullable AddInKeyboard layoutKBRoot,
      @NonNull LinearLayout layoutResult, @NonNull TextView textDistanceAfter,
      @NonNull TextView textDistanceBefore, @NonNull TextView textFuelAdded,
      @NonNull TextView textRemainFuel, @NonNull TextView textResult,
      @NonNull TextView textResultTitle, @Nullable TextView tvUnitL) {
    this.rootView = rootView;
    this.adIndicator = adIndicator;
    this.buttonShare = buttonShare;
    this.frAds = frAds;
    this.guideline05 = guideline05;
    this.header = header;
    this.included = included;
    this.layoutAmountFuel = layoutAmountFuel;
    this.layoutDistanceAfter = layoutDistanceAfter;
    this.layoutDistanceBefore = layoutDistanceBefore;
    this.layoutFuelBefore = layoutFuelBefore;
    this.layoutKBRoot = layoutKBRoot;
    this.layoutResult = layoutResult;
    this.textDistanceAfter = textDistanceAfter;
    this.textDistanceBefore = textDistanceBefore;
    this.textFuelAdded = textFuelAdded;
    this.textRemainFuel = textRemainFuel;
    this.textResult = textResult;
    this.textResultTitle = textResultTitle;
    this.tvUnitL = tvUnitL;
  }

  /**
   * Returns the ConstraintLayout that was passed to bind, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuelEfficiencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and no layout params
    // generated from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelEfficiencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is still passed so the root gets
    // layout params suited to it, and attaching is done below by hand.
    View root = inflater.inflate(R.layout.fragment_fuel_efficiency, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelEfficiencyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    // Each required lookup first writes its id and then breaks on null, so after the block id
    // names the first missing view; a successful run returns from inside and never reaches the
    // throw.
    missingId: {
      id = R.id.adIndicator;
      View adIndicator = ViewBindings.findChildViewById(rootView, id);
      if (adIndicator == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      ImageView buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.frAds;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      // No null check: guideline05 is optional and a missing one is passed on as null.
      id = R.id.guideline05;
      Guideline guideline05 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs its own checks and can throw for views missing inside the toolbar
      // layout.
      LayoutToolbarBinding binding_header = LayoutToolbarBinding.bind(header);

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      LayoutBannerAdsBinding binding_included = LayoutBannerAdsBinding.bind(included);

      id = R.id.layoutAmountFuel;
      LinearLayout layoutAmountFuel = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmountFuel == null) {
        break missingId;
      }

      id = R.id.layoutDistanceAfter;
      LinearLayout layoutDistanceAfter = ViewBindings.findChildViewById(rootView, id);
      if (layoutDistanceAfter == null) {
        break missingId;
      }

      id = R.id.layoutDistanceBefore;
      LinearLayout layoutDistanceBefore = ViewBindings.findChildViewById(rootView, id);
      if (layoutDistanceBefore == null) {
        break missingId;
      }

      id = R.id.layoutFuelBefore;
      LinearLayout layoutFuelBefore = ViewBindings.findChildViewById(rootView, id);
      if (layoutFuelBefore == null) {
        break missingId;
      }

      id = R.id.layoutKBRoot;
      // Optional and not checked, so a missing view becomes a null field.
      AddInKeyboard layoutKBRoot = ViewBindings.findChildViewById(rootView, id);

      id = R.id.layoutResult;
      LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.textDistanceAfter;
      TextView textDistanceAfter = ViewBindings.findChildViewById(rootView, id);
      if (textDistanceAfter == null) {
        break missingId;
      }

      id = R.id.textDistanceBefore;
      TextView textDistanceBefore = ViewBindings.findChildViewById(rootView, id);
      if (textDistanceBefore == null) {
        break missingId;
      }

      id = R.id.textFuelAdded;
      TextView textFuelAdded = ViewBindings.findChildViewById(rootView, id);
      if (textFuelAdded == null) {
        break missingId;
      }

      id = R.id.textRemainFuel;
      TextView textRemainFuel = ViewBindings.findChildViewById(rootView, id);
      if (textRemainFuel == null) {
        break missingId;
      }

      id = R.id.textResult;
      TextView textResult = ViewBindings.findChildViewById(rootView, id);
      if (textResult == null) {
        break missingId;
      }

      id = R.id.textResultTitle;
      TextView textResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (textResultTitle == null) {
        break missingId;
      }

      id = R.id.tvUnitL;
      TextView tvUnitL = ViewBindings.findChildViewById(rootView, id);

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentFuelEfficiencyBinding((ConstraintLayout) rootView, adIndicator, buttonShare,
          frAds, guideline05, binding_header, binding_included, layoutAmountFuel,
          layoutDistanceAfter, layoutDistanceBefore, layoutFuelBefore, layoutKBRoot, layoutResult,
          textDistanceAfter, textDistanceBefore, textFuelAdded, textRemainFuel, textResult,
          textResultTitle, tvUnitL);
    }
    // Turns the numeric id into its full resource name, so a missing textResult gives a message
    // ending in the package name followed by :id/textResult.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
