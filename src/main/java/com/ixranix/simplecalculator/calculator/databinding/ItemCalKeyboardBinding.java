/*
 * Binds the calculator keyboard item layout. Its root is a SquareLayout holding a CustomButton,
 * keyboardBg, and a text view, tvKeyboardValue. inflate builds R.layout.item_cal_keyboard and
 * passes it to bind. bind looks up the button and the text, and it takes viewKeyboardItem as the
 * root itself, so only two IDs can fail.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;
import com.ixranix.simplecalculator.calculator.base.CustomButton;
import com.ixranix.simplecalculator.calculator.screens.general.SquareLayout;

public final class ItemCalKeyboardBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final CustomButton keyboardBg;

  @NonNull
  public final TextView tvKeyboardValue;

  /**
   * An alias for the root rather than a separate child, so reading it or calling getRoot yields
   * the same view.
   */
  @NonNull
  public final SquareLayout viewKeyboardItem;

  private ItemCalKeyboardBinding(@NonNull SquareLayout rootView, @NonNull CustomButton keyboardBg,
      @NonNull TextView tvKeyboardValue, @NonNull SquareLayout viewKeyboardItem) {
    this.rootView = rootView;
    this.keyboardBg = keyboardBg;
    this.tvKeyboardValue = tvKeyboardValue;
    this.viewKeyboardItem = viewKeyboardItem;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the SquareLayout root that bind casts.
    View root = inflater.inflate(R.layout.item_cal_keyboard, parent, false);
    if (attachToParent) {
      // With attachToParent set to true, parent must not be null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalKeyboardBinding bind(@NonNull View rootView) {
    // Only keyboardBg and tvKeyboardValue pass through this variable, so only they can appear in
    // the error.
    int id;
    missingId: {
      id = R.id.keyboardBg;
      // The lookup result is assigned to a CustomButton; a view of another type under this ID
      // fails with ClassCastException.
      CustomButton keyboardBg = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBg == null) {
        break missingId;
      }

      id = R.id.tvKeyboardValue;
      TextView tvKeyboardValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardValue == null) {
        break missingId;
      }

      // The root layout itself is the keyboard item view
      SquareLayout viewKeyboardItem = (SquareLayout) rootView;

      // The same root reference is passed twice, once as the root and once as viewKeyboardItem.
      return new ItemCalKeyboardBinding((SquareLayout) rootView, keyboardBg, tvKeyboardValue,
          viewKeyboardItem);
    }
    // Names keyboardBg or tvKeyboardValue, whichever was tried last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
