/*
 * Gives typed access to the currency picker's views, so a caller reaches the search field, list
 * and empty-state views without its own lookups. Inflation runs through the three-argument
 * overload into bind. bind checks six ids in a fixed order and either returns a fully filled
 * binding or throws for the first absent one. All fields are final and set once by the private
 * constructor, so an instance never holds a partial set of views.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Binding for fragment_select_currency_dialog: title, search field, the list in its card, the empty state
 * and Cancel.
 */
public final class FragmentSelectCurrencyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final CardView cardRvCurrency;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView recyclerCurrency;

  @NonNull
  public final TextView textTitle;

  private FragmentSelectCurrencyDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull CardView cardRvCurrency, @NonNull EditText editSearch,
      @NonNull LinearLayout layoutEmpty, @NonNull RecyclerView recyclerCurrency,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.cardRvCurrency = cardRvCurrency;
    this.editSearch = editSearch;
    this.layoutEmpty = layoutEmpty;
    this.recyclerCurrency = recyclerCurrency;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCurrencyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for when no container exists yet; the result is detached, and the root's
    // XML layout params are not turned into any container's params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCurrencyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the call returns the inflated root itself; adding it afterwards
    // with addView keeps that return value. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_select_currency_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCurrencyDialogBinding bind(@NonNull View rootView) {
    // Holds whichever id is being looked up when the block is left, so the message below names
    // that view.
    int id;
    missingId: {
      // Lookups run in declaration order, so a layout missing both btnCancel and textTitle reports
      // only btnCancel, because the block exits at the first null.
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cardRvCurrency;
      CardView cardRvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (cardRvCurrency == null) {
        break missingId;
      }

      id = R.id.editSearch;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerCurrency;
      RecyclerView recyclerCurrency = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCurrency == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded; the cast needs rootView to be a LinearLayout,
      // as this layout's root is.
      return new FragmentSelectCurrencyDialogBinding((LinearLayout) rootView, btnCancel,
          cardRvCurrency, editSearch, layoutEmpty, recyclerCurrency, textTitle);
    }
    // The label and this String share the name missingId, which compiles because Java keeps labels
    // in their own namespace; the resource name is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
