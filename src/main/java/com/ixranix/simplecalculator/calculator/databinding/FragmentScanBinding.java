/*
 * Holds typed references to the views of the fragment_scan layout: capture, flash and image
 * buttons, a CameraView, a CropImageView, permission and progress panels, and the header and
 * included sub-layouts. Either inflate overload inflates the layout and passes its root to bind.
 * bind checks every id in a fixed order and calls the private constructor only when all of them
 * are found. Unlike the saving tracker binding, nothing here is optional, so every field is
 * non-null in any instance.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;
import com.canhub.cropper.CropImageView;
import com.otaliastudios.cameraview.CameraView;

public final class FragmentScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCapture;

  @NonNull
  public final ImageView btnFlash;

  @NonNull
  public final ImageView btnImage;

  /**
   * Camera and crop views are both required, so a layout variant without either one cannot be
   * bound at all.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final FrameLayout frAds;

  /**
   * The header uses LayoutQuicksumToolbarBinding, not the LayoutToolbarBinding of the other
   * fragments, so code written for one header type will not work on this field.
   */
  @NonNull
  public final LayoutQuicksumToolbarBinding header;

  @NonNull
  public final LayoutBannerAdsBinding included;

  @NonNull
  public final LinearLayout lnPermission;

  @NonNull
  public final LinearLayout lnProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textAllow;

  @NonNull
  public final TextView textContent;

  /**
   * Private; only bind calls it, after all thirteen child lookups have succeeded.
   */
  private FragmentScanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnCapture,
      @NonNull ImageView btnFlash, @NonNull ImageView btnImage, @NonNull CameraView cameraView,
      @NonNull CropImageView cropView, @NonNull FrameLayout frAds,
      @NonNull LayoutQuicksumToolbarBinding header, @NonNull LayoutBannerAdsBinding included,
      @NonNull LinearLayout lnPermission, @NonNull LinearLayout lnProgress,
      @NonNull ProgressBar progressBar, @NonNull TextView textAllow, @NonNull TextView textContent) {
    this.rootView = rootView;
    this.btnCapture = btnCapture;
    this.btnFlash = btnFlash;
    this.btnImage = btnImage;
    this.cameraView = cameraView;
    this.cropView = cropView;
    this.frAds = frAds;
    this.header = header;
    this.included = included;
    this.lnPermission = lnPermission;
    this.lnProgress = lnProgress;
    this.progressBar = progressBar;
    this.textAllow = textAllow;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done below, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The first required id that is not found ends the block with id still set to it; later views
    // are never looked up.
    missingId: {
      id = R.id.btnCapture;
      ImageView btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.btnFlash;
      ImageView btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.btnImage;
      ImageView btnImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.cameraView;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.cropView;
      CropImageView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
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
      // Wrapped right after the null check, so a failure in this call comes before the lookups
      // that follow.
      LayoutQuicksumToolbarBinding headerBinding = LayoutQuicksumToolbarBinding.bind(header);

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      LayoutBannerAdsBinding includedBinding = LayoutBannerAdsBinding.bind(included);

      id = R.id.lnPermission;
      LinearLayout lnPermission = ViewBindings.findChildViewById(rootView, id);
      if (lnPermission == null) {
        break missingId;
      }

      id = R.id.lnProgress;
      LinearLayout lnProgress = ViewBindings.findChildViewById(rootView, id);
      if (lnProgress == null) {
        break missingId;
      }

      // The resource id is progress_bar while the field is progressBar, so a search for one name
      // will not find the other.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textAllow;
      TextView textAllow = ViewBindings.findChildViewById(rootView, id);
      if (textAllow == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentScanBinding((ConstraintLayout) rootView, btnCapture, btnFlash, btnImage,
          cameraView, cropView, frAds, headerBinding, includedBinding, lnPermission, lnProgress,
          progressBar, textAllow, textContent);
    }
    // Only reached through a break; the id becomes a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
