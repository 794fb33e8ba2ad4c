/*
 * Binds the currency item layout to typed fields. Its LinearLayout root holds the cardImg card,
 * the checkb radio button, the imageFlag image, and the tvCurrency and tvLocale texts. Both
 * inflate overloads build R.layout.item_currency and pass it to bind. bind looks up the five
 * children in a fixed order and returns an instance only when all of them are found. Otherwise it
 * throws, naming the first missing ID.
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
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

public final class ItemCurrencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardImg;

  /**
   * An AppCompatRadioButton, so a caller can read or set its checked state directly through this
   * field.
   */
  @NonNull
  public final AppCompatRadioButton checkb;

  @NonNull
  public final ImageView imageFlag;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvLocale;

  private ItemCurrencyBinding(@NonNull LinearLayout rootView, @NonNull CardView cardImg,
      @NonNull AppCompatRadioButton checkb, @NonNull ImageView imageFlag,
      @NonNull TextView tvCurrency, @NonNull TextView tvLocale) {
    this.rootView = rootView;
    this.cardImg = cardImg;
    this.checkb = checkb;
    this.imageFlag = imageFlag;
    this.tvCurrency = tvCurrency;
    this.tvLocale = tvLocale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent can only contribute layout params and the item root is
    // what bind gets.
    View root = inflater.inflate(R.layout.item_currency, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyBinding bind(@NonNull View rootView) {
    // Set before each of the five lookups so the error after the block reports the failing ID.
    int id;
    missingId: {
      id = R.id.cardImg;
      CardView cardImg = ViewBindings.findChildViewById(rootView, id);
      if (cardImg == null) {
        break missingId;
      }

      id = R.id.checkb;
      // A view of another class under the checkb ID fails here with ClassCastException rather than
      // a missing-view error.
      AppCompatRadioButton checkb = ViewBindings.findChildViewById(rootView, id);
      if (checkb == null) {
        break missingId;
      }

      id = R.id.imageFlag;
      ImageView imageFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageFlag == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvLocale;
      TextView tvLocale = ViewBindings.findChildViewById(rootView, id);
      if (tvLocale == null) {
        break missingId;
      }

      // Reached only when cardImg, checkb, imageFlag, tvCurrency and tvLocale were all found.
      return new ItemCurrencyBinding((LinearLayout) rootView, cardImg, checkb, imageFlag,
          tvCurrency, tvLocale);
    }
    // If tvLocale alone is missing, for example, all four earlier lookups pass and the message
    // names tvLocale.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
