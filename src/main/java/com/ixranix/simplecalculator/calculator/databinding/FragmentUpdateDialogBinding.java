/*
 * Wraps the inflated fragment_update_dialog layout, whose root is a RelativeLayout, and exposes an
 * image, a title, a description and two further text views. Each inflate overload builds the view
 * tree and hands it to bind. bind requires all five ids and throws naming the first one that is
 * absent. A successful bind yields a binding whose fields all hold views that were found.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

public final class FragmentUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNew;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNoThanks;

  @NonNull
  public final TextView tvTitle;

  private FragmentUpdateDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgNew,
      @NonNull TextView tvButton, @NonNull TextView tvDescription, @NonNull TextView tvNoThanks,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgNew = imgNew;
    this.tvButton = tvButton;
    this.tvDescription = tvDescription;
    this.tvNoThanks = tvNoThanks;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only shapes layout params; addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateDialogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // The five checks run in field order, so a layout missing both tvDescription and tvTitle
    // reports only tvDescription.
    missingId: {
      id = R.id.imgNew;
      ImageView imgNew = ViewBindings.findChildViewById(rootView, id);
      if (imgNew == null) {
        break missingId;
      }

      id = R.id.tvButton;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvNoThanks;
      TextView tvNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (tvNoThanks == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast even after every child has been found.
      return new FragmentUpdateDialogBinding((RelativeLayout) rootView, imgNew, tvButton,
          tvDescription, tvNoThanks, tvTitle);
    }
    // id is the id whose lookup just returned null, converted to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
