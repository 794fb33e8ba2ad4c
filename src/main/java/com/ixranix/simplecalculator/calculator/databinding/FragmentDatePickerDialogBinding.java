/*
 * Binds fragment_date_picker_dialog to a LinearLayout root with three TextViews and a
 * SingleDateAndTimePicker. Both inflate overloads lead to bind, which looks up the four ids in
 * order. bind calls the private constructor only when every id is found. Otherwise it throws
 * NullPointerException with the resource name of the first id that is missing.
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

import com.ixranix.simplecalculator.calculator.R;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

/**
 * Binding for fragment_date_picker_dialog: the picked date as title, the wheel picker, Cancel and OK.
 */
public final class FragmentDatePickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOK;

  /**
   * The picker's type comes from the singledateandtimepicker library; a view of another class
   * under this id makes the lookup in bind fail with ClassCastException.
   */
  @NonNull
  public final SingleDateAndTimePicker datePicker;

  @NonNull
  public final TextView textTitle;

  /**
   * btnCancel, btnOK and textTitle are all TextViews, so the argument order that bind uses is what
   * keeps each one in its right field.
   */
  private FragmentDatePickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnOK,
      @NonNull SingleDateAndTimePicker datePicker, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.datePicker = datePicker;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true needs a non-null parent, because
    // addView is called on it below.
    View root = inflater.inflate(R.layout.fragment_date_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatePickerDialogBinding bind(@NonNull View rootView) {
    // id holds the current lookup, so after a break the throw can name the view that is missing.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOK;
      TextView btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.datePicker;
      SingleDateAndTimePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or a ClassCastException is
      // thrown here.
      return new FragmentDatePickerDialogBinding((LinearLayout) rootView, btnCancel, btnOK,
          datePicker, textTitle);
    }
    // For example, if btnCancel and btnOK exist but datePicker does not, id is R.id.datePicker.
    // The message then ends with that resource name, and textTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
