package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.switchmaterial.SwitchMaterial;

import com.ixranix.simplecalculator.calculator.R;

public final class FragmentCustomFloatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolbarBinding header;

  @NonNull
  public final LinearLayout layoutIcon;

  @NonNull
  public final SeekBar seekAlpha;

  @NonNull
  public final SeekBar seekSize;

  @NonNull
  public final SwitchMaterial switchCustomIcon;

  @NonNull
  public final TextView textAlpha;

  @NonNull
  public final TextView textSize;

  private FragmentCustomFloatingBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutToolbarBinding header, @NonNull LinearLayout layoutIcon, @NonNull SeekBar seekAlpha, @NonNull SeekBar seekSize, @NonNull SwitchMaterial switchCustomIcon, @NonNull TextView textAlpha, @NonNull TextView textSize) {
    this.rootView = rootView;
    this.header = header;
    this.layoutIcon = layoutIcon;
    this.seekAlpha = seekAlpha;
    this.seekSize = seekSize;
    this.switchCustomIcon = switchCustomIcon;
    this.textAlpha = textAlpha;
    this.textSize = textSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_custom_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomFloatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_header = LayoutToolbarBinding.bind(header);

      id = R.id.layoutIcon;
      LinearLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = R.id.seekAlpha;
      SeekBar seekAlpha = ViewBindings.findChildViewById(rootView, id);
      if (seekAlpha == null) {
        break missingId;
      }

      id = R.id.seekSize;
      SeekBar seekSize = ViewBindings.findChildViewById(rootView, id);
      if (seekSize == null) {
        break missingId;
      }

      id = R.id.switchCustomIcon;
      SwitchMaterial switchCustomIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchCustomIcon == null) {
        break missingId;
      }

      id = R.id.textAlpha;
      TextView textAlpha = ViewBindings.findChildViewById(rootView, id);
      if (textAlpha == null) {
        break missingId;
      }

      id = R.id.textSize;
      TextView textSize = ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
        break missingId;
      }

      return new FragmentCustomFloatingBinding((ConstraintLayout) rootView, binding_header, layoutIcon, seekAlpha, seekSize, switchCustomIcon, textAlpha, textSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
