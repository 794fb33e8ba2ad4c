/*
 * Binds the item_color layout: a LinearLayout root holding the cardColor card and the imgTick
 * image. inflate builds the layout and passes it to bind, which looks up both children and throws
 * on the first one missing.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

public final class ItemColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardColor;

  @NonNull
  public final ImageView imgTick;

  private ItemColorBinding(@NonNull LinearLayout rootView, @NonNull CardView cardColor,
      @NonNull ImageView imgTick) {
    this.rootView = rootView;
    this.cardColor = cardColor;
    this.imgTick = imgTick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by inflate, so the returned view is the item root.
    View root = inflater.inflate(R.layout.item_color, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorBinding bind(@NonNull View rootView) {
    // Holds cardColor's ID, then imgTick's, so the error names the lookup that failed.
    int id;
    missingId: {
      id = R.id.cardColor;
      CardView cardColor = ViewBindings.findChildViewById(rootView, id);
      if (cardColor == null) {
        break missingId;
      }

      id = R.id.imgTick;
      ImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      // Built only after both lookups succeed; a root that is not a LinearLayout fails the cast.
      return new ItemColorBinding((LinearLayout) rootView, cardColor, imgTick);
    }
    // The message names cardColor if it is missing, even when imgTick is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
