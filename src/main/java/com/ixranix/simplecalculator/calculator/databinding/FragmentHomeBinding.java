/*
 * Binds fragment_home, whose root is a LinearLayout holding nine required children: two
 * ImageViews, four LinearLayouts, a FrameLayout, a RecyclerView and a TextView. Instances come
 * only from bind, reached directly or through either inflate overload. bind checks the children
 * one by one and either builds the binding with all of them or throws, naming the first that is
 * missing.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

/**
 * Fields are final and set once in the private constructor from a single bind call, so one binding
 * never mixes views of different inflations.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageLocked;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final LinearLayout layoutAccounting;

  /**
   * Looked up as a FrameLayout, so callers can place child views into it; bind adds none.
   */
  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final LinearLayout layoutCalculator;

  @NonNull
  public final LinearLayout layoutCalendar;

  @NonNull
  public final LinearLayout layoutScale;

  /**
   * bind sets no adapter or layout manager, and a RecyclerView without a layout manager lays out
   * no items.
   */
  @NonNull
  public final RecyclerView recyclerMenu;

  @NonNull
  public final TextView textTitle;

  /**
   * Argument order must match the call at the end of bind; the four LinearLayout parameters share
   * a type, so swapping two of them compiles yet binds the wrong views.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageLocked, @NonNull ImageView imageMenu, @NonNull LinearLayout layoutAccounting, @NonNull FrameLayout layoutAds, @NonNull LinearLayout layoutCalculator, @NonNull LinearLayout layoutCalendar, @NonNull LinearLayout layoutScale, @NonNull RecyclerView recyclerMenu, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageLocked = imageLocked;
    this.imageMenu = imageMenu;
    this.layoutAccounting = layoutAccounting;
    this.layoutAds = layoutAds;
    this.layoutCalculator = layoutCalculator;
    this.layoutCalendar = layoutCalendar;
    this.layoutScale = layoutScale;
    this.recyclerMenu = recyclerMenu;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false regardless of attachToParent, so inflate returns this
    // layout's root rather than parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the fields' alphabetical order; with several views missing, the error names
    // the earliest in this order, for example imageLocked before textTitle.
    missingId: {
      id = R.id.imageLocked;
      ImageView imageLocked = ViewBindings.findChildViewById(rootView, id);
      if (imageLocked == null) {
        break missingId;
      }

      id = R.id.imageMenu;
      ImageView imageMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.layoutAccounting;
      LinearLayout layoutAccounting = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccounting == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.layoutCalculator;
      LinearLayout layoutCalculator = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculator == null) {
        break missingId;
      }

      id = R.id.layoutCalendar;
      LinearLayout layoutCalendar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendar == null) {
        break missingId;
      }

      id = R.id.layoutScale;
      LinearLayout layoutScale = ViewBindings.findChildViewById(rootView, id);
      if (layoutScale == null) {
        break missingId;
      }

      id = R.id.recyclerMenu;
      RecyclerView recyclerMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMenu == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout is the only check on the root's class; another root type throws
      // ClassCastException.
      return new FragmentHomeBinding((LinearLayout) rootView, imageLocked, imageMenu, layoutAccounting, layoutAds, layoutCalculator, layoutCalendar, layoutScale, recyclerMenu, textTitle);
    }
    // Only a break reaches this; getResourceName gives the full resource name of id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
