/*
 * Binds the item_properties layout to its root LinearLayout and two required children,
 * imageChecked and textValue, which callers reach through final fields. inflate inflates the
 * layout and hands the root to bind. bind finds both ids and builds the instance only when both
 * are present; otherwise it throws a NullPointerException naming the first missing one.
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

public final class ItemPropertiesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageChecked;

    @NonNull
    public final TextView textValue;

    /**
     * Private, so bind is the only way to create one; it stores its three arguments unchanged.
     */
    private ItemPropertiesBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageChecked,
            @NonNull TextView textValue) {
        this.rootView = rootView;
        this.imageChecked = imageChecked;
        this.textValue = textValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPropertiesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root. The parent, if any,
        // only supplies layout params, and adding happens below when asked.
        View root = inflater.inflate(R.layout.item_properties, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPropertiesBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // imageChecked is checked before textValue, so when both are missing the message names
        // imageChecked.
        missingId: {
            id = R.id.imageChecked;
            ImageView imageChecked = ViewBindings.findChildViewById(rootView, id);
            if (imageChecked == null) {
                break missingId;
            }

            id = R.id.textValue;
            TextView textValue = ViewBindings.findChildViewById(rootView, id);
            if (textValue == null) {
                break missingId;
            }

            // The cast needs rootView to be a LinearLayout, or ClassCastException follows.
            return new ItemPropertiesBinding((LinearLayout) rootView, imageChecked, textValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
