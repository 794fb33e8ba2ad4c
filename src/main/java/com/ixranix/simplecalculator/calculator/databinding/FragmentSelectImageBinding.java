/*
 * Exposes the image-picker screen's views under a ConstraintLayout root: a back image, a title, a
 * TabLayout and three RecyclerViews. Callers inflate through either overload, which hands the
 * inflated root to bind. bind finds six ids one after another and constructs the binding only when
 * none is missing. A missing id stops the search and raises a NullPointerException naming it, so
 * an incomplete layout never yields a binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;

import com.ixranix.simplecalculator.calculator.R;

/**
 * Instances come only from bind, since the constructor is private; the public fields are final and
 * fixed for the binding's life.
 */
public final class FragmentSelectImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final RecyclerView recyclerAlbum;

  @NonNull
  public final RecyclerView recyclerPhoto;

  @NonNull
  public final RecyclerView recyclerPhotoByAlbum;

  @NonNull
  public final TabLayout tabType;

  @NonNull
  public final TextView textTitle;

  private FragmentSelectImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageBack, @NonNull RecyclerView recyclerAlbum, @NonNull RecyclerView recyclerPhoto, @NonNull RecyclerView recyclerPhotoByAlbum, @NonNull TabLayout tabType, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.recyclerAlbum = recyclerAlbum;
    this.recyclerPhoto = recyclerPhoto;
    this.recyclerPhotoByAlbum = recyclerPhotoByAlbum;
    this.tabType = tabType;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate hands back the new root rather than parent, while parent is still
    // used for layout params. attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_select_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectImageBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.recyclerAlbum;
      RecyclerView recyclerAlbum = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAlbum == null) {
        break missingId;
      }

      id = R.id.recyclerPhoto;
      RecyclerView recyclerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPhoto == null) {
        break missingId;
      }

      id = R.id.recyclerPhotoByAlbum;
      RecyclerView recyclerPhotoByAlbum = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPhotoByAlbum == null) {
        break missingId;
      }

      id = R.id.tabType;
      TabLayout tabType = ViewBindings.findChildViewById(rootView, id);
      if (tabType == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires rootView to be this layout's root; passing another
      // view throws ClassCastException.
      return new FragmentSelectImageBinding((ConstraintLayout) rootView, imageBack, recyclerAlbum, recyclerPhoto, recyclerPhotoByAlbum, tabType, textTitle);
    }
    // Runs only after a break out of missingId; getResourceName expands the numeric id into its
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
