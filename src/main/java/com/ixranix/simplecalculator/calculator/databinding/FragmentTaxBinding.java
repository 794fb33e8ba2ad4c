/*
 * Wraps the views of the fragment_tax layout in one object with a field per view, so callers reach
 * them without their own lookups. A caller gets an instance from inflate, which builds the layout
 * and hands its root to bind, or from bind on a view tree it already holds. bind looks up each
 * view in a fixed order and throws on the first required one that is absent. guideline05 and
 * layoutKBRoot may stay null, and the toolbar and banner includes are wrapped in their own binding
 * objects.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;
import com.ixranix.simplecalculator.calculator.base.AddInKeyboard;

public final class FragmentTaxBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View adIndicator;

    @NonNull
    public final TextView editCost;

    @NonNull
    public final TextView editTax;

    @NonNull
    public final TextView editTaxPercent;

    @NonNull
    public final TextView editTotalPrice;

    @NonNull
    public final FrameLayout frAds;

    /**
     * Null when the inflated layout has no guideline05 view. Unlike the other lookups, its absence
     * does not stop bind, so callers must check it before use.
     */
    @Nullable
    public final Guideline guideline05;

    /**
     * Binding for the included toolbar layout, built in bind from the view found under
     * R.id.header. Reach the toolbar's children through this object.
     */
    @NonNull
    public final LayoutToolbarBinding header;

    @NonNull
    public final LayoutBannerAdsBinding included;

    /**
     * Null when the layout has no layoutKBRoot view, exactly as with guideline05, so check it
     * before use.
     */
    @Nullable
    public final AddInKeyboard layoutKBRoot;

    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final LinearLayout lnFromUnit;

    private FragmentTaxBinding(@NonNull ConstraintLayout rootView, @NonNull View adIndicator,
            @NonNull TextView editCost, @NonNull TextView editTax, @NonNull TextView editTaxPercent,
            @NonNull TextView editTotalPrice, @NonNull FrameLayout frAds, @Nullable Guideline guideline05,
            @NonNull LayoutToolbarBinding header, @NonNull LayoutBannerAdsBinding included,
            @Nullable AddInKeyboard layoutKBRoot, @NonNull LinearLayout llMain,
            @NonNull LinearLayout lnFromUnit) {
        this.rootView = rootView;
        this.adIndicator = adIndicator;
        this.editCost = editCost;
        this.editTax = editTax;
        this.editTaxPercent = editTaxPercent;
        this.editTotalPrice = editTotalPrice;
        this.frAds = frAds;
        this.guideline05 = guideline05;
        this.header = header;
        this.included = included;
        this.layoutKBRoot = layoutKBRoot;
        this.llMain = llMain;
        this.lnFromUnit = lnFromUnit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTaxBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTaxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent without letting the inflater attach makes LayoutInflater derive the
        // root's layout params from parent. Attaching is done by hand below, so bind always
        // receives the layout root itself rather than parent.
        View root = inflater.inflate(R.layout.fragment_tax, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTaxBinding bind(@NonNull View rootView) {
        // Each required lookup records its id so a missing view can be reported by name.
        int id;
        // A failed required lookup breaks out of this block with id still holding that view's
        // resource id. Only reaching the return inside means every required view was found.
        // Lookups run in field order, so if both editCost and frAds are absent, the error names
        // editCost and later views are never searched.
        missingId: {
            id = R.id.adIndicator;
            View adIndicator = ViewBindings.findChildViewById(rootView, id);
            if (adIndicator == null) {
                break missingId;
            }

            id = R.id.editCost;
            TextView editCost = ViewBindings.findChildViewById(rootView, id);
            if (editCost == null) {
                break missingId;
            }

            id = R.id.editTax;
            TextView editTax = ViewBindings.findChildViewById(rootView, id);
            if (editTax == null) {
                break missingId;
            }

            id = R.id.editTaxPercent;
            TextView editTaxPercent = ViewBindings.findChildViewById(rootView, id);
            if (editTaxPercent == null) {
                break missingId;
            }

            id = R.id.editTotalPrice;
            TextView editTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (editTotalPrice == null) {
                break missingId;
            }

            id = R.id.frAds;
            FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
            if (frAds == null) {
                break missingId;
            }

            // Optional: not present in every layout variant.
            Guideline guideline05 = ViewBindings.findChildViewById(rootView, R.id.guideline05);

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The include is bound only after its root is found, so the nested binding works on
            // the include's own subtree rather than on the whole layout.
            LayoutToolbarBinding binding_header = LayoutToolbarBinding.bind(header);

            id = R.id.included;
            View included = ViewBindings.findChildViewById(rootView, id);
            if (included == null) {
                break missingId;
            }
            LayoutBannerAdsBinding binding_included = LayoutBannerAdsBinding.bind(included);

            // Optional: not present in every layout variant.
            AddInKeyboard layoutKBRoot = ViewBindings.findChildViewById(rootView, R.id.layoutKBRoot);

            id = R.id.llMain;
            LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
            if (llMain == null) {
                break missingId;
            }

            id = R.id.lnFromUnit;
            LinearLayout lnFromUnit = ViewBindings.findChildViewById(rootView, id);
            if (lnFromUnit == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout. A root of another type fails
            // here with a ClassCastException even when every view was found.
            return new FragmentTaxBinding((ConstraintLayout) rootView, adIndicator, editCost, editTax, editTaxPercent,
                    editTotalPrice, frAds, guideline05, binding_header, binding_included, layoutKBRoot, llMain,
                    lnFromUnit);
        }
        // Reached only by a break. getResourceName turns the recorded id into package:type/name
        // form, so a missing editTax yields a message ending in id/editTax.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
