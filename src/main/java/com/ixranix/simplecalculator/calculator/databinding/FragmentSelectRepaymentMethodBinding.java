/*
 * Provides typed fields for a small chooser layout of four TextViews inside a LinearLayout. Both
 * inflate overloads end in bind, which looks up the four ids in order and only then calls the
 * private constructor. A missing view aborts with a NullPointerException carrying that view's
 * resource name, so callers never receive a half-filled binding.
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
 * Holds the views of fragment_select_repayment_method: the three repayment methods and Cancel.
 */
public final class FragmentSelectRepaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView textEqualPrincipal;

  @NonNull
  public final TextView textFullPayment;

  @NonNull
  public final TextView textTotalEqual;

  /**
   * Private so bind is the only way to build one; each argument is a view bind has already found
   * in the tree.
   */
  private FragmentSelectRepaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonCancel, @NonNull TextView textEqualPrincipal,
      @NonNull TextView textFullPayment, @NonNull TextView textTotalEqual) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.textEqualPrincipal = textEqualPrincipal;
    this.textFullPayment = textFullPayment;
    this.textTotalEqual = textTotalEqual;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was given to bind, for the caller to place or show.
    return rootView;
  }

  @NonNull
  public static FragmentSelectRepaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectRepaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the root needs attach set to false here; the later addView does the attaching, and
    // throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_repayment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectRepaymentMethodBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress, so the exception below names the first missing view.
    int id;
    missingId: {
      id = R.id.buttonCancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.textEqualPrincipal;
      TextView textEqualPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (textEqualPrincipal == null) {
        break missingId;
      }

      id = R.id.textFullPayment;
      TextView textFullPayment = ViewBindings.findChildViewById(rootView, id);
      if (textFullPayment == null) {
        break missingId;
      }

      id = R.id.textTotalEqual;
      TextView textTotalEqual = ViewBindings.findChildViewById(rootView, id);
      if (textTotalEqual == null) {
        break missingId;
      }

      // The LinearLayout cast holds for this layout's root; a view of another type passed to bind
      // throws ClassCastException.
      return new FragmentSelectRepaymentMethodBinding((LinearLayout) rootView, buttonCancel,
          textEqualPrincipal, textFullPayment, textTotalEqual);
    }
    // For example, if textFullPayment is missing, id still holds R.id.textFullPayment here and its
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
