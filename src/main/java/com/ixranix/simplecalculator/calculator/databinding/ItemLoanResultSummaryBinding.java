/*
 * Wraps an inflated item_loan_result_summary row, a LinearLayout, and exposes its three TextViews
 * textIndex, textPayments and textSurPlus. The inflate overloads only create the view; bind does
 * the checking, finding each child by id and calling the private constructor once all three are
 * present. When one is absent, no binding is built and a NullPointerException names the id. The
 * fields are final, so a binding stays tied to one row.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

/**
 * Holds the views of item_loan_result_summary: one period of the loan summary.
 */
public final class ItemLoanResultSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textIndex;

  @NonNull
  public final TextView textPayments;

  @NonNull
  public final TextView textSurPlus;

  /**
   * Private, so a binding can only come out of bind with all three views already found.
   */
  private ItemLoanResultSummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView textIndex,
      @NonNull TextView textPayments, @NonNull TextView textSurPlus) {
    this.rootView = rootView;
    this.textIndex = textIndex;
    this.textPayments = textPayments;
    this.textSurPlus = textSurPlus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoanResultSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied and the row is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoanResultSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent so the inflater hands back the row and not
    // parent; parent is used here only for layout parameters.
    View root = inflater.inflate(R.layout.item_loan_result_summary, parent, false);
    // A true flag requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoanResultSummaryBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress, so the exception below names the first missing view.
    int id;
    // Lookups go textIndex, textPayments, textSurPlus; a null result breaks out before the
    // constructor. With only textSurPlus absent, the first two are found, id ends as
    // R.id.textSurPlus and that name goes into the message.
    missingId: {
      id = R.id.textIndex;
      TextView textIndex = ViewBindings.findChildViewById(rootView, id);
      if (textIndex == null) {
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

      // The cast to LinearLayout throws ClassCastException if the root is some other kind of view.
      return new ItemLoanResultSummaryBinding((LinearLayout) rootView, textIndex, textPayments,
          textSurPlus);
    }
    // Converts the failing id into its package:id/name resource string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
