/*
 * Wraps the banner-ad layout and exposes its child views as final fields, each found by ID once.
 * Callers either inflate the layout through one of the two inflate overloads, which both end in
 * bind, or pass an existing root to bind directly. bind checks each required child in a fixed
 * order and throws on the first one that is absent, so a built object always has every field set.
 * Three of the children are wrapped in nested bindings from the ads library.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ads.control.databinding.LoadFbBannerBinding;
import com.ads.control.databinding.LoadFbLargeBannerBinding;
import com.ads.control.databinding.LoadFbMediumBannerBinding;
import com.ixranix.simplecalculator.calculator.R;

public final class LayoutBannerAdsNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final FrameLayout flShimemr;

  @NonNull
  public final LoadFbLargeBannerBinding flShimemrLarge;

  @NonNull
  public final LoadFbMediumBannerBinding flShimemrMedium;

  @NonNull
  public final LoadFbBannerBinding flShimemrNormal;

  @NonNull
  public final RelativeLayout llAds;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private LayoutBannerAdsNewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull FrameLayout flShimemr,
      @NonNull LoadFbLargeBannerBinding flShimemrLarge,
      @NonNull LoadFbMediumBannerBinding flShimemrMedium,
      @NonNull LoadFbBannerBinding flShimemrNormal, @NonNull RelativeLayout llAds) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.flShimemr = flShimemr;
    this.flShimemrLarge = flShimemrLarge;
    this.flShimemrMedium = flShimemrMedium;
    this.flShimemrNormal = flShimemrNormal;
    this.llAds = llAds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerAdsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerAdsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and addView attaches afterwards. This way bind
    // receives the inflated root rather than the parent. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.layout_banner_ads_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerAdsNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still names the missing view.
      // For example, if banner_container exists but fl_shimemr does not, the exception reports
      // fl_shimemr.
      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.fl_shimemr;
      FrameLayout flShimemr = ViewBindings.findChildViewById(rootView, id);
      if (flShimemr == null) {
        break missingId;
      }

      id = R.id.fl_shimemr_large;
      View flShimemrLarge = ViewBindings.findChildViewById(rootView, id);
      if (flShimemrLarge == null) {
        break missingId;
      }
      LoadFbLargeBannerBinding binding_flShimemrLarge = LoadFbLargeBannerBinding.bind(flShimemrLarge);

      id = R.id.fl_shimemr_medium;
      View flShimemrMedium = ViewBindings.findChildViewById(rootView, id);
      if (flShimemrMedium == null) {
        break missingId;
      }
      LoadFbMediumBannerBinding binding_flShimemrMedium = LoadFbMediumBannerBinding.bind(flShimemrMedium);

      id = R.id.fl_shimemr_normal;
      View flShimemrNormal = ViewBindings.findChildViewById(rootView, id);
      if (flShimemrNormal == null) {
        break missingId;
      }
      LoadFbBannerBinding binding_flShimemrNormal = LoadFbBannerBinding.bind(flShimemrNormal);

      // Taken from the root rather than searched for. This cast and the one below throw
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout llAds = (RelativeLayout) rootView;

      return new LayoutBannerAdsNewBinding((RelativeLayout) rootView, bannerContainer, flShimemr,
          binding_flShimemrLarge, binding_flShimemrMedium, binding_flShimemrNormal, llAds);
    }
    // Reached only by a break. The numeric ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
