/*
 * Binds the chat item layout, the largest in this set, to thirteen typed fields. They cover
 * containers, images, text views, an animation view, the topDivider view and the viewPadLeft and
 * viewPadRight views. inflate builds R.layout.item_chat and passes it to bind. bind looks up each
 * child in a fixed order and leaves the labeled block at the first one missing. Because an
 * instance is built only after all thirteen lookups succeed, a caller can use any public field
 * without a null check. The root LinearLayout is reached only through getRoot.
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

import com.airbnb.lottie.LottieAnimationView;
import com.ixranix.simplecalculator.calculator.R;

public final class ItemChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imageResult;

  @NonNull
  public final ImageView imgChat;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final LinearLayout llTools;

  @NonNull
  public final LinearLayout lnContentView;

  /**
   * Typed as the animation library's view, so a view of another class under this ID fails with
   * ClassCastException during lookup.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView title;

  /**
   * The plain View type means any view class under the topDivider ID is accepted. The same holds
   * for viewPadLeft and viewPadRight.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final View viewPadLeft;

  @NonNull
  public final View viewPadRight;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has found.
   */
  private ItemChatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView imageResult, @NonNull ImageView imgChat, @NonNull ImageView imgComment,
      @NonNull ImageView imgCopy, @NonNull LinearLayout llTools,
      @NonNull LinearLayout lnContentView, @NonNull LottieAnimationView loadingAnimation,
      @NonNull TextView title, @NonNull View topDivider, @NonNull TextView tvResult,
      @NonNull View viewPadLeft, @NonNull View viewPadRight) {
    this.rootView = rootView;
    this.container = container;
    this.imageResult = imageResult;
    this.imgChat = imgChat;
    this.imgComment = imgComment;
    this.imgCopy = imgCopy;
    this.llTools = llTools;
    this.lnContentView = lnContentView;
    this.loadingAnimation = loadingAnimation;
    this.title = title;
    this.topDivider = topDivider;
    this.tvResult = tvResult;
    this.viewPadLeft = viewPadLeft;
    this.viewPadRight = viewPadRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag keeps the inflated item root as the returned view, while the parent, if any,
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent with attachToParent set to true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up. Thirteen assignments precede thirteen checks, and the value
    // left here after a break is the one reported.
    int id;
    missingId: {
      // Lookups run in this order, and the order decides which ID is reported. If imgCopy and
      // title are both missing, imgCopy is checked first, so the exception names imgCopy and title
      // is never looked up.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imageResult;
      ImageView imageResult = ViewBindings.findChildViewById(rootView, id);
      if (imageResult == null) {
        break missingId;
      }

      id = R.id.imgChat;
      ImageView imgChat = ViewBindings.findChildViewById(rootView, id);
      if (imgChat == null) {
        break missingId;
      }

      id = R.id.imgComment;
      ImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.imgCopy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.llTools;
      LinearLayout llTools = ViewBindings.findChildViewById(rootView, id);
      if (llTools == null) {
        break missingId;
      }

      id = R.id.lnContentView;
      LinearLayout lnContentView = ViewBindings.findChildViewById(rootView, id);
      if (lnContentView == null) {
        break missingId;
      }

      id = R.id.loadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.viewPadLeft;
      View viewPadLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewPadLeft == null) {
        break missingId;
      }

      id = R.id.viewPadRight;
      View viewPadRight = ViewBindings.findChildViewById(rootView, id);
      if (viewPadRight == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several arguments share a
      // type, such as the three LinearLayouts and the four ImageViews, so a swap would still
      // compile but bind the wrong views.
      return new ItemChatBinding((LinearLayout) rootView, container, imageResult, imgChat,
          imgComment, imgCopy, llTools, lnContentView, loadingAnimation, title, topDivider,
          tvResult, viewPadLeft, viewPadRight);
    }
    // Turns the int ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
