/*
 * Binds the three views of the fragment_spinner_dialog layout, two text views and a DatePicker,
 * into final fields on a LinearLayout root. Callers reach it through inflate, which hands the
 * inflated root to bind, or through bind directly. All three views are required, and bind throws
 * on the first one it cannot find.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

public final class FragmentSpinnerDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnSet;

    @NonNull
    public final DatePicker datePicker;

    /**
     * Private so that instances exist only after bind has found all three views, which keeps every
     * field non-null.
     */
    private FragmentSpinnerDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnSet, @NonNull DatePicker datePicker) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSet = btnSet;
        this.datePicker = datePicker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSpinnerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSpinnerDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so a given parent only provides layout params. When
        // attachToParent is true the parent must be non-null for addView to succeed.
        View root = inflater.inflate(R.layout.fragment_spinner_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSpinnerDialogBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing required view.
        int id;
        // id lives outside the block so that, after a break, it still names the lookup that
        // failed.
        missingId: {
            id = R.id.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnSet;
            TextView btnSet = ViewBindings.findChildViewById(rootView, id);
            if (btnSet == null) {
                break missingId;
            }

            id = R.id.datePicker;
            DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
            if (datePicker == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, so a root of any other type throws
            // ClassCastException here.
            return new FragmentSpinnerDialogBinding((LinearLayout) rootView, btnCancel, btnSet, datePicker);
        }
        // Resolves the failed id to its resource name. If datePicker were the missing view, the
        // message would end with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
