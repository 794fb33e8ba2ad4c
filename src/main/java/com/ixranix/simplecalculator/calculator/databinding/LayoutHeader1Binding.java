/*
 * Binds the layout_header1 view tree: a LinearLayout root holding one required ImageView,
 * imgChooseLanguage. Both inflate overloads pass the new root to bind. bind throws a
 * NullPointerException naming the id when that view is absent, so a returned binding always has
 * both references set.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

public final class LayoutHeader1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgChooseLanguage;

  private LayoutHeader1Binding(@NonNull LinearLayout rootView, @NonNull ImageView imgChooseLanguage) {
    this.rootView = rootView;
    this.imgChooseLanguage = imgChooseLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeader1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeader1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root the parent's layout params without
    // attaching it. A true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_header1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeader1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgChooseLanguage;
      ImageView imgChooseLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgChooseLanguage == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new LayoutHeader1Binding((LinearLayout) rootView, imgChooseLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
