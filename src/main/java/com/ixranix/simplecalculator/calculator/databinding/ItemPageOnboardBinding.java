/*
 * Binds the views of the item_page_onboard layout to typed final fields so callers reach each
 * child without repeated id lookups. Control enters through inflate, which inflates the layout and
 * passes its root to bind, or through bind directly for a root that already exists. bind resolves
 * every required id in one fixed order, turns five of the found views into nested bindings, and
 * calls the private constructor only after all lookups succeed. If any id is absent, bind stops at
 * that first one and throws a NullPointerException carrying its resource name, so a half-filled
 * binding is never returned.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

/**
 * Each instance wraps one inflated item_page_onboard tree. All fields are final and set once in
 * the constructor, so the binding never switches to another tree.
 */
public final class ItemPageOnboardBinding implements ViewBinding {
    /**
     * The view handed to bind, stored after a cast rather than found by id; getRoot returns this
     * same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as plain View, so the adIndicator lookup accepts any view class. Fields typed
     * ImageView, CardView and so on make bind throw ClassCastException when the id belongs to a
     * view of another class.
     */
    @NonNull
    public final View adIndicator;

    @NonNull
    public final ImageView buttonLeft;

    @NonNull
    public final CardView card1;

    @NonNull
    public final CardView card2;

    @NonNull
    public final CardView card3;

    @NonNull
    public final ConstraintLayout contraintLayout;

    @NonNull
    public final FrameLayout frAds;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView imgBackground;

    @NonNull
    public final ImageView imgOnboard;

    /**
     * Wraps the subtree found under the included id; the children inside it are resolved by
     * LayoutBannerAdsBinding.bind, not by this class.
     */
    @NonNull
    public final LayoutBannerAdsBinding included;

    @NonNull
    public final FrameLayout layoutAdLoading;

    @NonNull
    public final FrameLayout layoutAdNative;

    @NonNull
    public final CardView layoutAds;

    @NonNull
    public final FrameLayout layoutLargeNativeAdLoading;

    @NonNull
    public final FrameLayout layoutLargeNativeAdNative;

    @NonNull
    public final CardView layoutLargeNativeAds;

    /**
     * This field and the next share a type but come from two different ids, so each wraps its own
     * subtree.
     */
    @NonNull
    public final ShimmerNativeLanguageBigBinding layoutLargeNativeShimmer;

    @NonNull
    public final ShimmerNativeLanguageBigBinding layoutLargeNativeShimmerLoading;

    @NonNull
    public final CardView layoutNativeAds;

    /**
     * Like the pair above, layoutShimmer and layoutShimmerLoading are two
     * LayoutShimmerframeSmallBinding wrappers built from two separate ids.
     */
    @NonNull
    public final LayoutShimmerframeSmallBinding layoutShimmer;

    @NonNull
    public final LayoutShimmerframeSmallBinding layoutShimmerLoading;

    @NonNull
    public final LinearLayout lnButtons;

    @NonNull
    public final LinearLayout lnContainer;

    @NonNull
    public final LinearLayout lnOnboard;

    @NonNull
    public final TextView tvButton;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTitle;

