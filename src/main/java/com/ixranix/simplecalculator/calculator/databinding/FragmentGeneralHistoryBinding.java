/*
 * Binds the six required children of the fragment_general_history layout, a ConstraintLayout root
 * holding two texts used as title and empty notice, a cancel text, a delete image, a card and a
 * RecyclerView. Both inflate overloads build the tree and call bind. bind looks up each id in a
 * fixed order and builds the object only if all six are found. Otherwise it throws a
 * NullPointerException with the first missing id's resource name. This layout has no included
 * sub-layouts, so every field is a plain view.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

public final class FragmentGeneralHistoryBinding implements ViewBinding {
    /**
     * Exposed through getRoot, and bind casts the root view to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final ImageView btnDelete;

    @NonNull
    public final CardView cardRvCurrency;

    /**
     * Only the view is bound here; no adapter or layout manager is set in this class, so that is
     * left to the caller.
     */
    @NonNull
    public final RecyclerView recyclerCurrency;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView tvNoData;

    /**
     * Called only from bind, once all six lookups have succeeded.
     */
    private FragmentGeneralHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnCancel, @NonNull ImageView btnDelete,
            @NonNull CardView cardRvCurrency, @NonNull RecyclerView recyclerCurrency,
            @NonNull TextView textTitle, @NonNull TextView tvNoData) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnDelete = btnDelete;
        this.cardRvCurrency = cardRvCurrency;
        this.recyclerCurrency = recyclerCurrency;
        this.textTitle = textTitle;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGeneralHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without parent-derived layout parameters and
        // is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGeneralHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached in every case; when attachToParent is true the root is added with
        // addView, which requires that a parent was passed.
        View root = inflater.inflate(R.layout.fragment_general_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGeneralHistoryBinding bind(@NonNull View rootView) {
        int id;
        // The checks run in field order, and the first null breaks to the throw with id still set
        // to that view. For example, if btnCancel and btnDelete are found but cardRvCurrency is
        // missing, the message names cardRvCurrency and the later ids are never looked up.
        missingId: {
            id = R.id.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnDelete;
            ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.cardRvCurrency;
            CardView cardRvCurrency = ViewBindings.findChildViewById(rootView, id);
            if (cardRvCurrency == null) {
                break missingId;
            }

            id = R.id.recyclerCurrency;
            RecyclerView recyclerCurrency = ViewBindings.findChildViewById(rootView, id);
            if (recyclerCurrency == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.tvNoData;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null. The cast needs a
            // ConstraintLayout root.
            return new FragmentGeneralHistoryBinding((ConstraintLayout) rootView, btnCancel,
                    btnDelete, cardRvCurrency, recyclerCurrency, textTitle, tvNoData);
        }
        // getResourceName gives the id's full package:type/entry name, so the message reads as a
        // resource name such as one ending in id/tvNoData.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
