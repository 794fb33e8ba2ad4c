/*
 * Builds a typed holder for the fragment_loan layout, either by inflating it or by wrapping a tree
 * that is already inflated. Both inflate overloads pass the root to bind. bind fetches each child
 * by id in field order, wraps the header and included children in their own binding classes, and
 * throws at the first required view that is absent. Only guideline05 and layoutKBRoot may be
 * missing: they are fetched without touching the error id and stored as null, so code that reads
 * them must check for null first. The object keeps references only and alters no view.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;
import com.ixranix.simplecalculator.calculator.base.AddInKeyboard;

/**
 * Fields match bind's lookups one for one. To make a new layout view reachable here, add a field,
 * a constructor parameter, a lookup and a constructor argument, all in the same order.
 */
public final class FragmentLoanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View adIndicator;

  @NonNull
  public final ImageView buttonDetail;

  @NonNull
  public final ImageView buttonShare;

  @NonNull
  public final FrameLayout frAds;

  /**
   * Null whenever the inflated layout has no view with this id, because bind fetches it without a
   * check.
   */
  @Nullable
  public final Guideline guideline05;

  @NonNull
  public final LayoutToolbarBinding header;

  /**
   * Holds the binding built from the child with id included, not the raw child view.
   */
  @NonNull
  public final LayoutBannerAdsBinding included;

  @NonNull
  public final LinearLayout layoutInterestTerm;

  /**
   * Nullable for the same reason as guideline05. It is assigned as an AddInKeyboard, so a view
   * with this id of another type fails the assignment with ClassCastException.
   */
  @Nullable
  public final AddInKeyboard layoutKBRoot;

  @NonNull
  public final LinearLayout layoutLoan;

  @NonNull
  public final LinearLayout layoutMethod;

  @NonNull
  public final LinearLayout layoutRate;

  @NonNull
  public final LinearLayout layoutResultContent;

  @NonNull
  public final LinearLayout layoutResultTitle;

  @NonNull
  public final RelativeLayout layoutSummary;

  @NonNull
  public final LinearLayout layoutSummaryHeader;

  @NonNull
  public final LinearLayout layoutTenor;

  @NonNull
  public final LinearLayout layoutTenorTerm;

  @NonNull
  public final LinearLayout layoutTotalAmount;

  @NonNull
  public final LinearLayout layoutTotalInterest;

  @NonNull
  public final RecyclerView recyclerSummary;

  @NonNull
  public final RelativeLayout rnResult;

  @NonNull
  public final TextView textInterestTerm;

  @NonNull
  public final TextView textLoan;

  @NonNull
  public final TextView textMethod;

  @NonNull
  public final TextView textRate;

  @NonNull
  public final TextView textResultTitle;

  @NonNull
  public final TextView textTenor;

  @NonNull
  public final TextView textTotalAmount;

  @NonNull
  public final TextView textTotalInterest;

  @NonNull
  public final TextView textUnitInterestTerm;

  @NonNull
  public final TextView textUnitLoan;

  @NonNull
  public final TextView textUnitRate;

  @NonNull
  public final TextView textUnitTenor;

  @NonNull
  public final TextView tvTotalPayment;

  /**
   * Private so that only bind can build an instance. Parameter order must match the call at the
   * end of bind exactly, because many neighbours share the type LinearLayout or TextView and a
   * swap would still compile.
   */
  private FragmentLoanBinding(@NonNull ConstraintLayout rootView, @NonNull View adIndicator,
      @NonNull ImageView buttonDetail, @NonNull ImageView buttonShare, @NonNull FrameLayout frAds,
      @Nullable Guideline guideline05, @NonNull LayoutToolbarBinding header,
      @NonNull LayoutBannerAdsBinding included, @NonNull LinearLayout layoutInterestTerm,
      @Nullable AddInKeyboard layoutKBRoot, @NonNull LinearLayout layoutLoan,
      @NonNull LinearLayout layoutMethod, @NonNull LinearLayout layoutRate,
      @NonNull LinearLayout layoutResultContent, @NonNull LinearLayout layoutResultTitle,
      @NonNull RelativeLayout layoutSummary, @NonNull LinearLayout layoutSummaryHeader,
      @NonNull LinearLayout layoutTenor, @NonNull LinearLayout layoutTenorTerm,
      @NonNull LinearLayout layoutTotalAmount, @NonNull LinearLayout layoutTotalInterest,
      @NonNull RecyclerView recyclerSummary, @NonNull RelativeLayout rnResult,
      @NonNull TextView textInterestTerm, @NonNull TextView textLoan, @NonNull TextView textMethod,
      @NonNull TextView textRate, @NonNull TextView textResultTitle, @NonNull TextView textTenor,
      @NonNull TextView textTotalAmount, @NonNull TextView textTotalInterest,
      @NonNull TextView textUnitInterestTerm, @NonNull TextView textUnitLoan,
      @NonNull TextView textUnitRate, @NonNull TextView textUnitTenor,
      @NonNull TextView tvTotalPayment) {
    this.rootView = rootView;
    this.adIndicator = adIndicator;
    this.buttonDetail = buttonDetail;
    this.buttonShare = buttonShare;
    this.frAds = frAds;
    this.guideline05 = guideline05;
    this.header = header;
    this.included = included;
    this.layoutInterestTerm = layoutInterestTerm;
    this.layoutKBRoot = layoutKBRoot;
    this.layoutLoan = layoutLoan;
    this.layoutMethod = layoutMethod;
    this.layoutRate = layoutRate;
    this.layoutResultContent = layoutResultContent;
    this.layoutResultTitle = layoutResultTitle;
    this.layoutSummary = layoutSummary;
    this.layoutSummaryHeader = layoutSummaryHeader;
    this.layoutTenor = layoutTenor;
    this.layoutTenorTerm = layoutTenorTerm;
    this.layoutTotalAmount = layoutTotalAmount;
    this.layoutTotalInterest = layoutTotalInterest;
    this.recyclerSummary = recyclerSummary;
    this.rnResult = rnResult;
    this.textInterestTerm = textInterestTerm;
    this.textLoan = textLoan;
    this.textMethod = textMethod;
    this.textRate = textRate;
    this.textResultTitle = textResultTitle;
    this.textTenor = textTenor;
    this.textTotalAmount = textTotalAmount;
    this.textTotalInterest = textTotalInterest;
    this.textUnitInterestTerm = textUnitInterestTerm;
    this.textUnitLoan = textUnitLoan;
    this.textUnitRate = textUnitRate;
    this.textUnitTenor = textUnitTenor;
    this.tvTotalPayment = tvTotalPayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout held since construction, the same object that was passed to
    // bind.
    return rootView;
  }

  @NonNull
  public static FragmentLoanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no container applies layout params to the
    // layout's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false for this call so that inflate returns the layout's root, not the
    // parent; attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_loan, parent, false);
    // The caller must pass a non-null parent when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoanBinding bind(@NonNull View rootView) {
    // Each required lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break out of this labeled block skips the return and reaches the error lines after it,
    // with id set to the failing lookup. For example, a layout lacking buttonShare leaves id equal
    // to R.id.buttonShare, and the message names that view.
    missingId: {
      id = R.id.adIndicator;
      // Only the first absent view is reported, because later lookups never run once one breaks;
      // fixing one id may reveal the next.
      View adIndicator = ViewBindings.findChildViewById(rootView, id);
      if (adIndicator == null) {
        break missingId;
      }

      id = R.id.buttonDetail;
      // findChildViewById is generic, so each assignment to a declared type such as ImageView
      // casts the found view; a view of the wrong type throws ClassCastException instead of
      // breaking.
      ImageView buttonDetail = ViewBindings.findChildViewById(rootView, id);
      if (buttonDetail == null) {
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
      // The stored header is this nested binding, so callers reach the toolbar's views through it
      // rather than through the raw view.
      LayoutToolbarBinding bindingheader = LayoutToolbarBinding.bind(header);

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      LayoutBannerAdsBinding bindingIncluded = LayoutBannerAdsBinding.bind(included);

      id = R.id.layoutInterestTerm;
      LinearLayout layoutInterestTerm = ViewBindings.findChildViewById(rootView, id);
      if (layoutInterestTerm == null) {
        break missingId;
      }

      // Optional: not present in every layout variant.
      AddInKeyboard layoutKBRoot = ViewBindings.findChildViewById(rootView, R.id.layoutKBRoot);

      id = R.id.layoutLoan;
      LinearLayout layoutLoan = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoan == null) {
        break missingId;
      }

      id = R.id.layoutMethod;
      LinearLayout layoutMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutMethod == null) {
        break missingId;
      }

      id = R.id.layoutRate;
      LinearLayout layoutRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutRate == null) {
        break missingId;
      }

      id = R.id.layoutResultContent;
      LinearLayout layoutResultContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutResultContent == null) {
        break missingId;
      }

      id = R.id.layoutResultTitle;
      LinearLayout layoutResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutResultTitle == null) {
        break missingId;
      }

      id = R.id.layoutSummary;
      RelativeLayout layoutSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummary == null) {
        break missingId;
      }

      id = R.id.layoutSummaryHeader;
      LinearLayout layoutSummaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummaryHeader == null) {
        break missingId;
      }

      id = R.id.layoutTenor;
      LinearLayout layoutTenor = ViewBindings.findChildViewById(rootView, id);
      if (layoutTenor == null) {
        break missingId;
      }

      id = R.id.layoutTenorTerm;
      LinearLayout layoutTenorTerm = ViewBindings.findChildViewById(rootView, id);
      if (layoutTenorTerm == null) {
        break missingId;
      }

      id = R.id.layoutTotalAmount;
      LinearLayout layoutTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalAmount == null) {
        break missingId;
      }

      id = R.id.layoutTotalInterest;
      LinearLayout layoutTotalInterest = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalInterest == null) {
        break missingId;
      }

      id = R.id.recyclerSummary;
      // bind only finds this RecyclerView and sets nothing on it; any adapter or layout manager
      // must be supplied by the caller.
      RecyclerView recyclerSummary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSummary == null) {
        break missingId;
      }

      id = R.id.rnResult;
      RelativeLayout rnResult = ViewBindings.findChildViewById(rootView, id);
      if (rnResult == null) {
        break missingId;
      }

      id = R.id.textInterestTerm;
      TextView textInterestTerm = ViewBindings.findChildViewById(rootView, id);
      if (textInterestTerm == null) {
        break missingId;
      }

      id = R.id.textLoan;
      TextView textLoan = ViewBindings.findChildViewById(rootView, id);
      if (textLoan == null) {
        break missingId;
      }

      id = R.id.textMethod;
      TextView textMethod = ViewBindings.findChildViewById(rootView, id);
      if (textMethod == null) {
        break missingId;
      }

      id = R.id.textRate;
      TextView textRate = ViewBindings.findChildViewById(rootView, id);
      if (textRate == null) {
        break missingId;
      }

      id = R.id.textResultTitle;
      TextView textResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (textResultTitle == null) {
        break missingId;
      }

      id = R.id.textTenor;
      TextView textTenor = ViewBindings.findChildViewById(rootView, id);
      if (textTenor == null) {
        break missingId;
      }

      id = R.id.textTotalAmount;
      TextView textTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (textTotalAmount == null) {
        break missingId;
      }

      id = R.id.textTotalInterest;
      TextView textTotalInterest = ViewBindings.findChildViewById(rootView, id);
      if (textTotalInterest == null) {
        break missingId;
      }

      id = R.id.textUnitInterestTerm;
      TextView textUnitInterestTerm = ViewBindings.findChildViewById(rootView, id);
      if (textUnitInterestTerm == null) {
        break missingId;
      }

      id = R.id.textUnitLoan;
      TextView textUnitLoan = ViewBindings.findChildViewById(rootView, id);
      if (textUnitLoan == null) {
        break missingId;
      }

      id = R.id.textUnitRate;
      TextView textUnitRate = ViewBindings.findChildViewById(rootView, id);
      if (textUnitRate == null) {
        break missingId;
      }

      id = R.id.textUnitTenor;
      TextView textUnitTenor = ViewBindings.findChildViewById(rootView, id);
      if (textUnitTenor == null) {
        break missingId;
      }

      // This is the last required lookup; reaching the return below means every non-optional view
      // was found.
      id = R.id.tvTotalPayment;
      TextView tvTotalPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPayment == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a ConstraintLayout; any other root type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new FragmentLoanBinding((ConstraintLayout) rootView, adIndicator, buttonDetail,
          buttonShare, frAds, guideline05, bindingheader, bindingIncluded, layoutInterestTerm,
          layoutKBRoot, layoutLoan, layoutMethod, layoutRate, layoutResultContent, layoutResultTitle,
          layoutSummary, layoutSummaryHeader, layoutTenor, layoutTenorTerm, layoutTotalAmount,
          layoutTotalInterest, recyclerSummary, rnResult, textInterestTerm, textLoan, textMethod,
          textRate, textResultTitle, textTenor, textTotalAmount, textTotalInterest,
          textUnitInterestTerm, textUnitLoan, textUnitRate, textUnitTenor, tvTotalPayment);
    }
    // Runs only after a break; getResourceName gives the failing id's full package:type/entry
    // name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
