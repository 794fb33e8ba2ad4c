/*
 * Inflates or wraps the fragment_add_task layout and gives typed, non-null access to seventeen
 * views beneath its ConstraintLayout root. Callers either use inflate, which builds the view tree
 * and then calls bind, or call bind on a tree they already hold. bind looks up each required view
 * by id in a fixed order and stops at the first one that is absent, throwing an exception that
 * names it. Only when every lookup succeeds does it call the private constructor. The resulting
 * object holds nothing but final view references, so it never changes after it is bound.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

/**
 * Binding for fragment_add_task, the add/edit to-do dialog: the task name, the reminder switch and panel
 * (time, one date or week days), Cancel and OK with the guidelines they anchor to in landscape.
 */
public final class FragmentAddTaskBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; getRoot hands this same view back so callers
   * can attach or show the whole tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonOk;

  @NonNull
  public final TextView edSelectDay;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final LinearLayout lnCustomReminer;

  @NonNull
  public final SwitchCompat switchFloating;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvFriday;

  @NonNull
  public final TextView tvMonday;

  @NonNull
  public final TextView tvSaturday;

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final TextView tvSunday;

  @NonNull
  public final TextView tvThursday;

  @NonNull
  public final TextView tvTueday;

  @NonNull
  public final TextView tvWednesday;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null; each field is assigned once here and never reassigned.
   */
  private FragmentAddTaskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buttonCancel,
      @NonNull TextView buttonOk, @NonNull TextView edSelectDay, @NonNull EditText editTitle,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull LinearLayout lnCustomReminer, @NonNull SwitchCompat switchFloating,
      @NonNull TextView textTitle, @NonNull TextView tvFriday, @NonNull TextView tvMonday,
      @NonNull TextView tvSaturday, @NonNull TextView tvSelectTime, @NonNull TextView tvSunday,
      @NonNull TextView tvThursday, @NonNull TextView tvTueday, @NonNull TextView tvWednesday) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.edSelectDay = edSelectDay;
    this.editTitle = editTitle;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.lnCustomReminer = lnCustomReminer;
    this.switchFloating = switchFloating;
    this.textTitle = textTitle;
    this.tvFriday = tvFriday;
    this.tvMonday = tvMonday;
    this.tvSaturday = tvSaturday;
    this.tvSelectTime = tvSelectTime;
    this.tvSunday = tvSunday;
    this.tvThursday = tvThursday;
    this.tvTueday = tvTueday;
    this.tvWednesday = tvWednesday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and its layout params are not
   * resolved against a container; the caller must place getRoot() itself.
   */
  @NonNull
  public static FragmentAddTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true: with true,
    // LayoutInflater would return parent instead of the inflated layout, and bind would then
    // search and cast the wrong view. Passing parent still lets its layout params apply to the new
    // root.
    View root = inflater.inflate(R.layout.fragment_add_task, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTaskBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break the code below the block knows which
    // view was missing.
    int id;
    // Each lookup sets id first and breaks out on null. For example, with buttonOk absent the
    // block exits after the second lookup with id equal to R.id.buttonOk, and later views are
    // never searched; if several are absent, the earliest in this order is the one reported.
    missingId: {
      id = R.id.buttonCancel;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null instead of throwing when nothing matches; a match of the wrong class fails the typed
      // assignment with ClassCastException.
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonOk;
      TextView buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.edSelectDay;
      TextView edSelectDay = ViewBindings.findChildViewById(rootView, id);
      if (edSelectDay == null) {
        break missingId;
      }

      id = R.id.editTitle;
      EditText editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.guideline1;
      // Guidelines are looked up like any other view, so every layout variant this binding is used
      // with must declare both guideline ids or binding fails.
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.lnCustomReminer;
      LinearLayout lnCustomReminer = ViewBindings.findChildViewById(rootView, id);
      if (lnCustomReminer == null) {
        break missingId;
      }

      id = R.id.switchFloating;
      SwitchCompat switchFloating = ViewBindings.findChildViewById(rootView, id);
      if (switchFloating == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tvFriday;
      TextView tvFriday = ViewBindings.findChildViewById(rootView, id);
      if (tvFriday == null) {
        break missingId;
      }

      id = R.id.tvMonday;
      TextView tvMonday = ViewBindings.findChildViewById(rootView, id);
      if (tvMonday == null) {
        break missingId;
      }

      id = R.id.tvSaturday;
      TextView tvSaturday = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturday == null) {
        break missingId;
      }

      id = R.id.tvSelectTime;
      TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }

      id = R.id.tvSunday;
      TextView tvSunday = ViewBindings.findChildViewById(rootView, id);
      if (tvSunday == null) {
        break missingId;
      }

      id = R.id.tvThursday;
      TextView tvThursday = ViewBindings.findChildViewById(rootView, id);
      if (tvThursday == null) {
        break missingId;
      }

      id = R.id.tvTueday;
      TextView tvTueday = ViewBindings.findChildViewById(rootView, id);
      if (tvTueday == null) {
        break missingId;
      }

      id = R.id.tvWednesday;
      TextView tvWednesday = ViewBindings.findChildViewById(rootView, id);
      if (tvWednesday == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast requires the layout root to be
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentAddTaskBinding((ConstraintLayout) rootView, buttonCancel, buttonOk,
          edSelectDay, editTitle, guideline1, guideline2, lnCustomReminer, switchFloating,
          textTitle, tvFriday, tvMonday, tvSaturday, tvSelectTime, tvSunday, tvThursday, tvTueday,
          tvWednesday);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/name
    // form, so the message names, say, tvMonday rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
