/*
 * Binds fragment_overlay_permission, a ConstraintLayout with one ImageView and four TextViews, all
 * required. The inflate overloads inflate the layout without attaching it, add it to parent only
 * on request, and pass the root to bind. bind resolves the five children in order and throws with
 * the first missing id's resource name.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

/**
 * Binding for fragment_overlay_permission, the permission request of OverlayRequestDialogFragment
 * (also used by ReadImageRequestDialogFragment, which shows the deny button).
 */
public final class FragmentOverlayPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageView; bind attaches no click handling to it or to the text views.
   */
  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextView textAllow;

  @NonNull
  public final TextView textContent;

  /**
   * Required by bind like every other child, so removing it from the layout makes bind throw for
   * all callers, not just those that use it.
   */
  @NonNull
  public final TextView textDeny;

  @NonNull
  public final TextView textTitle;

  /**
   * Reached only from bind, once all five children are found.
   */
  private FragmentOverlayPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageClose, @NonNull TextView textAllow, @NonNull TextView textContent,
      @NonNull TextView textDeny, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.textAllow = textAllow;
    this.textContent = textContent;
    this.textDeny = textDeny;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_overlay_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverlayPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id naming the view that was not found; later lookups are
    // skipped.
    missingId: {
      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.textAllow;
      TextView textAllow = ViewBindings.findChildViewById(rootView, id);
      if (textAllow == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textDeny;
      TextView textDeny = ViewBindings.findChildViewById(rootView, id);
      if (textDeny == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Casts the root; a root of another class throws ClassCastException.
      return new FragmentOverlayPermissionBinding((ConstraintLayout) rootView, imageClose,
          textAllow, textContent, textDeny, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
