/*
 * Binds the view_item_language_lfo_border view tree: a ConstraintLayout root, three ImageViews, a
 * plain View and a TextView. bind resolves five ids in order. It takes constraintLayout from the
 * root itself rather than by lookup, so constraintLayout and rootView name the same object. Any
 * missing id ends in a NullPointerException naming it.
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

public final class ViewItemLanguageLfoBorderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView animationTap;

  /**
   * Same object as rootView; bind sets both from the root view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View imgBgFocus;

  @NonNull
  public final ImageView imgIconLanguage;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final TextView txtInternationalLanguage;

  private ViewItemLanguageLfoBorderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView animationTap, @NonNull ConstraintLayout constraintLayout, @NonNull View imgBgFocus, @NonNull ImageView imgIconLanguage, @NonNull ImageView imgSelect, @NonNull TextView txtInternationalLanguage) {
    this.rootView = rootView;
    this.animationTap = animationTap;
    this.constraintLayout = constraintLayout;
    this.imgBgFocus = imgBgFocus;
    this.imgIconLanguage = imgIconLanguage;
    this.imgSelect = imgSelect;
    this.txtInternationalLanguage = txtInternationalLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemLanguageLfoBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemLanguageLfoBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's layout params. The attach step below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_item_language_lfo_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemLanguageLfoBorderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animationTap;
      ImageView animationTap = ViewBindings.findChildViewById(rootView, id);
      if (animationTap == null) {
        break missingId;
      }

      // This cast comes after animationTap is found. A tree missing animationTap therefore reports
      // that id even if its root is not a ConstraintLayout; otherwise a wrong root type throws
      // ClassCastException here before the later lookups.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.imgBgFocus;
      View imgBgFocus = ViewBindings.findChildViewById(rootView, id);
      if (imgBgFocus == null) {
        break missingId;
      }

      id = R.id.imgIconLanguage;
      ImageView imgIconLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgIconLanguage == null) {
        break missingId;
      }

      id = R.id.imgSelect;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.txtInternationalLanguage;
      TextView txtInternationalLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtInternationalLanguage == null) {
        break missingId;
      }

      // rootView is cast again here; both casts yield the same object.
      return new ViewItemLanguageLfoBorderBinding((ConstraintLayout) rootView, animationTap, constraintLayout, imgBgFocus, imgIconLanguage, imgSelect, txtInternationalLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
