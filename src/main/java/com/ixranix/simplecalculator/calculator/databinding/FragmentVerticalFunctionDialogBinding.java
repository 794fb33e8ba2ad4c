/*
 * Wraps the inflated fragment_vertical_function_dialog layout and exposes a title, a cancel text
 * view and a GridView. The inflate overloads inflate the layout and pass its root to bind. bind
 * requires all three children and casts the root to ConstraintLayout. If a child is missing, it
 * throws with the resource name of the first missing id.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

public final class FragmentVerticalFunctionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final GridView verticalMoreGv;

  /**
   * Private, so instances come only from bind, after each argument has passed its null check.
   */
  private FragmentVerticalFunctionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView textTitle, @NonNull GridView verticalMoreGv) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.textTitle = textTitle;
    this.verticalMoreGv = verticalMoreGv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerticalFunctionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerticalFunctionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView below attaches the view when asked. With
    // attachToParent true the parent must be non-null, or that call throws.
    View root = inflater.inflate(R.layout.fragment_vertical_function_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerticalFunctionDialogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // The checks run in the order btnCancel, textTitle, verticalMoreGv. If only the grid is
    // missing, id ends as R.id.verticalMoreGv and the message names it.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.verticalMoreGv;
      GridView verticalMoreGv = ViewBindings.findChildViewById(rootView, id);
      if (verticalMoreGv == null) {
        break missingId;
      }

      // Reached only when none of the three lookups returned null.
      return new FragmentVerticalFunctionDialogBinding((ConstraintLayout) rootView, btnCancel,
          textTitle, verticalMoreGv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
