/*
 * Binds the fragment_add_in_keyboard layout to typed fields: sixteen CustomButton keys, thirteen
 * TextViews for key labels and the title, two ImageViews and an EditText for the entered value,
 * all held behind the ConstraintLayout root. inflate builds the hierarchy and passes its root to
 * bind; bind can also wrap a root obtained elsewhere. bind looks up thirty-two descendants in a
 * fixed order and returns an instance only when all are found, otherwise it throws naming the
 * first missing id.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.base.CustomButton;
import com.ixranix.simplecalculator.calculator.R;

/**
 * Binding for fragment_add_in_keyboard, the number keypad AddInKeyboard shows: each key is a
 * CustomButton (bgX) under the TextView that labels it (buttonX). clContainer is the root.
 */
public final class FragmentAddInKeyboardBinding implements ViewBinding {
  /**
   * Same object as clContainer; both come from the one cast of the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Of the sixteen keys, the digits, 00 and comma each have a matching buttonX label field, while
   * bgAC, bgDelete, bgEqual and bgFunc have no TextView field of their own in this binding.
   */
  @NonNull
  public final CustomButton bg0;

  @NonNull
  public final CustomButton bg00;

  @NonNull
  public final CustomButton bg1;

  @NonNull
  public final CustomButton bg2;

  @NonNull
  public final CustomButton bg3;

  @NonNull
  public final CustomButton bg4;

  @NonNull
  public final CustomButton bg5;

  @NonNull
  public final CustomButton bg6;

  @NonNull
  public final CustomButton bg7;

  @NonNull
  public final CustomButton bg8;

  @NonNull
  public final CustomButton bg9;

  @NonNull
  public final CustomButton bgAC;

  @NonNull
  public final CustomButton bgComma;

  @NonNull
  public final CustomButton bgDelete;

  @NonNull
  public final CustomButton bgEqual;

  @NonNull
  public final CustomButton bgFunc;

  @NonNull
  public final TextView button0;

  @NonNull
  public final TextView button00;

  @NonNull
  public final TextView button1;

  @NonNull
  public final TextView button2;

  @NonNull
  public final TextView button3;

  @NonNull
  public final TextView button4;

  @NonNull
  public final TextView button5;

  @NonNull
  public final TextView button6;

  @NonNull
  public final TextView button7;

  @NonNull
  public final TextView button8;

  @NonNull
  public final TextView button9;

  @NonNull
  public final TextView buttonComma;

  /**
   * buttonConvert is an ImageView, not a TextView like the other button fields, so no text can be
   * set on it through this type.
   */
  @NonNull
  public final ImageView buttonConvert;

  /**
   * Public alias of the root, set from a cast in bind rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * This binding holds references only; tying key presses to the text in editValue is left to the
   * code that uses it.
   */
  @NonNull
  public final EditText editValue;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextView textTitle;

