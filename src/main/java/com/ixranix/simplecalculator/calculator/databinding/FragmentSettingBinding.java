/*
 * Holds typed references to the views of the fragment_setting layout, so callers reach them
 * through fields instead of repeated id lookups. A caller gets an instance from inflate, which
 * builds the layout and passes its root to bind, or calls bind directly on a root it already has.
 * bind looks up each required view by id in a fixed order and wraps the header and included
 * sub-layouts in their own binding types. It throws at the first absent view, so an instance
 * exists only when every looked-up view was found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Meets the ViewBinding contract by returning the stored root layout from getRoot.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot; bind casts it to ConstraintLayout, and a
   * layout whose top view is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts whatever widget class carries this id.
   */
  @NonNull
  public final View adIndicator;

  @NonNull
  public final TextView customKBValue;

  @NonNull
  public final FrameLayout frAds;

  /**
   * Not a view but a nested binding built from the view with id header, giving access to that
   * sub-layout's own views.
   */
  @NonNull
  public final LayoutToolbarBinding header;

  @NonNull
  public final ImageView imgSub;

  /**
   * Likewise a nested binding, built by LayoutBannerAdsBinding.bind from the view with id
   * included.
   */
  @NonNull
  public final LayoutBannerAdsBinding included;

  @NonNull
  public final LinearLayout layoutCustomize;

  @NonNull
  public final LinearLayout layoutKB;

  @NonNull
  public final LinearLayout layoutLanguage;

  @NonNull
  public final LinearLayout layoutOtherApp;

  @NonNull
  public final LinearLayout layoutPremium;

  @NonNull
  public final LinearLayout layoutTheme;

  @NonNull
  public final LinearLayout layoutTool;

  /**
   * The generic lookup result is cast implicitly on assignment in bind, so if the layout's view
   * with this id is not a SwitchMaterial, bind throws ClassCastException.
   */
  @NonNull
  public final SwitchMaterial switchFloating;

  @NonNull
  public final SwitchMaterial switchKeepRecord;

  @NonNull
  public final TextView textThemeValue;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final TextView tvLang;

  @NonNull
  public final TextView tvPremium;

  /**
   * Private: instances come only from bind, after every argument has been checked to be non-null.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView, @NonNull View adIndicator,
      @NonNull TextView customKBValue, @NonNull FrameLayout frAds,
      @NonNull LayoutToolbarBinding header, @NonNull ImageView imgSub,
      @NonNull LayoutBannerAdsBinding included, @NonNull LinearLayout layoutCustomize,
      @NonNull LinearLayout layoutKB, @NonNull LinearLayout layoutLanguage,
      @NonNull LinearLayout layoutOtherApp, @NonNull LinearLayout layoutPremium,
      @NonNull LinearLayout layoutTheme, @NonNull LinearLayout layoutTool,
      @NonNull SwitchMaterial switchFloating, @NonNull SwitchMaterial switchKeepRecord,
      @NonNull TextView textThemeValue, @NonNull TextView textVersion, @NonNull TextView tvLang,
      @NonNull TextView tvPremium) {
    this.rootView = rootView;
    this.adIndicator = adIndicator;
    this.customKBValue = customKBValue;
    this.frAds = frAds;
    this.header = header;
    this.imgSub = imgSub;
    this.included = included;
    this.layoutCustomize = layoutCustomize;
    this.layoutKB = layoutKB;
    this.layoutLanguage = layoutLanguage;
    this.layoutOtherApp = layoutOtherApp;
    this.layoutPremium = layoutPremium;
    this.layoutTheme = layoutTheme;
    this.layoutTool = layoutTool;
    this.switchFloating = switchFloating;
    this.switchKeepRecord = switchKeepRecord;
    this.textThemeValue = textThemeValue;
    this.textVersion = textVersion;
    this.tvLang = tvLang;
    this.tvPremium = tvPremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the root's XML layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the inflated root itself, which bind needs. The
    // parent is still supplied so the root gets layout parameters suited to it.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true, parent must be non-null
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Looks views up one by one in declaration order and stops at the first absent one, so only that
   * id is reported even if several are missing.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.adIndicator;
      // findChildViewById searches the views beneath rootView; a null here means the layout has no
      // view with this id.
      View adIndicator = ViewBindings.findChildViewById(rootView, id);
      if (adIndicator == null) {
        break missingId;
      }

      id = R.id.customKBValue;
      TextView customKBValue = ViewBindings.findChildViewById(rootView, id);
      if (customKBValue == null) {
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
      // The nested binding is created as soon as its view is found, so anything thrown inside
      // LayoutToolbarBinding.bind surfaces before any later id is checked.
      LayoutToolbarBinding binding_header = LayoutToolbarBinding.bind(header);

      id = R.id.imgSub;
      ImageView imgSub = ViewBindings.findChildViewById(rootView, id);
      if (imgSub == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Same pattern as header: the included sub-layout is bound before layoutCustomize is looked
      // up.
      LayoutBannerAdsBinding binding_included = LayoutBannerAdsBinding.bind(included);

      id = R.id.layoutCustomize;
      LinearLayout layoutCustomize = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomize == null) {
        break missingId;
      }

      id = R.id.layoutKB;
      LinearLayout layoutKB = ViewBindings.findChildViewById(rootView, id);
      if (layoutKB == null) {
        break missingId;
      }

      id = R.id.layoutLanguage;
      LinearLayout layoutLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguage == null) {
        break missingId;
      }

      id = R.id.layoutOtherApp;
      LinearLayout layoutOtherApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherApp == null) {
        break missingId;
      }

      id = R.id.layoutPremium;
      LinearLayout layoutPremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremium == null) {
        break missingId;
      }

      id = R.id.layoutTheme;
      LinearLayout layoutTheme = ViewBindings.findChildViewById(rootView, id);
      if (layoutTheme == null) {
        break missingId;
      }

      id = R.id.layoutTool;
      LinearLayout layoutTool = ViewBindings.findChildViewById(rootView, id);
      if (layoutTool == null) {
        break missingId;
      }

      id = R.id.switchFloating;
      // For example, if this lookup returns null, id still holds R.id.switchFloating, the break
      // skips the constructor, and the message ends in id/switchFloating.
      SwitchMaterial switchFloating = ViewBindings.findChildViewById(rootView, id);
      if (switchFloating == null) {
        break missingId;
      }

      id = R.id.switchKeepRecord;
      SwitchMaterial switchKeepRecord = ViewBindings.findChildViewById(rootView, id);
      if (switchKeepRecord == null) {
        break missingId;
      }

      id = R.id.textThemeValue;
      TextView textThemeValue = ViewBindings.findChildViewById(rootView, id);
      if (textThemeValue == null) {
        break missingId;
      }

      id = R.id.textVersion;
      TextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.tvLang;
      TextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      id = R.id.tvPremium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast requires the root itself to be
      // a ConstraintLayout.
      return new FragmentSettingBinding((ConstraintLayout) rootView, adIndicator, customKBValue,
          frAds, binding_header, imgSub, binding_included, layoutCustomize, layoutKB,
          layoutLanguage, layoutOtherApp, layoutPremium, layoutTheme, layoutTool, switchFloating,
          switchKeepRecord, textThemeValue, textVersion, tvLang, tvPremium);
    }
    // getResourceName yields "package:type/entry", e.g.
    // "com.ixranix.simplecalculator.calculator:id/frAds". An id these resources don't know
    // throws Resources.NotFoundException instead of the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException carrying the resource name of the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
