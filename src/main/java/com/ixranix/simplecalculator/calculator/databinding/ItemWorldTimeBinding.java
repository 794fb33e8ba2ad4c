/*
 * Holds typed references to the views of an item_world_time row: a LinearLayout root, one
 * ImageView and four TextViews. Both inflate overloads build the view and hand it to bind, which
 * finds imageFlag, textCountry, textDay, textTime and textTitle by id and only then calls the
 * private constructor. A missing child prevents construction and raises a NullPointerException
 * that names it. Since every field is final, one binding stays tied to the same row views.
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
 * Binding for item_world_time, one saved city: flag, city, country, its day and its time.
 */
public final class ItemWorldTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageFlag;

  @NonNull
  public final TextView textCountry;

  @NonNull
  public final TextView textDay;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  /**
   * Private; bind, after checking each child against null, is its only caller.
   */
  private ItemWorldTimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageFlag,
      @NonNull TextView textCountry, @NonNull TextView textDay, @NonNull TextView textTime,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageFlag = imageFlag;
    this.textCountry = textCountry;
    this.textDay = textDay;
    this.textTime = textTime;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorldTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row's root layout_ attributes have nothing to resolve against and are
    // dropped; the row is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorldTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false in every case so the inflater returns the row's root, not
    // parent.
    View root = inflater.inflate(R.layout.item_world_time, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorldTimeBinding bind(@NonNull View rootView) {
    int id;
    // Searches run imageFlag, textCountry, textDay, textTime, textTitle, stopping at the first
    // null. With textDay and textTitle both absent, only textDay is reported, since textTitle is
    // never reached.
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

      id = R.id.textDay;
      TextView textDay = ViewBindings.findChildViewById(rootView, id);
      if (textDay == null) {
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemWorldTimeBinding((LinearLayout) rootView, imageFlag, textCountry, textDay,
          textTime, textTitle);
    }
    // The message uses getResourceName, so it shows package:id/name and not the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
