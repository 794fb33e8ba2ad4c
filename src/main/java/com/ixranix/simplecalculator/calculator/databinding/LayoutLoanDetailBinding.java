/*
 * Binds the layout_loan_detail view tree under a ConstraintLayout root: a View, a FrameLayout, a
 * RecyclerView, four TextViews and two included sub-layouts that are wrapped in their own
 * bindings. bind looks up each id in order. For header and included, it hands the found view to
 * LayoutToolbarBinding.bind and LayoutBannerAdsBinding.bind, so a view missing inside the header
 * fails in the toolbar binding rather than here. A binding is returned only when every lookup
 * succeeds; otherwise a NullPointerException names the first missing id.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

/**
 * Holds the views of layout_loan_detail: the full loan schedule and its column totals.
 */
public final class LayoutLoanDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View adIndicator;

  @NonNull
  public final FrameLayout frAds;

  /**
   * A nested binding rather than a view; its getRoot is the view found under R.id.header.
   */
  @NonNull
  public final LayoutToolbarBinding header;

  /**
   * Nested binding built from the view found under R.id.included.
   */
  @NonNull
  public final LayoutBannerAdsBinding included;

  @NonNull
  public final RecyclerView recyclerLoan;

  @NonNull
  public final TextView textCapital;

  @NonNull
  public final TextView textInterest;

  @NonNull
  public final TextView textPayments;

  @NonNull
  public final TextView textSurPlus;

  private LayoutLoanDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View adIndicator,
      @NonNull FrameLayout frAds, @NonNull LayoutToolbarBinding header,
      @NonNull LayoutBannerAdsBinding included, @NonNull RecyclerView recyclerLoan,
      @NonNull TextView textCapital, @NonNull TextView textInterest, @NonNull TextView textPayments,
      @NonNull TextView textSurPlus) {
    this.rootView = rootView;
    this.adIndicator = adIndicator;
    this.frAds = frAds;
    this.header = header;
    this.included = included;
    this.recyclerLoan = recyclerLoan;
    this.textCapital = textCapital;
    this.textInterest = textInterest;
    this.textPayments = textPayments;
    this.textSurPlus = textSurPlus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's layout params here. Attaching happens in the next step,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_loan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoanDetailBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress, so the exception below names the first missing view.
    int id;
    missingId: {
      id = R.id.adIndicator;
      View adIndicator = ViewBindings.findChildViewById(rootView, id);
      if (adIndicator == null) {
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
      // The header's own children are resolved now, before the remaining ids.
      // LayoutToolbarBinding.bind throws for a missing toolbar child and needs the found view to
      // be a ConstraintLayout.
      LayoutToolbarBinding bindingHeader = LayoutToolbarBinding.bind(header);

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Built before the later lookups, so a failure inside it stops this bind before recyclerLoan
      // is checked.
      LayoutBannerAdsBinding bindingIncluded = LayoutBannerAdsBinding.bind(included);

      id = R.id.recyclerLoan;
      RecyclerView recyclerLoan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLoan == null) {
        break missingId;
      }

      id = R.id.textCapital;
      TextView textCapital = ViewBindings.findChildViewById(rootView, id);
      if (textCapital == null) {
        break missingId;
      }

      id = R.id.textInterest;
      TextView textInterest = ViewBindings.findChildViewById(rootView, id);
      if (textInterest == null) {
        break missingId;
      }

      id = R.id.textPayments;
      TextView textPayments = ViewBindings.findChildViewById(rootView, id);
      if (textPayments == null) {
        break missingId;
      }

      id = R.id.textSurPlus;
      TextView textSurPlus = ViewBindings.findChildViewById(rootView, id);
      if (textSurPlus == null) {
        break missingId;
      }

      // Reached only once all nine lookups returned non-null. The cast needs a ConstraintLayout
      // root.
      return new LayoutLoanDetailBinding((ConstraintLayout) rootView, adIndicator, frAds,
          bindingHeader, bindingIncluded, recyclerLoan, textCapital, textInterest, textPayments,
          textSurPlus);
    }
    // id still holds the lookup that failed, so getResourceName turns it into that resource's name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
