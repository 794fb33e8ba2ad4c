/*
 * Wraps the fragment_consent layout in an object that holds its LinearLayout root and three child
 * views. Either inflate overload reads the layout and passes the root to bind. bind finds each
 * required child by id and builds the instance only when all of them are present. bind can also be
 * called directly on a view that was inflated elsewhere. The fields are final and are set once, in
 * the private constructor.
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

/**
 * Typed references to the views of R.layout.fragment_consent (ConsentFragment): back, the button
 * that asks for consent, and the title.
 */
public final class FragmentConsentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView buttonLeft;

    @NonNull
    public final TextView tvButton;

    @NonNull
    public final TextView tvTitle;

    private FragmentConsentBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonLeft,
            @NonNull TextView tvButton, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.buttonLeft = buttonLeft;
        this.tvButton = tvButton;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConsentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConsentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the parent supply layout params without attaching the
        // view. Attaching happens below only on request, so attachToParent set to true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_consent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflate path ends here, so the checks in bind also apply to freshly inflated
        // layouts.
        return bind(root);
    }

    @NonNull
    public static FragmentConsentBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing required view; id then names it.
        int id;
        missingId: {
            // The ids are checked in a fixed order, so when several views are missing, only the
            // first of buttonLeft, tvButton and tvTitle is reported.
            id = R.id.buttonLeft;
            ImageView buttonLeft = ViewBindings.findChildViewById(rootView, id);
            if (buttonLeft == null) {
                break missingId;
            }

            id = R.id.tvButton;
            TextView tvButton = ViewBindings.findChildViewById(rootView, id);
            if (tvButton == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes that the layout's root is a LinearLayout; any other root type fails
            // here with ClassCastException.
            return new FragmentConsentBinding((LinearLayout) rootView, buttonLeft, tvButton,
                    tvTitle);
        }
        // getResourceName turns the numeric id into its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
