/*
 * Binds fragment_custom_tool: a ConstraintLayout root with an included toolbar, two RecyclerViews
 * and three TextViews. The inflate overloads load the layout and pass its root to bind. bind
 * checks the six ids in order, wrapping the header include in LayoutToolbarBinding right after it
 * is found. It creates the instance only when every id resolves. Otherwise it throws
 * NullPointerException carrying the resource name of the first id that is missing.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

public final class FragmentCustomToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolbarBinding header;

  /**
   * recyclerFavorite and recyclerMenu are separate lists with the same type, so the constructor's
   * argument order is all that keeps them apart.
   */
  @NonNull
  public final RecyclerView recyclerFavorite;

  @NonNull
  public final RecyclerView recyclerMenu;

  @NonNull
  public final TextView textChooseHint;

  @NonNull
  public final TextView textMoveHint;

  @NonNull
  public final TextView textOtherTools;

  /**
   * The parameters follow the field order, and bind passes its values in that same order. The
   * three TextViews share a type, so a swap between them would compile but bind the wrong views.
   */
  private FragmentCustomToolBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutToolbarBinding header, @NonNull RecyclerView recyclerFavorite, @NonNull RecyclerView recyclerMenu, @NonNull TextView textChooseHint, @NonNull TextView textMoveHint, @NonNull TextView textOtherTools) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerFavorite = recyclerFavorite;
    this.recyclerMenu = recyclerMenu;
    this.textChooseHint = textChooseHint;
    this.textMoveHint = textMoveHint;
    this.textOtherTools = textOtherTools;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the branch below attaches the view when asked,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_custom_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomToolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // header is checked first, so a missing header is reported before any other missing view.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested binding is built only after header has passed its null check.
      LayoutToolbarBinding binding_header = LayoutToolbarBinding.bind(header);

      id = R.id.recyclerFavorite;
      RecyclerView recyclerFavorite = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFavorite == null) {
        break missingId;
      }

      id = R.id.recyclerMenu;
      RecyclerView recyclerMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMenu == null) {
        break missingId;
      }

      id = R.id.textChooseHint;
      TextView textChooseHint = ViewBindings.findChildViewById(rootView, id);
      if (textChooseHint == null) {
        break missingId;
      }

      id = R.id.textMoveHint;
      TextView textMoveHint = ViewBindings.findChildViewById(rootView, id);
      if (textMoveHint == null) {
        break missingId;
      }

      id = R.id.textOtherTools;
      TextView textOtherTools = ViewBindings.findChildViewById(rootView, id);
      if (textOtherTools == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new FragmentCustomToolBinding((ConstraintLayout) rootView, binding_header, recyclerFavorite, recyclerMenu, textChooseHint, textMoveHint, textOtherTools);
    }
    // For example, if everything up to recyclerMenu is found but textChooseHint is missing, the
    // break leaves id at R.id.textChooseHint. The message then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
