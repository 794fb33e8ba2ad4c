/*
 * Binds the main calculator panel: a LinearLayout root holding seven CardViews, six ImageViews, a
 * GridView, a ConstraintLayout, an inner LinearLayout and a TextView. bind resolves all seventeen
 * children by ID in a fixed order and constructs the object only when every one is found;
 * otherwise it throws for the first ID that was absent. Both inflate overloads feed their inflated
 * root into bind. All fields are final and set once in the private constructor, so a holder either
 * has every view or does not exist.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

public final class LayoutCalculatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView btnAsk;

  @NonNull
  public final CardView btnBackSpace;

  @NonNull
  public final CardView btnChangeKeyboard;

  @NonNull
  public final CardView btnQuickSum;

  @NonNull
  public final CardView btnScan;

  @NonNull
  public final CardView btnTool;

  @NonNull
  public final CardView btnUndo;

  @NonNull
  public final GridView calGridview;

  @NonNull
  public final ConstraintLayout iconTaggedContainer;

  @NonNull
  public final ImageView imgAsk;

  @NonNull
  public final ImageView imgBackSpace;

  @NonNull
  public final ImageView imgLuonggiac;

  @NonNull
  public final ImageView imgQuickSum;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final ImageView imgTool;

  @NonNull
  public final LinearLayout lnFunction;

  @NonNull
  public final TextView tvNew;

  /**
   * Private so that instances come only from bind, after all seventeen lookups succeed. Many
   * parameters share a type, so a swapped argument in bind would still compile; the order there
   * must match this list.
   */
  private LayoutCalculatorBinding(@NonNull LinearLayout rootView, @NonNull CardView btnAsk,
      @NonNull CardView btnBackSpace, @NonNull CardView btnChangeKeyboard,
      @NonNull CardView btnQuickSum, @NonNull CardView btnScan, @NonNull CardView btnTool,
      @NonNull CardView btnUndo, @NonNull GridView calGridview,
      @NonNull ConstraintLayout iconTaggedContainer, @NonNull ImageView imgAsk,
      @NonNull ImageView imgBackSpace, @NonNull ImageView imgLuonggiac,
      @NonNull ImageView imgQuickSum, @NonNull ImageView imgScan, @NonNull ImageView imgTool,
      @NonNull LinearLayout lnFunction, @NonNull TextView tvNew) {
    this.rootView = rootView;
    this.btnAsk = btnAsk;
    this.btnBackSpace = btnBackSpace;
    this.btnChangeKeyboard = btnChangeKeyboard;
    this.btnQuickSum = btnQuickSum;
    this.btnScan = btnScan;
    this.btnTool = btnTool;
    this.btnUndo = btnUndo;
    this.calGridview = calGridview;
    this.iconTaggedContainer = iconTaggedContainer;
    this.imgAsk = imgAsk;
    this.imgBackSpace = imgBackSpace;
    this.imgLuonggiac = imgLuonggiac;
    this.imgQuickSum = imgQuickSum;
    this.imgScan = imgScan;
    this.imgTool = imgTool;
    this.lnFunction = lnFunction;
    this.tvNew = tvNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the returned root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView attaches afterwards so bind still
    // receives the inflated LinearLayout rather than the parent, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalculatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every lookup first stores its ID in id. The labelled block is left by break at the first
      // null, so id then names exactly that view. For example, with btnAsk present and
      // btnBackSpace absent, the message reports btnBackSpace and later IDs are never searched.
      id = R.id.btnAsk;
      // The generic lookup's result is cast by its assignment. A view with this ID but of another
      // class therefore throws ClassCastException instead of breaking out.
      CardView btnAsk = ViewBindings.findChildViewById(rootView, id);
      if (btnAsk == null) {
        break missingId;
      }

      id = R.id.btnBackSpace;
      CardView btnBackSpace = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSpace == null) {
        break missingId;
      }

      id = R.id.btnChangeKeyboard;
      CardView btnChangeKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeKeyboard == null) {
        break missingId;
      }

      id = R.id.btnQuickSum;
      CardView btnQuickSum = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickSum == null) {
        break missingId;
      }

      id = R.id.btnScan;
      CardView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btnTool;
      CardView btnTool = ViewBindings.findChildViewById(rootView, id);
      if (btnTool == null) {
        break missingId;
      }

      id = R.id.btnUndo;
      CardView btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.calGridview;
      GridView calGridview = ViewBindings.findChildViewById(rootView, id);
      if (calGridview == null) {
        break missingId;
      }

      id = R.id.icon_tagged_container;
      ConstraintLayout iconTaggedContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconTaggedContainer == null) {
        break missingId;
      }

      id = R.id.imgAsk;
      ImageView imgAsk = ViewBindings.findChildViewById(rootView, id);
      if (imgAsk == null) {
        break missingId;
      }

      id = R.id.imgBackSpace;
      ImageView imgBackSpace = ViewBindings.findChildViewById(rootView, id);
      if (imgBackSpace == null) {
        break missingId;
      }

      id = R.id.imgLuonggiac;
      ImageView imgLuonggiac = ViewBindings.findChildViewById(rootView, id);
      if (imgLuonggiac == null) {
        break missingId;
      }

      id = R.id.imgQuickSum;
      ImageView imgQuickSum = ViewBindings.findChildViewById(rootView, id);
      if (imgQuickSum == null) {
        break missingId;
      }

      id = R.id.imgScan;
      ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.imgTool;
      ImageView imgTool = ViewBindings.findChildViewById(rootView, id);
      if (imgTool == null) {
        break missingId;
      }

      id = R.id.lnFunction;
      LinearLayout lnFunction = ViewBindings.findChildViewById(rootView, id);
      if (lnFunction == null) {
        break missingId;
      }

      id = R.id.tvNew;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      // Reached only when all seventeen views were found. The root cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new LayoutCalculatorBinding((LinearLayout) rootView, btnAsk, btnBackSpace,
          btnChangeKeyboard, btnQuickSum, btnScan, btnTool, btnUndo, calGridview,
          iconTaggedContainer, imgAsk, imgBackSpace, imgLuonggiac, imgQuickSum, imgScan, imgTool,
          lnFunction, tvNew);
    }
    // getResourceName maps the failing numeric ID to its resource name, so the exception
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
