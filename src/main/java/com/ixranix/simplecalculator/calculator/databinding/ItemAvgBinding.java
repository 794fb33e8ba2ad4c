/*
 * Binds the item_avg layout to typed fields. Its LinearLayout root holds an ivInteraction image
 * and three text views: tvCredit, tvGrade and tvSubjectName. Both inflate overloads go through
 * bind, which looks up the four children in order. bind either returns a fully populated instance
 * or throws, naming the first ID it could not find.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

public final class ItemAvgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInteraction;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvSubjectName;

  private ItemAvgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivInteraction,
      @NonNull TextView tvCredit, @NonNull TextView tvGrade, @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.ivInteraction = ivInteraction;
    this.tvCredit = tvCredit;
    this.tvGrade = tvGrade;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvgBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, so no layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is never delegated to inflate. The root is added by hand below, so the returned
    // view is always the item root.
    View root = inflater.inflate(R.layout.item_avg, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent makes this line throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvgBinding bind(@NonNull View rootView) {
    // Each assignment before a lookup keeps this variable pointing at the ID being tried. The
    // throw after the block then reports the right one.
    int id;
    missingId: {
      id = R.id.ivInteraction;
      ImageView ivInteraction = ViewBindings.findChildViewById(rootView, id);
      if (ivInteraction == null) {
        break missingId;
      }

      id = R.id.tvCredit;
      TextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvSubjectName;
      TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      // Runs only when ivInteraction, tvCredit, tvGrade and tvSubjectName were all found. A root
      // of another type fails the cast with ClassCastException.
      return new ItemAvgBinding((LinearLayout) rootView, ivInteraction, tvCredit, tvGrade,
          tvSubjectName);
    }
    // If tvGrade is absent, for example, the loop exits with id equal to R.id.tvGrade, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
