/*
 * Wraps the views of the fragment_smart_tip layout in typed final fields so callers reach them
 * without their own lookups. A caller either calls inflate, which inflates the layout and passes
 * its root to bind, or calls bind on a root that is already inflated. bind resolves each id in a
 * fixed order and builds the nested header and included bindings as it goes. It throws on the
 * first required view it cannot find. Only guideline05 and layoutKBRoot can end up null, and every
 * other field holds a found view or a binding built from one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;
import com.ixranix.simplecalculator.calculator.base.AddInKeyboard;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentSmartTipBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is the same object that was passed to bind,
     * cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View adIndicator;

    @NonNull
    public final ImageView buttonShare;

    @NonNull
    public final FrameLayout frAds;

    /**
     * Stays null when the layout has no view with this id, because bind does not null-check it.
     * Callers must test it before use.
     */
    @Nullable
    public final Guideline guideline05;

    /**
     * Holds a nested binding made by LayoutToolbarBinding.bind from the view with id header, not
     * that view itself. Reach the view through this binding.
     */
    @NonNull
    public final LayoutToolbarBinding header;

    /**
     * Holds a nested binding built from the view with id included by LayoutBannerAdsBinding.bind,
     * so its children are reached through this object.
     */
    @NonNull
    public final LayoutBannerAdsBinding included;

    /**
     * Like guideline05, stays null when the id is absent from the inflated layout, so callers must
     * null-check it.
     */
    @Nullable
    public final AddInKeyboard layoutKBRoot;

    @NonNull
    public final LinearLayout layoutResultTitle;

    @NonNull
    public final LinearLayout llAddTip;

    @NonNull
    public final LinearLayout llInvoiceAmount;

    @NonNull
    public final LinearLayout llPeopleAmount;

    @NonNull
    public final LinearLayout llResultAmountPerPerson;

    @NonNull
    public final LinearLayout llResultFinalAmount;

    @NonNull
    public final LinearLayout llRow1;

    @NonNull
    public final LinearLayout llRow2;

    @NonNull
    public final LinearLayout llRow3;

    @NonNull
    public final LinearLayout llTaxAmount;

    @NonNull
    public final LinearLayout llTipAmount;

    @NonNull
    public final LinearLayout llTipPercent;

    @NonNull
    public final LinearLayout llTipWithoutTax;

    @NonNull
    public final LinearLayout llVatRate;

    @NonNull
    public final SwitchMaterial sAddTip;

    @NonNull
    public final SwitchMaterial sTipWithoutTax;

    @NonNull
    public final TextView tvInvoiceAmount;

    @NonNull
    public final TextView tvPeopleAmount;

    @NonNull
    public final TextView tvResultAmountPerPerson;

    @NonNull
    public final TextView tvResultFinalAmount;

    @NonNull
    public final TextView tvTaxAmount;

    @NonNull
    public final TextView tvTipAmount;

    @NonNull
    public final TextView tvTipPercent;

    @NonNull
    public final TextView tvUnitInvoiceAmount;

    @NonNull
    public final TextView tvUnitTaxAmount;

    @NonNull
    public final TextView tvUnitTipAmount;

    @NonNull
    public final TextView tvUnitTipPercent;

    @NonNull
    public final TextView tvUnitVatRate;

    @NonNull
    public final TextView tvVatRate;

    /**
     * Private so that the only way in is through bind. Arguments must follow the same order as the
     * fields, because bind passes its locals positionally.
     */
    private FragmentSmartTipBinding(@NonNull ConstraintLayout rootView, @NonNull View adIndicator,
            @NonNull ImageView buttonShare, @NonNull FrameLayout frAds, @Nullable Guideline guideline05,
            @NonNull LayoutToolbarBinding header, @NonNull LayoutBannerAdsBinding included,
            @Nullable AddInKeyboard layoutKBRoot, @NonNull LinearLayout layoutResultTitle,
            @NonNull LinearLayout llAddTip, @NonNull LinearLayout llInvoiceAmount,
            @NonNull LinearLayout llPeopleAmount, @NonNull LinearLayout llResultAmountPerPerson,
            @NonNull LinearLayout llResultFinalAmount, @NonNull LinearLayout llRow1, @NonNull LinearLayout llRow2,
            @NonNull LinearLayout llRow3, @NonNull LinearLayout llTaxAmount, @NonNull LinearLayout llTipAmount,
            @NonNull LinearLayout llTipPercent, @NonNull LinearLayout llTipWithoutTax,
            @NonNull LinearLayout llVatRate, @NonNull SwitchMaterial sAddTip,
            @NonNull SwitchMaterial sTipWithoutTax, @NonNull TextView tvInvoiceAmount,
            @NonNull TextView tvPeopleAmount, @NonNull TextView tvResultAmountPerPerson,
            @NonNull TextView tvResultFinalAmount, @NonNull TextView tvTaxAmount, @NonNull TextView tvTipAmount,
            @NonNull TextView tvTipPercent, @NonNull TextView tvUnitInvoiceAmount,
            @NonNull TextView tvUnitTaxAmount, @NonNull TextView tvUnitTipAmount,
            @NonNull TextView tvUnitTipPercent, @NonNull TextView tvUnitVatRate,
            @NonNull TextView tvVatRate) {
        this.rootView = rootView;
        this.adIndicator = adIndicator;
        this.buttonShare = buttonShare;
        this.frAds = frAds;
        this.guideline05 = guideline05;
        this.header = header;
        this.included = included;
        this.layoutKBRoot = layoutKBRoot;
        this.layoutResultTitle = layoutResultTitle;
        this.llAddTip = llAddTip;
        this.llInvoiceAmount = llInvoiceAmount;
        this.llPeopleAmount = llPeopleAmount;
        this.llResultAmountPerPerson = llResultAmountPerPerson;
        this.llResultFinalAmount = llResultFinalAmount;
        this.llRow1 = llRow1;
        this.llRow2 = llRow2;
        this.llRow3 = llRow3;
        this.llTaxAmount = llTaxAmount;
        this.llTipAmount = llTipAmount;
        this.llTipPercent = llTipPercent;
        this.llTipWithoutTax = llTipWithoutTax;
        this.llVatRate = llVatRate;
        this.sAddTip = sAddTip;
        this.sTipWithoutTax = sTipWithoutTax;
        this.tvInvoiceAmount = tvInvoiceAmount;
        this.tvPeopleAmount = tvPeopleAmount;
        this.tvResultAmountPerPerson = tvResultAmountPerPerson;
        this.tvResultFinalAmount = tvResultFinalAmount;
        this.tvTaxAmount = tvTaxAmount;
        this.tvTipAmount = tvTipAmount;
        this.tvTipPercent = tvTipPercent;
        this.tvUnitInvoiceAmount = tvUnitInvoiceAmount;
        this.tvUnitTaxAmount = tvUnitTaxAmount;
        this.tvUnitTipAmount = tvUnitTipAmount;
        this.tvUnitTipPercent = tvUnitTipPercent;
        this.tvUnitVatRate = tvUnitVatRate;
        this.tvVatRate = tvVatRate;
    }

    /**
     * Overrides ViewBinding.getRoot with a narrower ConstraintLayout return type, so callers can
     * use constraint-specific API without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attachment, so the root gets no layout params from a parent. The
     * caller must attach the returned root itself, for example as a fragment's content view.
     */
    @NonNull
    public static FragmentSmartTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSmartTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false. The parent, when given, only supplies layout
        // params for the root, and attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_smart_tip, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is added before bind runs. If a required view is missing, the exception is
        // thrown after the root has already joined the parent.
        return bind(root);
    }

    /**
     * Accepts any view whose descendants carry these ids and whose own type is ConstraintLayout,
     * since the return statement casts it. Lookups run in field order, so with llRow1 present and
     * llRow2 missing the method stops at llRow2 and never reaches the later ids.
     */
    @NonNull
    public static FragmentSmartTipBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing required view; guideline05 and layoutKBRoot may be absent.
        int id;
        // id is declared outside the labelled block so that, after a break, it still holds the id
        // of the lookup that failed.
        missingId: {
            id = R.id.adIndicator;
            View adIndicator = ViewBindings.findChildViewById(rootView, id);
            if (adIndicator == null) {
                break missingId;
            }

            id = R.id.buttonShare;
            ImageView buttonShare = ViewBindings.findChildViewById(rootView, id);
            if (buttonShare == null) {
                break missingId;
            }

            id = R.id.frAds;
            FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
            if (frAds == null) {
                break missingId;
            }

            id = R.id.guideline05;
            // No null check follows, so a missing guideline lets binding continue and is stored as
            // null.
            Guideline guideline05 = ViewBindings.findChildViewById(rootView, id);

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The nested binding is built right after the header view is found, before the lookups
            // that follow it. Any exception from LayoutToolbarBinding.bind therefore stops this
            // method before the later ids are tried.
            LayoutToolbarBinding binding_header = LayoutToolbarBinding.bind(header);

            id = R.id.included;
            View included = ViewBindings.findChildViewById(rootView, id);
            if (included == null) {
                break missingId;
            }
            // Same pattern as header: the found view is bound at once, and the nested binding, not
            // the view, is what gets stored.
            LayoutBannerAdsBinding binding_included = LayoutBannerAdsBinding.bind(included);

            id = R.id.layoutKBRoot;
            // Optional like guideline05: a null result is kept and binding goes on.
            AddInKeyboard layoutKBRoot = ViewBindings.findChildViewById(rootView, id);

            id = R.id.layoutResultTitle;
            LinearLayout layoutResultTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutResultTitle == null) {
                break missingId;
            }

            id = R.id.llAddTip;
            LinearLayout llAddTip = ViewBindings.findChildViewById(rootView, id);
            if (llAddTip == null) {
                break missingId;
            }

            id = R.id.llInvoiceAmount;
            LinearLayout llInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
            if (llInvoiceAmount == null) {
                break missingId;
            }

            id = R.id.llPeopleAmount;
            LinearLayout llPeopleAmount = ViewBindings.findChildViewById(rootView, id);
            if (llPeopleAmount == null) {
                break missingId;
            }

            id = R.id.llResultAmountPerPerson;
            LinearLayout llResultAmountPerPerson = ViewBindings.findChildViewById(rootView, id);
            if (llResultAmountPerPerson == null) {
                break missingId;
            }

            id = R.id.llResultFinalAmount;
            LinearLayout llResultFinalAmount = ViewBindings.findChildViewById(rootView, id);
            if (llResultFinalAmount == null) {
                break missingId;
            }

            id = R.id.llRow1;
            LinearLayout llRow1 = ViewBindings.findChildViewById(rootView, id);
            if (llRow1 == null) {
                break missingId;
            }

            id = R.id.llRow2;
            LinearLayout llRow2 = ViewBindings.findChildViewById(rootView, id);
            if (llRow2 == null) {
                break missingId;
            }

            id = R.id.llRow3;
            LinearLayout llRow3 = ViewBindings.findChildViewById(rootView, id);
            if (llRow3 == null) {
                break missingId;
            }

            id = R.id.llTaxAmount;
            LinearLayout llTaxAmount = ViewBindings.findChildViewById(rootView, id);
            if (llTaxAmount == null) {
                break missingId;
            }

            id = R.id.llTipAmount;
            LinearLayout llTipAmount = ViewBindings.findChildViewById(rootView, id);
            if (llTipAmount == null) {
                break missingId;
            }

            id = R.id.llTipPercent;
            LinearLayout llTipPercent = ViewBindings.findChildViewById(rootView, id);
            if (llTipPercent == null) {
                break missingId;
            }

            id = R.id.llTipWithoutTax;
            LinearLayout llTipWithoutTax = ViewBindings.findChildViewById(rootView, id);
            if (llTipWithoutTax == null) {
                break missingId;
            }

            id = R.id.llVatRate;
            LinearLayout llVatRate = ViewBindings.findChildViewById(rootView, id);
            if (llVatRate == null) {
                break missingId;
            }

            id = R.id.sAddTip;
            SwitchMaterial sAddTip = ViewBindings.findChildViewById(rootView, id);
            if (sAddTip == null) {
                break missingId;
            }

            id = R.id.sTipWithoutTax;
            SwitchMaterial sTipWithoutTax = ViewBindings.findChildViewById(rootView, id);
            if (sTipWithoutTax == null) {
                break missingId;
            }

            id = R.id.tvInvoiceAmount;
            TextView tvInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvInvoiceAmount == null) {
                break missingId;
            }

            id = R.id.tvPeopleAmount;
            TextView tvPeopleAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvPeopleAmount == null) {
                break missingId;
            }

            id = R.id.tvResultAmountPerPerson;
            TextView tvResultAmountPerPerson = ViewBindings.findChildViewById(rootView, id);
            if (tvResultAmountPerPerson == null) {
                break missingId;
            }

            id = R.id.tvResultFinalAmount;
            TextView tvResultFinalAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvResultFinalAmount == null) {
                break missingId;
            }

            id = R.id.tvTaxAmount;
            TextView tvTaxAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTaxAmount == null) {
                break missingId;
            }

            id = R.id.tvTipAmount;
            TextView tvTipAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTipAmount == null) {
                break missingId;
            }

            id = R.id.tvTipPercent;
            TextView tvTipPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvTipPercent == null) {
                break missingId;
            }

            id = R.id.tvUnitInvoiceAmount;
            TextView tvUnitInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitInvoiceAmount == null) {
                break missingId;
            }

            id = R.id.tvUnitTaxAmount;
            TextView tvUnitTaxAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitTaxAmount == null) {
                break missingId;
            }

            id = R.id.tvUnitTipAmount;
            TextView tvUnitTipAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitTipAmount == null) {
                break missingId;
            }

            id = R.id.tvUnitTipPercent;
            TextView tvUnitTipPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitTipPercent == null) {
                break missingId;
            }

            id = R.id.tvUnitVatRate;
            TextView tvUnitVatRate = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitVatRate == null) {
                break missingId;
            }

            id = R.id.tvVatRate;
            TextView tvVatRate = ViewBindings.findChildViewById(rootView, id);
            if (tvVatRate == null) {
                break missingId;
            }

            // Reached only when every required lookup succeeded. The cast throws
            // ClassCastException if rootView is not a ConstraintLayout, even though all children
            // were found.
            return new FragmentSmartTipBinding((ConstraintLayout) rootView, adIndicator, buttonShare, frAds,
                    guideline05, binding_header, binding_included, layoutKBRoot, layoutResultTitle, llAddTip,
                    llInvoiceAmount, llPeopleAmount, llResultAmountPerPerson, llResultFinalAmount, llRow1, llRow2,
                    llRow3, llTaxAmount, llTipAmount, llTipPercent, llTipWithoutTax, llVatRate, sAddTip,
                    sTipWithoutTax, tvInvoiceAmount, tvPeopleAmount, tvResultAmountPerPerson, tvResultFinalAmount,
                    tvTaxAmount, tvTipAmount, tvTipPercent, tvUnitInvoiceAmount, tvUnitTaxAmount, tvUnitTipAmount,
                    tvUnitTipPercent, tvUnitVatRate, tvVatRate);
        }
        // Only reached through a break. id then names the failing lookup, so a missing tvVatRate
        // yields R.id.tvVatRate and a message ending with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view in lookup order is reported. A layout missing several
        // required views needs repeated runs to reveal them all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
