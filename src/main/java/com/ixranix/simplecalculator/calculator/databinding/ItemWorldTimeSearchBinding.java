/*
 * Wraps an inflated item_world_time_search row, a LinearLayout, exposing one ImageView and four
 * TextViews as final typed fields. Inflation goes through either inflate overload and always ends
 * in bind, which looks up imageFlag, textCountry, textTime, textTitle and textUtc by id. Only when
 * all five exist does bind call the private constructor; otherwise the first missing id is
 * reported through a NullPointerException. A returned binding therefore never has a null field.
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

/**
 * Binding for item_world_time_search, one city of the add list: flag, city, country, UTC offset and time.
 */
public final class ItemWorldTimeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageFlag;

  @NonNull
  public final TextView textCountry;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textUtc;

  /**
   * Private, so construction happens only in bind after its lookups succeeded.
   */
  private ItemWorldTimeSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageFlag,
      @NonNull TextView textCountry, @NonNull TextView textTime, @NonNull TextView textTitle,
      @NonNull TextView textUtc) {
    this.rootView = rootView;
    this.imageFlag = imageFlag;
    this.textCountry = textCountry;
    this.textTime = textTime;
    this.textTitle = textTitle;
    this.textUtc = textUtc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorldTimeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is returned unattached, and with a null parent its root layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorldTimeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, so the result is the row's root and not
    // parent.
    View root = inflater.inflate(R.layout.item_world_time_search, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorldTimeSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so when one returns null the break leaves id on that view. If
    // textUtc is the only absent child, the other four are found and R.id.textUtc is reported.
    missingId: {
      id = R.id.imageFlag;
      ImageView imageFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageFlag == null) {
        break missingId;
      }

      id = R.id.textCountry;
      TextView textCountry = ViewBindings.findChildViewById(rootView, id);
      if (textCountry == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textUtc;
      TextView textUtc = ViewBindings.findChildViewById(rootView, id);
      if (textUtc == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the root is a different view type.
      return new ItemWorldTimeSearchBinding((LinearLayout) rootView, imageFlag, textCountry,
          textTime, textTitle, textUtc);
    }
    // getResourceName turns the int id into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
