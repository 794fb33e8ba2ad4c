/*
 * Binds the fragment_scan_help layout, which has three required children: an ad FrameLayout, a
 * toolbar header and a banner include. Inflate and bind work the same way as in the other fragment
 * bindings: inflate, look up each id, and fail on the first one that is missing.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

public final class FragmentScanHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final LayoutToolbarBinding header;

  @NonNull
  public final LayoutBannerAdsBinding included;

  /**
   * Private; bind calls it only when all three lookups have succeeded.
   */
  private FragmentScanHelpBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frAds,
      @NonNull LayoutToolbarBinding header, @NonNull LayoutBannerAdsBinding included) {
    this.rootView = rootView;
    this.frAds = frAds;
    this.header = header;
    this.included = included;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; a null parent combined with attachToParent set to
    // true would fail at addView.
    View root = inflater.inflate(R.layout.fragment_scan_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanHelpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order matters for reporting: if frAds and header are both missing, only frAds is named.
    missingId: {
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
      LayoutToolbarBinding headerBinding = LayoutToolbarBinding.bind(header);

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      LayoutBannerAdsBinding includedBinding = LayoutBannerAdsBinding.bind(included);

      // Assumes the root is a ConstraintLayout; any other type throws ClassCastException here.
      return new FragmentScanHelpBinding((ConstraintLayout) rootView, frAds, headerBinding,
          includedBinding);
    }
    // id holds whichever lookup failed, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
