/*
 * Builds a typed holder for the views of the fragment_list_world_time layout, either by inflating
 * that layout or by wrapping a view tree that already exists. Both inflate overloads end in bind.
 * bind looks up each required child by id in a fixed order, wraps the two nested layouts in their
 * own binding classes, and stops at the first absent view with an exception naming it. The object
 * only keeps references and does not change the views.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

/**
 * Every public field is final and set once in the constructor, so the references stay tied to the
 * tree given to bind.
 */
public final class FragmentListWorldTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View adIndicator;

  @NonNull
  public final EditText editName;

  @NonNull
  public final FrameLayout frAds;

  /**
   * Holds the binding built from the child with id header, not the raw child view.
   */
  @NonNull
  public final LayoutToolbarBinding header;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final LayoutBannerAdsBinding included;

  @NonNull
  public final RecyclerView recyclerTime;

  /**
   * Private so that bind is the only way to build an instance, and every argument has passed its
   * null check first.
   */
  private FragmentListWorldTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View adIndicator, @NonNull EditText editName, @NonNull FrameLayout frAds,
      @NonNull LayoutToolbarBinding header, @NonNull ImageView imageClear,
      @NonNull LayoutBannerAdsBinding included, @NonNull RecyclerView recyclerTime) {
    this.rootView = rootView;
    this.adIndicator = adIndicator;
    this.editName = editName;
    this.frAds = frAds;
    this.header = header;
    this.imageClear = imageClear;
    this.included = included;
    this.recyclerTime = recyclerTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, so adding it to a container moves that
    // exact tree.
    return rootView;
  }

  @NonNull
  public static FragmentListWorldTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout params for the layout's root, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListWorldTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always receives the layout's own root rather than the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_list_world_time, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListWorldTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and falls through to the error lines with
    // id still set to the lookup that failed; for example, if editName is absent, id equals
    // R.id.editName when the break runs.
    missingId: {
      id = R.id.adIndicator;
      View adIndicator = ViewBindings.findChildViewById(rootView, id);
      if (adIndicator == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.frAds;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutToolbarBinding bindingheader = LayoutToolbarBinding.bind(header);

      id = R.id.imageClear;
      ImageView imageClear = ViewBindings.findChildViewById(rootView, id);
      if (imageClear == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      LayoutBannerAdsBinding bindingIncluded = LayoutBannerAdsBinding.bind(included);

      id = R.id.recyclerTime;
      RecyclerView recyclerTime = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout;
      // no id check covers this.
      return new FragmentListWorldTimeBinding((ConstraintLayout) rootView, adIndicator, editName,
          frAds, bindingheader, imageClear, bindingIncluded, recyclerTime);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
