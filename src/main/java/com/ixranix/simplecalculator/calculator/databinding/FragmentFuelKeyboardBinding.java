/*
 * Holds typed references to the views of the fuel keyboard layout: CustomButtons bg0 to bgFunc,
 * the TextView and ImageView views button0 to buttonFunc, the editValue field, four guidelines,
 * imageClose and the title and unit labels. The inflate overloads inflate
 * R.layout.fragment_fuel_keyboard detached, optionally add it to the parent, and hand the root to
 * bind, which looks up each view by id in a fixed order and constructs the instance. Only
 * bgConvert and textUnit may be missing and stay null. Any other failed lookup makes bind throw a
 * NullPointerException naming the first missing id, and the root itself must be a
 * ConstraintLayout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;
import com.ixranix.simplecalculator.calculator.base.CustomButton;

/**
 * All fields are final and assigned once in the private constructor; getRoot and clContainer
 * return the same ConstraintLayout object.
 */
public final class FragmentFuelKeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bg0 through bgFunc are CustomButton views, each with its own id; all except bgConvert must
   * exist or bind throws.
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

  /**
   * The one nullable CustomButton: bind passes on whatever the lookup returns without checking it.
   */
  @Nullable
  public final CustomButton bgConvert;

  @NonNull
  public final CustomButton bgDelete;

  @NonNull
  public final CustomButton bgEqual;

  @NonNull
  public final CustomButton bgFunc;

  /**
   * button0 to buttonComma and buttonEqual are TextViews found by their own ids, separate from the
   * CustomButton fields with matching suffixes; all are required.
   */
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
  public final TextView buttonAC;

  @NonNull
  public final TextView buttonComma;

  /**
   * Required ImageView. Unlike bgConvert, bind throws if it is missing, so a layout with
   * buttonConvert but no bgConvert binds while the reverse fails.
   */
  @NonNull
  public final ImageView buttonConvert;

  @NonNull
  public final ImageView buttonDelete;

  @NonNull
  public final TextView buttonEqual;

  @NonNull
  public final ImageView buttonFunc;

  /**
   * Not looked up by id: bind assigns the root view itself here, so it is always the same object
   * as getRoot.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Required EditText; bind throws if the layout has no editValue.
   */
  @NonNull
  public final EditText editValue;

  /**
   * All four guidelines are required here, and each fails bind with its own id if missing.
   */
  @NonNull
  public final Guideline guideline025;

  @NonNull
  public final Guideline guideline05;

  @NonNull
  public final Guideline guideline06;

  @NonNull
  public final Guideline guideline075;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextView textTitle;

  /**
   * Optional; null when the layout has no textUnit view.
   */
  @Nullable
  public final TextView textUnit;

  /**
   * Private, so instances come only from bind after every required view has been found.
   */
  private FragmentFuelKeyboardBinding(@NonNull ConstraintLayout rootView, @NonNull CustomButton bg0,
      @NonNull CustomButton bg00, @NonNull CustomButton bg1, @NonNull CustomButton bg2,
      @NonNull CustomButton bg3, @NonNull CustomButton bg4, @NonNull CustomButton bg5,
      @NonNull CustomButton bg6, @NonNull CustomButton bg7, @NonNull CustomButton bg8,
      @NonNull CustomButton bg9, @NonNull CustomButton bgAC, @NonNull CustomButton bgComma,
      @Nullable CustomButton bgConvert, @NonNull CustomButton bgDelete,
      @NonNull CustomButton bgEqual, @NonNull CustomButton bgFunc, @NonNull TextView button0,
      @NonNull TextView button00, @NonNull TextView button1, @NonNull TextView button2,
      @NonNull TextView button3, @NonNull TextView button4, @NonNull TextView button5,
      @NonNull TextView button6, @NonNull TextView button7, @NonNull TextView button8,
      @NonNull TextView button9, @NonNull TextView buttonAC, @NonNull TextView buttonComma,
      @NonNull ImageView buttonConvert, @NonNull ImageView buttonDelete,
      @NonNull TextView buttonEqual, @NonNull ImageView buttonFunc,
      @NonNull ConstraintLayout clContainer, @NonNull EditText editValue,
      @NonNull Guideline guideline025, @NonNull Guideline guideline05, @NonNull Guideline guideline06,
      @NonNull Guideline guideline075, @NonNull ImageView imageClose, @NonNull TextView textTitle,
      @Nullable TextView textUnit) {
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
    this.bgConvert = bgConvert;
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
    this.buttonAC = buttonAC;
    this.buttonComma = buttonComma;
    this.buttonConvert = buttonConvert;
    this.buttonDelete = buttonDelete;
    this.buttonEqual = buttonEqual;
    this.buttonFunc = buttonFunc;
    this.clContainer = clContainer;
    this.editValue = editValue;
    this.guideline025 = guideline025;
    this.guideline05 = guideline05;
    this.guideline06 = guideline06;
    this.guideline075 = guideline075;
    this.imageClose = imageClose;
    this.textTitle = textTitle;
    this.textUnit = textUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuelKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; passing parent only lets it build layout params for
    // the root, and the add happens below.
    View root = inflater.inflate(R.layout.fragment_fuel_keyboard, parent, false);
    // attachToParent true with a null parent calls addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelKeyboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    // Each step writes id before the lookup, so a break leaves id set to the missing view's id.
    // Example: if every view up to bgAC exists but bgComma does not, id is R.id.bgComma at the
    // break and the exception names bgComma.
    missingId: {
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

      id = R.id.bgConvert;
      // Not checked; a missing bgConvert reaches the constructor as null.
      CustomButton bgConvert = ViewBindings.findChildViewById(rootView, id);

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

      // From here the TextView and ImageView fields are checked in the same order as they are
      // declared.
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

      id = R.id.buttonAC;
      TextView buttonAC = ViewBindings.findChildViewById(rootView, id);
      if (buttonAC == null) {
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

      id = R.id.buttonDelete;
      ImageView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonEqual;
      TextView buttonEqual = ViewBindings.findChildViewById(rootView, id);
      if (buttonEqual == null) {
        break missingId;
      }

      id = R.id.buttonFunc;
      ImageView buttonFunc = ViewBindings.findChildViewById(rootView, id);
      if (buttonFunc == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root is used directly. This
      // cast runs before the remaining lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException even if later views are missing.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // Lookups resume after the root assignment, and id is still set per view so the break logic
      // holds.
      id = R.id.editValue;
      EditText editValue = ViewBindings.findChildViewById(rootView, id);
      if (editValue == null) {
        break missingId;
      }

      id = R.id.guideline025;
      Guideline guideline025 = ViewBindings.findChildViewById(rootView, id);
      if (guideline025 == null) {
        break missingId;
      }

      id = R.id.guideline05;
      Guideline guideline05 = ViewBindings.findChildViewById(rootView, id);
      if (guideline05 == null) {
        break missingId;
      }

      id = R.id.guideline06;
      Guideline guideline06 = ViewBindings.findChildViewById(rootView, id);
      if (guideline06 == null) {
        break missingId;
      }

      id = R.id.guideline075;
      Guideline guideline075 = ViewBindings.findChildViewById(rootView, id);
      if (guideline075 == null) {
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

      // This is the last lookup and it is optional, so from here bind cannot break out and always
      // returns.
      id = R.id.textUnit;
      TextView textUnit = ViewBindings.findChildViewById(rootView, id);

      // Casts rootView again for the rootView field; it already passed the same cast for
      // clContainer, so this cannot fail.
      return new FragmentFuelKeyboardBinding((ConstraintLayout) rootView, bg0, bg00, bg1, bg2, bg3,
          bg4, bg5, bg6, bg7, bg8, bg9, bgAC, bgComma, bgConvert, bgDelete, bgEqual, bgFunc,
          button0, button00, button1, button2, button3, button4, button5, button6, button7, button8,
          button9, buttonAC, buttonComma, buttonConvert, buttonDelete, buttonEqual, buttonFunc,
          clContainer, editValue, guideline025, guideline05, guideline06, guideline075, imageClose,
          textTitle, textUnit);
    }
    // Reached only through a break. getResources().getResourceName turns the numeric id into a
    // package:id/name string, and the exception carries that text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
