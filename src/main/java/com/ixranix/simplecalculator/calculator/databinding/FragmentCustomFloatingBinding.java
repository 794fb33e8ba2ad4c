/*
 * Wraps fragment_custom_floating in a binding that exposes only its ConstraintLayout root, with no
 * child views looked up. inflate loads the layout and passes its root to bind, which needs only a
 * non-null root.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixranix.simplecalculator.calculator.R;

public final class FragmentCustomFloatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentCustomFloatingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done on the next line when asked.
    View root = inflater.inflate(R.layout.fragment_custom_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomFloatingBinding bind(@NonNull View rootView) {
    // With no children to find, the only check is for a null root. That failure is reported with
    // the parameter name, not a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a ConstraintLayout.
    return new FragmentCustomFloatingBinding((ConstraintLayout) rootView);
  }
}
