/*
 * Wraps the inflated fragment_world_time layout and exposes a RecyclerView, a LinearLayout under
 * id layoutEmpty, a floating add button, the ad slot, and nested toolbar and banner-ad bindings.
 * Each inflate overload builds the tree and passes its root to bind. bind requires every listed
 * id, in field order, and throws naming the first missing one. Otherwise it casts the root to
 * ConstraintLayout and returns a binding whose fields are all set.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentWorldTimeBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it as the ConstraintLayout that bind
   * cast the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View adIndicator;

  @NonNull
  public final FloatingActionButton buttonAdd;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final LayoutToolbarBinding header;

  @NonNull
  public final LayoutBannerAdsBinding included;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView recyclerTime;

  private FragmentWorldTimeBinding(@NonNull ConstraintLayout rootView, @NonNull View adIndicator,
      @NonNull FloatingActionButton buttonAdd, @NonNull FrameLayout frAds,
      @NonNull LayoutToolbarBinding header, @NonNull LayoutBannerAdsBinding included,
      @NonNull LinearLayout layoutEmpty, @NonNull RecyclerView recyclerTime) {
    this.rootView = rootView;
    this.adIndicator = adIndicator;
    this.buttonAdd = buttonAdd;
    this.frAds = frAds;
    this.header = header;
    this.included = included;
    this.layoutEmpty = layoutEmpty;
    this.recyclerTime = recyclerTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorldTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no container layout params and no attachment; the caller adds
    // getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorldTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; addView below attaches the view when
    // requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_world_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorldTimeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // For example, if recyclerTime is the only missing view, every earlier lookup succeeds, id
    // ends as R.id.recyclerTime and nothing is constructed.
    missingId: {
      id = R.id.adIndicator;
      View adIndicator = ViewBindings.findChildViewById(rootView, id);
      if (adIndicator == null) {
        break missingId;
      }

      id = R.id.buttonAdd;
      FloatingActionButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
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
      // Builds the toolbar binding as soon as header is found, so anything it throws propagates
      // before the later ids are checked.
      LayoutToolbarBinding headerBinding = LayoutToolbarBinding.bind(header);

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      LayoutBannerAdsBinding includedBinding = LayoutBannerAdsBinding.bind(included);

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerTime;
      RecyclerView recyclerTime = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTime == null) {
        break missingId;
      }

      return new FragmentWorldTimeBinding((ConstraintLayout) rootView, adIndicator, buttonAdd,
          frAds, headerBinding, includedBinding, layoutEmpty, recyclerTime);
    }
    // getResourceName gives the failing id in its full "package:id/name" form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