    /**
     * view1, view2 and view3 are kept as plain View, so no class check applies to them at lookup.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    /**
     * Private, so bind is the only route to an instance. The arguments are stored as given, and
     * their order must match the order in which bind passes them: several neighbours share a type,
     * so a swap would still compile.
     */
    private ItemPageOnboardBinding(@NonNull RelativeLayout rootView, @NonNull View adIndicator,
            @NonNull ImageView buttonLeft, @NonNull CardView card1, @NonNull CardView card2,
            @NonNull CardView card3, @NonNull ConstraintLayout contraintLayout,
            @NonNull FrameLayout frAds, @NonNull Guideline guideline, @NonNull ImageView imgBackground,
            @NonNull ImageView imgOnboard, @NonNull LayoutBannerAdsBinding included,
            @NonNull FrameLayout layoutAdLoading, @NonNull FrameLayout layoutAdNative,
            @NonNull CardView layoutAds, @NonNull FrameLayout layoutLargeNativeAdLoading,
            @NonNull FrameLayout layoutLargeNativeAdNative, @NonNull CardView layoutLargeNativeAds,
            @NonNull ShimmerNativeLanguageBigBinding layoutLargeNativeShimmer,
            @NonNull ShimmerNativeLanguageBigBinding layoutLargeNativeShimmerLoading,
            @NonNull CardView layoutNativeAds, @NonNull LayoutShimmerframeSmallBinding layoutShimmer,
            @NonNull LayoutShimmerframeSmallBinding layoutShimmerLoading,
            @NonNull LinearLayout lnButtons, @NonNull LinearLayout lnContainer,
            @NonNull LinearLayout lnOnboard, @NonNull TextView tvButton,
            @NonNull TextView tvDescription, @NonNull TextView tvLeft, @NonNull TextView tvRight,
            @NonNull TextView tvTitle, @NonNull View view1, @NonNull View view2, @NonNull View view3) {
        this.rootView = rootView;
        this.adIndicator = adIndicator;
        this.buttonLeft = buttonLeft;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.contraintLayout = contraintLayout;
        this.frAds = frAds;
        this.guideline = guideline;
        this.imgBackground = imgBackground;
        this.imgOnboard = imgOnboard;
        this.included = included;
        this.layoutAdLoading = layoutAdLoading;
        this.layoutAdNative = layoutAdNative;
        this.layoutAds = layoutAds;
        this.layoutLargeNativeAdLoading = layoutLargeNativeAdLoading;
        this.layoutLargeNativeAdNative = layoutLargeNativeAdNative;
        this.layoutLargeNativeAds = layoutLargeNativeAds;
        this.layoutLargeNativeShimmer = layoutLargeNativeShimmer;
        this.layoutLargeNativeShimmerLoading = layoutLargeNativeShimmerLoading;
        this.layoutNativeAds = layoutNativeAds;
        this.layoutShimmer = layoutShimmer;
        this.layoutShimmerLoading = layoutShimmerLoading;
        this.lnButtons = lnButtons;
        this.lnContainer = lnContainer;
        this.lnOnboard = lnOnboard;
        this.tvButton = tvButton;
        this.tvDescription = tvDescription;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
    }

