/*
 * Ties the views of the fragment_ask layout to typed fields, including three nested bindings for
 * included layouts: header, included and itemAskImage. inflate builds the view tree and passes its
 * root to bind. bind looks up nineteen children in a fixed order, wraps each included layout with
 * its own binding class, and passes everything to the private constructor. The first missing child
 * stops bind with a NullPointerException naming its id. A returned object therefore has every
 * field non-null.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixranix.simplecalculator.calculator.R;

public final class FragmentAskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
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
   * A ConstraintLayout guideline; it draws nothing and only gives other views a line to constrain
   * to.
   */
  @NonNull
  public final Guideline guildEnd;

  /**
   * Binding for the toolbar layout found under id header. It is built by LayoutToolbarBinding.bind
   * while this class's bind runs, so its own fields are resolved by then.
   */
  @NonNull
  public final LayoutToolbarBinding header;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imgGoiy;

  @NonNull
  public final ImageView imgShare;

  /**
   * Binding for the layout found under id included, built by LayoutBannerAdsBinding.bind.
   */
  @NonNull
  public final LayoutBannerAdsBinding included;

  /**
   * Binding for the layout found under id itemAskImage, built by ItemAskImageBinding.bind.
   */
  @NonNull
  public final ItemAskImageBinding itemAskImage;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvGoiy;

  /**
   * Private; the only caller is bind, once all lookups and nested binds have succeeded. Argument
   * order must match the parameter list, since several parameters share a type.
   */
  private FragmentAskBinding(@NonNull ConstraintLayout rootView, @NonNull View adIndicator,
      @NonNull ImageView captureBtn, @NonNull EditText editMessage, @NonNull FrameLayout frAds,
      @NonNull Guideline guildEnd, @NonNull LayoutToolbarBinding header,
      @NonNull ImageView imageClose, @NonNull ImageView imgGoiy, @NonNull ImageView imgShare,
      @NonNull LayoutBannerAdsBinding included, @NonNull ItemAskImageBinding itemAskImage,
      @NonNull LinearLayout llInput, @NonNull LottieAnimationView loadingAnimation,
      @NonNull RelativeLayout rlLoading, @NonNull RecyclerView rvChat, @NonNull ImageView sendButton,
      @NonNull TextView tvEmpty, @NonNull TextView tvGoiy) {
    this.rootView = rootView;
    this.adIndicator = adIndicator;
    this.captureBtn = captureBtn;
    this.editMessage = editMessage;
    this.frAds = frAds;
    this.guildEnd = guildEnd;
    this.header = header;
    this.imageClose = imageClose;
    this.imgGoiy = imgGoiy;
    this.imgShare = imgShare;
    this.included = included;
    this.itemAskImage = itemAskImage;
    this.llInput = llInput;
    this.loadingAnimation = loadingAnimation;
    this.rlLoading = rlLoading;
    this.rvChat = rvChat;
    this.sendButton = sendButton;
    this.tvEmpty = tvEmpty;
    this.tvGoiy = tvGoiy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Each step stores id before its lookup, so a break leaves id naming the first view not found.
    // The order of the steps decides which id is reported when several are missing.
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

      id = R.id.guildEnd;
      Guideline guildEnd = ViewBindings.findChildViewById(rootView, id);
      if (guildEnd == null) {
        break missingId;
      }

      id = R.id.header;
      // The included layout's root is fetched as a plain View. It is then given to its own
      // binding, whose bind can throw its own missing-view error before any later lookup here
      // runs.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_header = LayoutToolbarBinding.bind(header);

      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.imgGoiy;
      ImageView imgGoiy = ViewBindings.findChildViewById(rootView, id);
      if (imgGoiy == null) {
        break missingId;
      }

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
      // A missing child inside the included layout fails in LayoutBannerAdsBinding.bind, not here,
      // and stops the remaining lookups.
      LayoutBannerAdsBinding binding_included = LayoutBannerAdsBinding.bind(included);

      id = R.id.itemAskImage;
      View itemAskImage = ViewBindings.findChildViewById(rootView, id);
      if (itemAskImage == null) {
        break missingId;
      }
      // Same pattern for the third included layout; its binding object is what gets stored, not
      // the raw View.
      ItemAskImageBinding binding_itemAskImage = ItemAskImageBinding.bind(itemAskImage);

      id = R.id.llInput;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.loadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.rlLoading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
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

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvGoiy;
      TextView tvGoiy = ViewBindings.findChildViewById(rootView, id);
      if (tvGoiy == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException. The three nested bindings are passed instead of their root views.
      return new FragmentAskBinding((ConstraintLayout) rootView, adIndicator, captureBtn,
          editMessage, frAds, guildEnd, binding_header, imageClose, imgGoiy, imgShare,
          binding_included, binding_itemAskImage, llInput, loadingAnimation, rlLoading, rvChat,
          sendButton, tvEmpty, tvGoiy);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
