/*
 * Ties the views of the fragment_ask_history_detail layout to typed fields, with nested bindings
 * for the included header, included and itemAskImage layouts. inflate builds the view tree and
 * hands its root to bind. bind resolves twelve children in a fixed order, wraps included layouts
 * in their own binding classes, and calls the private constructor. The first missing child ends
 * bind with a NullPointerException naming its id.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

public final class FragmentAskHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so no widget-specific methods are available without a cast.
   */
  @NonNull
  public final View adIndicator;

  @NonNull
  public final ImageView captureBtn;

  @NonNull
  public final EditText editMessage;

  @NonNull
  public final FrameLayout frAds;

  /**
   * Toolbar binding built from the view under id header during bind.
   */
  @NonNull
  public final LayoutToolbarBinding header;

  @NonNull
  public final ImageView imgShare;

  /**
   * Binding for the view under id included, created by LayoutBannerAdsBinding.bind.
   */
  @NonNull
  public final LayoutBannerAdsBinding included;

  @NonNull
  public final ItemAskImageBinding itemAskImage;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final ImageView sendButton;

  /**
   * Reached only from bind after every lookup succeeded. Argument order matters because many
   * parameters share a type.
   */
  private FragmentAskHistoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View adIndicator, @NonNull ImageView captureBtn, @NonNull EditText editMessage,
      @NonNull FrameLayout frAds, @NonNull LayoutToolbarBinding header, @NonNull ImageView imgShare,
      @NonNull LayoutBannerAdsBinding included, @NonNull ItemAskImageBinding itemAskImage,
      @NonNull LinearLayout llInput, @NonNull RecyclerView rvChat, @NonNull ImageView sendButton) {
    this.rootView = rootView;
    this.adIndicator = adIndicator;
    this.captureBtn = captureBtn;
    this.editMessage = editMessage;
    this.frAds = frAds;
    this.header = header;
    this.imgShare = imgShare;
    this.included = included;
    this.itemAskImage = itemAskImage;
    this.llInput = llInput;
    this.rvChat = rvChat;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToParent set to true calls addView on it,
    // so it must then be non-null.
    View root = inflater.inflate(R.layout.fragment_ask_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskHistoryDetailBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Each step records id before looking up, so a break leaves id set to the first missing view
    // in this order.
    missingId: {
      id = R.id.adIndicator;
      View adIndicator = ViewBindings.findChildViewById(rootView, id);
      if (adIndicator == null) {
        break missingId;
      }

      id = R.id.captureBtn;
      ImageView captureBtn = ViewBindings.findChildViewById(rootView, id);
      if (captureBtn == null) {
        break missingId;
      }

      id = R.id.editMessage;
      EditText editMessage = ViewBindings.findChildViewById(rootView, id);
      if (editMessage == null) {
        break missingId;
      }

      id = R.id.frAds;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View, then bound with LayoutToolbarBinding. That nested bind may throw
      // on its own missing children before later lookups here.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_header = LayoutToolbarBinding.bind(header);

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      LayoutBannerAdsBinding binding_included = LayoutBannerAdsBinding.bind(included);

      id = R.id.itemAskImage;
      View itemAskImage = ViewBindings.findChildViewById(rootView, id);
      if (itemAskImage == null) {
        break missingId;
      }
      // Stores the nested binding rather than the raw view; the same failure rule as header
      // applies.
      ItemAskImageBinding binding_itemAskImage = ItemAskImageBinding.bind(itemAskImage);

      id = R.id.llInput;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.rvChat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.sendButton;
      ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentAskHistoryDetailBinding((ConstraintLayout) rootView, adIndicator,
          captureBtn, editMessage, frAds, binding_header, imgShare, binding_included,
          binding_itemAskImage, llInput, rvChat, sendButton);
    }
    // Converts the leftover id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
