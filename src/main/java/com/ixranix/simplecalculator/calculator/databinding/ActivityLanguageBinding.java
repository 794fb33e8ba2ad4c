/*
 * Gives typed access to the views of the activity_language layout, so callers read fields instead
 * of calling findViewById. Both inflate overloads inflate that layout and pass its root to bind.
 * bind looks up each required child by ID, wraps each lang item view in its own
 * ViewItemLanguageLfoBorderBinding, and only then calls the private constructor. If any required
 * child is absent, bind throws a NullPointerException naming that ID instead of returning a
 * partial object. The root has to be a ConstraintLayout, and ctrLayout is that root itself rather
 * than a separate child.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

/**
 * Holds only final references set once at bind time, so views added or replaced in the tree
 * afterwards are not reflected in these fields.
 */
public final class ActivityLanguageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object in ctrLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonApply;

  /**
   * Not a child lookup: bind casts the root view and stores it here, so ctrLayout and getRoot()
   * are the same object for every instance.
   */
  @NonNull
  public final ConstraintLayout ctrLayout;

  @NonNull
  public final LinearLayout header;

  /**
   * The eighteen lang fields each wrap one item view through its own nested binding. They are
   * declared in string order of their names, so lang10 to lang18 sit between lang1 and lang2, and
   * the constructor expects the same order.
   */
  @NonNull
  public final ViewItemLanguageLfoBorderBinding lang1;

  @NonNull
  public final ViewItemLanguageLfoBorderBinding lang10;

  @NonNull
  public final ViewItemLanguageLfoBorderBinding lang11;

  @NonNull
  public final ViewItemLanguageLfoBorderBinding lang12;

  @NonNull
  public final ViewItemLanguageLfoBorderBinding lang13;

  @NonNull
  public final ViewItemLanguageLfoBorderBinding lang14;

  @NonNull
  public final ViewItemLanguageLfoBorderBinding lang15;

  @NonNull
  public final ViewItemLanguageLfoBorderBinding lang16;

  @NonNull
  public final ViewItemLanguageLfoBorderBinding lang17;

  @NonNull
  public final ViewItemLanguageLfoBorderBinding lang18;

  @NonNull
  public final ViewItemLanguageLfoBorderBinding lang2;

  @NonNull
  public final ViewItemLanguageLfoBorderBinding lang3;

  @NonNull
  public final ViewItemLanguageLfoBorderBinding lang4;

  @NonNull
  public final ViewItemLanguageLfoBorderBinding lang5;

  @NonNull
  public final ViewItemLanguageLfoBorderBinding lang6;

  @NonNull
  public final ViewItemLanguageLfoBorderBinding lang7;

  @NonNull
  public final ViewItemLanguageLfoBorderBinding lang8;

  @NonNull
  public final ViewItemLanguageLfoBorderBinding lang9;

  @NonNull
  public final CardView layoutAds;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so bind is the only way in, and bind calls it only after every lookup has returned
   * non-null. Arguments are positional, so swapping two lang parameters would swap those fields
   * without any error.
   */
  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonApply, @NonNull ConstraintLayout ctrLayout,
      @NonNull LinearLayout header, @NonNull ViewItemLanguageLfoBorderBinding lang1,
      @NonNull ViewItemLanguageLfoBorderBinding lang10,
      @NonNull ViewItemLanguageLfoBorderBinding lang11,
      @NonNull ViewItemLanguageLfoBorderBinding lang12,
      @NonNull ViewItemLanguageLfoBorderBinding lang13,
      @NonNull ViewItemLanguageLfoBorderBinding lang14,
      @NonNull ViewItemLanguageLfoBorderBinding lang15,
      @NonNull ViewItemLanguageLfoBorderBinding lang16,
      @NonNull ViewItemLanguageLfoBorderBinding lang17,
      @NonNull ViewItemLanguageLfoBorderBinding lang18,
      @NonNull ViewItemLanguageLfoBorderBinding lang2, @NonNull ViewItemLanguageLfoBorderBinding lang3,
      @NonNull ViewItemLanguageLfoBorderBinding lang4, @NonNull ViewItemLanguageLfoBorderBinding lang5,
      @NonNull ViewItemLanguageLfoBorderBinding lang6, @NonNull ViewItemLanguageLfoBorderBinding lang7,
      @NonNull ViewItemLanguageLfoBorderBinding lang8, @NonNull ViewItemLanguageLfoBorderBinding lang9,
      @NonNull CardView layoutAds, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.ctrLayout = ctrLayout;
    this.header = header;
    this.lang1 = lang1;
    this.lang10 = lang10;
    this.lang11 = lang11;
    this.lang12 = lang12;
    this.lang13 = lang13;
    this.lang14 = lang14;
    this.lang15 = lang15;
    this.lang16 = lang16;
    this.lang17 = lang17;
    this.lang18 = lang18;
    this.lang2 = lang2;
    this.lang3 = lang3;
    this.lang4 = lang4;
    this.lang5 = lang5;
    this.lang6 = lang6;
    this.lang7 = lang7;
    this.lang8 = lang8;
    this.lang9 = lang9;
    this.layoutAds = layoutAds;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored ConstraintLayout, which is the same object as ctrLayout.
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so layout_ attributes on the root are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params for the root,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a required view is missing the exception is
    // thrown with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Every break leaves this block and falls through to the throw below, so reaching the return
    // means each lookup found its view. findChildViewById searches the descendants of rootView,
    // not the root itself.
    missingId: {
      id = R.id.buttonApply;
      LinearLayout buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      // The cast comes after the buttonApply lookup. A root that is not a ConstraintLayout
      // therefore fails with a ClassCastException once buttonApply is found, and that error is not
      // reported by ID.
      ConstraintLayout ctrLayout = (ConstraintLayout) rootView;

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.lang1;
      View lang1 = ViewBindings.findChildViewById(rootView, id);
      if (lang1 == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before any later ID is checked.
      ViewItemLanguageLfoBorderBinding binding_lang1 = ViewItemLanguageLfoBorderBinding.bind(lang1);

      // IDs are checked in the same string order as the fields, so when several views are missing
      // the message names the first in that order. For example, if lang2 and lang12 are both
      // absent, lang12 is reported because it is checked earlier.
      id = R.id.lang10;
      View lang10 = ViewBindings.findChildViewById(rootView, id);
      if (lang10 == null) {
        break missingId;
      }
      ViewItemLanguageLfoBorderBinding binding_lang10 = ViewItemLanguageLfoBorderBinding.bind(lang10);

      id = R.id.lang11;
      View lang11 = ViewBindings.findChildViewById(rootView, id);
      if (lang11 == null) {
        break missingId;
      }
      ViewItemLanguageLfoBorderBinding binding_lang11 = ViewItemLanguageLfoBorderBinding.bind(lang11);

      id = R.id.lang12;
      View lang12 = ViewBindings.findChildViewById(rootView, id);
      if (lang12 == null) {
        break missingId;
      }
      ViewItemLanguageLfoBorderBinding binding_lang12 = ViewItemLanguageLfoBorderBinding.bind(lang12);

      id = R.id.lang13;
      View lang13 = ViewBindings.findChildViewById(rootView, id);
      if (lang13 == null) {
        break missingId;
      }
      ViewItemLanguageLfoBorderBinding binding_lang13 = ViewItemLanguageLfoBorderBinding.bind(lang13);

      id = R.id.lang14;
      View lang14 = ViewBindings.findChildViewById(rootView, id);
      if (lang14 == null) {
        break missingId;
      }
      ViewItemLanguageLfoBorderBinding binding_lang14 = ViewItemLanguageLfoBorderBinding.bind(lang14);

      id = R.id.lang15;
      View lang15 = ViewBindings.findChildViewById(rootView, id);
      if (lang15 == null) {
        break missingId;
      }
      ViewItemLanguageLfoBorderBinding binding_lang15 = ViewItemLanguageLfoBorderBinding.bind(lang15);

      id = R.id.lang16;
      View lang16 = ViewBindings.findChildViewById(rootView, id);
      if (lang16 == null) {
        break missingId;
      }
      ViewItemLanguageLfoBorderBinding binding_lang16 = ViewItemLanguageLfoBorderBinding.bind(lang16);

      id = R.id.lang17;
      View lang17 = ViewBindings.findChildViewById(rootView, id);
      if (lang17 == null) {
        break missingId;
      }
      ViewItemLanguageLfoBorderBinding binding_lang17 = ViewItemLanguageLfoBorderBinding.bind(lang17);

      id = R.id.lang18;
      View lang18 = ViewBindings.findChildViewById(rootView, id);
      if (lang18 == null) {
        break missingId;
      }
      ViewItemLanguageLfoBorderBinding binding_lang18 = ViewItemLanguageLfoBorderBinding.bind(lang18);

      id = R.id.lang2;
      View lang2 = ViewBindings.findChildViewById(rootView, id);
      if (lang2 == null) {
        break missingId;
      }
      ViewItemLanguageLfoBorderBinding binding_lang2 = ViewItemLanguageLfoBorderBinding.bind(lang2);

      id = R.id.lang3;
      View lang3 = ViewBindings.findChildViewById(rootView, id);
      if (lang3 == null) {
        break missingId;
      }
      ViewItemLanguageLfoBorderBinding binding_lang3 = ViewItemLanguageLfoBorderBinding.bind(lang3);

      id = R.id.lang4;
      View lang4 = ViewBindings.findChildViewById(rootView, id);
      if (lang4 == null) {
        break missingId;
      }
      ViewItemLanguageLfoBorderBinding binding_lang4 = ViewItemLanguageLfoBorderBinding.bind(lang4);

      id = R.id.lang5;
      View lang5 = ViewBindings.findChildViewById(rootView, id);
      if (lang5 == null) {
        break missingId;
      }
      ViewItemLanguageLfoBorderBinding binding_lang5 = ViewItemLanguageLfoBorderBinding.bind(lang5);

      id = R.id.lang6;
      View lang6 = ViewBindings.findChildViewById(rootView, id);
      if (lang6 == null) {
        break missingId;
      }
      ViewItemLanguageLfoBorderBinding binding_lang6 = ViewItemLanguageLfoBorderBinding.bind(lang6);

      id = R.id.lang7;
      View lang7 = ViewBindings.findChildViewById(rootView, id);
      if (lang7 == null) {
        break missingId;
      }
      ViewItemLanguageLfoBorderBinding binding_lang7 = ViewItemLanguageLfoBorderBinding.bind(lang7);

      id = R.id.lang8;
      View lang8 = ViewBindings.findChildViewById(rootView, id);
      if (lang8 == null) {
        break missingId;
      }
      ViewItemLanguageLfoBorderBinding binding_lang8 = ViewItemLanguageLfoBorderBinding.bind(lang8);

      id = R.id.lang9;
      View lang9 = ViewBindings.findChildViewById(rootView, id);
      if (lang9 == null) {
        break missingId;
      }
      ViewItemLanguageLfoBorderBinding binding_lang9 = ViewItemLanguageLfoBorderBinding.bind(lang9);

      // layoutAds and textTitle are checked last, so they are reported missing only when every
      // lang item was found.
      id = R.id.layoutAds;
      CardView layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // rootView is cast again here, so the first argument and ctrLayout end up as the same
      // ConstraintLayout.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, buttonApply, ctrLayout, header,
          binding_lang1, binding_lang10, binding_lang11, binding_lang12, binding_lang13,
          binding_lang14, binding_lang15, binding_lang16, binding_lang17, binding_lang18,
          binding_lang2, binding_lang3, binding_lang4, binding_lang5, binding_lang6, binding_lang7,
          binding_lang8, binding_lang9, layoutAds, textTitle);
    }
    // Reached only through a break, so id is the ID whose lookup returned null. getResourceName
    // expands it to its full package:type/entry name, so a missing header yields a message ending
    // in id/header.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with a null field, matching the
    // NonNull annotations on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
