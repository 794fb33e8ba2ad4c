/*
 * Binds the views of the fragment_general_dialog layout: a LinearLayout root that holds a close
 * image, a title text and two included sub-layouts. inflate builds the tree and hands its root to
 * bind. bind requires all four children and wraps the keyboard and result roots in their own
 * bindings before it builds the object. A missing child aborts with a NullPointerException that
 * names its id.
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

public final class FragmentGeneralDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageClose;

    /**
     * Binding for an included sub-layout, built by bind from the child with id keyboard.
     */
    @NonNull
    public final LayoutCalculatorBinding keyboard;

    @NonNull
    public final LayoutTypingAndShowResultBinding result;

    @NonNull
    public final TextView textTitle;

    private FragmentGeneralDialogBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageClose, @NonNull LayoutCalculatorBinding keyboard,
            @NonNull LayoutTypingAndShowResultBinding result, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.imageClose = imageClose;
        this.keyboard = keyboard;
        this.result = result;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind received and cast, not a looked-up child.
        return rootView;
    }

    @NonNull
    public static FragmentGeneralDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGeneralDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached even when attaching is asked for; the parent then only supplies
        // layout parameters, and addView attaches the root afterwards, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_general_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGeneralDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so a break leaves it on the missing view's id. For
        // example, if keyboard is absent, the lookup of result is never reached and the message
        // names keyboard.
        missingId: {
            id = R.id.imageClose;
            ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
            if (imageClose == null) {
                break missingId;
            }

            id = R.id.keyboard;
            View keyboard = ViewBindings.findChildViewById(rootView, id);
            if (keyboard == null) {
                break missingId;
            }
            // The sub-binding is created as soon as its root is found, so it exists before the
            // remaining lookups run.
            LayoutCalculatorBinding binding_keyboard = LayoutCalculatorBinding.bind(keyboard);

            id = R.id.result;
            View result = ViewBindings.findChildViewById(rootView, id);
            if (result == null) {
                break missingId;
            }
            LayoutTypingAndShowResultBinding binding_result = LayoutTypingAndShowResultBinding.bind(result);

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new FragmentGeneralDialogBinding((LinearLayout) rootView, imageClose,
                    binding_keyboard, binding_result, textTitle);
        }
        // Turns the last tried id into a full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
