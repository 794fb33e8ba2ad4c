/*
 * Ties the views of the fragment_ask_scan layout to typed fields. These include a CameraView, a
 * CropImageView, several tool rows and nested bindings for the included header and included
 * layouts. inflate builds the view tree and passes its root to bind. bind resolves eighteen
 * children by id in a fixed order, binds included layouts through their own classes, and calls the
 * private constructor. The first missing child stops bind with a NullPointerException naming its
 * id, so a returned object has every field set.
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

public final class FragmentAskScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCapture;

  @NonNull
  public final ImageView btnConfirm;

  @NonNull
  public final ImageView btnFlash;

  @NonNull
  public final ImageView btnImage;

  @NonNull
  public final ImageView btnRotate;

  /**
   * Camera preview widget from the CameraView library, looked up like any other child.
   */
  @NonNull
  public final CameraView cameraView;

  /**
   * Cropping widget from the image cropper library, looked up like any other child.
   */
  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final FrameLayout frAds;

  /**
   * Toolbar binding built from the view under id header while bind runs.
   */
  @NonNull
  public final LayoutToolbarBinding header;

  @NonNull
  public final ImageView imgPlus;

  /**
   * Binding built by LayoutBannerAdsBinding.bind from the view under id included.
   */
  @NonNull
  public final LayoutBannerAdsBinding included;

  @NonNull
  public final LinearLayout lnPermission;

  @NonNull
  public final LinearLayout lnProgress;

  @NonNull
  public final LinearLayout lnToolCapture;

  @NonNull
  public final LinearLayout lnToolConfirm;

  /**
   * Bound from id progress_bar, so the field name and the layout id differ; a search by field name
   * will not find the layout entry.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textAllow;

  @NonNull
  public final TextView textContent;

  /**
   * Private; only bind calls it, after all lookups pass. Argument order must match because most
   * parameters are ImageView or LinearLayout.
   */
  private FragmentAskScanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnCapture,
      @NonNull ImageView btnConfirm, @NonNull ImageView btnFlash, @NonNull ImageView btnImage,
      @NonNull ImageView btnRotate, @NonNull CameraView cameraView, @NonNull CropImageView cropView,
      @NonNull FrameLayout frAds, @NonNull LayoutToolbarBinding header, @NonNull ImageView imgPlus,
      @NonNull LayoutBannerAdsBinding included, @NonNull LinearLayout lnPermission,
      @NonNull LinearLayout lnProgress, @NonNull LinearLayout lnToolCapture,
      @NonNull LinearLayout lnToolConfirm, @NonNull ProgressBar progressBar,
      @NonNull TextView textAllow, @NonNull TextView textContent) {
    this.rootView = rootView;
    this.btnCapture = btnCapture;
    this.btnConfirm = btnConfirm;
    this.btnFlash = btnFlash;
    this.btnImage = btnImage;
    this.btnRotate = btnRotate;
    this.cameraView = cameraView;
    this.cropView = cropView;
    this.frAds = frAds;
    this.header = header;
    this.imgPlus = imgPlus;
    this.included = included;
    this.lnPermission = lnPermission;
    this.lnProgress = lnProgress;
    this.lnToolCapture = lnToolCapture;
    this.lnToolConfirm = lnToolConfirm;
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
  public static FragmentAskScanBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent set to true calls addView on it, so
    // it must be non-null then.
    View root = inflater.inflate(R.layout.fragment_ask_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskScanBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Every step sets id first, so breaking out leaves id holding the first view that was not
    // found. For example, if btnFlash and textContent are both absent, btnFlash is reported.
    missingId: {
      id = R.id.btnCapture;
      ImageView btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      ImageView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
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

      id = R.id.btnRotate;
      ImageView btnRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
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
      // The included toolbar is fetched as a plain View and handed to LayoutToolbarBinding. A
      // child missing there throws from that nested bind before lookups below run.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_header = LayoutToolbarBinding.bind(header);

      id = R.id.imgPlus;
      ImageView imgPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // A child missing inside the included layout fails in LayoutBannerAdsBinding.bind and ends
      // this method.
      LayoutBannerAdsBinding binding_included = LayoutBannerAdsBinding.bind(included);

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

      id = R.id.lnToolCapture;
      LinearLayout lnToolCapture = ViewBindings.findChildViewById(rootView, id);
      if (lnToolCapture == null) {
        break missingId;
      }

      id = R.id.lnToolConfirm;
      LinearLayout lnToolConfirm = ViewBindings.findChildViewById(rootView, id);
      if (lnToolConfirm == null) {
        break missingId;
      }

      // The resource id is progress_bar while the field is progressBar; a missing view reports the
      // resource name.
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

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout. Nested
      // bindings are passed in place of their root views.
      return new FragmentAskScanBinding((ConstraintLayout) rootView, btnCapture, btnConfirm,
          btnFlash, btnImage, btnRotate, cameraView, cropView, frAds, binding_header, imgPlus,
          binding_included, lnPermission, lnProgress, lnToolCapture, lnToolConfirm, progressBar,
          textAllow, textContent);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
