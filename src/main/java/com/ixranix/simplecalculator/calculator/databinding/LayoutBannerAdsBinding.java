/*
 * Binds layout_banner_ads, a FrameLayout root holding two FrameLayouts and a ShimmerFrameLayout,
 * to final typed fields. Either inflate overload creates the view and passes it to bind, which
 * looks up the three children by their snake_case ids and, when all exist, builds the binding
 * through the private constructor. A missing child stops the lookups and turns into a
 * NullPointerException naming its id.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.simplecalculator.calculator.R;

/**
 * Binding for layout_banner_ads, the banner slot BaseFragment fills: the shimmer shown while the
 * banner loads, and the container the loaded banner goes in.
 */
public final class LayoutBannerAdsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final FrameLayout flShimemr;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerBanner;

  /**
   * Private; bind is the only caller and passes three non-null views.
   */
  private LayoutBannerAdsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull FrameLayout flShimemr,
      @NonNull ShimmerFrameLayout shimmerContainerBanner) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.flShimemr = flShimemr;
    this.shimmerContainerBanner = shimmerContainerBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are dropped and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value this layout's FrameLayout root rather than parent, which is
    // only used for layout parameters.
    View root = inflater.inflate(R.layout.layout_banner_ads, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerAdsBinding bind(@NonNull View rootView) {
    int id;
    // Resource ids are snake_case while the fields are camelCase, for example
    // R.id.banner_container fills bannerContainer. The first null lookup breaks out with id naming
    // it; if fl_shimemr is absent, shimmer_container_banner is never searched.
    missingId: {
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

      id = R.id.shimmer_container_banner;
      // The result takes its type from the variable, so a view with this id that is not a
      // ShimmerFrameLayout throws ClassCastException here.
      ShimmerFrameLayout shimmerContainerBanner = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerBanner == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutBannerAdsBinding((FrameLayout) rootView, bannerContainer, flShimemr,
          shimmerContainerBanner);
    }
    // getResourceName reports the snake_case resource name, such as ":id/banner_container", not
    // the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
