/*
 * Binds the layout_quicksum_toolbar view tree: a ConstraintLayout root with four ImageViews and
 * one TextView, all required. Both inflate overloads funnel into bind. bind resolves the ids in
 * the order btnCamera, btnHome, buttonLeft, buttonOption, textTitle. It builds the binding only
 * when all five are found and otherwise throws a NullPointerException. Compared with
 * LayoutToolbarBinding, it has btnCamera and btnHome but no btnSub or textSubTitle.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

/**
 * Binding for layout_quicksum_toolbar, the quick sum screens' header: back, title, help (btnHome),
 * a new scan (btnCamera) and history (buttonOption).
 */
public final class LayoutQuicksumToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCamera;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final ImageView buttonLeft;

  @NonNull
  public final ImageView buttonOption;

  @NonNull
  public final TextView textTitle;

  private LayoutQuicksumToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCamera, @NonNull ImageView btnHome, @NonNull ImageView buttonLeft,
      @NonNull ImageView buttonOption, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnHome = btnHome;
    this.buttonLeft = buttonLeft;
    this.buttonOption = buttonOption;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuicksumToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no layout params from a parent and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuicksumToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build layout params for the root without attaching it. The attach
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_quicksum_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuicksumToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnCamera;
      ImageView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnHome;
      ImageView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.buttonLeft;
      ImageView buttonLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = R.id.buttonOption;
      ImageView buttonOption = ViewBindings.findChildViewById(rootView, id);
      if (buttonOption == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The five references are final and set once here. The cast needs a ConstraintLayout root,
      // or a ClassCastException is thrown.
      return new LayoutQuicksumToolbarBinding((ConstraintLayout) rootView, btnCamera, btnHome,
          buttonLeft, buttonOption, textTitle);
    }
    // With two views missing, say buttonLeft and textTitle, only buttonLeft is reported, since the
    // block is left at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
