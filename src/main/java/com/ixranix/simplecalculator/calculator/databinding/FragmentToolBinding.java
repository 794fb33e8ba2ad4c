/*
 * Holds the views of the fragment_tool layout under a ConstraintLayout root: three RecyclerViews,
 * three TextViews, a FrameLayout, a plain View, and the toolbar and banner includes. Callers
 * obtain it from inflate, which builds the layout and calls bind, or from bind on a tree they
 * already hold. bind checks the ten required views in a fixed order, wraps the two includes in
 * their own bindings, and throws naming the first absent view. None of the fields may be null.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

public final class FragmentToolBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View adIndicator;

    @NonNull
    public final FrameLayout frAds;

    /**
     * Binding for the toolbar include, not a View. Its children are reached through this object.
     */
    @NonNull
    public final LayoutToolbarBinding header;

    @NonNull
    public final LayoutBannerAdsBinding included;

    /**
     * One of three RecyclerViews of the same type. Each field is matched to its view only by id,
     * not by position or type.
     */
    @NonNull
    public final RecyclerView recyclerFavorite;

    @NonNull
    public final RecyclerView recyclerMenu;

    @NonNull
    public final RecyclerView recyclerNewFeature;

    @NonNull
    public final TextView textFavorites;

    @NonNull
    public final TextView textNewFeature;

    @NonNull
    public final TextView textOthers;

    /**
     * Private, so the only way in is bind, which passes in the nested bindings it has already
     * built.
     */
    private FragmentToolBinding(@NonNull ConstraintLayout rootView, @NonNull View adIndicator,
            @NonNull FrameLayout frAds, @NonNull LayoutToolbarBinding header,
            @NonNull LayoutBannerAdsBinding included, @NonNull RecyclerView recyclerFavorite,
            @NonNull RecyclerView recyclerMenu, @NonNull RecyclerView recyclerNewFeature,
            @NonNull TextView textFavorites, @NonNull TextView textNewFeature, @NonNull TextView textOthers) {
        this.rootView = rootView;
        this.adIndicator = adIndicator;
        this.frAds = frAds;
        this.header = header;
        this.included = included;
        this.recyclerFavorite = recyclerFavorite;
        this.recyclerMenu = recyclerMenu;
        this.recyclerNewFeature = recyclerNewFeature;
        this.textFavorites = textFavorites;
        this.textNewFeature = textNewFeature;
        this.textOthers = textOthers;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: the root is attached nowhere and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater sees parent only for layout params. The root is attached below by hand, so
        // bind always receives the layout root rather than parent.
        View root = inflater.inflate(R.layout.fragment_tool, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentToolBinding bind(@NonNull View rootView) {
        // Each required lookup records its id so a missing view can be reported by name.
        int id;
        // A null from any required lookup breaks out of this block with id naming that view. Only
        // the return at its end leaves bind normally.
        missingId: {
            id = R.id.adIndicator;
            View adIndicator = ViewBindings.findChildViewById(rootView, id);
            if (adIndicator == null) {
                break missingId;
            }

            id = R.id.frAds;
            FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
            if (frAds == null) {
                break missingId;
            }

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The nested bind runs on the include's root only after that root is known to be
            // non-null.
            LayoutToolbarBinding binding_header = LayoutToolbarBinding.bind(header);

            id = R.id.included;
            View included = ViewBindings.findChildViewById(rootView, id);
            if (included == null) {
                break missingId;
            }
            // The banner include under R.id.included follows the same pattern.
            LayoutBannerAdsBinding binding_included = LayoutBannerAdsBinding.bind(included);

            id = R.id.recyclerFavorite;
            RecyclerView recyclerFavorite = ViewBindings.findChildViewById(rootView, id);
            if (recyclerFavorite == null) {
                break missingId;
            }

            id = R.id.recyclerMenu;
            RecyclerView recyclerMenu = ViewBindings.findChildViewById(rootView, id);
            if (recyclerMenu == null) {
                break missingId;
            }

            id = R.id.recyclerNewFeature;
            RecyclerView recyclerNewFeature = ViewBindings.findChildViewById(rootView, id);
            if (recyclerNewFeature == null) {
                break missingId;
            }

            id = R.id.textFavorites;
            TextView textFavorites = ViewBindings.findChildViewById(rootView, id);
            if (textFavorites == null) {
                break missingId;
            }

            id = R.id.textNewFeature;
            TextView textNewFeature = ViewBindings.findChildViewById(rootView, id);
            if (textNewFeature == null) {
                break missingId;
            }

            id = R.id.textOthers;
            TextView textOthers = ViewBindings.findChildViewById(rootView, id);
            if (textOthers == null) {
                break missingId;
            }

            // The cast needs rootView to be a ConstraintLayout. Any other root type throws a
            // ClassCastException here.
            return new FragmentToolBinding((ConstraintLayout) rootView, adIndicator, frAds, binding_header,
                    binding_included, recyclerFavorite, recyclerMenu, recyclerNewFeature, textFavorites, textNewFeature,
                    textOthers);
        }
        // For example, if textFavorites and textOthers are both absent, the checks stop at
        // textFavorites and the message ends in id/textFavorites.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
