/*
 * Gives typed access to the fragment_calendar layout: inflate builds the tree from the layout
 * resource and bind collects the fourteen views beneath its root. Lookups run one after another in
 * a fixed order, each overwriting a shared id variable, and the first null ends the labeled block
 * so the exception can name that view. Two members wrap included layouts and are created through
 * their own bind methods as soon as their views are found. Once constructed the binding never
 * changes, since every field is final.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

/**
 * Binding for fragment_calendar, the lunar/solar converter: the day, month and year fields, the swap card,
 * the two labels, the picked date and the banner slot.
 */
public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as View, so whatever widget the layout uses for this id is accepted.
   */
  @NonNull
  public final View adIndicator;

  @NonNull
  public final CardView cardSwap;

  @NonNull
  public final EditText editDay;

  @NonNull
  public final EditText editMonth;

  @NonNull
  public final EditText editYear;

  @NonNull
  public final FrameLayout frAds;

  /**
   * Holds a LayoutToolbarBinding rather than the view itself; bind builds it from the view with id
   * header.
   */
  @NonNull
  public final LayoutToolbarBinding header;

  @NonNull
  public final LayoutBannerAdsBinding included;

  /**
   * rnDays, rnMonth and rnYear must be RelativeLayouts; a layout using another class for any of
   * them makes the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout rnDays;

  @NonNull
  public final RelativeLayout rnMonth;

  @NonNull
  public final RelativeLayout rnYear;

  @NonNull
  public final TextView textContentSunCalendar;

  @NonNull
  public final TextView textMoonCalendar;

  @NonNull
  public final TextView textSunCalendar;

  private FragmentCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull View adIndicator,
      @NonNull CardView cardSwap, @NonNull EditText editDay, @NonNull EditText editMonth,
      @NonNull EditText editYear, @NonNull FrameLayout frAds, @NonNull LayoutToolbarBinding header,
      @NonNull LayoutBannerAdsBinding included, @NonNull RelativeLayout rnDays,
      @NonNull RelativeLayout rnMonth, @NonNull RelativeLayout rnYear,
      @NonNull TextView textContentSunCalendar, @NonNull TextView textMoonCalendar,
      @NonNull TextView textSunCalendar) {
    this.rootView = rootView;
    this.adIndicator = adIndicator;
    this.cardSwap = cardSwap;
    this.editDay = editDay;
    this.editMonth = editMonth;
    this.editYear = editYear;
    this.frAds = frAds;
    this.header = header;
    this.included = included;
    this.rnDays = rnDays;
    this.rnMonth = rnMonth;
    this.rnYear = rnYear;
    this.textContentSunCalendar = textContentSunCalendar;
    this.textMoonCalendar = textMoonCalendar;
    this.textSunCalendar = textSunCalendar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root is not attached, and its layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; with true,
    // the inflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // Shared by all lookups; whatever it holds when the block is left is the id reported as
    // missing.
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

      // The three date fields are searched in day, month, year order, so if several are missing,
      // editDay is the one named.
      id = R.id.editDay;
      EditText editDay = ViewBindings.findChildViewById(rootView, id);
      if (editDay == null) {
        break missingId;
      }

      id = R.id.editMonth;
      EditText editMonth = ViewBindings.findChildViewById(rootView, id);
      if (editMonth == null) {
        break missingId;
      }

      id = R.id.editYear;
      EditText editYear = ViewBindings.findChildViewById(rootView, id);
      if (editYear == null) {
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
      // Built as soon as header is found; the lookups for included and the three RelativeLayouts
      // run only after it.
      LayoutToolbarBinding headerBinding = LayoutToolbarBinding.bind(header);

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      LayoutBannerAdsBinding includedBinding = LayoutBannerAdsBinding.bind(included);

      id = R.id.rnDays;
      RelativeLayout rnDays = ViewBindings.findChildViewById(rootView, id);
      if (rnDays == null) {
        break missingId;
      }

      id = R.id.rnMonth;
      RelativeLayout rnMonth = ViewBindings.findChildViewById(rootView, id);
      if (rnMonth == null) {
        break missingId;
      }

      id = R.id.rnYear;
      RelativeLayout rnYear = ViewBindings.findChildViewById(rootView, id);
      if (rnYear == null) {
        break missingId;
      }

      id = R.id.textContentSunCalendar;
      TextView textContentSunCalendar = ViewBindings.findChildViewById(rootView, id);
      if (textContentSunCalendar == null) {
        break missingId;
      }

      id = R.id.textMoonCalendar;
      TextView textMoonCalendar = ViewBindings.findChildViewById(rootView, id);
      if (textMoonCalendar == null) {
        break missingId;
      }

      id = R.id.textSunCalendar;
      TextView textSunCalendar = ViewBindings.findChildViewById(rootView, id);
      if (textSunCalendar == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new FragmentCalendarBinding((ConstraintLayout) rootView, adIndicator, cardSwap,
          editDay, editMonth, editYear, frAds, headerBinding, includedBinding, rnDays, rnMonth,
          rnYear, textContentSunCalendar, textMoonCalendar, textSunCalendar);
    }
    // getResourceName expands the id, so a missing editYear gives a message ending in id/editYear
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
