/*
 * Binds the fragment_subscribe layout, a RelativeLayout root holding a close image, two nested
 * RelativeLayouts, a LinearLayout title and two text views, to final fields. inflate builds the
 * tree and hands its root to bind. A caller can also bind an existing root directly. bind looks
 * the six ids up in field order, so a finished binding holds a non-null reference for each of
 * them. Both the root and the nested containers are RelativeLayouts, so callers can use their
 * layout-specific API directly.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

/**
 * Every field is assigned exactly once, in the private constructor, so the references cannot
 * change after bind returns.
 */
public final class FragmentSubscribeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageClose;

    @NonNull
    public final RelativeLayout layoutFreeTrial;

    @NonNull
    public final RelativeLayout layoutSubscribe;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final TextView textFree;

    @NonNull
    public final TextView textGuide;

    /**
     * Only bind calls this, passing its locals in the same order as the parameters. Reordering
     * either side would swap same-typed views such as layoutFreeTrial and layoutSubscribe without
     * any compile error.
     */
    private FragmentSubscribeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageClose,
            @NonNull RelativeLayout layoutFreeTrial, @NonNull RelativeLayout layoutSubscribe,
            @NonNull LinearLayout layoutTitle, @NonNull TextView textFree, @NonNull TextView textGuide) {
        this.rootView = rootView;
        this.imageClose = imageClose;
        this.layoutFreeTrial = layoutFreeTrial;
        this.layoutSubscribe = layoutSubscribe;
        this.layoutTitle = layoutTitle;
        this.textFree = textFree;
        this.textGuide = textGuide;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the returned root has no parent layout params and must be
        // attached by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubscribeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached even when a parent is given, so the parent only contributes layout
        // params. The addView below needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_subscribe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks imageClose first and textGuide last. The first null result jumps past the return to
     * the exception, so later ids are never looked up.
     */
    @NonNull
    public static FragmentSubscribeBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing required view.
        int id;
        // id is kept outside the labelled block so that, after a break, the code below can name
        // the id whose lookup failed.
        missingId: {
            id = R.id.imageClose;
            ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
            if (imageClose == null) {
                break missingId;
            }

            id = R.id.layoutFreeTrial;
            // The lookup returns the found view typed as RelativeLayout. If a view with this id
            // has another type, a ClassCastException is raised here rather than the missing-view
            // exception.
            RelativeLayout layoutFreeTrial = ViewBindings.findChildViewById(rootView, id);
            if (layoutFreeTrial == null) {
                break missingId;
            }

            id = R.id.layoutSubscribe;
            RelativeLayout layoutSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (layoutSubscribe == null) {
                break missingId;
            }

            id = R.id.layoutTitle;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.textFree;
            TextView textFree = ViewBindings.findChildViewById(rootView, id);
            if (textFree == null) {
                break missingId;
            }

            id = R.id.textGuide;
            TextView textGuide = ViewBindings.findChildViewById(rootView, id);
            if (textGuide == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout. Passing a root of another type throws
            // ClassCastException even when all six children exist.
            return new FragmentSubscribeBinding((RelativeLayout) rootView, imageClose, layoutFreeTrial,
                    layoutSubscribe, layoutTitle, textFree, textGuide);
        }
        // id still holds the failed lookup's value, so a missing textFree produces a message
        // naming that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
