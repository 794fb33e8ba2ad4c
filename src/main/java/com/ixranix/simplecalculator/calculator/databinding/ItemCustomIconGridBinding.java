/*
 * Binds one cell of an icon grid: a CardView and three ImageViews on a FrameLayout root. Either
 * inflate overload builds the cell and passes its root to bind. bind resolves cardIcon, imageAdd,
 * imageIcon and imageSelected in order and returns a binding only if all exist. A missing id ends
 * in a NullPointerException naming it.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

/**
 * Fields are public and final, set once by the private constructor from bind's lookups.
 */
public final class ItemCustomIconGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardIcon;

  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageSelected;

  private ItemCustomIconGridBinding(@NonNull FrameLayout rootView, @NonNull CardView cardIcon, @NonNull ImageView imageAdd, @NonNull ImageView imageIcon, @NonNull ImageView imageSelected) {
    this.rootView = rootView;
    this.cardIcon = cardIcon;
    this.imageAdd = imageAdd;
    this.imageIcon = imageIcon;
    this.imageSelected = imageSelected;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomIconGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomIconGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the cell's root; when attachToParent is true, addView
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_custom_icon_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomIconGridBinding bind(@NonNull View rootView) {
    // Keeps the id under lookup so the exception can name it.
    int id;
    missingId: {
      id = R.id.cardIcon;
      CardView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.imageAdd;
      ImageView imageAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.imageSelected;
      ImageView imageSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageSelected == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout, the root type of this layout; other view
      // types throw ClassCastException.
      return new ItemCustomIconGridBinding((FrameLayout) rootView, cardIcon, imageAdd, imageIcon, imageSelected);
    }
    // Only reached by a break; the message ends with the missing view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
