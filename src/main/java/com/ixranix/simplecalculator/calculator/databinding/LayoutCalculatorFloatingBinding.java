/*
 * Binds the floating calculator layout. Its RelativeLayout root holds four ImageViews, a GridView,
 * two HorizontalScrollViews, an EditText, a TextView, two AppCompatSeekBars, container layouts and
 * a plain View. bind looks up all sixteen children by ID in a fixed order, builds the holder only
 * when each is found, and otherwise throws naming the first missing ID. Both inflate overloads end
 * in bind. Every field is final and set once, so callers can use any of them without null checks.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

public final class LayoutCalculatorFloatingBinding implements ViewBinding {
  /**
   * Returned by getRoot. layoutRoot is a different object: it is a LinearLayout child found by ID,
   * and this root is a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ImageView buttonCloseCustomize;

  @NonNull
  public final ImageView buttonCustomize;

  @NonNull
  public final ImageView buttonExpand;

  @NonNull
  public final GridView calGridview;

  @NonNull
  public final HorizontalScrollView expressionScrollView;

  @NonNull
  public final RelativeLayout layoutCustomize;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutTool;

  /**
   * A LinearLayout container, distinct from tvResult, the TextView below.
   */
  @NonNull
  public final LinearLayout result;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final AppCompatSeekBar seekBarBottom;

  @NonNull
  public final AppCompatSeekBar seekBarTop;

  /**
   * Typed as EditText, so a plain TextView under tvExpression would fail the lookup's cast with
   * ClassCastException.
   */
  @NonNull
  public final EditText tvExpression;

  @NonNull
  public final TextView tvResult;

  /**
   * Bound as a plain View, so any view class under viewDevider is accepted.
   */
  @NonNull
  public final View viewDevider;

  /**
   * Private so instances come only from bind. Many parameters share a type (four ImageViews, two
   * HorizontalScrollViews, two seek bars, three LinearLayouts), so the argument order in bind must
   * match this list exactly.
   */
  private LayoutCalculatorFloatingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonClose, @NonNull ImageView buttonCloseCustomize,
      @NonNull ImageView buttonCustomize, @NonNull ImageView buttonExpand,
      @NonNull GridView calGridview, @NonNull HorizontalScrollView expressionScrollView,
      @NonNull RelativeLayout layoutCustomize, @NonNull LinearLayout layoutRoot,
      @NonNull LinearLayout layoutTool, @NonNull LinearLayout result,
      @NonNull HorizontalScrollView scrollView, @NonNull AppCompatSeekBar seekBarBottom,
      @NonNull AppCompatSeekBar seekBarTop, @NonNull EditText tvExpression,
      @NonNull TextView tvResult, @NonNull View viewDevider) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonCloseCustomize = buttonCloseCustomize;
    this.buttonCustomize = buttonCustomize;
    this.buttonExpand = buttonExpand;
    this.calGridview = calGridview;
    this.expressionScrollView = expressionScrollView;
    this.layoutCustomize = layoutCustomize;
    this.layoutRoot = layoutRoot;
    this.layoutTool = layoutTool;
    this.result = result;
    this.scrollView = scrollView;
    this.seekBarBottom = seekBarBottom;
    this.seekBarTop = seekBarTop;
    this.tvExpression = tvExpression;
    this.tvResult = tvResult;
    this.viewDevider = viewDevider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalculatorFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalculatorFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately by addView means bind receives the inflated RelativeLayout instead of
    // the parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_calculator_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalculatorFloatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each search, so a break leaves it holding the first absent view's ID.
      // For example, if every view through expression_scroll_view is present but layoutCustomize
      // is absent, the message names layoutCustomize and nothing after it is searched.
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonCloseCustomize;
      ImageView buttonCloseCustomize = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseCustomize == null) {
        break missingId;
      }

      id = R.id.buttonCustomize;
      ImageView buttonCustomize = ViewBindings.findChildViewById(rootView, id);
      if (buttonCustomize == null) {
        break missingId;
      }

      id = R.id.buttonExpand;
      ImageView buttonExpand = ViewBindings.findChildViewById(rootView, id);
      if (buttonExpand == null) {
        break missingId;
      }

      id = R.id.calGridview;
      GridView calGridview = ViewBindings.findChildViewById(rootView, id);
      if (calGridview == null) {
        break missingId;
      }

      id = R.id.expression_scroll_view;
      HorizontalScrollView expressionScrollView = ViewBindings.findChildViewById(rootView, id);
      if (expressionScrollView == null) {
        break missingId;
      }

      id = R.id.layoutCustomize;
      RelativeLayout layoutCustomize = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomize == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layoutTool;
      LinearLayout layoutTool = ViewBindings.findChildViewById(rootView, id);
      if (layoutTool == null) {
        break missingId;
      }

      id = R.id.result;
      LinearLayout result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seekBarBottom;
      AppCompatSeekBar seekBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBottom == null) {
        break missingId;
      }

      id = R.id.seekBarTop;
      AppCompatSeekBar seekBarTop = ViewBindings.findChildViewById(rootView, id);
      if (seekBarTop == null) {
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

      id = R.id.viewDevider;
      View viewDevider = ViewBindings.findChildViewById(rootView, id);
      if (viewDevider == null) {
        break missingId;
      }

      // Only reached when all sixteen lookups returned views. The root cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new LayoutCalculatorFloatingBinding((RelativeLayout) rootView, buttonClose,
          buttonCloseCustomize, buttonCustomize, buttonExpand, calGridview, expressionScrollView,
          layoutCustomize, layoutRoot, layoutTool, result, scrollView, seekBarBottom, seekBarTop,
          tvExpression, tvResult, viewDevider);
    }
    // The numeric ID is turned into its resource name, so the NullPointerException identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
