/*
 * Binds the fragment_history layout: a ConstraintLayout root with ten required children. The
 * header and included children are included sub-layouts, wrapped in LayoutToolbarBinding and
 * LayoutBannerAdsBinding. inflate builds the tree and passes its root to bind. bind checks each id
 * in a fixed order, wraps each include right after it is found, and constructs the binding only
 * when all ten are present. A missing child makes bind throw a NullPointerException that names the
 * first absent id. Unlike FragmentGeneralHistoryBinding, btnDelete here is a TextView, not an
 * ImageView.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

public final class FragmentHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View adIndicator;

    /**
     * A TextView here, so code written against FragmentGeneralHistoryBinding, whose btnDelete is
     * an ImageView, cannot use this field the same way.
     */
    @NonNull
    public final TextView btnDelete;

    @NonNull
    public final CardView cardRvCurrency;

    @NonNull
    public final FrameLayout frAds;

    /**
     * Binding for the included header sub-layout, built by bind from the child with id header.
     */
    @NonNull
    public final LayoutToolbarBinding header;

    @NonNull
    public final ImageView imgNodata;

    /**
     * LayoutBannerAdsBinding wrapper around the child with id included.
     */
    @NonNull
    public final LayoutBannerAdsBinding included;

    @NonNull
    public final LinearLayout lnNodata;

    /**
     * Bound as a view only; setting up its adapter is left to the caller.
     */
    @NonNull
    public final RecyclerView recyclerCurrency;

    @NonNull
    public final TextView tvNoData;

    /**
     * Only bind calls this, and only after all ten lookups have succeeded.
     */
    private FragmentHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull View adIndicator,
            @NonNull TextView btnDelete, @NonNull CardView cardRvCurrency,
            @NonNull FrameLayout frAds, @NonNull LayoutToolbarBinding header,
            @NonNull ImageView imgNodata, @NonNull LayoutBannerAdsBinding included,
            @NonNull LinearLayout lnNodata, @NonNull RecyclerView recyclerCurrency,
            @NonNull TextView tvNoData) {
        this.rootView = rootView;
        this.adIndicator = adIndicator;
        this.btnDelete = btnDelete;
        this.cardRvCurrency = cardRvCurrency;
        this.frAds = frAds;
        this.header = header;
        this.imgNodata = imgNodata;
        this.included = included;
        this.lnNodata = lnNodata;
        this.recyclerCurrency = recyclerCurrency;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attachment, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to inflate. When it is true the root is added by addView
        // afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHistoryBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the lookup in progress, so a break reports the first missing
        // view in the order below. For example, if imgNodata is missing, the views before it have
        // been found, and included, lnNodata, recyclerCurrency and tvNoData are never looked up.
        missingId: {
            id = R.id.adIndicator;
            View adIndicator = ViewBindings.findChildViewById(rootView, id);
            if (adIndicator == null) {
                break missingId;
            }

            id = R.id.btnDelete;
            TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.cardRvCurrency;
            CardView cardRvCurrency = ViewBindings.findChildViewById(rootView, id);
            if (cardRvCurrency == null) {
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
            // Built as soon as header is found, before imgNodata is checked.
            LayoutToolbarBinding binding_header = LayoutToolbarBinding.bind(header);

            id = R.id.imgNodata;
            ImageView imgNodata = ViewBindings.findChildViewById(rootView, id);
            if (imgNodata == null) {
                break missingId;
            }

            id = R.id.included;
            View included = ViewBindings.findChildViewById(rootView, id);
            if (included == null) {
                break missingId;
            }
            // The included sub-layout is wrapped only after it passes its null check.
            LayoutBannerAdsBinding binding_included = LayoutBannerAdsBinding.bind(included);

            id = R.id.lnNodata;
            LinearLayout lnNodata = ViewBindings.findChildViewById(rootView, id);
            if (lnNodata == null) {
                break missingId;
            }

            id = R.id.recyclerCurrency;
            RecyclerView recyclerCurrency = ViewBindings.findChildViewById(rootView, id);
            if (recyclerCurrency == null) {
                break missingId;
            }

            id = R.id.tvNoData;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            // All locals are non-null here, and the cast needs the layout's root to be a
            // ConstraintLayout.
            return new FragmentHistoryBinding((ConstraintLayout) rootView, adIndicator, btnDelete,
                    cardRvCurrency, frAds, binding_header, imgNodata, binding_included, lnNodata,
                    recyclerCurrency, tvNoData);
        }
        // getResourceName maps the numeric id to a readable package:type/entry name, so the
        // message names the missing view's id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