  /**
   * Private: bind is the only caller, and it passes the root twice, as rootView and as
   * clContainer.
   */
  private FragmentAddInKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton bg0, @NonNull CustomButton bg00, @NonNull CustomButton bg1,
      @NonNull CustomButton bg2, @NonNull CustomButton bg3, @NonNull CustomButton bg4,
      @NonNull CustomButton bg5, @NonNull CustomButton bg6, @NonNull CustomButton bg7,
      @NonNull CustomButton bg8, @NonNull CustomButton bg9, @NonNull CustomButton bgAC,
      @NonNull CustomButton bgComma, @NonNull CustomButton bgDelete, @NonNull CustomButton bgEqual,
      @NonNull CustomButton bgFunc, @NonNull TextView button0, @NonNull TextView button00,
      @NonNull TextView button1, @NonNull TextView button2, @NonNull TextView button3,
      @NonNull TextView button4, @NonNull TextView button5, @NonNull TextView button6,
      @NonNull TextView button7, @NonNull TextView button8, @NonNull TextView button9,
      @NonNull TextView buttonComma, @NonNull ImageView buttonConvert,
      @NonNull ConstraintLayout clContainer, @NonNull EditText editValue,
      @NonNull ImageView imageClose, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.bg0 = bg0;
    this.bg00 = bg00;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.bg4 = bg4;
    this.bg5 = bg5;
    this.bg6 = bg6;
    this.bg7 = bg7;
    this.bg8 = bg8;
    this.bg9 = bg9;
    this.bgAC = bgAC;
    this.bgComma = bgComma;
    this.bgDelete = bgDelete;
    this.bgEqual = bgEqual;
    this.bgFunc = bgFunc;
    this.button0 = button0;
    this.button00 = button00;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.buttonComma = buttonComma;
    this.buttonConvert = buttonConvert;
    this.clContainer = clContainer;
    this.editValue = editValue;
    this.imageClose = imageClose;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: with no parent, the root's layout_ attributes are not applied as
   * LayoutParams.
   */
  @NonNull
  public static FragmentAddInKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddInKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a non-null parent only shapes LayoutParams, and attaching
    // happens below, where a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_in_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws while the root remains attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAddInKeyboardBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup; each break leaves the labeled block with id still
    // naming the view that was not found.
    int id;
    missingId: {
      // findChildViewById searches rootView's descendants but never rootView itself, and returns
      // null if rootView is not a ViewGroup; in that case bg0 is the id reported.
      id = R.id.bg0;
      CustomButton bg0 = ViewBindings.findChildViewById(rootView, id);
      if (bg0 == null) {
        break missingId;
      }

      id = R.id.bg00;
      CustomButton bg00 = ViewBindings.findChildViewById(rootView, id);
      if (bg00 == null) {
        break missingId;
      }

      id = R.id.bg1;
      CustomButton bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      CustomButton bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.bg3;
      CustomButton bg3 = ViewBindings.findChildViewById(rootView, id);
      if (bg3 == null) {
        break missingId;
      }

      id = R.id.bg4;
      CustomButton bg4 = ViewBindings.findChildViewById(rootView, id);
      if (bg4 == null) {
        break missingId;
      }

      id = R.id.bg5;
      CustomButton bg5 = ViewBindings.findChildViewById(rootView, id);
      if (bg5 == null) {
        break missingId;
      }

      id = R.id.bg6;
      CustomButton bg6 = ViewBindings.findChildViewById(rootView, id);
      if (bg6 == null) {
        break missingId;
      }

      id = R.id.bg7;
      CustomButton bg7 = ViewBindings.findChildViewById(rootView, id);
      if (bg7 == null) {
        break missingId;
      }

      id = R.id.bg8;
      CustomButton bg8 = ViewBindings.findChildViewById(rootView, id);
      if (bg8 == null) {
        break missingId;
      }

      id = R.id.bg9;
      CustomButton bg9 = ViewBindings.findChildViewById(rootView, id);
      if (bg9 == null) {
        break missingId;
      }

      id = R.id.bgAC;
      CustomButton bgAC = ViewBindings.findChildViewById(rootView, id);
      if (bgAC == null) {
        break missingId;
      }

      id = R.id.bgComma;
      CustomButton bgComma = ViewBindings.findChildViewById(rootView, id);
      if (bgComma == null) {
        break missingId;
      }

      id = R.id.bgDelete;
      CustomButton bgDelete = ViewBindings.findChildViewById(rootView, id);
      if (bgDelete == null) {
        break missingId;
      }

      id = R.id.bgEqual;
      CustomButton bgEqual = ViewBindings.findChildViewById(rootView, id);
      if (bgEqual == null) {
        break missingId;
      }

      id = R.id.bgFunc;
      CustomButton bgFunc = ViewBindings.findChildViewById(rootView, id);
      if (bgFunc == null) {
        break missingId;
      }

      // Label lookups start only after all sixteen CustomButton keys are found, so a layout
      // missing both bg3 and button3 reports bg3.
      id = R.id.button0;
      TextView button0 = ViewBindings.findChildViewById(rootView, id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button00;
      TextView button00 = ViewBindings.findChildViewById(rootView, id);
      if (button00 == null) {
        break missingId;
      }

      id = R.id.button1;
      TextView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      TextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      TextView button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      TextView button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button5;
      TextView button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button6;
      TextView button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button7;
      TextView button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button8;
      TextView button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button9;
      TextView button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.buttonComma;
      TextView buttonComma = ViewBindings.findChildViewById(rootView, id);
      if (buttonComma == null) {
        break missingId;
      }

      id = R.id.buttonConvert;
      ImageView buttonConvert = ViewBindings.findChildViewById(rootView, id);
      if (buttonConvert == null) {
        break missingId;
      }

      id = R.id.editValue;
      EditText editValue = ViewBindings.findChildViewById(rootView, id);
      if (editValue == null) {
        break missingId;
      }

      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which skips rootView itself, so clContainer
      // is taken by casting; this and the constructor's first argument are the same object.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // Reached only after all thirty-two lookups succeed; a root that is not a ConstraintLayout
      // has already thrown ClassCastException at the clContainer cast.
      return new FragmentAddInKeyboardBinding((ConstraintLayout) rootView, bg0, bg00, bg1, bg2, bg3,
          bg4, bg5, bg6, bg7, bg8, bg9, bgAC, bgComma, bgDelete, bgEqual, bgFunc, button0, button00,
          button1, button2, button3, button4, button5, button6, button7, button8, button9,
          buttonComma, buttonConvert, clContainer, editValue, imageClose, textTitle);
    }
    // getResourceName turns the failing id into package:id/entry; for example a missing bgEqual
    // gives a message ending in id/bgEqual.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
