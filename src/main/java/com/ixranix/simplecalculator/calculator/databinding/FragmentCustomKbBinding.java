/*
 * Binds fragment_custom_kb: a ConstraintLayout root with a CustomButton, an included toolbar, a
 * SeekBar and a TextView. The inflate overloads load the layout and pass its root to bind. bind
 * looks up the four ids in order, wraps the header include in LayoutToolbarBinding, and builds the
 * instance only if every id is found. Otherwise it throws NullPointerException naming the first id
 * that is missing.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;
import com.ixranix.simplecalculator.calculator.base.CustomButton;

public final class FragmentCustomKbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The button is typed as the app's CustomButton, so the view with this id must be of that class
   * or a subclass of it. Otherwise the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final CustomButton buttonPreview;

  @NonNull
  public final LayoutToolbarBinding header;

  @NonNull
  public final SeekBar seekRadius;

  @NonNull
  public final TextView textRadius;

  private FragmentCustomKbBinding(@NonNull ConstraintLayout rootView, @NonNull CustomButton buttonPreview, @NonNull LayoutToolbarBinding header, @NonNull SeekBar seekRadius, @NonNull TextView textRadius) {
    this.rootView = rootView;
    this.buttonPreview = buttonPreview;
    this.header = header;
    this.seekRadius = seekRadius;
    this.textRadius = textRadius;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomKbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomKbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching happens below, only when attachToParent is
    // true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_custom_kb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomKbBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so on a break it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.buttonPreview;
      CustomButton buttonPreview = ViewBindings.findChildViewById(rootView, id);
      if (buttonPreview == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The include is wrapped right after its null check, so the nested binding exists only once
      // header has been found.
      LayoutToolbarBinding binding_header = LayoutToolbarBinding.bind(header);

      id = R.id.seekRadius;
      SeekBar seekRadius = ViewBindings.findChildViewById(rootView, id);
      if (seekRadius == null) {
        break missingId;
      }

      id = R.id.textRadius;
      TextView textRadius = ViewBindings.findChildViewById(rootView, id);
      if (textRadius == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentCustomKbBinding((ConstraintLayout) rootView, buttonPreview, binding_header, seekRadius, textRadius);
    }
    // For example, if buttonPreview and header exist but seekRadius is missing, id is
    // R.id.seekRadius. The message then ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
