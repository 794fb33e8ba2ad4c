/*
 * Binds the item_barged layout: a LinearLayout root with a menuItemBadge text and a menuItemTitle
 * text. inflate builds the layout and bind fills the two fields, throwing if either child is
 * missing.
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

public final class ItemBargedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView menuItemBadge;

  @NonNull
  public final TextView menuItemTitle;

  private ItemBargedBinding(@NonNull LinearLayout rootView, @NonNull TextView menuItemBadge,
      @NonNull TextView menuItemTitle) {
    this.rootView = rootView;
    this.menuItemBadge = menuItemBadge;
    this.menuItemTitle = menuItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBargedBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBargedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate from attaching, so the item root is what bind receives.
    View root = inflater.inflate(R.layout.item_barged, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBargedBinding bind(@NonNull View rootView) {
    // The last ID tried, used for the error message when a lookup fails.
    int id;
    missingId: {
      id = R.id.menuItemBadge;
      TextView menuItemBadge = ViewBindings.findChildViewById(rootView, id);
      if (menuItemBadge == null) {
        break missingId;
      }

      id = R.id.menuItemTitle;
      TextView menuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTitle == null) {
        break missingId;
      }

      // Reached only when both text views were found.
      return new ItemBargedBinding((LinearLayout) rootView, menuItemBadge, menuItemTitle);
    }
    // Names menuItemBadge before menuItemTitle when both are missing, because of the lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
