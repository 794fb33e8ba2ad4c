/*
 * Binds the item_tool_grid layout, whose root is a FrameLayout, to typed fields for a
 * CustomBackgroundView, two ImageViews and three TextViews. Both inflate overloads produce the
 * view and delegate to bind, which finds all six children by id in a fixed order and calls the
 * private constructor only when none is missing. The first absent child ends the search and
 * surfaces as a NullPointerException with its resource name. Fields are final, so the binding
 * keeps the same view references from construction on.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;
import com.ixranix.simplecalculator.calculator.base.CustomBackgroundView;

public final class ItemToolGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as CustomBackgroundView, so the view in the layout with this id must be of that class
   * for bind to succeed.
   */
  @NonNull
  public final CustomBackgroundView backgroundView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imgSub;

  @NonNull
  public final TextView textSubTitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvNew;

  /**
   * Private; bind is the single entry point and supplies only non-null views.
   */
  private ItemToolGridBinding(@NonNull FrameLayout rootView, @NonNull CustomBackgroundView backgroundView, @NonNull ImageView imageIcon, @NonNull ImageView imgSub, @NonNull TextView textSubTitle, @NonNull TextView textTitle, @NonNull TextView tvNew) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.imageIcon = imageIcon;
    this.imgSub = imgSub;
    this.textSubTitle = textSubTitle;
    this.textTitle = textTitle;
    this.tvNew = tvNew;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result; with a null parent the root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the inflater returns the FrameLayout
    // root instead of parent.
    View root = inflater.inflate(R.layout.item_tool_grid, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolGridBinding bind(@NonNull View rootView) {
    int id;
    // Order is backgroundView, imageIcon, imgSub, textSubTitle, textTitle, tvNew; the first null
    // leaves the block. If tvNew alone is missing, five lookups succeed and R.id.tvNew is the id
    // reported.
    missingId: {
      id = R.id.backgroundView;
      // findChildViewById is generic and takes its type from the assignment, so a view with this
      // id of another class fails here with ClassCastException rather than returning null.
      CustomBackgroundView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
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

      id = R.id.tvNew;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ItemToolGridBinding((FrameLayout) rootView, backgroundView, imageIcon, imgSub, textSubTitle, textTitle, tvNew);
    }
    // getResourceName yields the package:id/name form of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
