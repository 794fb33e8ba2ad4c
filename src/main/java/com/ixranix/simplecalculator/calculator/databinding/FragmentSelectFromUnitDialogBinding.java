/*
 * Binds a dialog layout that holds a TabLayout, a ViewPager2 and a title on a LinearLayout root.
 * bind checks pager, tabLayout and textTitle in that order and builds an instance only when all
 * three exist; otherwise it throws naming the first missing id. The inflate overloads just produce
 * the view tree and defer to bind.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixranix.simplecalculator.calculator.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for fragment_select_from_unit_dialog: the title, the group tabs and their pages.
 */
public final class FragmentSelectFromUnitDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textTitle;

  private FragmentSelectFromUnitDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 pager, @NonNull TabLayout tabLayout, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectFromUnitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectFromUnitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attach is false; the manual addView then attaches it
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_from_unit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectFromUnitDialogBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the exception after the block can report it.
    int id;
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The LinearLayout cast holds only when bind gets this layout's root; another root type
      // throws ClassCastException.
      return new FragmentSelectFromUnitDialogBinding((LinearLayout) rootView, pager, tabLayout,
          textTitle);
    }
    // A missing pager, for example, leaves id at R.id.pager, and its resource name goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
