/*
 * Binds one key cell: a SquareLayout root holding an ImageView and a CustomButton. bind looks up
 * the two children in order and throws naming the first one absent. Both inflate overloads
 * delegate to bind, so every built object has all three fields set, and viewKeyboardItem is the
 * same object as the root.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;
import com.ixranix.simplecalculator.calculator.base.CustomButton;
import com.ixranix.simplecalculator.calculator.screens.general.SquareLayout;

public final class LayoutCalImgKeyboardBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final ImageView imgKeyboardItem;

  @NonNull
  public final CustomButton keyboardBg;

  @NonNull
  public final SquareLayout viewKeyboardItem;

  private LayoutCalImgKeyboardBinding(@NonNull SquareLayout rootView,
      @NonNull ImageView imgKeyboardItem, @NonNull CustomButton keyboardBg,
      @NonNull SquareLayout viewKeyboardItem) {
    this.rootView = rootView;
    this.imgKeyboardItem = imgKeyboardItem;
    this.keyboardBg = keyboardBg;
    this.viewKeyboardItem = viewKeyboardItem;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalImgKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalImgKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately through addView means bind always gets the inflated SquareLayout. When
    // attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.layout_cal_img_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalImgKeyboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup leaves it naming the missing view when the block is left by
      // break. For example, a layout lacking keyboardBg yields an exception naming keyboardBg.
      id = R.id.imgKeyboardItem;
      ImageView imgKeyboardItem = ViewBindings.findChildViewById(rootView, id);
      if (imgKeyboardItem == null) {
        break missingId;
      }

      id = R.id.keyboardBg;
      CustomButton keyboardBg = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBg == null) {
        break missingId;
      }

      // Taken from the root rather than looked up. This cast and the one passed to the constructor
      // throw ClassCastException if the root is not a SquareLayout.
      SquareLayout viewKeyboardItem = (SquareLayout) rootView;

      return new LayoutCalImgKeyboardBinding((SquareLayout) rootView, imgKeyboardItem, keyboardBg,
          viewKeyboardItem);
    }
    // Reached only after a break. It converts the stored id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
