/*
 * Wraps the shimmer_native_language_big view tree, whose only bound view is its ShimmerFrameLayout
 * root. The inflate overloads create the tree from that layout and defer to bind. bind does no id
 * lookups; it only rejects null and casts the root.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.simplecalculator.calculator.R;

/**
 * Binding for shimmer_native_language_big, the shimmer placeholder of a large native ad; its only view is its
 * root.
 */
public final class ShimmerNativeLanguageBigBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ShimmerNativeLanguageBigBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerNativeLanguageBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerNativeLanguageBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build the root's layout params. If attachToParent is
    // true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.shimmer_native_language_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerNativeLanguageBigBinding bind(@NonNull View rootView) {
    // Explicit because @NonNull is not checked at run time; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only type check, so a root of another class throws ClassCastException.
    return new ShimmerNativeLanguageBigBinding((ShimmerFrameLayout) rootView);
  }
}
