/*
 * Turns the fragment_day_plan_detail layout into a binding with one final field per required
 * child, eight in all: an ImageView, an EditText and six TextViews. The inflate overloads inflate
 * the layout and hand the root to bind. bind looks each child up by id in a fixed order, stops at
 * the first one it cannot find and throws with that view's resource name, and otherwise casts the
 * root to LinearLayout and builds the instance.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

/**
 * Binding for fragment_day_plan_detail: the plan's name, note and day, the days before/after it and the
 * day they give, OK and the menu.
 */
public final class FragmentDayPlanDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonMenu;

  /**
   * Typed as TextView, not Button; bind only needs the view under this id to be a TextView.
   */
  @NonNull
  public final TextView buttonOK;

  /**
   * The one EditText here; this binding applies no input filter or listener to it.
   */
  @NonNull
  public final EditText editNumDay;

  @NonNull
  public final TextView textDayPlanner;

  @NonNull
  public final TextView textDayResult;

  @NonNull
  public final TextView textRemainAgo;

  @NonNull
  public final TextView textRememberBoard;

  @NonNull
  public final TextView textTitle;

  /**
   * Only bind calls this, after every lookup succeeded, so no argument is null.
   */
  private FragmentDayPlanDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonMenu, @NonNull TextView buttonOK, @NonNull EditText editNumDay,
      @NonNull TextView textDayPlanner, @NonNull TextView textDayResult,
      @NonNull TextView textRemainAgo, @NonNull TextView textRememberBoard,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonMenu = buttonMenu;
    this.buttonOK = buttonOK;
    this.editNumDay = editNumDay;
    this.textDayPlanner = textDayPlanner;
    this.textDayResult = textDayResult;
    this.textRemainAgo = textRemainAgo;
    this.textRememberBoard = textRememberBoard;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root get layout params from parent without being
    // added; addView below does the adding only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_day_plan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayPlanDetailBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break skips the return, leaving id as the key for the error message
    // after the block.
    missingId: {
      id = R.id.buttonMenu;
      // findChildViewById searches the children of rootView, not rootView itself, and its generic
      // result is cast on assignment: a view of another class under this id throws
      // ClassCastException.
      ImageView buttonMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonMenu == null) {
        break missingId;
      }

      id = R.id.buttonOK;
      TextView buttonOK = ViewBindings.findChildViewById(rootView, id);
      if (buttonOK == null) {
        break missingId;
      }

      id = R.id.editNumDay;
      EditText editNumDay = ViewBindings.findChildViewById(rootView, id);
      if (editNumDay == null) {
        break missingId;
      }

      id = R.id.textDayPlanner;
      TextView textDayPlanner = ViewBindings.findChildViewById(rootView, id);
      if (textDayPlanner == null) {
        break missingId;
      }

      id = R.id.textDayResult;
      TextView textDayResult = ViewBindings.findChildViewById(rootView, id);
      if (textDayResult == null) {
        break missingId;
      }

      id = R.id.textRemainAgo;
      TextView textRemainAgo = ViewBindings.findChildViewById(rootView, id);
      if (textRemainAgo == null) {
        break missingId;
      }

      id = R.id.textRememberBoard;
      TextView textRememberBoard = ViewBindings.findChildViewById(rootView, id);
      if (textRememberBoard == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentDayPlanDetailBinding((LinearLayout) rootView, buttonMenu, buttonOK,
          editNumDay, textDayPlanner, textDayResult, textRemainAgo, textRememberBoard, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
