/*
 * Gives typed access to the fragment_share layout: two text buttons, a button row, and two
 * included sub-layouts exposed as their own bindings. inflate builds the layout and passes its
 * root to bind. bind resolves each view by id in declaration order, builds the nested
 * LayoutToolbarBinding and LayoutTypingAndShowResultBinding from the header and result views, and
 * throws on the first id it cannot find. The constructor is private, so every instance comes from
 * bind with all fields set.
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

public final class FragmentShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnShare;

  /**
   * Nested binding wrapping the view with id header; the settings binding uses the same id and
   * binding type.
   */
  @NonNull
  public final LayoutToolbarBinding header;

  @NonNull
  public final LinearLayout lnButtons;

  /**
   * Nested binding for the view with id result, giving access to the views inside that sub-layout.
   */
  @NonNull
  public final LayoutTypingAndShowResultBinding result;

  private FragmentShareBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnShare, @NonNull LayoutToolbarBinding header,
      @NonNull LinearLayout lnButtons, @NonNull LayoutTypingAndShowResultBinding result) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnShare = btnShare;
    this.header = header;
    this.lnButtons = lnButtons;
    this.result = result;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no container, so the root's XML layout
    // parameters are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_share, parent, false);
    // Attached by hand after inflating with false; passing true with a null parent fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnShare;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Built immediately, so the header sub-layout is bound before lnButtons and result are
      // looked up.
      LayoutToolbarBinding binding_header = LayoutToolbarBinding.bind(header);

      id = R.id.lnButtons;
      LinearLayout lnButtons = ViewBindings.findChildViewById(rootView, id);
      if (lnButtons == null) {
        break missingId;
      }

      id = R.id.result;
      View result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }
      // Last lookup; getting past it means all five ids were found.
      LayoutTypingAndShowResultBinding binding_result = LayoutTypingAndShowResultBinding.bind(result);

      // The cast requires a LinearLayout root, otherwise ClassCastException.
      return new FragmentShareBinding((LinearLayout) rootView, btnCancel, btnShare,
          binding_header, lnButtons, binding_result);
    }
    // Example: if btnShare is missing, id still holds R.id.btnShare when the block is left, so the
    // message reads "Missing required view with ID: " followed by the package name and
    // :id/btnShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
