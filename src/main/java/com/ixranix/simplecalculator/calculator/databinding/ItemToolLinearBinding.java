/*
 * Exposes the views of item_tool_linear, a LinearLayout root with four ImageViews and two
 * TextViews, through final typed fields. Either inflate overload creates the view and passes it to
 * bind, which searches for imageFavorite, imageIcon, imageSort, imgSub, textSubTitle and textTitle
 * by id and calls the private constructor only after all six are found. If a lookup fails, the
 * search stops there and a NullPointerException names that id, so a caller never receives a partly
 * filled binding.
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

public final class ItemToolLinearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageFavorite;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageSort;

  @NonNull
  public final ImageView imgSub;

  @NonNull
  public final TextView textSubTitle;

  @NonNull
  public final TextView textTitle;

  /**
   * Private; instances come only from bind, whose checks guarantee six non-null views.
   */
  private ItemToolLinearBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageFavorite, @NonNull ImageView imageIcon, @NonNull ImageView imageSort, @NonNull ImageView imgSub, @NonNull TextView textSubTitle, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageFavorite = imageFavorite;
    this.imageIcon = imageIcon;
    this.imageSort = imageSort;
    this.imgSub = imgSub;
    this.textSubTitle = textSubTitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolLinearBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the row stays detached and its root layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the LinearLayout root rather than parent; parent only provides
    // layout parameters here.
    View root = inflater.inflate(R.layout.item_tool_linear, parent, false);
    // The flag being true requires a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolLinearBinding bind(@NonNull View rootView) {
    int id;
    // The id changes before every search, so on the first null it names the view not found. If
    // imageSort is absent, imageFavorite and imageIcon are found, the remaining three are never
    // searched and R.id.imageSort is reported.
    missingId: {
      id = R.id.imageFavorite;
      // The result takes its type from the variable, so a view with this id of another class
      // throws ClassCastException here.
      ImageView imageFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imageFavorite == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.imageSort;
      ImageView imageSort = ViewBindings.findChildViewById(rootView, id);
      if (imageSort == null) {
        break missingId;
      }

      id = R.id.imgSub;
      ImageView imgSub = ViewBindings.findChildViewById(rootView, id);
      if (imgSub == null) {
        break missingId;
      }

      id = R.id.textSubTitle;
      TextView textSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubTitle == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // ClassCastException is thrown if rootView is not a LinearLayout.
      return new ItemToolLinearBinding((LinearLayout) rootView, imageFavorite, imageIcon, imageSort, imgSub, textSubTitle, textTitle);
    }
    // Converts the failing id into its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
