/*
 * Holds the seven views of the fragment_thank_you_dialog layout as public final fields under a
 * LinearLayout root. inflate builds the layout and passes its root to bind, which can also be
 * called on an existing view tree. bind finds every view or throws, naming the first one absent,
 * and none of the fields may be null.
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

public final class FragmentThankYouDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnAllow;

    @NonNull
    public final ImageView imRating;

    @NonNull
    public final ImageView imageClose;

    @NonNull
    public final LinearLayout lnRating;

    @NonNull
    public final TextView ratingDescription;

    @NonNull
    public final TextView ratingTitle;

    @NonNull
    public final RelativeLayout rlRating;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null.
     */
    private FragmentThankYouDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAllow,
            @NonNull ImageView imRating, @NonNull ImageView imageClose, @NonNull LinearLayout lnRating,
            @NonNull TextView ratingDescription, @NonNull TextView ratingTitle,
            @NonNull RelativeLayout rlRating) {
        this.rootView = rootView;
        this.btnAllow = btnAllow;
        this.imRating = imRating;
        this.imageClose = imageClose;
        this.lnRating = lnRating;
        this.ratingDescription = ratingDescription;
        this.ratingTitle = ratingTitle;
        this.rlRating = rlRating;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentThankYouDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentThankYouDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only to build the root's layout params and never attaches. As a
        // result, root is always the layout's LinearLayout and not parent.
        View root = inflater.inflate(R.layout.fragment_thank_you_dialog, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentThankYouDialogBinding bind(@NonNull View rootView) {
        // Each required lookup records its id so a missing view can be reported by name.
        int id;
        // Each failed check breaks out with id set to the view just searched for. The check order,
        // btnAllow first and rlRating last, decides which name the error reports when several
        // views are absent.
        missingId: {
            id = R.id.btnAllow;
            TextView btnAllow = ViewBindings.findChildViewById(rootView, id);
            if (btnAllow == null) {
                break missingId;
            }

            id = R.id.imRating;
            ImageView imRating = ViewBindings.findChildViewById(rootView, id);
            if (imRating == null) {
                break missingId;
            }

            id = R.id.imageClose;
            ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
            if (imageClose == null) {
                break missingId;
            }

            id = R.id.lnRating;
            LinearLayout lnRating = ViewBindings.findChildViewById(rootView, id);
            if (lnRating == null) {
                break missingId;
            }

            id = R.id.ratingDescription;
            TextView ratingDescription = ViewBindings.findChildViewById(rootView, id);
            if (ratingDescription == null) {
                break missingId;
            }

            id = R.id.ratingTitle;
            TextView ratingTitle = ViewBindings.findChildViewById(rootView, id);
            if (ratingTitle == null) {
                break missingId;
            }

            id = R.id.rlRating;
            RelativeLayout rlRating = ViewBindings.findChildViewById(rootView, id);
            if (rlRating == null) {
                break missingId;
            }

            // Casting requires the root to be a LinearLayout. Any other root type throws a
            // ClassCastException here, even after all lookups succeeded.
            return new FragmentThankYouDialogBinding((LinearLayout) rootView, btnAllow, imRating, imageClose,
                    lnRating, ratingDescription, ratingTitle, rlRating);
        }
        // Only reached through a break. For an absent imageClose, the NullPointerException message
        // ends with id/imageClose.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
