/*
 * Wraps the fragment_avg layout in a binding with typed references to its ConstraintLayout root
 * and eight views beneath it, two of which are themselves bindings for included layouts. inflate
 * produces the view tree and passes the root to bind. bind looks up each required id in a fixed
 * order and either constructs the binding or throws for the first id it cannot find. The fields
 * are final, so a binding always points at the tree it was built from.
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
 * Holds the views of fragment_avg: the subject list, the credit total and weighted average, and Add.
 */
public final class FragmentAvgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View adIndicator;

  @NonNull
  public final TextView buttonAdd;

  @NonNull
  public final FrameLayout frAds;

  /**
   * Binding of the included toolbar layout; bind converts the found view before storing it.
   */
  @NonNull
  public final LayoutToolbarBinding header;

  @NonNull
  public final LayoutBannerAdsBinding included;

  @NonNull
  public final RecyclerView rvAvg;

  @NonNull
  public final TextView tvCreditSum;

  @NonNull
  public final TextView tvGradeAvg;

  private FragmentAvgBinding(@NonNull ConstraintLayout rootView, @NonNull View adIndicator,
      @NonNull TextView buttonAdd, @NonNull FrameLayout frAds, @NonNull LayoutToolbarBinding header,
      @NonNull LayoutBannerAdsBinding included, @NonNull RecyclerView rvAvg,
      @NonNull TextView tvCreditSum, @NonNull TextView tvGradeAvg) {
    this.rootView = rootView;
    this.adIndicator = adIndicator;
    this.buttonAdd = buttonAdd;
    this.frAds = frAds;
    this.header = header;
    this.included = included;
    this.rvAvg = rvAvg;
    this.tvCreditSum = tvCreditSum;
    this.tvGradeAvg = tvGradeAvg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given parent layout params, so the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not parent; attaching by
    // hand afterwards gives the same tree while bind still gets the right view.
    View root = inflater.inflate(R.layout.fragment_avg, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvgBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress, so the exception below names the first missing view.
    int id;
    missingId: {
      id = R.id.adIndicator;
      View adIndicator = ViewBindings.findChildViewById(rootView, id);
      if (adIndicator == null) {
        break missingId;
      }

      id = R.id.buttonAdd;
      TextView buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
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
      // Converted right away, so the nested binding exists before rvAvg and the two text views are
      // searched.
      LayoutToolbarBinding bindingHeader = LayoutToolbarBinding.bind(header);

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      LayoutBannerAdsBinding bindingIncluded = LayoutBannerAdsBinding.bind(included);

      id = R.id.rvAvg;
      RecyclerView rvAvg = ViewBindings.findChildViewById(rootView, id);
      if (rvAvg == null) {
        break missingId;
      }

      id = R.id.tvCreditSum;
      TextView tvCreditSum = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditSum == null) {
        break missingId;
      }

      id = R.id.tvGradeAvg;
      TextView tvGradeAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeAvg == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root cast requires a ConstraintLayout.
      return new FragmentAvgBinding((ConstraintLayout) rootView, adIndicator, buttonAdd, frAds,
          bindingHeader, bindingIncluded, rvAvg, tvCreditSum, tvGradeAvg);
    }
    // For example, a tree lacking tvCreditSum passes the first six lookups and breaks at the
    // seventh, and the message names tvCreditSum through its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
