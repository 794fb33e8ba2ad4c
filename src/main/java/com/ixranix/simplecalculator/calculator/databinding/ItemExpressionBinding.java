/*
 * Holds the views of one expression row under a LinearLayout root: an ImageView, an inner
 * LinearLayout, and the expression and result TextViews. bind checks imgMore, lnContent,
 * tvExpression and tvResult in turn and creates the binding only if none is missing; otherwise it
 * throws a NullPointerException naming the first missing id. The inflate overloads build the view
 * tree and pass its root to bind.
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
 * Constructed only through bind; its final fields point into the tree under rootView.
 */
public final class ItemExpressionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final LinearLayout lnContent;

  @NonNull
  public final TextView tvExpression;

  @NonNull
  public final TextView tvResult;

  private ItemExpressionBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMore,
      @NonNull LinearLayout lnContent, @NonNull TextView tvExpression, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.lnContent = lnContent;
    this.tvExpression = tvExpression;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the row root comes back from inflate; addView attaches it afterward and
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_expression, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpressionBinding bind(@NonNull View rootView) {
    // The id currently being resolved, kept for the error message.
    int id;
    missingId: {
      id = R.id.imgMore;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.lnContent;
      LinearLayout lnContent = ViewBindings.findChildViewById(rootView, id);
      if (lnContent == null) {
        break missingId;
      }

      id = R.id.tvExpression;
      TextView tvExpression = ViewBindings.findChildViewById(rootView, id);
      if (tvExpression == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Both rootView and lnContent are LinearLayouts; the root cast fails with ClassCastException
      // if bind receives another view type.
      return new ItemExpressionBinding((LinearLayout) rootView, imgMore, lnContent, tvExpression,
          tvResult);
    }
    // getResourceName converts the id left from the failed lookup into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
