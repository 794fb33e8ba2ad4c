/*
 * Inflates or wraps activity_alarm and hands back typed references to its views. Both inflate
 * overloads end in bind, which looks up each child by id once and fails fast with the missing
 * view's resource name.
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

/**
 * Binding for activity_alarm, the lock-screen reminder page: the clock and date, and the reminder card
 * (app name, title, Dismiss and Done). The root itself is constraint, which takes the swipe.
 */
public final class ActivityAlarmBinding implements ViewBinding {
  /**
   * The same object as constraint; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: it is the root itself, and findChildViewById searches only below the
   * root.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final TextView dayTextView;

  @NonNull
  public final ImageView icNoti;

  @NonNull
  public final LinearLayout layoutAlarm;

  @NonNull
  public final LinearLayout lnDismiss;

  @NonNull
  public final LinearLayout lnDone;

  @NonNull
  public final TextView notificationAppName;

  /**
   * Found under the id notification_title, not notificationTitle.
   */
  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvDone;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private ActivityAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull TextView dayTextView,
      @NonNull ImageView icNoti, @NonNull LinearLayout layoutAlarm, @NonNull LinearLayout lnDismiss,
      @NonNull LinearLayout lnDone, @NonNull TextView notificationAppName,
      @NonNull TextView notificationTitle, @NonNull TextView timeTextView,
      @NonNull TextView tvDismiss, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.dayTextView = dayTextView;
    this.icNoti = icNoti;
    this.layoutAlarm = layoutAlarm;
    this.lnDismiss = lnDismiss;
    this.lnDone = lnDone;
    this.notificationAppName = notificationAppName;
    this.notificationTitle = notificationTitle;
    this.timeTextView = timeTextView;
    this.tvDismiss = tvDismiss;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attaching, so the inflated root, not the parent, is
    // returned and handed to bind. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view in
    // this order. For example, a layout lacking both icNoti and tvDone reports icNoti.
    missingId: {
      id = R.id.dayTextView;
      TextView dayTextView = ViewBindings.findChildViewById(rootView, id);
      // A null result means the layout has no such child; the break skips the constructor.
      if (dayTextView == null) {
        break missingId;
      }

      id = R.id.icNoti;
      ImageView icNoti = ViewBindings.findChildViewById(rootView, id);
      if (icNoti == null) {
        break missingId;
      }

      id = R.id.layoutAlarm;
      LinearLayout layoutAlarm = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlarm == null) {
        break missingId;
      }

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

      id = R.id.notificationAppName;
      TextView notificationAppName = ViewBindings.findChildViewById(rootView, id);
      if (notificationAppName == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.tvDismiss;
      TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout twice, once as the root and once as constraint; a
      // root of another type throws ClassCastException.
      return new ActivityAlarmBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView,
          dayTextView, icNoti, layoutAlarm, lnDismiss, lnDone, notificationAppName,
          notificationTitle, timeTextView, tvDismiss, tvDone);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
