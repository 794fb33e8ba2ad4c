/*
 * Keeps typed references to the LinearLayout root of item_todo and its three ImageViews and one
 * TextView. A caller inflates through either inflate overload, or passes an existing view to bind;
 * both routes end in bind, which looks up imageIcon, imageMenu, imageReminder and textTitle by id.
 * The private constructor runs only after every lookup returned a view, so a returned binding
 * never holds a null field. A missing child produces a NullPointerException naming its id instead
 * of a binding.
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
 * Binding for item_todo, one to-do row: the done mark, the title, the reminder bell and the menu.
 */
public final class ItemTodoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final ImageView imageReminder;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so the only instances are the ones bind builds after its null checks.
   */
  private ItemTodoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageIcon,
      @NonNull ImageView imageMenu, @NonNull ImageView imageReminder, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.imageMenu = imageMenu;
    this.imageReminder = imageReminder;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodoBinding inflate(@NonNull LayoutInflater inflater) {
    // The row comes back detached, and with no parent its root layout_ attributes are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with false so the result is the row's root, not parent; parent is consulted
    // only for layout parameters.
    View root = inflater.inflate(R.layout.item_todo, parent, false);
    // Attaching by hand needs a non-null parent when the flag is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodoBinding bind(@NonNull View rootView) {
    int id;
    // The id is updated before each search, so when a lookup returns null and breaks out, id names
    // that view. If imageMenu is absent, imageIcon has been found, imageReminder and textTitle are
    // never searched, and R.id.imageMenu is reported.
    missingId: {
      id = R.id.imageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.imageMenu;
      ImageView imageMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.imageReminder;
      ImageView imageReminder = ViewBindings.findChildViewById(rootView, id);
      if (imageReminder == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemTodoBinding((LinearLayout) rootView, imageIcon, imageMenu, imageReminder,
          textTitle);
    }
    // The message carries the resource name, package:id/name, of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
