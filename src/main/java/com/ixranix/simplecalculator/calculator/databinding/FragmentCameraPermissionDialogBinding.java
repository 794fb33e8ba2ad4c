/*
 * Provides a binding for fragment_camera_permission_dialog whose root is a LinearLayout rather
 * than a ConstraintLayout. inflate creates the tree and calls bind. bind requires four views
 * beneath the root, checks them in a fixed order and throws for the first absent one, naming it by
 * its resource name.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

/**
 * Holds the views of fragment_camera_permission_dialog: an image, the explanation and the two answers.
 */
public final class FragmentCameraPermissionDialogBinding implements ViewBinding {
  /**
   * Typed LinearLayout, matching the cast in bind; getRoot returns this same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAllow;

  @NonNull
  public final TextView btnDontAllow;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvDescription;

  private FragmentCameraPermissionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAllow, @NonNull TextView btnDontAllow, @NonNull ImageView image,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.btnDontAllow = btnDontAllow;
    this.image = image;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the value handed to bind; attaching, if asked
    // for, is done by hand next, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_camera_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraPermissionDialogBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress, so the exception below names the first missing view.
    int id;
    missingId: {
      id = R.id.btnAllow;
      TextView btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.btnDontAllow;
      TextView btnDontAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnDontAllow == null) {
        break missingId;
      }

      // Declared as ImageView, so a view with this id of an unrelated class makes the assignment
      // throw ClassCastException.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // All four views were found; the root has to be a LinearLayout for this cast.
      return new FragmentCameraPermissionDialogBinding((LinearLayout) rootView, btnAllow,
          btnDontAllow, image, tvDescription);
    }
    // For example, without btnDontAllow the block breaks at the second lookup and the message
    // names btnDontAllow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
