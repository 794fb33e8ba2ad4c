/*
 * Binds the layout_typing_and_show_result view tree under a LinearLayout root: two
 * HorizontalScrollViews, an EditText tvExpression and a TextView tvResult. Both inflate overloads
 * end in bind. bind looks up the four ids in order and either returns the binding or throws a
 * NullPointerException with the resource name of the first one missing. The fields are final, so a
 * binding keeps the same views for its lifetime.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

/**
 * Binding for layout_typing_and_show_result: the typed expression above its result, each in a
 * horizontal scroll view.
 */
public final class LayoutTypingAndShowResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView expressionScrollView;

  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * Typed as EditText, while tvResult is a plain TextView.
   */
  @NonNull
  public final EditText tvExpression;

  @NonNull
  public final TextView tvResult;

  private LayoutTypingAndShowResultBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView expressionScrollView, @NonNull HorizontalScrollView scrollView,
      @NonNull EditText tvExpression, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.expressionScrollView = expressionScrollView;
    this.scrollView = scrollView;
    this.tvExpression = tvExpression;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTypingAndShowResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTypingAndShowResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only gives the inflater layout params for the root. Attaching is done below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_typing_and_show_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTypingAndShowResultBinding bind(@NonNull View rootView) {
    // For example, a tree with both scroll views but no tvExpression breaks out with id set to
    // R.id.tvExpression, and tvResult is never looked up.
    int id;
    missingId: {
      id = R.id.expressionScrollView;
      HorizontalScrollView expressionScrollView = ViewBindings.findChildViewById(rootView, id);
      if (expressionScrollView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvExpression;
      EditText tvExpression = ViewBindings.findChildViewById(rootView, id);
      if (tvExpression == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // All four lookups succeeded here. The cast needs a LinearLayout root or throws
      // ClassCastException.
      return new LayoutTypingAndShowResultBinding((LinearLayout) rootView, expressionScrollView,
          scrollView, tvExpression, tvResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