    /**
     * Returns the root given to bind, already typed RelativeLayout so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot to a hierarchy
     * itself, and the root gets no layout params from a parent.
     */
    @NonNull
    public static ItemPageOnboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, lets the inflater build layout params for the root from its layout
     * attributes; attachToParent decides only whether the root is also added to that parent.
     */
    @NonNull
    public static ItemPageOnboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false because with true LayoutInflater returns the parent
        // instead of the inflated root, and bind needs the layout's own root view.
        View root = inflater.inflate(R.layout.item_page_onboard, parent, false);
        // Adding here, after inflation, gives the same attached result while keeping root pointing
        // at the inflated view.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any id missing from the inflated layout makes bind throw, so inflate either returns a
        // complete binding or throws.
        return bind(root);
    }

    /**
     * Looks up each required id beneath rootView with ViewBindings.findChildViewById, in the order
     * the fields are declared, keeping every result in a local. For example, if both card2 and
     * tvTitle were absent, the card2 step breaks first, so the exception names card2 and tvTitle
     * is never searched for.
     */
    @NonNull
    public static ItemPageOnboardBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Any break jumps past the return to the throw after this block; the block itself cannot
        // fall through because it ends in a return.
        missingId: {
            // id is assigned before each lookup, never after, so whichever check breaks leaves id
            // holding the id it just failed to find.
            id = R.id.adIndicator;
            View adIndicator = ViewBindings.findChildViewById(rootView, id);
            if (adIndicator == null) {
                break missingId;
            }

            id = R.id.buttonLeft;
            ImageView buttonLeft = ViewBindings.findChildViewById(rootView, id);
            if (buttonLeft == null) {
                break missingId;
            }

            id = R.id.card1;
            CardView card1 = ViewBindings.findChildViewById(rootView, id);
            if (card1 == null) {
                break missingId;
            }

            id = R.id.card2;
            CardView card2 = ViewBindings.findChildViewById(rootView, id);
            if (card2 == null) {
                break missingId;
            }

            id = R.id.card3;
            CardView card3 = ViewBindings.findChildViewById(rootView, id);
            if (card3 == null) {
                break missingId;
            }

            id = R.id.contraintLayout;
            ConstraintLayout contraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (contraintLayout == null) {
                break missingId;
            }

            id = R.id.frAds;
            FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
            if (frAds == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.imgBackground;
            ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
            if (imgBackground == null) {
                break missingId;
            }

            id = R.id.imgOnboard;
            ImageView imgOnboard = ViewBindings.findChildViewById(rootView, id);
            if (imgOnboard == null) {
                break missingId;
            }

            // included is fetched as a plain View because it is passed on to a nested binding
            // rather than stored directly.
            id = R.id.included;
            View included = ViewBindings.findChildViewById(rootView, id);
            if (included == null) {
                break missingId;
            }
            // Runs only after the null check above, so the nested bind is never handed null. The
            // same find, check, then bind pattern repeats for the four shimmer subtrees below.
            LayoutBannerAdsBinding binding_included = LayoutBannerAdsBinding.bind(included);

            id = R.id.layoutAdLoading;
            FrameLayout layoutAdLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutAdLoading == null) {
                break missingId;
            }

            id = R.id.layoutAdNative;
            FrameLayout layoutAdNative = ViewBindings.findChildViewById(rootView, id);
            if (layoutAdNative == null) {
                break missingId;
            }

            id = R.id.layoutAds;
            CardView layoutAds = ViewBindings.findChildViewById(rootView, id);
            if (layoutAds == null) {
                break missingId;
            }

            id = R.id.layoutLargeNativeAdLoading;
            FrameLayout layoutLargeNativeAdLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLargeNativeAdLoading == null) {
                break missingId;
            }

            id = R.id.layoutLargeNativeAdNative;
            FrameLayout layoutLargeNativeAdNative = ViewBindings.findChildViewById(rootView, id);
            if (layoutLargeNativeAdNative == null) {
                break missingId;
            }

            id = R.id.layoutLargeNativeAds;
            CardView layoutLargeNativeAds = ViewBindings.findChildViewById(rootView, id);
            if (layoutLargeNativeAds == null) {
                break missingId;
            }

            id = R.id.layoutLargeNativeShimmer;
            View layoutLargeNativeShimmer = ViewBindings.findChildViewById(rootView, id);
            if (layoutLargeNativeShimmer == null) {
                break missingId;
            }
            ShimmerNativeLanguageBigBinding binding_layoutLargeNativeShimmer = ShimmerNativeLanguageBigBinding.bind(layoutLargeNativeShimmer);

            id = R.id.layoutLargeNativeShimmerLoading;
            View layoutLargeNativeShimmerLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLargeNativeShimmerLoading == null) {
                break missingId;
            }
            ShimmerNativeLanguageBigBinding binding_layoutLargeNativeShimmerLoading = ShimmerNativeLanguageBigBinding.bind(layoutLargeNativeShimmerLoading);

            id = R.id.layoutNativeAds;
            CardView layoutNativeAds = ViewBindings.findChildViewById(rootView, id);
            if (layoutNativeAds == null) {
                break missingId;
            }

            id = R.id.layoutShimmer;
            View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
            if (layoutShimmer == null) {
                break missingId;
            }
            LayoutShimmerframeSmallBinding binding_layoutShimmer = LayoutShimmerframeSmallBinding.bind(layoutShimmer);

            id = R.id.layoutShimmerLoading;
            View layoutShimmerLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutShimmerLoading == null) {
                break missingId;
            }
            LayoutShimmerframeSmallBinding binding_layoutShimmerLoading = LayoutShimmerframeSmallBinding.bind(layoutShimmerLoading);

            id = R.id.lnButtons;
            LinearLayout lnButtons = ViewBindings.findChildViewById(rootView, id);
            if (lnButtons == null) {
                break missingId;
            }

            id = R.id.lnContainer;
            LinearLayout lnContainer = ViewBindings.findChildViewById(rootView, id);
            if (lnContainer == null) {
                break missingId;
            }

            id = R.id.lnOnboard;
            LinearLayout lnOnboard = ViewBindings.findChildViewById(rootView, id);
            if (lnOnboard == null) {
                break missingId;
            }

            id = R.id.tvButton;
            TextView tvButton = ViewBindings.findChildViewById(rootView, id);
            if (tvButton == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvLeft;
            TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tvRight;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // Last lookup; passing it means every required id was found.
            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            // The cast requires rootView itself to be a RelativeLayout; otherwise
            // ClassCastException is thrown here even though every child was found.
            return new ItemPageOnboardBinding((RelativeLayout) rootView, adIndicator, buttonLeft,
                    card1, card2, card3, contraintLayout, frAds, guideline, imgBackground, imgOnboard,
                    binding_included, layoutAdLoading, layoutAdNative, layoutAds,
                    layoutLargeNativeAdLoading, layoutLargeNativeAdNative, layoutLargeNativeAds,
                    binding_layoutLargeNativeShimmer, binding_layoutLargeNativeShimmerLoading,
                    layoutNativeAds, binding_layoutShimmer, binding_layoutShimmerLoading, lnButtons,
                    lnContainer, lnOnboard, tvButton, tvDescription, tvLeft, tvRight, tvTitle, view1,
                    view2, view3);
        }
        // Reached only through a break; getResourceName turns the numeric id left by the failed
        // step into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown rather than returning null, keeping the @NonNull contract
        // of bind and of both inflate methods.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
