/*
 * Builds a typed holder for the fragment_ask_share layout: inflate creates the tree and delegates
 * to bind, which finds the views by id and fails on the first missing one. Two of its members,
 * header and included, are not plain views but bindings of included layouts. Each is built from
 * its found view as soon as that view is located, and all fields are final once the constructor
 * runs.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

/**
 * Binding for fragment_ask_share: the conversation drawn as an image (imgShare), the share button,
 * the header (its option button saves the image) and the banner slot.
 */
public final class FragmentAskShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonOK;

  @NonNull
  public final FrameLayout frAds;

  /**
   * Exposed as a LayoutToolbarBinding rather than as the raw View found under R.id.header.
   */
  @NonNull
  public final LayoutToolbarBinding header;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LayoutBannerAdsBinding included;

  private FragmentAskShareBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buttonOK,
      @NonNull FrameLayout frAds, @NonNull LayoutToolbarBinding header, @NonNull ImageView imgShare,
      @NonNull LayoutBannerAdsBinding included) {
    this.rootView = rootView;
    this.buttonOK = buttonOK;
    this.frAds = frAds;
    this.header = header;
    this.imgShare = imgShare;
    this.included = included;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for its layout params; with attachToRoot false the result is the inflated
    // root, which bind needs, and attaching is done separately below, requiring a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ask_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonOK;
      TextView buttonOK = ViewBindings.findChildViewById(rootView, id);
      if (buttonOK == null) {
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
      // The toolbar binding is built right after its view is found, so LayoutToolbarBinding.bind
      // runs before imgShare and included are searched.
      LayoutToolbarBinding binding_header = LayoutToolbarBinding.bind(header);

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      LayoutBannerAdsBinding binding_included = LayoutBannerAdsBinding.bind(included);

      // Only reached when all five lookups succeeded; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new FragmentAskShareBinding((ConstraintLayout) rootView, buttonOK, frAds,
          binding_header, imgShare, binding_included);
    }
    // After a break, id still holds the failing lookup's id; for example, a tree with no imgShare
    // yields a message ending in id/imgShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
