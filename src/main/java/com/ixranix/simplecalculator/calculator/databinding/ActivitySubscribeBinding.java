/*
 * Binds the subscription screen layout to typed fields: five images, three RelativeLayout rows,
 * four included rows and ten text views. The static inflate methods create the hierarchy and feed
 * its RelativeLayout root to bind, which also accepts a root inflated elsewhere. bind finds
 * twenty-two descendants in a fixed order, turns the four included rows into nested
 * ItemSubcribeImgBinding objects, and only then builds the instance, so a returned binding is
 * complete. Any missing descendant aborts the whole bind with a NullPointerException naming it.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

/**
 * Typed references to the views of R.layout.activity_subscribe (SubscribeActivity). The four
 * feature rows are included item_subcribe_img layouts, bound through ItemSubcribeImgBinding.
 */
public final class ActivitySubscribeBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot; bind assigns it by casting the passed view to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageClose;

    @NonNull
    public final ImageView imageLifetime;

    @NonNull
    public final ImageView imageMonthly;

    @NonNull
    public final ImageView imageYearly;

    @NonNull
    public final ImageView imgBackground;

    /**
     * These three rows are looked up directly as RelativeLayouts, unlike the ln rows, which are
     * wrapped in nested bindings.
     */
    @NonNull
    public final RelativeLayout layoutLifetime;

    @NonNull
    public final RelativeLayout layoutMonthly;

    @NonNull
    public final RelativeLayout layoutYearly;

    /**
     * Holds a nested ItemSubcribeImgBinding built from the view found under R.id.lnFullscreen, so
     * callers go through this object to reach that row.
     */
    @NonNull
    public final ItemSubcribeImgBinding lnFullscreen;

    @NonNull
    public final ItemSubcribeImgBinding lnHighspeed;

    @NonNull
    public final ItemSubcribeImgBinding lnRemoveAds;

    @NonNull
    public final ItemSubcribeImgBinding lnThemes;

    @NonNull
    public final TextView textCancel;

    @NonNull
    public final TextView textContinue;

    @NonNull
    public final TextView textDiscount;

    @NonNull
    public final TextView textPrivacy;

    @NonNull
    public final TextView textRestore;

    @NonNull
    public final TextView textTerm;

    @NonNull
    public final TextView textTitle;

    /**
     * tvDiscount and textDiscount are separate ids and separate fields; bind resolves each on its
     * own, so both must exist in the layout.
     */
    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvLifeTimePrice;

    @NonNull
    public final TextView tvMonthlyPrice;

    /**
     * Private constructor: the only caller is bind, after every argument has been found and the
     * included rows wrapped.
     */
    private ActivitySubscribeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageClose,
            @NonNull ImageView imageLifetime, @NonNull ImageView imageMonthly,
            @NonNull ImageView imageYearly, @NonNull ImageView imgBackground,
            @NonNull RelativeLayout layoutLifetime, @NonNull RelativeLayout layoutMonthly,
            @NonNull RelativeLayout layoutYearly, @NonNull ItemSubcribeImgBinding lnFullscreen,
            @NonNull ItemSubcribeImgBinding lnHighspeed,
            @NonNull ItemSubcribeImgBinding lnRemoveAds, @NonNull ItemSubcribeImgBinding lnThemes,
            @NonNull TextView textCancel, @NonNull TextView textContinue,
            @NonNull TextView textDiscount, @NonNull TextView textPrivacy,
            @NonNull TextView textRestore, @NonNull TextView textTerm, @NonNull TextView textTitle,
            @NonNull TextView tvDiscount, @NonNull TextView tvLifeTimePrice,
            @NonNull TextView tvMonthlyPrice) {
        this.rootView = rootView;
        this.imageClose = imageClose;
        this.imageLifetime = imageLifetime;
        this.imageMonthly = imageMonthly;
        this.imageYearly = imageYearly;
        this.imgBackground = imgBackground;
        this.layoutLifetime = layoutLifetime;
        this.layoutMonthly = layoutMonthly;
        this.layoutYearly = layoutYearly;
        this.lnFullscreen = lnFullscreen;
        this.lnHighspeed = lnHighspeed;
        this.lnRemoveAds = lnRemoveAds;
        this.lnThemes = lnThemes;
        this.textCancel = textCancel;
        this.textContinue = textContinue;
        this.textDiscount = textDiscount;
        this.textPrivacy = textPrivacy;
        this.textRestore = textRestore;
        this.textTerm = textTerm;
        this.textTitle = textTitle;
        this.tvDiscount = tvDiscount;
        this.tvLifeTimePrice = tvLifeTimePrice;
        this.tvMonthlyPrice = tvMonthlyPrice;
    }

    /**
     * Returns the same RelativeLayout instance on each call; the narrowed return type spares
     * callers a cast from View.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent, so the root stays detached and its layout_ attributes are not
     * turned into LayoutParams until a caller adds getRoot to a container.
     */
    @NonNull
    public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false; parent only shapes LayoutParams, and the optional
        // addView below needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_subscribe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the root was attached, so a missing view throws after the root
        // has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivitySubscribeBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing required view; id then names it.
        int id;
        missingId: {
            // findChildViewById looks only below rootView, so a root that is not a ViewGroup makes
            // this first lookup fail and reports imageClose.
            id = R.id.imageClose;
            ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
            if (imageClose == null) {
                break missingId;
            }

            id = R.id.imageLifetime;
            ImageView imageLifetime = ViewBindings.findChildViewById(rootView, id);
            if (imageLifetime == null) {
                break missingId;
            }

            id = R.id.imageMonthly;
            ImageView imageMonthly = ViewBindings.findChildViewById(rootView, id);
            if (imageMonthly == null) {
                break missingId;
            }

            id = R.id.imageYearly;
            ImageView imageYearly = ViewBindings.findChildViewById(rootView, id);
            if (imageYearly == null) {
                break missingId;
            }

            id = R.id.imgBackground;
            ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
            if (imgBackground == null) {
                break missingId;
            }

            id = R.id.layoutLifetime;
            RelativeLayout layoutLifetime = ViewBindings.findChildViewById(rootView, id);
            if (layoutLifetime == null) {
                break missingId;
            }

            id = R.id.layoutMonthly;
            RelativeLayout layoutMonthly = ViewBindings.findChildViewById(rootView, id);
            if (layoutMonthly == null) {
                break missingId;
            }

            id = R.id.layoutYearly;
            RelativeLayout layoutYearly = ViewBindings.findChildViewById(rootView, id);
            if (layoutYearly == null) {
                break missingId;
            }

            id = R.id.lnFullscreen;
            // The include is found by its include id as a plain View and wrapped at once, so the
            // stored field is the nested binding; if ItemSubcribeImgBinding.bind throws, the
            // remaining lookups do not run.
            View lnFullscreen = ViewBindings.findChildViewById(rootView, id);
            if (lnFullscreen == null) {
                break missingId;
            }
            ItemSubcribeImgBinding binding_lnFullscreen = ItemSubcribeImgBinding.bind(lnFullscreen);

            // Same pattern as lnFullscreen; the four included rows are bound in the order
            // lnFullscreen, lnHighspeed, lnRemoveAds, lnThemes.
            id = R.id.lnHighspeed;
            View lnHighspeed = ViewBindings.findChildViewById(rootView, id);
            if (lnHighspeed == null) {
                break missingId;
            }
            ItemSubcribeImgBinding binding_lnHighspeed = ItemSubcribeImgBinding.bind(lnHighspeed);

            id = R.id.lnRemoveAds;
            View lnRemoveAds = ViewBindings.findChildViewById(rootView, id);
            if (lnRemoveAds == null) {
                break missingId;
            }
            ItemSubcribeImgBinding binding_lnRemoveAds = ItemSubcribeImgBinding.bind(lnRemoveAds);

            id = R.id.lnThemes;
            View lnThemes = ViewBindings.findChildViewById(rootView, id);
            if (lnThemes == null) {
                break missingId;
            }
            ItemSubcribeImgBinding binding_lnThemes = ItemSubcribeImgBinding.bind(lnThemes);

            id = R.id.textCancel;
            TextView textCancel = ViewBindings.findChildViewById(rootView, id);
            if (textCancel == null) {
                break missingId;
            }

            id = R.id.textContinue;
            TextView textContinue = ViewBindings.findChildViewById(rootView, id);
            if (textContinue == null) {
                break missingId;
            }

            id = R.id.textDiscount;
            TextView textDiscount = ViewBindings.findChildViewById(rootView, id);
            if (textDiscount == null) {
                break missingId;
            }

            id = R.id.textPrivacy;
            TextView textPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (textPrivacy == null) {
                break missingId;
            }

            id = R.id.textRestore;
            TextView textRestore = ViewBindings.findChildViewById(rootView, id);
            if (textRestore == null) {
                break missingId;
            }

            id = R.id.textTerm;
            TextView textTerm = ViewBindings.findChildViewById(rootView, id);
            if (textTerm == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.tvDiscount;
            TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = R.id.tvLifeTimePrice;
            TextView tvLifeTimePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvLifeTimePrice == null) {
                break missingId;
            }

            id = R.id.tvMonthlyPrice;
            TextView tvMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthlyPrice == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups succeed; the RelativeLayout cast can still
            // throw ClassCastException for a root of another type.
            return new ActivitySubscribeBinding((RelativeLayout) rootView, imageClose,
                    imageLifetime, imageMonthly, imageYearly, imgBackground, layoutLifetime,
                    layoutMonthly, layoutYearly, binding_lnFullscreen, binding_lnHighspeed,
                    binding_lnRemoveAds, binding_lnThemes, textCancel, textContinue, textDiscount,
                    textPrivacy, textRestore, textTerm, textTitle, tvDiscount, tvLifeTimePrice,
                    tvMonthlyPrice);
        }
        // Turns the failing id into its full resource name, package:id/entry; for instance if
        // textRestore and tvDiscount are both absent, the lookups stop at textRestore and only
        // that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
