/*
 * Binds fragment_price, a ConstraintLayout with thirty required children: twelve EditTexts, twelve
 * HorizontalScrollViews, a plain View, a FrameLayout, a TextView, an AddInKeyboard and two
 * included layouts held as nested bindings. Callers get an instance only from bind, either
 * directly or through an inflate overload. bind resolves the children in the fixed order below,
 * wraps the header and included views in LayoutToolbarBinding and LayoutBannerAdsBinding, and
 * throws on the first missing id. Nothing here links or configures the views: each field is the
 * view exactly as the layout made it.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;
import com.ixranix.simplecalculator.calculator.base.AddInKeyboard;

/**
 * Holds the views of fragment_price: four rows of price, quantity and unit price, each field in its
 * own scroller, the comparison result and the screen's own keypad.
 */
public final class FragmentPriceBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout, the class bind casts the root to; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as a plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View adIndicator;

  /**
   * editP1 to editP4, editQ1 to editQ4 and editU1 to editU4 are twelve EditTexts in three groups
   * of four; bind finds them in that order, all editP fields before any editQ field.
   */
  @NonNull
  public final EditText editP1;

  @NonNull
  public final EditText editP2;

  @NonNull
  public final EditText editP3;

  @NonNull
  public final EditText editP4;

  @NonNull
  public final EditText editQ1;

  @NonNull
  public final EditText editQ2;

  @NonNull
  public final EditText editQ3;

  @NonNull
  public final EditText editQ4;

  @NonNull
  public final EditText editU1;

  @NonNull
  public final EditText editU2;

  @NonNull
  public final EditText editU3;

  @NonNull
  public final EditText editU4;

  /**
   * A FrameLayout found directly, separate from the included banner layout held in included.
   */
  @NonNull
  public final FrameLayout frAds;

  /**
   * Nested binding over the included toolbar view, created inside bind.
   */
  @NonNull
  public final LayoutToolbarBinding header;

  /**
   * Built by LayoutBannerAdsBinding.bind from the view with id included; any exception from that
   * call leaves this class's bind without a result.
   */
  @NonNull
  public final LayoutBannerAdsBinding included;

  /**
   * AddInKeyboard is a project view class; the assignment from findChildViewById casts to it, so a
   * different class under this id throws ClassCastException.
   */
  @NonNull
  public final AddInKeyboard keyboard;

  /**
   * scP1 to scU4 are twelve HorizontalScrollViews whose names match the twelve edit fields; bind
   * looks each one up on its own, so nothing in this class ties an edit field to a scroller.
   */
  @NonNull
  public final HorizontalScrollView scP1;

  @NonNull
  public final HorizontalScrollView scP2;

  @NonNull
  public final HorizontalScrollView scP3;

  @NonNull
  public final HorizontalScrollView scP4;

  @NonNull
  public final HorizontalScrollView scQ1;

  @NonNull
  public final HorizontalScrollView scQ2;

  @NonNull
  public final HorizontalScrollView scQ3;

  @NonNull
  public final HorizontalScrollView scQ4;

  @NonNull
  public final HorizontalScrollView scU1;

  @NonNull
  public final HorizontalScrollView scU2;

  @NonNull
  public final HorizontalScrollView scU3;

  @NonNull
  public final HorizontalScrollView scU4;

  /**
   * The last view bind resolves, so it is reported missing only when every other child was found.
   */
  @NonNull
  public final TextView textResult;

  /**
   * Thirty-one parameters in the order of the call at the end of bind; many share a type, so a
   * swapped pair, such as editP1 and editQ1, still compiles and binds the wrong views.
   */
  private FragmentPriceBinding(@NonNull ConstraintLayout rootView, @NonNull View adIndicator,
      @NonNull EditText editP1, @NonNull EditText editP2, @NonNull EditText editP3,
      @NonNull EditText editP4, @NonNull EditText editQ1, @NonNull EditText editQ2,
      @NonNull EditText editQ3, @NonNull EditText editQ4, @NonNull EditText editU1,
      @NonNull EditText editU2, @NonNull EditText editU3, @NonNull EditText editU4,
      @NonNull FrameLayout frAds, @NonNull LayoutToolbarBinding header,
      @NonNull LayoutBannerAdsBinding included, @NonNull AddInKeyboard keyboard,
      @NonNull HorizontalScrollView scP1, @NonNull HorizontalScrollView scP2,
      @NonNull HorizontalScrollView scP3, @NonNull HorizontalScrollView scP4,
      @NonNull HorizontalScrollView scQ1, @NonNull HorizontalScrollView scQ2,
      @NonNull HorizontalScrollView scQ3, @NonNull HorizontalScrollView scQ4,
      @NonNull HorizontalScrollView scU1, @NonNull HorizontalScrollView scU2,
      @NonNull HorizontalScrollView scU3, @NonNull HorizontalScrollView scU4,
      @NonNull TextView textResult) {
    this.rootView = rootView;
    this.adIndicator = adIndicator;
    this.editP1 = editP1;
    this.editP2 = editP2;
    this.editP3 = editP3;
    this.editP4 = editP4;
    this.editQ1 = editQ1;
    this.editQ2 = editQ2;
    this.editQ3 = editQ3;
    this.editQ4 = editQ4;
    this.editU1 = editU1;
    this.editU2 = editU2;
    this.editU3 = editU3;
    this.editU4 = editU4;
    this.frAds = frAds;
    this.header = header;
    this.included = included;
    this.keyboard = keyboard;
    this.scP1 = scP1;
    this.scP2 = scP2;
    this.scP3 = scP3;
    this.scP4 = scP4;
    this.scQ1 = scQ1;
    this.scQ2 = scQ2;
    this.scQ3 = scQ3;
    this.scQ4 = scQ4;
    this.scU1 = scU1;
    this.scU2 = scU2;
    this.scU3 = scU3;
    this.scU4 = scU4;
    this.textResult = textResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout on every call; no new view is made.
    return rootView;
  }

  @NonNull
  public static FragmentPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns this layout's own root; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress, so the exception below names the first missing view.
    int id;
    // Labeled block: any null lookup breaks out, the constructor call at its end is skipped, and
    // control drops to the error path below.
    missingId: {
      id = R.id.adIndicator;
      // findChildViewById searches rootView's children and their descendants, not rootView itself.
      View adIndicator = ViewBindings.findChildViewById(rootView, id);
      if (adIndicator == null) {
        break missingId;
      }

      id = R.id.editP1;
      EditText editP1 = ViewBindings.findChildViewById(rootView, id);
      if (editP1 == null) {
        break missingId;
      }

      id = R.id.editP2;
      EditText editP2 = ViewBindings.findChildViewById(rootView, id);
      if (editP2 == null) {
        break missingId;
      }

      id = R.id.editP3;
      EditText editP3 = ViewBindings.findChildViewById(rootView, id);
      if (editP3 == null) {
        break missingId;
      }

      id = R.id.editP4;
      EditText editP4 = ViewBindings.findChildViewById(rootView, id);
      if (editP4 == null) {
        break missingId;
      }

      id = R.id.editQ1;
      EditText editQ1 = ViewBindings.findChildViewById(rootView, id);
      if (editQ1 == null) {
        break missingId;
      }

      id = R.id.editQ2;
      EditText editQ2 = ViewBindings.findChildViewById(rootView, id);
      if (editQ2 == null) {
        break missingId;
      }

      id = R.id.editQ3;
      EditText editQ3 = ViewBindings.findChildViewById(rootView, id);
      if (editQ3 == null) {
        break missingId;
      }

      id = R.id.editQ4;
      EditText editQ4 = ViewBindings.findChildViewById(rootView, id);
      if (editQ4 == null) {
        break missingId;
      }

      id = R.id.editU1;
      EditText editU1 = ViewBindings.findChildViewById(rootView, id);
      if (editU1 == null) {
        break missingId;
      }

      id = R.id.editU2;
      EditText editU2 = ViewBindings.findChildViewById(rootView, id);
      if (editU2 == null) {
        break missingId;
      }

      id = R.id.editU3;
      EditText editU3 = ViewBindings.findChildViewById(rootView, id);
      if (editU3 == null) {
        break missingId;
      }

      id = R.id.editU4;
      EditText editU4 = ViewBindings.findChildViewById(rootView, id);
      if (editU4 == null) {
        break missingId;
      }

      id = R.id.frAds;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.header;
      // Found as a plain View first, so the null check runs before LayoutToolbarBinding.bind is
      // given it.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // An exception thrown by this nested bind propagates out of this method before included,
      // keyboard, the scrollers and textResult are looked up.
      LayoutToolbarBinding bindingHeader = LayoutToolbarBinding.bind(header);

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Same pattern for the banner: a null check on the raw view, then a nested bind whose
      // failure ends this method.
      LayoutBannerAdsBinding bindingIncluded = LayoutBannerAdsBinding.bind(included);

      id = R.id.keyboard;
      AddInKeyboard keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.scP1;
      HorizontalScrollView scP1 = ViewBindings.findChildViewById(rootView, id);
      if (scP1 == null) {
        break missingId;
      }

      id = R.id.scP2;
      HorizontalScrollView scP2 = ViewBindings.findChildViewById(rootView, id);
      if (scP2 == null) {
        break missingId;
      }

      id = R.id.scP3;
      HorizontalScrollView scP3 = ViewBindings.findChildViewById(rootView, id);
      if (scP3 == null) {
        break missingId;
      }

      id = R.id.scP4;
      HorizontalScrollView scP4 = ViewBindings.findChildViewById(rootView, id);
      if (scP4 == null) {
        break missingId;
      }

      id = R.id.scQ1;
      HorizontalScrollView scQ1 = ViewBindings.findChildViewById(rootView, id);
      if (scQ1 == null) {
        break missingId;
      }

      id = R.id.scQ2;
      HorizontalScrollView scQ2 = ViewBindings.findChildViewById(rootView, id);
      if (scQ2 == null) {
        break missingId;
      }

      id = R.id.scQ3;
      HorizontalScrollView scQ3 = ViewBindings.findChildViewById(rootView, id);
      if (scQ3 == null) {
        break missingId;
      }

      id = R.id.scQ4;
      HorizontalScrollView scQ4 = ViewBindings.findChildViewById(rootView, id);
      if (scQ4 == null) {
        break missingId;
      }

      id = R.id.scU1;
      HorizontalScrollView scU1 = ViewBindings.findChildViewById(rootView, id);
      if (scU1 == null) {
        break missingId;
      }

      id = R.id.scU2;
      HorizontalScrollView scU2 = ViewBindings.findChildViewById(rootView, id);
      if (scU2 == null) {
        break missingId;
      }

      id = R.id.scU3;
      HorizontalScrollView scU3 = ViewBindings.findChildViewById(rootView, id);
      if (scU3 == null) {
        break missingId;
      }

      id = R.id.scU4;
      HorizontalScrollView scU4 = ViewBindings.findChildViewById(rootView, id);
      if (scU4 == null) {
        break missingId;
      }

      id = R.id.textResult;
      TextView textResult = ViewBindings.findChildViewById(rootView, id);
      if (textResult == null) {
        break missingId;
      }

      // Passes the nested bindings, not the raw header and included views; the root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentPriceBinding((ConstraintLayout) rootView, adIndicator, editP1, editP2,
          editP3, editP4, editQ1, editQ2, editQ3, editQ4, editU1, editU2, editU3, editU4, frAds,
          bindingHeader, bindingIncluded, keyboard, scP1, scP2, scP3, scP4, scQ1, scQ2, scQ3, scQ4,
          scU1, scU2, scU3, scU4, textResult);
    }
    // Only reachable by a break; for example, if editQ2 is absent, id still holds its value and
    // the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
