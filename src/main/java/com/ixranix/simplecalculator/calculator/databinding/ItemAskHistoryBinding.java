/*
 * Binds the ask history item layout, whose root is a LinearLayout, to typed fields for its two
 * arrow images, its companyName text and its history icon. Either inflate overload builds
 * R.layout.item_ask_history and passes the result to bind. bind checks the four children in a
 * fixed order and stops at the first one that is missing. An instance exists only after every
 * lookup succeeds, so none of its public fields is ever null.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

public final class ItemAskHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView arrowSelect;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final ImageView historyIcon;

  private ItemAskHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull ImageView arrowSelect, @NonNull TextView companyName,
      @NonNull ImageView historyIcon) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.arrowSelect = arrowSelect;
    this.companyName = companyName;
    this.historyIcon = historyIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAskHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached item with no parent: nothing supplies layout params, and nothing is
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAskHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToParent as false on purpose, so inflate returns the item root itself;
    // returning the parent would break bind, which expects the item root.
    View root = inflater.inflate(R.layout.item_ask_history, parent, false);
    if (attachToParent) {
      // Assumes parent is non-null whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAskHistoryBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the code after the labeled block knows which ID failed.
    int id;
    missingId: {
      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.arrowSelect;
      ImageView arrowSelect = ViewBindings.findChildViewById(rootView, id);
      if (arrowSelect == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.historyIcon;
      ImageView historyIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyIcon == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all four children are found.
      return new ItemAskHistoryBinding((LinearLayout) rootView, arrowIcon, arrowSelect, companyName,
          historyIcon);
    }
    // getResourceName turns the failing int ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
