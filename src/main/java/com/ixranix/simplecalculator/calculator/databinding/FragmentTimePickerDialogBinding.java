/*
 * Binds the fragment_time_picker_dialog layout under a LinearLayout root: the TextViews btnCancel,
 * btnOK and textTitle, the LinearLayout lnButtons, and a SingleDateAndTimePicker. inflate builds
 * the layout and hands its root to bind, which can also be called on a view tree the caller
 * already has. bind requires all five views and throws on the first it cannot find.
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

public final class FragmentTimePickerDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnOK;

    @NonNull
    public final SingleDateAndTimePicker datePicker;

    @NonNull
    public final LinearLayout lnButtons;

    @NonNull
    public final TextView textTitle;

    private FragmentTimePickerDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnOK, @NonNull SingleDateAndTimePicker datePicker,
            @NonNull LinearLayout lnButtons, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOK = btnOK;
        this.datePicker = datePicker;
        this.lnButtons = lnButtons;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only informs the root's layout params. Attaching is done separately, so the root
        // passed to bind is always the layout's own LinearLayout.
        View root = inflater.inflate(R.layout.fragment_time_picker_dialog, parent, false);
        // parent must be non-null here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTimePickerDialogBinding bind(@NonNull View rootView) {
        // Each required lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups go btnCancel, btnOK, datePicker, lnButtons, textTitle. The first null breaks out
        // with id left on that view, and later views are not searched.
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
            // The lookup's result type is inferred from this declaration. A view of another class
            // under R.id.datePicker would therefore fail here with a ClassCastException, not with
            // the missing-view error.
            SingleDateAndTimePicker datePicker = ViewBindings.findChildViewById(rootView, id);
            if (datePicker == null) {
                break missingId;
            }

            id = R.id.lnButtons;
            LinearLayout lnButtons = ViewBindings.findChildViewById(rootView, id);
            if (lnButtons == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new FragmentTimePickerDialogBinding((LinearLayout) rootView, btnCancel, btnOK, datePicker,
                    lnButtons, textTitle);
        }
        // With btnOK absent, the message ends in id/btnOK.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
