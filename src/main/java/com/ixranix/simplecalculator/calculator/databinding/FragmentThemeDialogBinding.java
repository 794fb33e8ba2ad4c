/*
 * Exposes the three views of the fragment_theme_dialog layout, two TextViews and a GridView,
 * together with its ConstraintLayout root. Callers use inflate, which builds the layout and
 * delegates to bind, or call bind on an existing tree. bind throws unless all three views are
 * found.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

public final class FragmentThemeDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final GridView gridviewColor;

    @NonNull
    public final TextView textTitle;

    private FragmentThemeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
            @NonNull GridView gridviewColor, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.gridviewColor = gridviewColor;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentThemeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentThemeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates against parent to get layout params but attaches manually, so bind receives the
        // layout root. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_theme_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentThemeDialogBinding bind(@NonNull View rootView) {
        // Each required lookup records its id so a missing view can be reported by name.
        int id;
        // A failed lookup jumps past the return with id naming that view. Checks run btnCancel,
        // then gridviewColor, then textTitle, so the earliest absent view is the one reported.
        missingId: {
            id = R.id.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.gridviewColor;
            GridView gridviewColor = ViewBindings.findChildViewById(rootView, id);
            if (gridviewColor == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // Needs a ConstraintLayout root; otherwise the cast throws a ClassCastException.
            return new FragmentThemeDialogBinding((ConstraintLayout) rootView, btnCancel, gridviewColor, textTitle);
        }
        // An absent gridviewColor, for example, gives a message ending in id/gridviewColor.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
