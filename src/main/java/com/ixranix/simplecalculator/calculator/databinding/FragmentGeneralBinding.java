/*
 * Wraps the views of the fragment_general layout in one object with typed fields, so callers can
 * reach them without their own lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each listed child by id and wraps the three included sub-layouts in
 * their own binding classes. It calls the private constructor only after every required view is
 * found. Five image buttons are looked up but not required, so those fields may be null. Any other
 * missing view stops binding with a NullPointerException that names its id.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixranix.simplecalculator.calculator.R;

public final class FragmentGeneralBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed through getRoot. bind casts the root
     * view to ConstraintLayout, so a root of any other class fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View adIndicator;

    @NonNull
    public final LottieAnimationView animationTap;

    /**
     * Null when the bound layout has no child with this id, because bind never checks it. Callers
     * must test it before use, and the same holds for buttonHistory, buttonMinimize, buttonSetting
     * and buttonTool.
     */
    @Nullable
    public final ImageView btnSub;

    @Nullable
    public final ImageView buttonHistory;

    @Nullable
    public final ImageView buttonMinimize;

    @NonNull
    public final ImageView buttonMinimizeAnimate;

    @Nullable
    public final ImageView buttonSetting;

    @Nullable
    public final ImageView buttonTool;

    @NonNull
    public final FrameLayout frAds;

    /**
     * Holds the binding of an included sub-layout rather than a plain view, so that sub-layout's
     * own views are reached through this field.
     */
    @NonNull
    public final LayoutBannerAdsNewBinding included;

    @NonNull
    public final LayoutCalculatorBinding keyboard;

    @NonNull
    public final ConstraintLayout lopphu;

    @NonNull
    public final LayoutTypingAndShowResultBinding result;

    /**
     * Only bind calls this, after each required lookup has returned non-null, so the NonNull
     * fields never receive null.
     */
    private FragmentGeneralBinding(@NonNull ConstraintLayout rootView, @NonNull View adIndicator,
            @NonNull LottieAnimationView animationTap, @Nullable ImageView btnSub,
            @Nullable ImageView buttonHistory, @Nullable ImageView buttonMinimize,
            @NonNull ImageView buttonMinimizeAnimate, @Nullable ImageView buttonSetting,
            @Nullable ImageView buttonTool, @NonNull FrameLayout frAds,
            @NonNull LayoutBannerAdsNewBinding included, @NonNull LayoutCalculatorBinding keyboard,
            @NonNull ConstraintLayout lopphu, @NonNull LayoutTypingAndShowResultBinding result) {
        this.rootView = rootView;
        this.adIndicator = adIndicator;
        this.animationTap = animationTap;
        this.btnSub = btnSub;
        this.buttonHistory = buttonHistory;
        this.buttonMinimize = buttonMinimize;
        this.buttonMinimizeAnimate = buttonMinimizeAnimate;
        this.buttonSetting = buttonSetting;
        this.buttonTool = buttonTool;
        this.frAds = frAds;
        this.included = included;
        this.keyboard = keyboard;
        this.lopphu = lopphu;
        this.result = result;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGeneralBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add getRoot to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGeneralBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false; a given parent only supplies layout
        // parameters here, and attaching is done by addView below. When attachToParent is true the
        // parent is dereferenced, so a parent must be passed in that case.
        View root = inflater.inflate(R.layout.fragment_general, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGeneralBinding bind(@NonNull View rootView) {
        // btnSub, buttonHistory, buttonMinimize, buttonSetting and buttonTool are optional views.
        int id;
        // Each failed required lookup breaks out of this labelled block to the throw below.
        // Because id always holds the id of the lookup just tried, the exception names the first
        // missing required view in the order written here. For example, if adIndicator is found
        // but animationTap is not, id still holds R.id.animationTap at the break.
        missingId: {
            id = R.id.adIndicator;
            View adIndicator = ViewBindings.findChildViewById(rootView, id);
            if (adIndicator == null) {
                break missingId;
            }

            id = R.id.animationTap;
            LottieAnimationView animationTap = ViewBindings.findChildViewById(rootView, id);
            if (animationTap == null) {
                break missingId;
            }

            id = R.id.btnSub;
            // No null check follows this lookup, so a missing view yields a null field and binding
            // carries on to the next id.
            ImageView btnSub = ViewBindings.findChildViewById(rootView, id);

            id = R.id.buttonHistory;
            ImageView buttonHistory = ViewBindings.findChildViewById(rootView, id);

            id = R.id.buttonMinimize;
            ImageView buttonMinimize = ViewBindings.findChildViewById(rootView, id);

            id = R.id.buttonMinimizeAnimate;
            ImageView buttonMinimizeAnimate = ViewBindings.findChildViewById(rootView, id);
            if (buttonMinimizeAnimate == null) {
                break missingId;
            }

            id = R.id.buttonSetting;
            ImageView buttonSetting = ViewBindings.findChildViewById(rootView, id);

            id = R.id.buttonTool;
            ImageView buttonTool = ViewBindings.findChildViewById(rootView, id);

            id = R.id.frAds;
            FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
            if (frAds == null) {
                break missingId;
            }

            id = R.id.included;
            View included = ViewBindings.findChildViewById(rootView, id);
            if (included == null) {
                break missingId;
            }
            // Reached only once included is known to be non-null, and the wrapped binding is built
            // before the keyboard lookup begins.
            LayoutBannerAdsNewBinding binding_included = LayoutBannerAdsNewBinding.bind(included);

            id = R.id.keyboard;
            View keyboard = ViewBindings.findChildViewById(rootView, id);
            if (keyboard == null) {
                break missingId;
            }
            LayoutCalculatorBinding binding_keyboard = LayoutCalculatorBinding.bind(keyboard);

            id = R.id.lopphu;
            ConstraintLayout lopphu = ViewBindings.findChildViewById(rootView, id);
            if (lopphu == null) {
                break missingId;
            }

            id = R.id.result;
            View result = ViewBindings.findChildViewById(rootView, id);
            if (result == null) {
                break missingId;
            }
            LayoutTypingAndShowResultBinding binding_result = LayoutTypingAndShowResultBinding.bind(result);

            // All required locals are non-null here. The cast needs the layout's root to be a
            // ConstraintLayout.
            return new FragmentGeneralBinding((ConstraintLayout) rootView, adIndicator, animationTap,
                    btnSub, buttonHistory, buttonMinimize, buttonMinimizeAnimate, buttonSetting,
                    buttonTool, frAds, binding_included, binding_keyboard, lopphu, binding_result);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message ends in something like id/frAds rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
