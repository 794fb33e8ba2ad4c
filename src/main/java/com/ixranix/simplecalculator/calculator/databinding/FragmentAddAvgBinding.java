/*
 * Binds fragment_add_avg by inflating it or taking an existing root, then resolving its six
 * required descendants into final fields behind the LinearLayout root. Instances come only from
 * bind, which either returns a binding with every field set or throws naming the first id it could
 * not find.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

/**
 * Holds the views of fragment_add_avg: subject name, credits and grade, with Cancel and OK.
 */
public final class FragmentAddAvgBinding implements ViewBinding {
  /**
   * Root of the layout as a LinearLayout; bind casts it only after all six lookups succeed, so a
   * root of another type throws ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonOK;

  @NonNull
  public final EditText etAddCredit;

  @NonNull
  public final EditText etAddGrade;

  @NonNull
  public final EditText etAddSubjectName;

  @NonNull
  public final TextView textTitle;

  private FragmentAddAvgBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonCancel,
      @NonNull TextView buttonOK, @NonNull EditText etAddCredit, @NonNull EditText etAddGrade,
      @NonNull EditText etAddSubjectName, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonOK = buttonOK;
    this.etAddCredit = etAddCredit;
    this.etAddGrade = etAddGrade;
    this.etAddSubjectName = etAddSubjectName;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is left detached and its layout_ attributes are not applied as
   * LayoutParams.
   */
  @NonNull
  public static FragmentAddAvgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAvgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies LayoutParams; when attachToParent is true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_add_avg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAvgBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress, so the exception below names the first missing view.
    int id;
    missingId: {
      // Lookups run in field order; if both etAddGrade and textTitle are absent, only etAddGrade
      // is reported because the block is left at the first null.
      id = R.id.buttonCancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonOK;
      TextView buttonOK = ViewBindings.findChildViewById(rootView, id);
      if (buttonOK == null) {
        break missingId;
      }

      id = R.id.etAddCredit;
      EditText etAddCredit = ViewBindings.findChildViewById(rootView, id);
      if (etAddCredit == null) {
        break missingId;
      }

      id = R.id.etAddGrade;
      EditText etAddGrade = ViewBindings.findChildViewById(rootView, id);
      if (etAddGrade == null) {
        break missingId;
      }

      id = R.id.etAddSubjectName;
      EditText etAddSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (etAddSubjectName == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new FragmentAddAvgBinding((LinearLayout) rootView, buttonCancel, buttonOK, etAddCredit,
          etAddGrade, etAddSubjectName, textTitle);
    }
    // getResourceName yields package:id/entry, which is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
