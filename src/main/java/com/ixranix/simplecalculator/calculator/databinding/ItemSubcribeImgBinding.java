/*
 * Binds the item_subcribe_img layout, whose root is a ConstraintLayout, to its imgBackground and
 * tvTitle children through final fields. inflate inflates the layout without attaching and passes
 * the root to bind. bind finds both ids and only then builds the instance; if either is missing it
 * throws a NullPointerException naming the first one absent.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

/**
 * Instances come only from bind, so both child fields hold views that were found.
 */
public final class ItemSubcribeImgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgBackground;

    @NonNull
    public final TextView tvTitle;

    private ItemSubcribeImgBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgBackground, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgBackground = imgBackground;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubcribeImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubcribeImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps root as the inflated layout root rather than the parent; attaching is done
        // below only when asked.
        View root = inflater.inflate(R.layout.item_subcribe_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubcribeImgBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // imgBackground is looked up before tvTitle, so it is named when both are missing.
        missingId: {
            id = R.id.imgBackground;
            ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
            if (imgBackground == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout or the cast throws ClassCastException.
            return new ItemSubcribeImgBinding((ConstraintLayout) rootView, imgBackground, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
