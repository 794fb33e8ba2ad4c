/*
 * Wraps the inflated fragment_water layout. It exposes two text inputs, a clear image, a custom
 * keyboard view, the reminder rows, a switch, a time text view, the ad slot, and nested toolbar
 * and banner-ad bindings. Each inflate overload creates the tree and calls bind, which checks each
 * required id in order and throws naming the first missing one. Two views, guideline05 and
 * layoutKeyboard, skip that check and may be null, so callers must test them before use. All other
 * fields are non-null once bind returns.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;
import com.ixranix.simplecalculator.calculator.base.AddInKeyboard;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentWaterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View adIndicator;

  @NonNull
  public final EditText etAmountOfWater;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final FrameLayout frAds;

  /**
   * Null whenever the inflated layout has no view with id guideline05; bind does not fail because
   * of it.
   */
  @Nullable
  public final Guideline guideline05;

  @NonNull
  public final LayoutToolbarBinding header;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final LayoutBannerAdsBinding included;

  @NonNull
  public final AddInKeyboard keyboard;

  /**
   * Null whenever the layout in use lacks layoutKeyboard. Unlike keyboard, it is never required.
   */
  @Nullable
  public final LinearLayout layoutKeyboard;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout lnCustomReminer;

  @NonNull
  public final LinearLayout lnReminderContainer;

  @NonNull
  public final SwitchMaterial switchFloating;

  @NonNull
  public final TextView tvSelectTime;

  private FragmentWaterBinding(@NonNull ConstraintLayout rootView, @NonNull View adIndicator,
      @NonNull EditText etAmountOfWater, @NonNull EditText etWeight, @NonNull FrameLayout frAds,
      @Nullable Guideline guideline05, @NonNull LayoutToolbarBinding header,
      @NonNull ImageView imageClear, @NonNull LayoutBannerAdsBinding included,
      @NonNull AddInKeyboard keyboard, @Nullable LinearLayout layoutKeyboard,
      @NonNull LinearLayout llMain, @NonNull LinearLayout lnCustomReminer,
      @NonNull LinearLayout lnReminderContainer, @NonNull SwitchMaterial switchFloating,
      @NonNull TextView tvSelectTime) {
    this.rootView = rootView;
    this.adIndicator = adIndicator;
    this.etAmountOfWater = etAmountOfWater;
    this.etWeight = etWeight;
    this.frAds = frAds;
    this.guideline05 = guideline05;
    this.header = header;
    this.imageClear = imageClear;
    this.included = included;
    this.keyboard = keyboard;
    this.layoutKeyboard = layoutKeyboard;
    this.llMain = llMain;
    this.lnCustomReminer = lnCustomReminer;
    this.lnReminderContainer = lnReminderContainer;
    this.switchFloating = switchFloating;
    this.tvSelectTime = tvSelectTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaterBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Required ids are checked in field order. For example, if etWeight is the first one absent,
    // id ends as R.id.etWeight and the later views are never looked up.
    missingId: {
      id = R.id.adIndicator;
      View adIndicator = ViewBindings.findChildViewById(rootView, id);
      if (adIndicator == null) {
        break missingId;
      }

      id = R.id.etAmountOfWater;
      EditText etAmountOfWater = ViewBindings.findChildViewById(rootView, id);
      if (etAmountOfWater == null) {
        break missingId;
      }

      id = R.id.etWeight;
      EditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.frAds;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      // Optional: only present in some layout variants.
      Guideline guideline05 = ViewBindings.findChildViewById(rootView, R.id.guideline05);

      // The optional guideline05 lookup above passes its id directly and never assigns id. A null
      // there neither breaks out nor changes which id a later failure reports.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Builds the toolbar binding as soon as header is found, so anything it throws propagates
      // before the remaining ids are checked.
      LayoutToolbarBinding headerBinding = LayoutToolbarBinding.bind(header);

      id = R.id.imageClear;
      ImageView imageClear = ViewBindings.findChildViewById(rootView, id);
      if (imageClear == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      LayoutBannerAdsBinding includedBinding = LayoutBannerAdsBinding.bind(included);

      id = R.id.keyboard;
      // Assigning the lookup result casts it to AddInKeyboard. A view of another class under this
      // id throws ClassCastException instead of breaking out.
      AddInKeyboard keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      // Optional: only present in some layout variants.
      LinearLayout layoutKeyboard = ViewBindings.findChildViewById(rootView, R.id.layoutKeyboard);

      // layoutKeyboard, just above, was looked up the same optional way, so its absence reaches
      // the constructor as null rather than being reported.
      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.lnCustomReminer;
      LinearLayout lnCustomReminer = ViewBindings.findChildViewById(rootView, id);
      if (lnCustomReminer == null) {
        break missingId;
      }

      id = R.id.lnReminderContainer;
      LinearLayout lnReminderContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnReminderContainer == null) {
        break missingId;
      }

      id = R.id.switchFloating;
      SwitchMaterial switchFloating = ViewBindings.findChildViewById(rootView, id);
      if (switchFloating == null) {
        break missingId;
      }

      id = R.id.tvSelectTime;
      TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }

      // guideline05 and layoutKeyboard may be null here; every other argument passed its null
      // check. The root must be a ConstraintLayout for the cast to succeed.
      return new FragmentWaterBinding((ConstraintLayout) rootView, adIndicator, etAmountOfWater,
          etWeight, frAds, guideline05, headerBinding, imageClear, includedBinding, keyboard,
          layoutKeyboard, llMain, lnCustomReminer, lnReminderContainer, switchFloating,
          tvSelectTime);
    }
    // A missing switchFloating, for example, gives "Missing required view with ID:
    // <package>:id/switchFloating".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
