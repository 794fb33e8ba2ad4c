/*
 * Binds the views of the fragment_fuel_cost layout to typed fields; two of these are nested
 * bindings for included layouts, and two are optional. Each inflate overload builds the tree and
 * always ends in bind. bind resolves each id under the root in declaration order and throws at the
 * first required view that is missing. Otherwise it passes every view to the private constructor
 * in one call, and callers then read the public fields directly instead of calling findViewById.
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
 * Every field is final and set once by the constructor, so a binding reflects only the tree it was
 * bound to. A fresh inflation needs a fresh binding.
 */
public final class FragmentFuelCostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View adIndicator;

  @NonNull
  public final ImageView buttonShare;

  @NonNull
  public final FrameLayout frAds;

  /**
   * Left null when the layout has no view with this id, because bind does not treat it as
   * required.
   */
  @Nullable
  public final Guideline guideline05;

  /**
   * This is a nested binding for the included toolbar layout; the views inside that include are
   * reached through it, not through the root.
   */
  @NonNull
  public final LayoutToolbarBinding header;

  /**
   * Wraps the root of the include found under R.id.included; that layout's own children are
   * resolved by its binding class.
   */
  @NonNull
  public final LayoutBannerAdsBinding included;

  @NonNull
  public final LinearLayout layoutContentFuelEfficiency;

  @NonNull
  public final LinearLayout layoutContentGasPrice;

  @NonNull
  public final LinearLayout layoutContentTravelDistance;

  @NonNull
  public final LinearLayout layoutFuelEfficiency;

  @NonNull
  public final LinearLayout layoutGasPrice;

  /**
   * The AddInKeyboard view is optional: it is null whenever bind finds no view with
   * R.id.layoutKBRoot, so every use needs a null check first.
   */
  @Nullable
  public final AddInKeyboard layoutKBRoot;

  @NonNull
  public final LinearLayout layoutResultAmount;

  @NonNull
  public final LinearLayout layoutResultCost;

  @NonNull
  public final LinearLayout layoutResultTitle;

  @NonNull
  public final LinearLayout layoutTravelDistance;

  @NonNull
  public final TextView textFuelEfficiency;

  @NonNull
  public final TextView textGasPrice;

  @NonNull
  public final TextView textResultAmount;

  @NonNull
  public final TextView textResultCost;

  @NonNull
  public final TextView textTravelDistance;

  @NonNull
  public final TextView textUnitFuelEfficiency;

  @NonNull
  public final TextView textUnitGasPrice;

  @NonNull
  public final TextView textUnitTravelDistance;

  /**
   * Only bind calls this, after checking every argument for null except guideline05 and
   * layoutKBRoot.
   */
  private FragmentFuelCostBinding(@NonNull ConstraintLayout rootView, @NonNull View adIndicator,
      @NonNull ImageView buttonShare, @NonNull FrameLayout frAds, @Nullable Guideline guideline05,
      @NonNull LayoutToolbarBinding header, @NonNull LayoutBannerAdsBinding included,
      @NonNull LinearLayout layoutContentFuelEfficiency,
      @NonNull LinearLayout layoutContentGasPrice,
      @NonNull LinearLayout layoutContentTravelDistance,
      @NonNull LinearLayout layoutFuelEfficiency, @NonNull LinearLayout layoutGasPrice,
      @Nullable AddInKeyboard layoutKBRoot, @NonNull LinearLayout layoutResultAmount,
      @NonNull LinearLayout layoutResultCost, @NonNull LinearLayout layoutResultTitle,
      @NonNull LinearLayout layoutTravelDistance, @NonNull TextView textFuelEfficiency,
      @NonNull TextView textGasPrice, @NonNull TextView textResultAmount,
      @NonNull TextView textResultCost, @NonNull TextView textTravelDistance,
      @NonNull TextView textUnitFuelEfficiency, @NonNull TextView textUnitGasPrice,
      @NonNull TextView textUnitTravelDistance) {
    this.rootView = rootView;
    this.adIndicator = adIndicator;
    this.buttonShare = buttonShare;
    this.frAds = frAds;
    this.guideline05 = guideline05;
    this.header = header;
    this.included = included;
    this.layoutContentFuelEfficiency = layoutContentFuelEfficiency;
    this.layoutContentGasPrice = layoutContentGasPrice;
    this.layoutContentTravelDistance = layoutContentTravelDistance;
    this.layoutFuelEfficiency = layoutFuelEfficiency;
    this.layoutGasPrice = layoutGasPrice;
    this.layoutKBRoot = layoutKBRoot;
    this.layoutResultAmount = layoutResultAmount;
    this.layoutResultCost = layoutResultCost;
    this.layoutResultTitle = layoutResultTitle;
    this.layoutTravelDistance = layoutTravelDistance;
    this.textFuelEfficiency = textFuelEfficiency;
    this.textGasPrice = textGasPrice;
    this.textResultAmount = textResultAmount;
    this.textResultCost = textResultCost;
    this.textTravelDistance = textTravelDistance;
    this.textUnitFuelEfficiency = textUnitFuelEfficiency;
    this.textUnitGasPrice = textUnitGasPrice;
    this.textUnitTravelDistance = textUnitTravelDistance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuelCostBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the returned root is detached and has no parent-specific layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // that parent without adding the view. addView below then attaches it only on request, and
    // that requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_fuel_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelCostBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below. The guideline and the
    // keyboard are optional.
    int id;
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

      // No break follows this lookup, and id is overwritten by the next lookup. The same holds for
      // the keyboard lookup further down, so neither optional view can ever be the one named in
      // the error.
      id = R.id.guideline05;
      Guideline guideline05 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header include only has to exist as a view here; LayoutToolbarBinding.bind then
      // resolves the views inside it, and this binding exposes them through its header field.
      LayoutToolbarBinding binding_header = LayoutToolbarBinding.bind(header);

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The included ad layout gets the same treatment: the outer lookup checks only its root, and
      // LayoutBannerAdsBinding.bind handles its children.
      LayoutBannerAdsBinding binding_included = LayoutBannerAdsBinding.bind(included);

      id = R.id.layoutContentFuelEfficiency;
      LinearLayout layoutContentFuelEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentFuelEfficiency == null) {
        break missingId;
      }

      id = R.id.layoutContentGasPrice;
      LinearLayout layoutContentGasPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentGasPrice == null) {
        break missingId;
      }

      id = R.id.layoutContentTravelDistance;
      LinearLayout layoutContentTravelDistance = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentTravelDistance == null) {
        break missingId;
      }

      id = R.id.layoutFuelEfficiency;
      LinearLayout layoutFuelEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (layoutFuelEfficiency == null) {
        break missingId;
      }

      id = R.id.layoutGasPrice;
      LinearLayout layoutGasPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutGasPrice == null) {
        break missingId;
      }

      id = R.id.layoutKBRoot;
      // A null result is kept as is. If the layout has no such view, the field stays null instead
      // of stopping the bind.
      AddInKeyboard layoutKBRoot = ViewBindings.findChildViewById(rootView, id);

      id = R.id.layoutResultAmount;
      LinearLayout layoutResultAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutResultAmount == null) {
        break missingId;
      }

      id = R.id.layoutResultCost;
      LinearLayout layoutResultCost = ViewBindings.findChildViewById(rootView, id);
      if (layoutResultCost == null) {
        break missingId;
      }

      id = R.id.layoutResultTitle;
      LinearLayout layoutResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutResultTitle == null) {
        break missingId;
      }

      id = R.id.layoutTravelDistance;
      LinearLayout layoutTravelDistance = ViewBindings.findChildViewById(rootView, id);
      if (layoutTravelDistance == null) {
        break missingId;
      }

      id = R.id.textFuelEfficiency;
      TextView textFuelEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (textFuelEfficiency == null) {
        break missingId;
      }

      id = R.id.textGasPrice;
      TextView textGasPrice = ViewBindings.findChildViewById(rootView, id);
      if (textGasPrice == null) {
        break missingId;
      }

      id = R.id.textResultAmount;
      TextView textResultAmount = ViewBindings.findChildViewById(rootView, id);
      if (textResultAmount == null) {
        break missingId;
      }

      id = R.id.textResultCost;
      TextView textResultCost = ViewBindings.findChildViewById(rootView, id);
      if (textResultCost == null) {
        break missingId;
      }

      id = R.id.textTravelDistance;
      TextView textTravelDistance = ViewBindings.findChildViewById(rootView, id);
      if (textTravelDistance == null) {
        break missingId;
      }

      id = R.id.textUnitFuelEfficiency;
      TextView textUnitFuelEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (textUnitFuelEfficiency == null) {
        break missingId;
      }

      id = R.id.textUnitGasPrice;
      TextView textUnitGasPrice = ViewBindings.findChildViewById(rootView, id);
      if (textUnitGasPrice == null) {
        break missingId;
      }

      id = R.id.textUnitTravelDistance;
      TextView textUnitTravelDistance = ViewBindings.findChildViewById(rootView, id);
      if (textUnitTravelDistance == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout, or a ClassCastException is thrown. The
      // twenty-four remaining arguments are positional and follow field declaration order; many
      // share the LinearLayout or TextView type, so a swap would still compile but wire the wrong
      // view to a field.
      return new FragmentFuelCostBinding((ConstraintLayout) rootView, adIndicator, buttonShare,
          frAds, guideline05, binding_header, binding_included, layoutContentFuelEfficiency,
          layoutContentGasPrice, layoutContentTravelDistance, layoutFuelEfficiency, layoutGasPrice,
          layoutKBRoot, layoutResultAmount, layoutResultCost, layoutResultTitle, layoutTravelDistance,
          textFuelEfficiency, textGasPrice, textResultAmount, textResultCost, textTravelDistance,
          textUnitFuelEfficiency, textUnitGasPrice, textUnitTravelDistance);
    }
    // For example, with layoutGasPrice and textGasPrice both missing, the lookups stop at
    // layoutGasPrice. The message then names only that id, in the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
