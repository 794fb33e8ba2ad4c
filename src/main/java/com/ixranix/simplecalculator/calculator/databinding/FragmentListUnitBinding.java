/*
 * Binds fragment_list_unit, whose root is itself the list: bind does no child lookup, only checks
 * the root for null and casts it, and both getRoot and recyclerUnit return the same RecyclerView.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixranix.simplecalculator.calculator.R;

/**
 * Binding for fragment_list_unit, one page of the tabbed unit picker: the list is its root.
 */
public final class FragmentListUnitBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerUnit;

  private FragmentListUnitBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerUnit) {
    this.rootView = rootView;
    this.recyclerUnit = recyclerUnit;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListUnitBinding bind(@NonNull View rootView) {
    // With no child lookup, this check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object fills both fields; a root that is not a RecyclerView throws
    // ClassCastException here.
    return new FragmentListUnitBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
