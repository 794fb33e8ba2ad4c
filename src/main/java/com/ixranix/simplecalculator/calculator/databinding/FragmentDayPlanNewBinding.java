/*
 * Binds the views of the fragment_day_plan_new layout to typed fields, two of which are nested
 * bindings built from included layouts. Each inflate overload creates the view tree and hands it
 * to bind. bind looks up each child under the root in a fixed order, wraps the two include roots
 * in their own binding classes, and constructs the object only after every required view is found.
 * One guideline may be absent, in which case its field is null.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

/**
 * Every field is final and set once by the private constructor, so a binding always reflects the
 * one tree it was bound to.
 */
public final class FragmentDayPlanNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View adIndicator;

  @NonNull
  public final ImageView buttonShare;

  @NonNull
  public final FrameLayout frAds;

  /**
   * Nullable because bind stores whatever the lookup returns without checking it. Callers must
   * test for null before using this field.
   */
  @Nullable
  public final Guideline guideline05;

  /**
   * This is a nested binding for the included toolbar layout, so the views inside it are reached
   * through this object rather than through the root.
   */
  @NonNull
  public final LayoutToolbarBinding header;

  /**
   * Wraps the view found under R.id.included; that included layout's own views are reached through
   * this nested binding.
   */
  @NonNull
  public final LayoutBannerAdsBinding included;

  @NonNull
  public final TextView textDays;

  @NonNull
  public final TextView textFrom;

  @NonNull
  public final TextView textFromTitle;

  @NonNull
  public final TextView textFromValue;

  @NonNull
  public final TextView textMonths;

  @NonNull
  public final TextView textTo;

  @NonNull
  public final TextView textToTitle;

  @NonNull
  public final TextView textToValue;

  @NonNull
  public final TextView textYears;

  /**
   * Receives only views that have already been checked, with guideline05 as the single argument
   * that may be null.
   */
  private FragmentDayPlanNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View adIndicator, @NonNull ImageView buttonShare, @NonNull FrameLayout frAds,
      @Nullable Guideline guideline05, @NonNull LayoutToolbarBinding header,
      @NonNull LayoutBannerAdsBinding included, @NonNull TextView textDays,
      @NonNull TextView textFrom, @NonNull TextView textFromTitle, @NonNull TextView textFromValue,
      @NonNull TextView textMonths, @NonNull TextView textTo, @NonNull TextView textToTitle,
      @NonNull TextView textToValue, @NonNull TextView textYears) {
    this.rootView = rootView;
    this.adIndicator = adIndicator;
    this.buttonShare = buttonShare;
    this.frAds = frAds;
    this.guideline05 = guideline05;
    this.header = header;
    this.included = included;
    this.textDays = textDays;
    this.textFrom = textFrom;
    this.textFromTitle = textFromTitle;
    this.textFromValue = textFromValue;
    this.textMonths = textMonths;
    this.textTo = textTo;
    this.textToTitle = textToTitle;
    this.textToValue = textToValue;
    this.textYears = textYears;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayPlanNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent layout params, so the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayPlanNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and addView attaches the root
    // afterwards when attachToParent is true. That case requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_day_plan_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayPlanNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below. The guideline is optional.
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

      // No null check follows this lookup, so a missing guideline leaves guideline05 null. Because
      // id is reassigned by the next lookup before any break, the guideline can never be named in
      // the error message.
      id = R.id.guideline05;
      Guideline guideline05 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The include root is looked up as a plain View, and only its existence is checked here. It
      // is then passed to LayoutToolbarBinding.bind, which resolves the views inside it.
      LayoutToolbarBinding binding_header = LayoutToolbarBinding.bind(header);

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // This follows the same two-step pattern as the header: the include root must exist here,
      // and then its own binding takes over its inner views.
      LayoutBannerAdsBinding binding_included = LayoutBannerAdsBinding.bind(included);

      id = R.id.textDays;
      TextView textDays = ViewBindings.findChildViewById(rootView, id);
      if (textDays == null) {
        break missingId;
      }

      id = R.id.textFrom;
      TextView textFrom = ViewBindings.findChildViewById(rootView, id);
      if (textFrom == null) {
        break missingId;
      }

      id = R.id.textFromTitle;
      TextView textFromTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFromTitle == null) {
        break missingId;
      }

      id = R.id.textFromValue;
      TextView textFromValue = ViewBindings.findChildViewById(rootView, id);
      if (textFromValue == null) {
        break missingId;
      }

      id = R.id.textMonths;
      TextView textMonths = ViewBindings.findChildViewById(rootView, id);
      if (textMonths == null) {
        break missingId;
      }

      id = R.id.textTo;
      TextView textTo = ViewBindings.findChildViewById(rootView, id);
      if (textTo == null) {
        break missingId;
      }

      id = R.id.textToTitle;
      TextView textToTitle = ViewBindings.findChildViewById(rootView, id);
      if (textToTitle == null) {
        break missingId;
      }

      id = R.id.textToValue;
      TextView textToValue = ViewBindings.findChildViewById(rootView, id);
      if (textToValue == null) {
        break missingId;
      }

      id = R.id.textYears;
      TextView textYears = ViewBindings.findChildViewById(rootView, id);
      if (textYears == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException rather than the missing-view exception. The arguments are positional
      // and many share the TextView type, so their order must match the constructor exactly.
      return new FragmentDayPlanNewBinding((ConstraintLayout) rootView, adIndicator, buttonShare,
          frAds, guideline05, binding_header, binding_included, textDays, textFrom, textFromTitle,
          textFromValue, textMonths, textTo, textToTitle, textToValue, textYears);
    }
    // For example, if textDays and textYears were both missing, the lookups stop at textDays. The
    // message then names only id/textDays, in the package:type/entry form that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
