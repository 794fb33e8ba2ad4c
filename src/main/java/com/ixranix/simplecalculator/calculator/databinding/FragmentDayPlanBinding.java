/*
 * Wraps an inflated fragment_day_plan layout and exposes its required child views as typed final
 * fields. Both inflate methods end in bind, which can also be called directly on a root inflated
 * elsewhere. bind finds each child by id, turns the included header view into a
 * LayoutToolbarBinding, and throws if any child is absent, so every field of a returned instance
 * was found.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for fragment_day_plan, the day planner: the plans list, the add button and the hint shown when
 * there are none.
 */
public final class FragmentDayPlanBinding implements ViewBinding {
  /**
   * Private; getRoot is its only way out, typed as ConstraintLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton buttonAdd;

  /**
   * A nested binding, not a view: the toolbar's own views are reached through its fields.
   */
  @NonNull
  public final LayoutToolbarBinding header;

  @NonNull
  public final RecyclerView recyclerPlan;

  @NonNull
  public final TextView textAdd;

  /**
   * Private, so bind is the only source of instances.
   */
  private FragmentDayPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton buttonAdd, @NonNull LayoutToolbarBinding header,
      @NonNull RecyclerView recyclerPlan, @NonNull TextView textAdd) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.header = header;
    this.recyclerPlan = recyclerPlan;
    this.textAdd = textAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the call returns the layout root instead of the parent,
    // yet parent still supplies layout params; attaching is done by hand below, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_day_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayPlanBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup; a null result breaks out of this block with that id
    // still set, skipping the constructor, so only the first missing view in this order is
    // reported.
    missingId: {
      id = R.id.buttonAdd;
      FloatingActionButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates before recyclerPlan and textAdd are looked
      // up.
      LayoutToolbarBinding headerBinding = LayoutToolbarBinding.bind(header);

      id = R.id.recyclerPlan;
      RecyclerView recyclerPlan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPlan == null) {
        break missingId;
      }

      id = R.id.textAdd;
      TextView textAdd = ViewBindings.findChildViewById(rootView, id);
      if (textAdd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentDayPlanBinding((ConstraintLayout) rootView, buttonAdd, headerBinding,
          recyclerPlan, textAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
