/*
 * Binds the fragment_choose_image layout: inflate produces the tree and passes its root to bind,
 * which collects seven required views beneath a ConstraintLayout root. Lookups happen in a fixed
 * order, with a single id variable tracking the current one, so the exception after the labeled
 * block names the first view not found. The included banner layout becomes a nested
 * LayoutBannerAdsBinding, and the other views are stored as their own widget types in final
 * fields.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

/**
 * Binding for fragment_choose_image: the gallery picker. textTitle names the album and opens the
 * album list; recyclerImage holds its photos, lnNodata shows when it has none.
 */
public final class FragmentChooseImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * buttonLeft and buttonOption are ImageViews found directly in this layout, not reached through
   * an included toolbar binding.
   */
  @NonNull
  public final ImageView buttonLeft;

  @NonNull
  public final ImageView buttonOption;

  @NonNull
  public final FrameLayout frAds;

  /**
   * Nested binding for the included banner layout, built from the view whose id is included.
   */
  @NonNull
  public final LayoutBannerAdsBinding included;

  @NonNull
  public final LinearLayout lnNodata;

  @NonNull
  public final RecyclerView recyclerImage;

  @NonNull
  public final TextView textTitle;

  private FragmentChooseImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonLeft, @NonNull ImageView buttonOption, @NonNull FrameLayout frAds,
      @NonNull LayoutBannerAdsBinding included, @NonNull LinearLayout lnNodata,
      @NonNull RecyclerView recyclerImage, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonLeft = buttonLeft;
    this.buttonOption = buttonOption;
    this.frAds = frAds;
    this.included = included;
    this.lnNodata = lnNodata;
    this.recyclerImage = recyclerImage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; callers attach getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, comes back and reaches bind.
    View root = inflater.inflate(R.layout.fragment_choose_image, parent, false);
    // parent must be non-null here because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonLeft;
      ImageView buttonLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = R.id.buttonOption;
      ImageView buttonOption = ViewBindings.findChildViewById(rootView, id);
      if (buttonOption == null) {
        break missingId;
      }

      id = R.id.frAds;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Created right after the included view is found, before lnNodata, recyclerImage and
      // textTitle are searched.
      LayoutBannerAdsBinding binding_included = LayoutBannerAdsBinding.bind(included);

      id = R.id.lnNodata;
      LinearLayout lnNodata = ViewBindings.findChildViewById(rootView, id);
      if (lnNodata == null) {
        break missingId;
      }

      id = R.id.recyclerImage;
      RecyclerView recyclerImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImage == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all seven views exist; throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentChooseImageBinding((ConstraintLayout) rootView, buttonLeft, buttonOption,
          frAds, binding_included, lnNodata, recyclerImage, textTitle);
    }
    // For example, a tree missing recyclerImage passes five lookups and breaks at the sixth, so
    // the message names recyclerImage even if textTitle is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
