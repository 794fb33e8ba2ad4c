/*
 * Turns the fragment_crop_scan layout into a ConstraintLayout root plus four references. Two of
 * these references are nested bindings, one for the header include and one for the included banner
 * include. The inflate overloads load the layout and pass its root to bind. bind resolves the ids
 * in order, wrapping each include in its own binding class as soon as it is found. It then builds
 * the instance, or throws NullPointerException naming the first id it did not find.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;

import com.ixranix.simplecalculator.calculator.R;

/**
 * Binding for fragment_crop_scan: the crop view for a gallery photo, the header (its option
 * button confirms the crop) and the banner slot.
 */
public final class FragmentCropScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final LayoutToolbarBinding header;

  /**
   * This field wraps the view with id included through LayoutBannerAdsBinding. It is a separate
   * view from the frAds FrameLayout above.
   */
  @NonNull
  public final LayoutBannerAdsBinding included;

  private FragmentCropScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull CropImageView cropView, @NonNull FrameLayout frAds,
      @NonNull LayoutToolbarBinding header, @NonNull LayoutBannerAdsBinding included) {
    this.rootView = rootView;
    this.cropView = cropView;
    this.frAds = frAds;
    this.header = header;
    this.included = included;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCropScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCropScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the attachToParent check below does the
    // attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_crop_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCropScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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
      // The header binding is built before included is looked up. If included turns out to be
      // missing, this binding is dropped and the exception names included.
      LayoutToolbarBinding binding_header = LayoutToolbarBinding.bind(header);

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The included view is wrapped in the same way as header, but by the banner binding class.
      LayoutBannerAdsBinding binding_included = LayoutBannerAdsBinding.bind(included);

      // The cast requires the layout's root to be a ConstraintLayout; any other root fails with
      // ClassCastException.
      return new FragmentCropScanBinding((ConstraintLayout) rootView, cropView, frAds,
          binding_header, binding_included);
    }
    // For example, if cropView and frAds exist but header does not, id is R.id.header here, and
    // the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
