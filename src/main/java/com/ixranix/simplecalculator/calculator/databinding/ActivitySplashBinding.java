/*
 * Wraps an inflated activity_splash layout as its FrameLayout root plus four required descendants:
 * three FrameLayouts and a ShimmerFrameLayout. inflate creates the views and passes the root to
 * bind, which checks each view in declaration order and throws naming the first id it cannot find.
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

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final FrameLayout flShimmer;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerBanner;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bannerContainer, @NonNull FrameLayout flShimmer, @NonNull FrameLayout frAds, @NonNull ShimmerFrameLayout shimmerContainerBanner) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.flShimmer = flShimmer;
    this.frAds = frAds;
    this.shimmerContainerBanner = shimmerContainerBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so a non-null parent only supplies the root's LayoutParams;
    // adding to the parent happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null, so if bannerContainer and frAds are both absent only
      // bannerContainer is named in the exception.
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.flShimmer;
      FrameLayout flShimmer = ViewBindings.findChildViewById(rootView, id);
      if (flShimmer == null) {
        break missingId;
      }

      id = R.id.frAds;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.shimmerContainerBanner;
      ShimmerFrameLayout shimmerContainerBanner = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerBanner == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all four lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than a missing-view error.
      return new ActivitySplashBinding((FrameLayout) rootView, bannerContainer, flShimmer, frAds, shimmerContainerBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
