/*
 * Binds the fragment_result_scan layout to typed fields, four of which are nested bindings for
 * included layouts. Both inflate overloads inflate the layout and pass its root to bind. bind
 * checks 32 ids in a fixed order and wraps the header, included, layoutShimmer and
 * layoutShimmerLoading views in their own binding classes as soon as each one is found. It builds
 * the instance only when nothing is missing. A missing id stops the search and becomes a
 * NullPointerException naming that resource.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

/**
 * Implements ViewBinding, so the inflated tree is available through getRoot to code that knows
 * only the interface.
 */
public final class FragmentResultScanBinding implements ViewBinding {
  /**
   * Private and exposed only by getRoot; bind casts the view it receives to ConstraintLayout
   * before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAllow;

  @NonNull
  public final FrameLayout frAds;

  /**
   * header holds a nested binding, not a view; bind builds it from the view found under
   * R.id.header, and callers go through it to reach that part of the layout.
   */
  @NonNull
  public final LayoutQuicksumToolbarBinding header;

  @NonNull
  public final ImageView imRating1;

  @NonNull
  public final ImageView imRating2;

  @NonNull
  public final ImageView imRating3;

  @NonNull
  public final ImageView imRating4;

  @NonNull
  public final ImageView imRating5;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgThankyou;

  /**
   * included is also a nested binding, built in bind from the view with id R.id.included after its
   * null check.
   */
  @NonNull
  public final LayoutBannerAdsBinding included;

  @NonNull
  public final FrameLayout layoutAdLoading;

  @NonNull
  public final FrameLayout layoutAdNative;

  @NonNull
  public final CardView layoutAds;

  /**
   * layoutShimmer and layoutShimmerLoading have the same LayoutShimmerMediumBinding type but are
   * separate instances, each built from a different view found by its own id.
   */
  @NonNull
  public final LayoutShimmerMediumBinding layoutShimmer;

  @NonNull
  public final LayoutShimmerMediumBinding layoutShimmerLoading;

  @NonNull
  public final LinearLayout lnContainer;

  @NonNull
  public final LinearLayout lnProgress;

  @NonNull
  public final LinearLayout lnRating;

  @NonNull
  public final LinearLayout lnShare;

  @NonNull
  public final LinearLayout lnShareApp;

  /**
   * This field and scrollView come from the ids progress_bar and scroll_view, so the field names
   * differ from the resource names that appear in error messages.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView ratingDescription;

  @NonNull
  public final TextView ratingTitle;

  /**
   * Typed as EditText, so bind throws ClassCastException if the view under R.id.result is a
   * TextView or any other type that is not an EditText.
   */
  @NonNull
  public final EditText result;

  @NonNull
  public final RelativeLayout rlRating1;

  @NonNull
  public final RelativeLayout rlRating2;

  @NonNull
  public final RelativeLayout rlRating3;

  @NonNull
  public final RelativeLayout rlRating4;

