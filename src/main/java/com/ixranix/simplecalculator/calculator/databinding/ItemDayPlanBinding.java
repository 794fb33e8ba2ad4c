/*
 * Gives a plan row's three TextViews as typed fields under a LinearLayout root. bind looks up
 * textDay, textRemain and textTitle in that order, building the binding only when all three are
 * found and otherwise throwing for the first missing one. Both inflate overloads end in bind.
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
 * Binding for item_day_plan, one plan row: its name, its day and the days to or since it.
 */
public final class ItemDayPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDay;

  @NonNull
  public final TextView textRemain;

  @NonNull
  public final TextView textTitle;

  private ItemDayPlanBinding(@NonNull LinearLayout rootView, @NonNull TextView textDay,
      @NonNull TextView textRemain, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textDay = textDay;
    this.textRemain = textRemain;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller adds the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the row root because attach is false; addView then attaches it, and parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_day_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayPlanBinding bind(@NonNull View rootView) {
    // Records the id being searched so a failed lookup can be reported by name.
    int id;
    missingId: {
      id = R.id.textDay;
      TextView textDay = ViewBindings.findChildViewById(rootView, id);
      if (textDay == null) {
        break missingId;
      }

      id = R.id.textRemain;
      TextView textRemain = ViewBindings.findChildViewById(rootView, id);
      if (textRemain == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView must be a LinearLayout for the cast.
      return new ItemDayPlanBinding((LinearLayout) rootView, textDay, textRemain, textTitle);
    }
    // If textRemain were missing, id would be R.id.textRemain, and its resource name would follow
    // the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
