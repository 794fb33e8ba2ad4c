/*
 * Binds the item_theme_horizontal layout, a LinearLayout holding one RadioButton and one TextView,
 * to typed final fields. Both inflate overloads create the view and pass it to bind, which finds
 * radioValue and textName by id and only then builds the binding through the private constructor.
 * If either is absent, a NullPointerException names the missing id.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

public final class ItemThemeHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioValue;

  @NonNull
  public final TextView textName;

  /**
   * Private; bind is the only caller, after both children were found.
   */
  private ItemThemeHorizontalBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radioValue, @NonNull TextView textName) {
    this.rootView = rootView;
    this.radioValue = radioValue;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied and the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here makes the inflater return this layout's root rather than parent, whatever
    // attachToParent says.
    View root = inflater.inflate(R.layout.item_theme_horizontal, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // radioValue is checked first, then textName; if both are absent, only radioValue is named,
    // since the block is left at the first null.
    missingId: {
      id = R.id.radioValue;
      RadioButton radioValue = ViewBindings.findChildViewById(rootView, id);
      if (radioValue == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout.
      return new ItemThemeHorizontalBinding((LinearLayout) rootView, radioValue, textName);
    }
    // getResourceName maps the id to package:id/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
