/*
 * Binds the fragment_rating_us layout to typed fields so callers can reach its views without doing
 * their own lookups. Either inflate overload inflates the layout and hands the root to bind. bind
 * looks up 27 child ids in a fixed order and builds the instance through the private constructor
 * only when every one is found. The first missing id ends the search and becomes a
 * NullPointerException naming that resource. Apart from these references, an instance holds no
 * other state.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixranix.simplecalculator.calculator.R;

/**
 * Implements ViewBinding, so code that knows only the interface can still get the inflated tree
 * through getRoot.
 */
public final class FragmentRatingUsBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is the exact view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once by the constructor, so a binding never switches to
   * another view later; a new tree needs a new bind or inflate call.
   */
  @NonNull
  public final LottieAnimationView animationTap;

  @NonNull
  public final TextView btnAllow;

  @NonNull
  public final LinearLayout container;

  /**
   * guideBottom, guideTop, guildEnd and guildLeft are Guideline views, but they go through the
   * same null check as the visible widgets, so removing one from the layout makes bind fail.
   */
  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final Guideline guildEnd;

  @NonNull
  public final Guideline guildLeft;

  @NonNull
  public final ImageView imRating;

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
  public final ImageView imRating5Animate;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final LinearLayout lnRating;

  /**
   * lopphu is a ConstraintLayout found below the root and is a different view from rootView, even
   * though both have the same type.
   */
  @NonNull
  public final ConstraintLayout lopphu;

  @NonNull
  public final TextView ratingDescription;

  @NonNull
  public final TextView ratingSubDescription;

  @NonNull
  public final TextView ratingTitle;

  @NonNull
  public final RelativeLayout rlRating;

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
  public final RelativeLayout rlRating5Animate;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup returned non-null; the argument order must match bind's final call one for one.
   */
  private FragmentRatingUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationTap, @NonNull TextView btnAllow,
      @NonNull LinearLayout container, @NonNull Guideline guideBottom, @NonNull Guideline guideTop,
      @NonNull Guideline guildEnd, @NonNull Guideline guildLeft, @NonNull ImageView imRating,
      @NonNull ImageView imRating1, @NonNull ImageView imRating2, @NonNull ImageView imRating3,
      @NonNull ImageView imRating4, @NonNull ImageView imRating5,
      @NonNull ImageView imRating5Animate, @NonNull ImageView imageClose,
      @NonNull LinearLayout lnRating, @NonNull ConstraintLayout lopphu,
      @NonNull TextView ratingDescription, @NonNull TextView ratingSubDescription,
      @NonNull TextView ratingTitle, @NonNull RelativeLayout rlRating,
      @NonNull RelativeLayout rlRating1, @NonNull RelativeLayout rlRating2,
      @NonNull RelativeLayout rlRating3, @NonNull RelativeLayout rlRating4,
      @NonNull RelativeLayout rlRating5, @NonNull RelativeLayout rlRating5Animate) {
    this.rootView = rootView;
    this.animationTap = animationTap;
    this.btnAllow = btnAllow;
    this.container = container;
    this.guideBottom = guideBottom;
    this.guideTop = guideTop;
    this.guildEnd = guildEnd;
    this.guildLeft = guildLeft;
    this.imRating = imRating;
    this.imRating1 = imRating1;
    this.imRating2 = imRating2;
    this.imRating3 = imRating3;
    this.imRating4 = imRating4;
    this.imRating5 = imRating5;
    this.imRating5Animate = imRating5Animate;
    this.imageClose = imageClose;
    this.lnRating = lnRating;
    this.lopphu = lopphu;
    this.ratingDescription = ratingDescription;
    this.ratingSubDescription = ratingSubDescription;
    this.ratingTitle = ratingTitle;
    this.rlRating = rlRating;
    this.rlRating1 = rlRating1;
    this.rlRating2 = rlRating2;
    this.rlRating3 = rlRating3;
    this.rlRating4 = rlRating4;
    this.rlRating5 = rlRating5;
    this.rlRating5Animate = rlRating5Animate;
  }

  /**
   * Returns the same reference on every call: the view that was given to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container; the caller decides where getRoot is placed.
   */
  @NonNull
  public static FragmentRatingUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching is asked for, so parent only supplies
    // layout parameters here and attaching happens in the next step; the returned view is the
    // layout's own root, not parent.
    View root = inflater.inflate(R.layout.fragment_rating_us, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView is called
    // on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so a missing-view failure is thrown with the view
    // already attached to parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree whose root is a ConstraintLayout; a root of another type
   * passes every lookup but fails with ClassCastException at construction.
   */
  @NonNull
  public static FragmentRatingUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives failures a single exit: each failed lookup breaks out with id still
    // holding the id that was not found, and only full success reaches the return inside it.
    missingId: {
      // id is assigned before each lookup so that the code after the block reports the right name;
      // assigning it after the lookup would report the previous id instead.
      id = R.id.animationTap;
      // findChildViewById is generic, so the declared type of the local sets the cast; a view with
      // this id but of another type throws ClassCastException here rather than giving null.
      LottieAnimationView animationTap = ViewBindings.findChildViewById(rootView, id);
      if (animationTap == null) {
        break missingId;
      }

      id = R.id.btnAllow;
      TextView btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.guideBottom;
      Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.id.guideTop;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.guildEnd;
      Guideline guildEnd = ViewBindings.findChildViewById(rootView, id);
      if (guildEnd == null) {
        break missingId;
      }

      id = R.id.guildLeft;
      Guideline guildLeft = ViewBindings.findChildViewById(rootView, id);
      if (guildLeft == null) {
        break missingId;
      }

      id = R.id.imRating;
      ImageView imRating = ViewBindings.findChildViewById(rootView, id);
      if (imRating == null) {
        break missingId;
      }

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

      id = R.id.imRating5Animate;
      ImageView imRating5Animate = ViewBindings.findChildViewById(rootView, id);
      if (imRating5Animate == null) {
        break missingId;
      }

      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.lnRating;
      LinearLayout lnRating = ViewBindings.findChildViewById(rootView, id);
      if (lnRating == null) {
        break missingId;
      }

      id = R.id.lopphu;
      ConstraintLayout lopphu = ViewBindings.findChildViewById(rootView, id);
      if (lopphu == null) {
        break missingId;
      }

      id = R.id.ratingDescription;
      TextView ratingDescription = ViewBindings.findChildViewById(rootView, id);
      if (ratingDescription == null) {
        break missingId;
      }

      id = R.id.ratingSubDescription;
      TextView ratingSubDescription = ViewBindings.findChildViewById(rootView, id);
      if (ratingSubDescription == null) {
        break missingId;
      }

      id = R.id.ratingTitle;
      TextView ratingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingTitle == null) {
        break missingId;
      }

      id = R.id.rlRating;
      RelativeLayout rlRating = ViewBindings.findChildViewById(rootView, id);
      if (rlRating == null) {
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

      id = R.id.rlRating5Animate;
      RelativeLayout rlRating5Animate = ViewBindings.findChildViewById(rootView, id);
      if (rlRating5Animate == null) {
        break missingId;
      }

      // No earlier step checks the root's type, so a wrong root type surfaces only at this cast,
      // after all 27 lookups.
      return new FragmentRatingUsBinding((ConstraintLayout) rootView, animationTap, btnAllow,
          container, guideBottom, guideTop, guildEnd, guildLeft, imRating, imRating1, imRating2,
          imRating3, imRating4, imRating5, imRating5Animate, imageClose, lnRating, lopphu,
          ratingDescription, ratingSubDescription, ratingTitle, rlRating, rlRating1, rlRating2,
          rlRating3, rlRating4, rlRating5, rlRating5Animate);
    }
    // getResourceName returns the "package:type/entry" form. For example, a missing btnAllow gives
    // "Missing required view with ID: com.ixranix.simplecalculator.calculator:id/btnAllow".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because the search stops at the first null; fixing
    // that one can expose another missing view further down the list.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
