/*
 * Binds the ask image item layout to typed fields: the imageChat view, the imageRemove view and a
 * container. inflate builds R.layout.item_ask_image and passes it to bind. bind looks up the two
 * images among the root's descendants. The container is not looked up; it is the root itself.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

public final class ItemAskImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageChat;

  /**
   * The same object as rootView, so changes made through imageContainer or through getRoot affect
   * the same view.
   */
  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final ImageView imageRemove;

  private ItemAskImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageChat,
      @NonNull ConstraintLayout imageContainer, @NonNull ImageView imageRemove) {
    this.rootView = rootView;
    this.imageChat = imageChat;
    this.imageContainer = imageContainer;
    this.imageRemove = imageRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAskImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAskImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ask_image, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent; with a null parent, addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAskImageBinding bind(@NonNull View rootView) {
    // Only two IDs pass through this variable, because the container is taken from the root
    // without a lookup.
    int id;
    missingId: {
      id = R.id.imageChat;
      ImageView imageChat = ViewBindings.findChildViewById(rootView, id);
      if (imageChat == null) {
        break missingId;
      }

      // The root layout itself serves as the image container
      ConstraintLayout imageContainer = (ConstraintLayout) rootView;

      id = R.id.imageRemove;
      ImageView imageRemove = ViewBindings.findChildViewById(rootView, id);
      if (imageRemove == null) {
        break missingId;
      }

      return new ItemAskImageBinding((ConstraintLayout) rootView, imageChat, imageContainer,
          imageRemove);
    }
    // Whichever of imageChat or imageRemove failed first is named here. imageChat wins if both are
    // missing, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
