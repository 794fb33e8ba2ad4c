/*
 * Binds fragment_quick_scan, a ConstraintLayout with five required children: a FrameLayout, a
 * LinearLayout, a RecyclerView and two included layouts wrapped in LayoutToolbarBinding and
 * LayoutBannerAdsBinding. Every path to an instance runs through bind, which resolves the children
 * in order and throws with the first missing id's resource name.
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

/**
 * Binding for fragment_quick_scan: the quick sum history list, its empty state, the header (its
 * option button deletes all) and the banner slot.
 */
public final class FragmentQuickScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frAds;

  /**
   * Holds the toolbar as a LayoutToolbarBinding, so its views are reached as header's fields, not
   * by looking them up again.
   */
  @NonNull
  public final LayoutToolbarBinding header;

  @NonNull
  public final LayoutBannerAdsBinding included;

  /**
   * A LinearLayout found next to recyclerView; bind sets neither's visibility, so showing one or
   * the other is up to the code holding this binding.
   */
  @NonNull
  public final LinearLayout lnNodata;

  /**
   * Carries no adapter or layout manager after bind.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Called only from bind, with the views already found and the two nested bindings already built.
   */
  private FragmentQuickScanBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frAds,
      @NonNull LayoutToolbarBinding header, @NonNull LayoutBannerAdsBinding included,
      @NonNull LinearLayout lnNodata, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.frAds = frAds;
    this.header = header;
    this.included = included;
    this.lnNodata = lnNodata;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, then adds to parent by hand, so that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_quick_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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
      // The nested bind runs right after its null check, so a failure inside it surfaces before
      // lnNodata and recyclerView are looked up.
      LayoutToolbarBinding binding_header = LayoutToolbarBinding.bind(header);

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      LayoutBannerAdsBinding binding_included = LayoutBannerAdsBinding.bind(included);

      id = R.id.lnNodata;
      LinearLayout lnNodata = ViewBindings.findChildViewById(rootView, id);
      if (lnNodata == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root class throws ClassCastException.
      return new FragmentQuickScanBinding((ConstraintLayout) rootView, frAds, binding_header,
          binding_included, lnNodata, recyclerView);
    }
    // Reached only after a break, with id naming the missing view, for example lnNodata when
    // frAds, the header and the banner are present but lnNodata is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
