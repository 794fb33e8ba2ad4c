/*
 * Binds the views of the fragment_day_plan_menu layout to typed fields, so callers reach its five
 * required children without repeated id lookups. Callers either inflate the layout through an
 * inflate overload, which ends in bind, or pass an existing root to bind directly. bind checks
 * every child in a fixed order and builds the object only after all of them are found.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

/**
 * Instances come only from bind through the private constructor, so each public field holds a view
 * that was found under the root when bind ran.
 */
public final class FragmentDayPlanMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewIndicator;

  private FragmentDayPlanMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonCancel, @NonNull LinearLayout layoutDelete,
      @NonNull LinearLayout layoutEdit, @NonNull TextView textTitle, @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.layoutDelete = layoutDelete;
    this.layoutEdit = layoutEdit;
    this.textTitle = textTitle;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayPlanMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is
    // left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayPlanMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachToRoot false lets the inflater build layout params suited to
    // that parent without adding the view. The root is then added by hand only when asked, and
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_day_plan_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayPlanMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.buttonCancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.layoutDelete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layoutEdit;
      LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.viewIndicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new FragmentDayPlanMenuBinding((ConstraintLayout) rootView, buttonCancel, layoutDelete,
          layoutEdit, textTitle, viewIndicator);
    }
    // getResourceName gives the full name in package:type/entry form. For example, if both
    // textTitle and viewIndicator were absent, the lookups stop at textTitle and the message ends
    // in id/textTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
