/*
 * Binds the layout_toolbar view tree: a ConstraintLayout root with three ImageViews and two
 * TextViews, all required. bind looks them up in the order btnSub, buttonLeft, buttonOption,
 * textSubTitle, textTitle and throws a NullPointerException naming the first missing id.
 * LayoutLoanDetailBinding.bind also calls this bind on the view it finds under R.id.header. That
 * view must therefore carry all five ids and be a ConstraintLayout.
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
 * Binding for layout_toolbar, the screens' header: back button, title, subtitle, option button
 * and the subscribe button that BaseFragment finds by R.id.btnSub.
 */
public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnSub;

  @NonNull
  public final ImageView buttonLeft;

  @NonNull
  public final ImageView buttonOption;

  @NonNull
  public final TextView textSubTitle;

  @NonNull
  public final TextView textTitle;

  private LayoutToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnSub,
      @NonNull ImageView buttonLeft, @NonNull ImageView buttonOption,
      @NonNull TextView textSubTitle, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnSub = btnSub;
    this.buttonLeft = buttonLeft;
    this.buttonOption = buttonOption;
    this.textSubTitle = textSubTitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build the root's layout params. A true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. A break leaves the block with it unchanged, so the
    // message after the block names the view that failed.
    int id;
    missingId: {
      id = R.id.btnSub;
      ImageView btnSub = ViewBindings.findChildViewById(rootView, id);
      if (btnSub == null) {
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

      id = R.id.textSubTitle;
      TextView textSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubTitle == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups are non-null. The cast throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new LayoutToolbarBinding((ConstraintLayout) rootView, btnSub, buttonLeft, buttonOption,
          textSubTitle, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