  @NonNull
  public final RelativeLayout rlRating5;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind creates instances; the nested bindings arrive here already built, and
   * the argument order must match bind's final call exactly.
   */
  private FragmentResultScanBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAllow,
      @NonNull FrameLayout frAds, @NonNull LayoutQuicksumToolbarBinding header,
      @NonNull ImageView imRating1, @NonNull ImageView imRating2, @NonNull ImageView imRating3,
      @NonNull ImageView imRating4, @NonNull ImageView imRating5, @NonNull ImageView image,
      @NonNull ImageView imgThankyou, @NonNull LayoutBannerAdsBinding included,
      @NonNull FrameLayout layoutAdLoading, @NonNull FrameLayout layoutAdNative,
      @NonNull CardView layoutAds, @NonNull LayoutShimmerMediumBinding layoutShimmer,
      @NonNull LayoutShimmerMediumBinding layoutShimmerLoading, @NonNull LinearLayout lnContainer,
      @NonNull LinearLayout lnProgress, @NonNull LinearLayout lnRating,
      @NonNull LinearLayout lnShare, @NonNull LinearLayout lnShareApp,
      @NonNull ProgressBar progressBar, @NonNull TextView ratingDescription,
      @NonNull TextView ratingTitle, @NonNull EditText result, @NonNull RelativeLayout rlRating1,
      @NonNull RelativeLayout rlRating2, @NonNull RelativeLayout rlRating3,
      @NonNull RelativeLayout rlRating4, @NonNull RelativeLayout rlRating5,
      @NonNull ScrollView scrollView, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.frAds = frAds;
    this.header = header;
    this.imRating1 = imRating1;
    this.imRating2 = imRating2;
    this.imRating3 = imRating3;
    this.imRating4 = imRating4;
    this.imRating5 = imRating5;
    this.image = image;
    this.imgThankyou = imgThankyou;
    this.included = included;
    this.layoutAdLoading = layoutAdLoading;
    this.layoutAdNative = layoutAdNative;
    this.layoutAds = layoutAds;
    this.layoutShimmer = layoutShimmer;
    this.layoutShimmerLoading = layoutShimmerLoading;
    this.lnContainer = lnContainer;
    this.lnProgress = lnProgress;
    this.lnRating = lnRating;
    this.lnShare = lnShare;
    this.lnShareApp = lnShareApp;
    this.progressBar = progressBar;
    this.ratingDescription = ratingDescription;
    this.ratingTitle = ratingTitle;
    this.result = result;
    this.rlRating1 = rlRating1;
    this.rlRating2 = rlRating2;
    this.rlRating3 = rlRating3;
    this.rlRating4 = rlRating4;
    this.rlRating5 = rlRating5;
    this.scrollView = scrollView;
    this.title = title;
  }

  /**
   * Returns the view given to bind, the same reference on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout parameters
   * from a container.
   */
  @NonNull
  public static FragmentResultScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so parent only supplies layout parameters, and
    // attaching, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_result_scan, parent, false);
    // attachToParent true with a null parent reaches addView on null and throws a
    // NullPointerException, so callers who attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any inflated tree with a ConstraintLayout root and the 32 required ids; no result is
   * returned unless every check passes.
   */
  @NonNull
  public static FragmentResultScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup below sets id first and breaks out of this block on null, so after the block id
    // names the first missing view.
    missingId: {
      id = R.id.btnAllow;
      TextView btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.frAds;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because the nested binding class takes a View; here only its
      // presence is checked.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Built right after its null check, before any later id is looked up, so the nested binding
      // exists before the outer search continues to imRating1.
      LayoutQuicksumToolbarBinding binding_header = LayoutQuicksumToolbarBinding.bind(header);

      id = R.id.imRating1;
      ImageView imRating1 = ViewBindings.findChildViewById(rootView, id);
      if (imRating1 == null) {
        break missingId;
      }

      id = R.id.imRating2;
      ImageView imRating2 = ViewBindings.findChildViewById(rootView, id);
      if (imRating2 == null) {
        break missingId;
      }

      id = R.id.imRating3;
      ImageView imRating3 = ViewBindings.findChildViewById(rootView, id);
      if (imRating3 == null) {
        break missingId;
      }

      id = R.id.imRating4;
      ImageView imRating4 = ViewBindings.findChildViewById(rootView, id);
      if (imRating4 == null) {
        break missingId;
      }

      id = R.id.imRating5;
      ImageView imRating5 = ViewBindings.findChildViewById(rootView, id);
      if (imRating5 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgThankyou;
      ImageView imgThankyou = ViewBindings.findChildViewById(rootView, id);
      if (imgThankyou == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Same pattern as header: the found view is wrapped at once, and binding_included is what
      // the field finally holds.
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

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // The first of two LayoutShimmerMediumBinding instances; it is built only from the view with
      // id R.id.layoutShimmer.
      LayoutShimmerMediumBinding binding_layoutShimmer = LayoutShimmerMediumBinding.bind(layoutShimmer);

      id = R.id.layoutShimmerLoading;
      View layoutShimmerLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerLoading == null) {
        break missingId;
      }
      // The second instance is built from a different view, R.id.layoutShimmerLoading, so the two
      // bindings wrap separate parts of the tree.
      LayoutShimmerMediumBinding binding_layoutShimmerLoading = LayoutShimmerMediumBinding.bind(layoutShimmerLoading);

      id = R.id.lnContainer;
      LinearLayout lnContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnContainer == null) {
        break missingId;
      }

      id = R.id.lnProgress;
      LinearLayout lnProgress = ViewBindings.findChildViewById(rootView, id);
      if (lnProgress == null) {
        break missingId;
      }

      id = R.id.lnRating;
      LinearLayout lnRating = ViewBindings.findChildViewById(rootView, id);
      if (lnRating == null) {
        break missingId;
      }

      id = R.id.lnShare;
      LinearLayout lnShare = ViewBindings.findChildViewById(rootView, id);
      if (lnShare == null) {
        break missingId;
      }

      id = R.id.lnShareApp;
      LinearLayout lnShareApp = ViewBindings.findChildViewById(rootView, id);
      if (lnShareApp == null) {
        break missingId;
      }

      // A missing view here reports "com.ixranix.simplecalculator.calculator:id/progress_bar", the
      // resource name, even though the field is progressBar.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ratingDescription;
      TextView ratingDescription = ViewBindings.findChildViewById(rootView, id);
      if (ratingDescription == null) {
        break missingId;
      }

      id = R.id.ratingTitle;
      TextView ratingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingTitle == null) {
        break missingId;
      }

      id = R.id.result;
      EditText result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.rlRating1;
      RelativeLayout rlRating1 = ViewBindings.findChildViewById(rootView, id);
      if (rlRating1 == null) {
        break missingId;
      }

      id = R.id.rlRating2;
      RelativeLayout rlRating2 = ViewBindings.findChildViewById(rootView, id);
      if (rlRating2 == null) {
        break missingId;
      }

      id = R.id.rlRating3;
      RelativeLayout rlRating3 = ViewBindings.findChildViewById(rootView, id);
      if (rlRating3 == null) {
        break missingId;
      }

      id = R.id.rlRating4;
      RelativeLayout rlRating4 = ViewBindings.findChildViewById(rootView, id);
      if (rlRating4 == null) {
        break missingId;
      }

      id = R.id.rlRating5;
      RelativeLayout rlRating5 = ViewBindings.findChildViewById(rootView, id);
      if (rlRating5 == null) {
        break missingId;
      }

      // The resource id is scroll_view; the value is stored in the field scrollView.
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the only check on the root's type, so a wrong root fails here
      // after all 32 lookups and all four nested bindings have succeeded.
      return new FragmentResultScanBinding((ConstraintLayout) rootView, btnAllow, frAds,
          binding_header, imRating1, imRating2, imRating3, imRating4, imRating5, image, imgThankyou,
          binding_included, layoutAdLoading, layoutAdNative, layoutAds, binding_layoutShimmer,
          binding_layoutShimmerLoading, lnContainer, lnProgress, lnRating, lnShare, lnShareApp,
          progressBar, ratingDescription, ratingTitle, result, rlRating1, rlRating2, rlRating3,
          rlRating4, rlRating5, scrollView, title);
    }
    // The message carries the full resource name, such as
    // "com.ixranix.simplecalculator.calculator:id/result" when the EditText is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Checks run in field order, so with several views missing, btnAllow is reported before frAds,
    // and so on down to title; only the first missing one appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
