/*
 * Binds fragment_crop_image: a ConstraintLayout root that holds a CropImageView and an included
 * toolbar, exposed as a nested LayoutToolbarBinding. The inflate overloads load the layout and
 * pass its root to bind. bind checks both ids in order and throws NullPointerException with the
 * resource name of the first one that is missing.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.canhub.cropper.CropImageView;

import com.ixranix.simplecalculator.calculator.R;

public final class FragmentCropImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final LayoutToolbarBinding header;

  /**
   * header is stored as the nested binding, not as the raw view, so callers reach the toolbar's
   * children through it.
   */
  private FragmentCropImageBinding(@NonNull ConstraintLayout rootView, @NonNull CropImageView cropView, @NonNull LayoutToolbarBinding header) {
    this.rootView = rootView;
    this.cropView = cropView;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens on the next line when requested.
    View root = inflater.inflate(R.layout.fragment_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCropImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cropView;
      CropImageView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.header;
      // The include is fetched as a plain View because only its id is known here.
      // LayoutToolbarBinding.bind wraps it after the null check, so a missing header is reported
      // by this class.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_header = LayoutToolbarBinding.bind(header);

      // The cast requires a ConstraintLayout root.
      return new FragmentCropImageBinding((ConstraintLayout) rootView, cropView, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
