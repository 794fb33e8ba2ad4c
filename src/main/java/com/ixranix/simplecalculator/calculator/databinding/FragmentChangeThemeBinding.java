/*
 * Binds the fragment_change_theme layout, which needs only two views beneath its ConstraintLayout
 * root: an included toolbar, wrapped in its own binding, and a RecyclerView. inflate builds the
 * tree and hands it to bind, which throws naming the first absent id.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

public final class FragmentChangeThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolbarBinding header;

  @NonNull
  public final RecyclerView recyclerTheme;

  private FragmentChangeThemeBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutToolbarBinding header, @NonNull RecyclerView recyclerTheme) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerTheme = recyclerTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root instead of parent because attachToRoot is false; parent, if given,
    // only supplies layout params until the optional addView below.
    View root = inflater.inflate(R.layout.fragment_change_theme, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeThemeBinding bind(@NonNull View rootView) {
    int id;
    // With only two lookups, a missing header is reported even if recyclerTheme is missing too.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_header = LayoutToolbarBinding.bind(header);

      id = R.id.recyclerTheme;
      RecyclerView recyclerTheme = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTheme == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentChangeThemeBinding((ConstraintLayout) rootView, binding_header, recyclerTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
