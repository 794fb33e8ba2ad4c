/*
 * Gives typed access to the views of the fragment_todo layout: a FloatingActionButton, a
 * RecyclerView, a LinearLayout, a FrameLayout, a ConstraintLayout, a plain View and two included
 * layouts. inflate builds the layout and passes its root to bind. bind finds every view, wraps the
 * toolbar and banner includes in their own binding classes, and throws on the first view it cannot
 * find. No field is nullable, so a successful bind guarantees all eight are present.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentTodoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View adIndicator;

    @NonNull
    public final FloatingActionButton buttonAdd;

    /**
     * A ConstraintLayout found beneath the root, since the lookup searches the root's children. It
     * is a separate view from the one getRoot returns.
     */
    @NonNull
    public final ConstraintLayout ctContainer;

    @NonNull
    public final FrameLayout frAds;

    /**
     * Not the included view itself but a LayoutToolbarBinding over it, built in bind from the view
     * with id header.
     */
    @NonNull
    public final LayoutToolbarBinding header;

    /**
     * Likewise, a LayoutBannerAdsBinding over the view with id included.
     */
    @NonNull
    public final LayoutBannerAdsBinding included;

    @NonNull
    public final LinearLayout layoutEmpty;

    @NonNull
    public final RecyclerView recyclerTodo;

    private FragmentTodoBinding(@NonNull ConstraintLayout rootView, @NonNull View adIndicator,
            @NonNull FloatingActionButton buttonAdd, @NonNull ConstraintLayout ctContainer,
            @NonNull FrameLayout frAds, @NonNull LayoutToolbarBinding header,
            @NonNull LayoutBannerAdsBinding included, @NonNull LinearLayout layoutEmpty,
            @NonNull RecyclerView recyclerTodo) {
        this.rootView = rootView;
        this.adIndicator = adIndicator;
        this.buttonAdd = buttonAdd;
        this.ctContainer = ctContainer;
        this.frAds = frAds;
        this.header = header;
        this.included = included;
        this.layoutEmpty = layoutEmpty;
        this.recyclerTodo = recyclerTodo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTodoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTodoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params suited to
        // parent. It also keeps root as the layout's ConstraintLayout for bind.
        View root = inflater.inflate(R.layout.fragment_todo, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTodoBinding bind(@NonNull View rootView) {
        // Each required lookup records its id so a missing view can be reported by name.
        int id;
        // Every required lookup breaks out here on null, with id naming that view. The order
        // adIndicator, buttonAdd, ctContainer, frAds, header, included, layoutEmpty, recyclerTodo
        // fixes which name a failure reports.
        missingId: {
            id = R.id.adIndicator;
            View adIndicator = ViewBindings.findChildViewById(rootView, id);
            if (adIndicator == null) {
                break missingId;
            }

            id = R.id.buttonAdd;
            FloatingActionButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
            if (buttonAdd == null) {
                break missingId;
            }

            id = R.id.ctContainer;
            ConstraintLayout ctContainer = ViewBindings.findChildViewById(rootView, id);
            if (ctContainer == null) {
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
            // Wraps the found include so callers reach the toolbar's views through header. This
            // runs only after the null check above.
            LayoutToolbarBinding binding_header = LayoutToolbarBinding.bind(header);

            id = R.id.included;
            View included = ViewBindings.findChildViewById(rootView, id);
            if (included == null) {
                break missingId;
            }
            LayoutBannerAdsBinding binding_included = LayoutBannerAdsBinding.bind(included);

            id = R.id.layoutEmpty;
            LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }

            id = R.id.recyclerTodo;
            RecyclerView recyclerTodo = ViewBindings.findChildViewById(rootView, id);
            if (recyclerTodo == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws a ClassCastException.
            return new FragmentTodoBinding((ConstraintLayout) rootView, adIndicator, buttonAdd, ctContainer, frAds,
                    binding_header, binding_included, layoutEmpty, recyclerTodo);
        }
        // Reached only via a break. An absent recyclerTodo yields a message ending in
        // id/recyclerTodo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
