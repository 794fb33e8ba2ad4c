/*
 * Holds typed references to the views of the fragment_saving_tracker layout, so callers reach them
 * without repeated id lookups. Instances are built only by bind: both inflate overloads inflate
 * the layout and pass its root to bind. bind finds each view by id, wraps the header and included
 * sub-layouts in their own binding objects, and hands everything to the private constructor. After
 * that the object never changes, and getRoot returns the top ConstraintLayout. Three views may be
 * absent and are stored as null; any other missing id stops binding with an exception.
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
 * Every field is final and set once in the constructor, so a binding always reflects the single
 * view tree it was built from.
 */
public final class FragmentSavingTrackerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as ConstraintLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View adIndicator;

  @NonNull
  public final ImageView buttonShare;

  @NonNull
  public final FrameLayout frAds;

  /**
   * Null when the inflated tree has no view with this id, so callers must check it before use.
   */
  @Nullable
  public final Guideline guideline05;

  /**
   * Holds the binding object built from the view found under the header id, not that view itself;
   * its children are reached through this object.
   */
  @NonNull
  public final LayoutToolbarBinding header;

  /**
   * Like header, this is the binding wrapper for the included sub-layout rather than a raw view.
   */
  @NonNull
  public final LayoutBannerAdsBinding included;

  @NonNull
  public final LinearLayout layoutAfterTax;

  @NonNull
  public final LinearLayout layoutBalance;

  @NonNull
  public final LinearLayout layoutCalculation;

  @NonNull
  public final LinearLayout layoutIncome;

  /**
   * A custom keyboard view that may be missing from the tree; null then, so every use needs a null
   * check.
   */
  @Nullable
  public final AddInKeyboard layoutKBRoot;

  @NonNull
  public final LinearLayout layoutMargin;

  @NonNull
  public final LinearLayout layoutRate;

  @NonNull
  public final LinearLayout layoutResultTitle;

  @NonNull
  public final LinearLayout layoutTerm;

  @NonNull
  public final LinearLayout layoutType;

  @NonNull
  public final LinearLayout lnChooseAmount;

  @NonNull
  public final TextView textAfterTax;

  @NonNull
  public final TextView textBalance;

  @NonNull
  public final TextView textBalanceTitle;

  @NonNull
  public final TextView textCalculation;

  @NonNull
  public final TextView textCalculationName;

  @NonNull
  public final TextView textIncome;

  @NonNull
  public final TextView textMargin;

  @NonNull
  public final TextView textMarginName;

  @NonNull
  public final TextView textRate;

  @NonNull
  public final TextView textTerm;

  @NonNull
  public final TextView textType;

  @NonNull
  public final TextView tvChooseAmount;

  @NonNull
  public final TextView tvChooseAmountValue;

  /**
   * May be null for the same reason as guideline05 and layoutKBRoot, unlike the other text views,
   * which bind guarantees are present.
   */
  @Nullable
  public final TextView tvTermTitle;

  @NonNull
  public final TextView tvUnitTextIncome;

  @NonNull
  public final TextView tvUnitTextMargin;

  @NonNull
  public final TextView tvUnitTextRate;

  @NonNull
  public final TextView tvUnitTextTerm;

  @NonNull
  public final View viewCenter;

  /**
   * Private so that instances come only from bind, after every required view has been found; it
   * stores its arguments and checks nothing.
   */
  private FragmentSavingTrackerBinding(@NonNull ConstraintLayout rootView, @NonNull View adIndicator,
      @NonNull ImageView buttonShare, @NonNull FrameLayout frAds, @Nullable Guideline guideline05,
      @NonNull LayoutToolbarBinding header, @NonNull LayoutBannerAdsBinding included,
      @NonNull LinearLayout layoutAfterTax, @NonNull LinearLayout layoutBalance,
      @NonNull LinearLayout layoutCalculation, @NonNull LinearLayout layoutIncome,
      @Nullable AddInKeyboard layoutKBRoot, @NonNull LinearLayout layoutMargin,
      @NonNull LinearLayout layoutRate, @NonNull LinearLayout layoutResultTitle,
      @NonNull LinearLayout layoutTerm, @NonNull LinearLayout layoutType,
      @NonNull LinearLayout lnChooseAmount, @NonNull TextView textAfterTax,
      @NonNull TextView textBalance, @NonNull TextView textBalanceTitle,
      @NonNull TextView textCalculation, @NonNull TextView textCalculationName,
      @NonNull TextView textIncome, @NonNull TextView textMargin, @NonNull TextView textMarginName,
      @NonNull TextView textRate, @NonNull TextView textTerm, @NonNull TextView textType,
      @NonNull TextView tvChooseAmount, @NonNull TextView tvChooseAmountValue,
      @Nullable TextView tvTermTitle, @NonNull TextView tvUnitTextIncome,
      @NonNull TextView tvUnitTextMargin, @NonNull TextView tvUnitTextRate,
      @NonNull TextView tvUnitTextTerm, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.adIndicator = adIndicator;
    this.buttonShare = buttonShare;
    this.frAds = frAds;
    this.guideline05 = guideline05;
    this.header = header;
    this.included = included;
    this.layoutAfterTax = layoutAfterTax;
    this.layoutBalance = layoutBalance;
    this.layoutCalculation = layoutCalculation;
    this.layoutIncome = layoutIncome;
    this.layoutKBRoot = layoutKBRoot;
    this.layoutMargin = layoutMargin;
    this.layoutRate = layoutRate;
    this.layoutResultTitle = layoutResultTitle;
    this.layoutTerm = layoutTerm;
    this.layoutType = layoutType;
    this.lnChooseAmount = lnChooseAmount;
    this.textAfterTax = textAfterTax;
    this.textBalance = textBalance;
    this.textBalanceTitle = textBalanceTitle;
    this.textCalculation = textCalculation;
    this.textCalculationName = textCalculationName;
    this.textIncome = textIncome;
    this.textMargin = textMargin;
    this.textMarginName = textMarginName;
    this.textRate = textRate;
    this.textTerm = textTerm;
    this.textType = textType;
    this.tvChooseAmount = tvChooseAmount;
    this.tvChooseAmountValue = tvChooseAmountValue;
    this.tvTermTitle = tvTermTitle;
    this.tvUnitTextIncome = tvUnitTextIncome;
    this.tvUnitTextMargin = tvUnitTextMargin;
    this.tvUnitTextRate = tvUnitTextRate;
    this.tvUnitTextTerm = tvUnitTextTerm;
    this.viewCenter = viewCenter;
  }

  /**
   * Returns the same root view that was passed to bind, not a copy or a parent container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no layout params from a parent and is left
   * detached.
   */
  @NonNull
  public static FragmentSavingTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; attaching is done afterwards with
   * addView, so bind always gets the layout's own root and not the parent. When attachToParent is
   * true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentSavingTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_saving_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up in a fixed order and stops at the first required one missing, so only that one
   * is reported. Optional views are looked up without assigning id, so one of them being absent
   * can never become the reported id. Example: if frAds is absent, id still holds R.id.frAds when
   * the block is left, and the exception names that resource.
   */
  @NonNull
  public static FragmentSavingTrackerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adIndicator;
      // findChildViewById searches the root's descendants and returns null when none has the id.
      // The result type comes from the assignment, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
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

      // Optional: not present in every layout variant.
      Guideline guideline05 = ViewBindings.findChildViewById(rootView, R.id.guideline05);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The sub-binding is built before the remaining lookups, so any exception from this call
      // comes ahead of a missing-id report for a later view.
      LayoutToolbarBinding headerBinding = LayoutToolbarBinding.bind(header);

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Same pattern as the header: confirm the included root exists, then wrap it before the next
      // lookup.
      LayoutBannerAdsBinding includedBinding = LayoutBannerAdsBinding.bind(included);

      id = R.id.layoutAfterTax;
      LinearLayout layoutAfterTax = ViewBindings.findChildViewById(rootView, id);
      if (layoutAfterTax == null) {
        break missingId;
      }

      id = R.id.layoutBalance;
      LinearLayout layoutBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutBalance == null) {
        break missingId;
      }

      id = R.id.layoutCalculation;
      LinearLayout layoutCalculation = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculation == null) {
        break missingId;
      }

      id = R.id.layoutIncome;
      LinearLayout layoutIncome = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncome == null) {
        break missingId;
      }

      // Optional: not present in every layout variant.
      AddInKeyboard layoutKBRoot = ViewBindings.findChildViewById(rootView, R.id.layoutKBRoot);

      id = R.id.layoutMargin;
      LinearLayout layoutMargin = ViewBindings.findChildViewById(rootView, id);
      if (layoutMargin == null) {
        break missingId;
      }

      id = R.id.layoutRate;
      LinearLayout layoutRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutRate == null) {
        break missingId;
      }

      id = R.id.layoutResultTitle;
      LinearLayout layoutResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutResultTitle == null) {
        break missingId;
      }

      id = R.id.layoutTerm;
      LinearLayout layoutTerm = ViewBindings.findChildViewById(rootView, id);
      if (layoutTerm == null) {
        break missingId;
      }

      id = R.id.layoutType;
      LinearLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.lnChooseAmount;
      LinearLayout lnChooseAmount = ViewBindings.findChildViewById(rootView, id);
      if (lnChooseAmount == null) {
        break missingId;
      }

      id = R.id.textAfterTax;
      TextView textAfterTax = ViewBindings.findChildViewById(rootView, id);
      if (textAfterTax == null) {
        break missingId;
      }

      id = R.id.textBalance;
      TextView textBalance = ViewBindings.findChildViewById(rootView, id);
      if (textBalance == null) {
        break missingId;
      }

      id = R.id.textBalanceTitle;
      TextView textBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBalanceTitle == null) {
        break missingId;
      }

      id = R.id.textCalculation;
      TextView textCalculation = ViewBindings.findChildViewById(rootView, id);
      if (textCalculation == null) {
        break missingId;
      }

      id = R.id.textCalculationName;
      TextView textCalculationName = ViewBindings.findChildViewById(rootView, id);
      if (textCalculationName == null) {
        break missingId;
      }

      id = R.id.textIncome;
      TextView textIncome = ViewBindings.findChildViewById(rootView, id);
      if (textIncome == null) {
        break missingId;
      }

      id = R.id.textMargin;
      TextView textMargin = ViewBindings.findChildViewById(rootView, id);
      if (textMargin == null) {
        break missingId;
      }

      id = R.id.textMarginName;
      TextView textMarginName = ViewBindings.findChildViewById(rootView, id);
      if (textMarginName == null) {
        break missingId;
      }

      id = R.id.textRate;
      TextView textRate = ViewBindings.findChildViewById(rootView, id);
      if (textRate == null) {
        break missingId;
      }

      id = R.id.textTerm;
      TextView textTerm = ViewBindings.findChildViewById(rootView, id);
      if (textTerm == null) {
        break missingId;
      }

      id = R.id.textType;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      id = R.id.tvChooseAmount;
      TextView tvChooseAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseAmount == null) {
        break missingId;
      }

      id = R.id.tvChooseAmountValue;
      TextView tvChooseAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseAmountValue == null) {
        break missingId;
      }

      // Optional: not present in every layout variant.
      TextView tvTermTitle = ViewBindings.findChildViewById(rootView, R.id.tvTermTitle);

      id = R.id.tvUnitTextIncome;
      TextView tvUnitTextIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTextIncome == null) {
        break missingId;
      }

      id = R.id.tvUnitTextMargin;
      TextView tvUnitTextMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTextMargin == null) {
        break missingId;
      }

      id = R.id.tvUnitTextRate;
      TextView tvUnitTextRate = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTextRate == null) {
        break missingId;
      }

      id = R.id.tvUnitTextTerm;
      TextView tvUnitTextTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTextTerm == null) {
        break missingId;
      }

      id = R.id.viewCenter;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The cast assumes the layout root is a
      // ConstraintLayout; any other root type throws ClassCastException here rather than the
      // missing-view exception.
      return new FragmentSavingTrackerBinding((ConstraintLayout) rootView, adIndicator, buttonShare,
          frAds, guideline05, headerBinding, includedBinding, layoutAfterTax, layoutBalance,
          layoutCalculation, layoutIncome, layoutKBRoot, layoutMargin, layoutRate, layoutResultTitle,
          layoutTerm, layoutType, lnChooseAmount, textAfterTax, textBalance, textBalanceTitle,
          textCalculation, textCalculationName, textIncome, textMargin, textMarginName, textRate,
          textTerm, textType, tvChooseAmount, tvChooseAmountValue, tvTermTitle, tvUnitTextIncome,
          tvUnitTextMargin, tvUnitTextRate, tvUnitTextTerm, viewCenter);
    }
    // Reached only by a break, with id holding the first missing required view.
    // getResources().getResourceName turns it into a package:type/entry string, ending in
    // :id/frAds in the earlier example, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflate and other callers pass it on without declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
