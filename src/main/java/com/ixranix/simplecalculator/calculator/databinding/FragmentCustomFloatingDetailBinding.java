/*
 * Binds fragment_custom_floating_detail: a ConstraintLayout root with an included toolbar, a
 * LinearLayout, two RecyclerViews and a TabLayout. The inflate overloads load the layout and pass
 * its root to bind. bind finds the ids in order, starting with the header include, which it wraps
 * in LayoutToolbarBinding. bind builds the instance only when all five ids are found. A missing id
 * raises NullPointerException carrying that id's resource name.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;

import com.ixranix.simplecalculator.calculator.R;

public final class FragmentCustomFloatingDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolbarBinding header;

  @NonNull
  public final LinearLayout layoutLockPermission;

  @NonNull
  public final RecyclerView recyclerCustomize;

  @NonNull
  public final RecyclerView recyclerGallery;

  @NonNull
  public final TabLayout tabType;

  /**
   * The private constructor is reached only through bind, after every argument has passed its null
   * check. recyclerCustomize and recyclerGallery share a type, so their order here matters.
   */
  private FragmentCustomFloatingDetailBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutToolbarBinding header, @NonNull LinearLayout layoutLockPermission, @NonNull RecyclerView recyclerCustomize, @NonNull RecyclerView recyclerGallery, @NonNull TabLayout tabType) {
    this.rootView = rootView;
    this.header = header;
    this.layoutLockPermission = layoutLockPermission;
    this.recyclerCustomize = recyclerCustomize;
    this.recyclerGallery = recyclerGallery;
    this.tabType = tabType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomFloatingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomFloatingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; the attachToParent branch below does
    // the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_custom_floating_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomFloatingDetailBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, so after a break the throw below can name the missing
    // view.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header include is wrapped straight after its null check, before the remaining four
      // lookups.
      LayoutToolbarBinding binding_header = LayoutToolbarBinding.bind(header);

      id = R.id.layoutLockPermission;
      LinearLayout layoutLockPermission = ViewBindings.findChildViewById(rootView, id);
      if (layoutLockPermission == null) {
        break missingId;
      }

      id = R.id.recyclerCustomize;
      RecyclerView recyclerCustomize = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCustomize == null) {
        break missingId;
      }

      id = R.id.recyclerGallery;
      RecyclerView recyclerGallery = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGallery == null) {
        break missingId;
      }

      id = R.id.tabType;
      // The TabLayout class comes from Material Components; if the view with this id has another
      // class, the generic lookup fails with ClassCastException at this assignment.
      TabLayout tabType = ViewBindings.findChildViewById(rootView, id);
      if (tabType == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new FragmentCustomFloatingDetailBinding((ConstraintLayout) rootView, binding_header, layoutLockPermission, recyclerCustomize, recyclerGallery, tabType);
    }
    // For example, if header and layoutLockPermission exist but recyclerCustomize does not, id is
    // R.id.recyclerCustomize here, and that resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
