/*
 * Binds the fragment_history_ask layout: a ConstraintLayout root with ten required children. Two
 * of them, header and included, are included sub-layouts that are wrapped in LayoutToolbarBinding
 * and LayoutBannerAdsBinding. The inflate overloads build the tree and pass its root to bind. bind
 * looks up each id in order, wraps each include as soon as it is found, and calls the constructor
 * only when nothing is missing. The first missing id ends binding with a NullPointerException
 * carrying its resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

public final class FragmentHistoryAskBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View adIndicator;

    @NonNull
    public final TextView buttonCancel;

    @NonNull
    public final TextView buttonOK;

    @NonNull
    public final FrameLayout frAds;

    /**
     * Binding for the included header sub-layout; its inner views are reached through this field,
     * not through this class.
     */
    @NonNull
    public final LayoutToolbarBinding header;

    /**
     * Wraps the include with id included using LayoutBannerAdsBinding, a different class from the
     * LayoutBannerAdsNewBinding used by FragmentGeneralBinding.
     */
    @NonNull
    public final LayoutBannerAdsBinding included;

    @NonNull
    public final LinearLayout lnDelete;

    /**
     * Only the RecyclerView itself is bound; no adapter is attached in this class.
     */
    @NonNull
    public final RecyclerView rvChat;

    @NonNull
    public final TextView textRecent;

    @NonNull
    public final TextView tvEmpty;

    /**
     * Private so that instances come only from bind, after every required view has been found.
     */
    private FragmentHistoryAskBinding(@NonNull ConstraintLayout rootView,
            @NonNull View adIndicator, @NonNull TextView buttonCancel, @NonNull TextView buttonOK,
            @NonNull FrameLayout frAds, @NonNull LayoutToolbarBinding header,
            @NonNull LayoutBannerAdsBinding included, @NonNull LinearLayout lnDelete,
            @NonNull RecyclerView rvChat, @NonNull TextView textRecent, @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.adIndicator = adIndicator;
        this.buttonCancel = buttonCancel;
        this.buttonOK = buttonOK;
        this.frAds = frAds;
        this.header = header;
        this.included = included;
        this.lnDelete = lnDelete;
        this.rvChat = rvChat;
        this.textRecent = textRecent;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHistoryAskBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHistoryAskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToParent false; if attaching is asked for, addView does it
        // next and needs a non-null parent. Binding runs only after any attachment.
        View root = inflater.inflate(R.layout.fragment_history_ask, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHistoryAskBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id first, so on a break id holds the view that was missing. For
        // example, with adIndicator, buttonCancel and buttonOK present but frAds absent, the
        // exception names frAds and header is never searched for.
        missingId: {
            id = R.id.adIndicator;
            View adIndicator = ViewBindings.findChildViewById(rootView, id);
            if (adIndicator == null) {
                break missingId;
            }

            id = R.id.buttonCancel;
            TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.buttonOK;
            TextView buttonOK = ViewBindings.findChildViewById(rootView, id);
            if (buttonOK == null) {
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
            // Created right after header is found, so a failure later in bind still discards this
            // sub-binding along with the rest.
            LayoutToolbarBinding binding_header = LayoutToolbarBinding.bind(header);

            id = R.id.included;
            View included = ViewBindings.findChildViewById(rootView, id);
            if (included == null) {
                break missingId;
            }
            // Wrapped only after included passed its null check, in the same way as header above.
            LayoutBannerAdsBinding binding_included = LayoutBannerAdsBinding.bind(included);

            id = R.id.lnDelete;
            LinearLayout lnDelete = ViewBindings.findChildViewById(rootView, id);
            if (lnDelete == null) {
                break missingId;
            }

            id = R.id.rvChat;
            RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
            if (rvChat == null) {
                break missingId;
            }

            id = R.id.textRecent;
            TextView textRecent = ViewBindings.findChildViewById(rootView, id);
            if (textRecent == null) {
                break missingId;
            }

            id = R.id.tvEmpty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // Every local is non-null at this point, and the cast requires the layout's root to be
            // a ConstraintLayout.
            return new FragmentHistoryAskBinding((ConstraintLayout) rootView, adIndicator,
                    buttonCancel, buttonOK, frAds, binding_header, binding_included, lnDelete,
                    rvChat, textRecent, tvEmpty);
        }
        // Converts the last tried id into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
