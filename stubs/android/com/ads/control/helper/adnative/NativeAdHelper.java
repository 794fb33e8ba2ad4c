// Stand-in for com.ads.control.helper.adnative.NativeAdHelper (the com.ads.control ads SDK is not
// served here): drives one native ad slot. A request shows the shimmer and asks AperoAd, which
// never fills: the shimmer is hidden and the registered listeners get onAdFailedToLoad on the main
// looper (unless the owner is destroyed by then). A slot whose config may not show ads is hidden.
package com.ads.control.helper.adnative;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.ads.control.ads.AperoAd;
import com.ads.control.ads.AperoAdCallback;
import com.ads.control.ads.wrapper.ApAdError;
import com.ads.control.ads.wrapper.ApNativeAd;
import com.ads.control.helper.adnative.params.NativeAdParam;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class NativeAdHelper {
    private final Activity activity;
    private final LifecycleOwner lifecycleOwner;
    private final NativeAdConfig config;
    private final List<AperoAdCallback> listeners = new ArrayList<>();
    private FrameLayout nativeContentView;
    private ShimmerFrameLayout shimmerLayoutView;
    private ApNativeAd nativeAd;
    private boolean cancelled;

    public NativeAdHelper(Activity activity, LifecycleOwner lifecycleOwner, NativeAdConfig config) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.config = config;
    }

    @Nullable
    public ApNativeAd getNativeAd() {
        return nativeAd;
    }

    public void setNativeContentView(FrameLayout view) {
        nativeContentView = view;
    }

    public void setShimmerLayoutView(ShimmerFrameLayout view) {
        shimmerLayoutView = view;
    }

    public void registerAdListener(AperoAdCallback listener) {
        listeners.add(listener);
    }

    public void unregisterAdListener(AperoAdCallback listener) {
        listeners.remove(listener);
    }

    /** Stops requesting: later requestAds calls do nothing. */
    public void cancel() {
        cancelled = true;
        hideShimmer();
    }

    public void requestAds(NativeAdParam param) {
        if (cancelled) {
            return;
        }
        if (!config.getCanShowAds()) {
            if (nativeContentView != null) {
                nativeContentView.setVisibility(View.GONE);
            }
            return;
        }
        if (param instanceof NativeAdParam.Ready) {
            nativeAd = ((NativeAdParam.Ready) param).getNativeAd();
            hideShimmer();
            return;
        }
        if (shimmerLayoutView != null) {
            shimmerLayoutView.setVisibility(View.VISIBLE);
            shimmerLayoutView.startShimmer();
        }
        AperoAd.getInstance().loadNativeAdResultCallback(activity, config.getIdAds(), config.getLayoutId(),
                new AperoAdCallback() {
                    @Override
                    public void onAdFailedToLoad(ApAdError adError) {
                        hideShimmer();
                        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                            return;
                        }
                        for (AperoAdCallback listener : new ArrayList<>(listeners)) {
                            listener.onAdFailedToLoad(adError);
                        }
                    }
                });
    }

    private void hideShimmer() {
        if (shimmerLayoutView != null) {
            shimmerLayoutView.stopShimmer();
            shimmerLayoutView.setVisibility(View.GONE);
        }
    }
}
