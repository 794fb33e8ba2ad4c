/*
 * Holds the unit-picker dialog's views: a title, a RecyclerView with its CardView, and the
 * tvNoData TextView. bind finds cardRvUnit, recyclerUnit, textTitle and tvNoData in that order and
 * constructs the binding only if every lookup succeeds; otherwise it throws for the first missing
 * id. The inflate overloads create the tree and route it through bind.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

/**
 * Binding for fragment_select_unit_dialog: the title, the unit list in its card and the empty text.
 */
public final class FragmentSelectUnitDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardRvUnit;

  @NonNull
  public final RecyclerView recyclerUnit;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvNoData;

  private FragmentSelectUnitDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardRvUnit, @NonNull RecyclerView recyclerUnit, @NonNull TextView textTitle,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.cardRvUnit = cardRvUnit;
    this.recyclerUnit = recyclerUnit;
    this.textTitle = textTitle;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectUnitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when no container is at hand; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectUnitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so this call returns the layout root; the parent only informs layout
    // params, and the addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_unit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectUnitDialogBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      // cardRvUnit is checked first, so a layout lacking both the card and tvNoData reports only
      // cardRvUnit.
      id = R.id.cardRvUnit;
      CardView cardRvUnit = ViewBindings.findChildViewById(rootView, id);
      if (cardRvUnit == null) {
        break missingId;
      }

      id = R.id.recyclerUnit;
      RecyclerView recyclerUnit = ViewBindings.findChildViewById(rootView, id);
      if (recyclerUnit == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // All four views exist at this point; the cast assumes rootView is the LinearLayout root of
      // this layout.
      return new FragmentSelectUnitDialogBinding((LinearLayout) rootView, cardRvUnit, recyclerUnit,
          textTitle, tvNoData);
    }
    // getResourceName converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
