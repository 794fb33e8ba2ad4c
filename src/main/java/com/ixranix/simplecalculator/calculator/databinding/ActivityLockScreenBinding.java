/*
 * Gives typed access to five views of the activity_lock_screen layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate the layout and pass its root to bind. bind looks
 * up background, lnDismiss, lnDone and the notification_title text view, reuses the root itself as
 * constraint, and throws a NullPointerException naming the first missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

public final class ActivityLockScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  /**
   * Set from the root in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final LinearLayout lnDismiss;

  @NonNull
  public final LinearLayout lnDone;

  @NonNull
  public final TextView notificationTitle;

  private ActivityLockScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ConstraintLayout constraint,
      @NonNull LinearLayout lnDismiss, @NonNull LinearLayout lnDone,
      @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.background = background;
    this.constraint = constraint;
    this.lnDismiss = lnDismiss;
    this.lnDone = lnDone;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below; with attachToParent true and parent null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_lock_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // The cast comes after background is found, so a wrong root type shows up as a
      // ClassCastException only when background exists.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.lnDismiss;
      LinearLayout lnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (lnDismiss == null) {
        break missingId;
      }

      id = R.id.lnDone;
      LinearLayout lnDone = ViewBindings.findChildViewById(rootView, id);
      if (lnDone == null) {
        break missingId;
      }

      // The layout ID notification_title maps to the notificationTitle field, and a missing view
      // is reported under the layout's ID form, not the field name.
      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      return new ActivityLockScreenBinding((ConstraintLayout) rootView, background, constraint,
          lnDismiss, lnDone, notificationTitle);
    }
    // id is the ID of the failed lookup, so a missing dismiss view yields a message ending in
    // id/lnDismiss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
