/*
 * Binds the views of the language-screen layout to typed fields. inflate builds the layout and
 * hands its root to bind, which looks up each required child by id. The binding is built only when
 * all six are found; otherwise bind throws, naming the first missing view.
 */
package com.talroza.apero.languageopen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talroza.apero.languageopen.R;

/**
 * Typed handle on the views of R.layout.fragment_lfo_language, the layout of every language
 * screen.
 */
public final class FragmentLfoLanguageBinding implements ViewBinding {
  /**
   * The layout's root, cast to LinearLayout in bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flShimmerNative;

  /**
   * Typed as plain View, so the layout element may be any view class.
   */
  @NonNull
  public final View flShimmerNativeFake;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final FrameLayout layoutAdNative;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentLfoLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flShimmerNative, @NonNull View flShimmerNativeFake,
      @NonNull FrameLayout flToolbar, @NonNull FrameLayout frAds,
      @NonNull FrameLayout layoutAdNative, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.flShimmerNative = flShimmerNative;
    this.flShimmerNativeFake = flShimmerNativeFake;
    this.flToolbar = flToolbar;
    this.frAds = frAds;
    this.layoutAdNative = layoutAdNative;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLfoLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLfoLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so that bind receives the layout's own root rather than
    // the parent; the attach, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_lfo_language, parent, false);
    // attachToParent true needs a non-null parent, since parent is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLfoLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found. The lookups stop at the first missing one.
    missingId: {
      id = R.id.flShimmerNative;
      FrameLayout flShimmerNative = ViewBindings.findChildViewById(rootView, id);
      if (flShimmerNative == null) {
        break missingId;
      }

      id = R.id.flShimmerNativeFake;
      View flShimmerNativeFake = ViewBindings.findChildViewById(rootView, id);
      if (flShimmerNativeFake == null) {
        break missingId;
      }

      id = R.id.flToolbar;
      FrameLayout flToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flToolbar == null) {
        break missingId;
      }

      id = R.id.frAds;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.layoutAdNative;
      FrameLayout layoutAdNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdNative == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentLfoLanguageBinding((LinearLayout) rootView, flShimmerNative,
          flShimmerNativeFake, flToolbar, frAds, layoutAdNative, recyclerView);
    }
    // getResourceName gives the full name in the form package:id/frAds, so the exception names
    // exactly which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
