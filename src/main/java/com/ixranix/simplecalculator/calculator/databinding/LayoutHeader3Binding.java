/*
 * Binds the layout_header3 view tree: a LinearLayout root holding one required view,
 * imgChooseLanguage, which is typed here as a TextView. bind resolves it by id and throws a
 * NullPointerException naming the id when it is absent. Both inflate overloads end in bind, so the
 * same check covers freshly inflated and existing trees.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

public final class LayoutHeader3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView imgChooseLanguage;

  private LayoutHeader3Binding(@NonNull LinearLayout rootView, @NonNull TextView imgChooseLanguage) {
    this.rootView = rootView;
    this.imgChooseLanguage = imgChooseLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeader3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeader3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for the root's layout params. Attaching is done separately,
    // and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_header3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeader3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgChooseLanguage;
      TextView imgChooseLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgChooseLanguage == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root or throws ClassCastException.
      return new LayoutHeader3Binding((LinearLayout) rootView, imgChooseLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
