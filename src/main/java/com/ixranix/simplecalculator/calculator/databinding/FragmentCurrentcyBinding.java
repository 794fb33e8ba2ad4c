/*
 * Binds the fragment_currentcy layout to a LinearLayout root and thirteen child references. Three
 * of those references are nested bindings: header, included and lnKeyboard. Callers get an
 * instance from inflate, which loads the layout and hands the root to bind. bind can also wrap an
 * existing view. bind resolves the thirteen ids one by one, wrapping each include as soon as its
 * null check passes. It returns the instance only when every id is found; otherwise it throws
 * NullPointerException carrying the resource name of the first id that is absent.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

/**
 * Binding for fragment_currentcy, the currency converter: the two currencies with their amounts, swap,
 * the rate line, the keypad include and the banner slot.
 */
public final class FragmentCurrentcyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * adIndicator is kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View adIndicator;

  @NonNull
  public final CardView cardSwap;

  @NonNull
  public final EditText editValue;

  @NonNull
  public final EditText editValue2;

  @NonNull
  public final FrameLayout frAds;

  /**
   * header and included are nested bindings, so the views inside those includes are reached
   * through them and not through this class.
   */
  @NonNull
  public final LayoutToolbarBinding header;

  @NonNull
  public final LayoutBannerAdsBinding included;

  @NonNull
  public final LinearLayout lnFromCurrency;

  /**
   * The keypad include is typed as FragmentFuelKeyboardBinding, so its keys are reached through
   * the fields of that binding class.
   */
  @NonNull
  public final FragmentFuelKeyboardBinding lnKeyboard;

  @NonNull
  public final LinearLayout lnToCurrency;

  @NonNull
  public final TextView textCurrency;

  @NonNull
  public final TextView textCurrency2;

  @NonNull
  public final TextView tvHorizonDescription;

  /**
   * The argument order must match the order in which bind passes its values. Several arguments
   * share a type: two EditTexts, two LinearLayouts and three TextViews. A swap between two of them
   * would still compile but would wire the wrong views.
   */
  private FragmentCurrentcyBinding(@NonNull LinearLayout rootView, @NonNull View adIndicator,
      @NonNull CardView cardSwap, @NonNull EditText editValue, @NonNull EditText editValue2,
      @NonNull FrameLayout frAds, @NonNull LayoutToolbarBinding header,
      @NonNull LayoutBannerAdsBinding included, @NonNull LinearLayout lnFromCurrency,
      @NonNull FragmentFuelKeyboardBinding lnKeyboard, @NonNull LinearLayout lnToCurrency,
      @NonNull TextView textCurrency, @NonNull TextView textCurrency2,
      @NonNull TextView tvHorizonDescription) {
    this.rootView = rootView;
    this.adIndicator = adIndicator;
    this.cardSwap = cardSwap;
    this.editValue = editValue;
    this.editValue2 = editValue2;
    this.frAds = frAds;
    this.header = header;
    this.included = included;
    this.lnFromCurrency = lnFromCurrency;
    this.lnKeyboard = lnKeyboard;
    this.lnToCurrency = lnToCurrency;
    this.textCurrency = textCurrency;
    this.textCurrency2 = textCurrency2;
    this.tvHorizonDescription = tvHorizonDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrentcyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentcyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToParent true requires a non-null parent,
    // because addView is called on it below.
    View root = inflater.inflate(R.layout.fragment_currentcy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentcyBinding bind(@NonNull View rootView) {
    // The lookups run in field order, so the reported view is the first missing one of the
    // thirteen.
    int id;
    missingId: {
      id = R.id.adIndicator;
      View adIndicator = ViewBindings.findChildViewById(rootView, id);
      if (adIndicator == null) {
        break missingId;
      }

      id = R.id.cardSwap;
      CardView cardSwap = ViewBindings.findChildViewById(rootView, id);
      if (cardSwap == null) {
        break missingId;
      }

      id = R.id.editValue;
      EditText editValue = ViewBindings.findChildViewById(rootView, id);
      if (editValue == null) {
        break missingId;
      }

      id = R.id.editValue2;
      EditText editValue2 = ViewBindings.findChildViewById(rootView, id);
      if (editValue2 == null) {
        break missingId;
      }

      id = R.id.frAds;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header include is wrapped right after its null check, so any lookup failure past this
      // point discards the header binding.
      LayoutToolbarBinding headerBinding = LayoutToolbarBinding.bind(header);

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      LayoutBannerAdsBinding includedBinding = LayoutBannerAdsBinding.bind(included);

      id = R.id.lnFromCurrency;
      LinearLayout lnFromCurrency = ViewBindings.findChildViewById(rootView, id);
      if (lnFromCurrency == null) {
        break missingId;
      }

      id = R.id.lnKeyboard;
      View lnKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (lnKeyboard == null) {
        break missingId;
      }
      // The keypad include is bound with FragmentFuelKeyboardBinding.bind, and this happens before
      // the three lookups that follow it.
      FragmentFuelKeyboardBinding lnKeyboardBinding = FragmentFuelKeyboardBinding.bind(lnKeyboard);

      id = R.id.lnToCurrency;
      LinearLayout lnToCurrency = ViewBindings.findChildViewById(rootView, id);
      if (lnToCurrency == null) {
        break missingId;
      }

      id = R.id.textCurrency;
      TextView textCurrency = ViewBindings.findChildViewById(rootView, id);
      if (textCurrency == null) {
        break missingId;
      }

      id = R.id.textCurrency2;
      TextView textCurrency2 = ViewBindings.findChildViewById(rootView, id);
      if (textCurrency2 == null) {
        break missingId;
      }

      id = R.id.tvHorizonDescription;
      TextView tvHorizonDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvHorizonDescription == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. The arguments follow the constructor's parameter
      // order exactly.
      return new FragmentCurrentcyBinding((LinearLayout) rootView, adIndicator, cardSwap, editValue,
          editValue2, frAds, headerBinding, includedBinding, lnFromCurrency, lnKeyboardBinding,
          lnToCurrency, textCurrency, textCurrency2, tvHorizonDescription);
    }
    // For example, if everything up to lnToCurrency is found but textCurrency is missing, id is
    // R.id.textCurrency. The message then names that resource, and textCurrency2 and
    // tvHorizonDescription are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
