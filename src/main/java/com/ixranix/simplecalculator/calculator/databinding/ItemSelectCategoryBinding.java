/*
 * Binds the item_select_category layout to its LinearLayout root plus imageIcon and textCategory,
 * exposed as final fields. Callers get an instance from inflate, which inflates then calls bind,
 * or from bind on an existing root. bind returns only when both ids are found and otherwise throws
 * a NullPointerException with the missing resource name.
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

public final class ItemSelectCategoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final TextView textCategory;

    /**
     * Private constructor; bind passes views it has already found and null-checked.
     */
    private ItemSelectCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageIcon,
            @NonNull TextView textCategory) {
        this.rootView = rootView;
        this.imageIcon = imageIcon;
        this.textCategory = textCategory;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps root as the inflated view; attaching, when requested, is done by
        // addView afterwards.
        View root = inflater.inflate(R.layout.item_select_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectCategoryBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Lookups run imageIcon then textCategory, and the first one absent is the one reported.
        missingId: {
            id = R.id.imageIcon;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.textCategory;
            TextView textCategory = ViewBindings.findChildViewById(rootView, id);
            if (textCategory == null) {
                break missingId;
            }

            // Fails with ClassCastException if rootView is not a LinearLayout.
            return new ItemSelectCategoryBinding((LinearLayout) rootView, imageIcon, textCategory);
        }
        // Runs only after a break, with id still holding the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
