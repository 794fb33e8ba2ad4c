/*
 * Wraps the bubble-introduce layout, whose only exposed view is its root LinearLayout, so binding
 * needs no child lookups.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixranix.simplecalculator.calculator.R;

public final class LayoutBubbleIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnContainer;

  private LayoutBubbleIntroduceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnContainer) {
    this.rootView = rootView;
    this.lnContainer = lnContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBubbleIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBubbleIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added with addView, so bind receives the inflated LinearLayout
    // rather than the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bubble_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBubbleIntroduceBinding bind(@NonNull View rootView) {
    // Only the root is checked, since no children are looked up. A null root throws with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // lnContainer and rootView are the same object. The cast throws ClassCastException if the root
    // is not a LinearLayout.
    LinearLayout lnContainer = (LinearLayout) rootView;

    return new LayoutBubbleIntroduceBinding((LinearLayout) rootView, lnContainer);
  }
}
