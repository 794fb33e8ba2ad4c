/*
 * Binds the four views of the fragment_sub_month_dialog layout to final fields on a RelativeLayout
 * root: a close image and three text views. inflate creates the view tree and passes it to bind,
 * or a caller calls bind on a root it already has. bind checks imageClose, textContinue, tvCancel
 * and tvDiscount in that order. It throws on the first one it cannot find, so a constructed
 * binding never holds a null view.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

public final class FragmentSubMonthDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageClose;

    @NonNull
    public final TextView textContinue;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDiscount;

    /**
     * Private so that bind is the only caller, and only after every lookup has produced a view.
     */
    private FragmentSubMonthDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageClose,
            @NonNull TextView textContinue, @NonNull TextView tvCancel, @NonNull TextView tvDiscount) {
        this.rootView = rootView;
        this.imageClose = imageClose;
        this.textContinue = textContinue;
        this.tvCancel = tvCancel;
        this.tvDiscount = tvDiscount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubMonthDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and stays detached until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubMonthDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A non-null parent only shapes the root's layout
        // params, and attaching happens through addView below, which requires a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_sub_month_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSubMonthDialogBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing required view.
        int id;
        // id sits outside the labelled block, so a break leaves it holding the id whose lookup
        // returned null.
        missingId: {
            id = R.id.imageClose;
            ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
            if (imageClose == null) {
                break missingId;
            }

            id = R.id.textContinue;
            TextView textContinue = ViewBindings.findChildViewById(rootView, id);
            if (textContinue == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvDiscount;
            TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount == null) {
                break missingId;
            }

            // The cast requires rootView to be a RelativeLayout. Any other root type throws
            // ClassCastException after all four views were found.
            return new FragmentSubMonthDialogBinding((RelativeLayout) rootView, imageClose, textContinue, tvCancel,
                    tvDiscount);
        }
        // Reports only the first missing id in check order. For example, if both tvCancel and
        // tvDiscount are absent, the message names tvCancel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
