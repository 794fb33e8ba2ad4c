/*
 * Gives typed access to the views of the activity_lfo2 layout, whose root is a LinearLayout. The
 * inflate overloads inflate the layout and pass its root to bind. bind casts the root into
 * ctrLayout, then finds header, two nested header views and fifteen lang item views by ID,
 * wrapping each nested view in its own binding class. The first missing child stops binding with a
 * NullPointerException naming its ID, so a returned instance has every field set. Fields are final
 * and assigned once by the private constructor.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

public final class ActivityLfo2Binding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as ctrLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child lookup: bind stores the root itself here, so this field can never be missing, but
   * the root must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout ctrLayout;

  @NonNull
  public final LinearLayout header;

  /**
   * header1 and header3 wrap nested layouts through LayoutHeader1Binding and LayoutHeader3Binding
   * rather than exposing the raw views.
   */
  @NonNull
  public final LayoutHeader1Binding header1;

  @NonNull
  public final LayoutHeader3Binding header3;

  /**
   * The fifteen lang fields are declared in string order of their names, so lang10 to lang15 sit
   * between lang1 and lang2; the constructor and bind use that same order.
   */
  @NonNull
  public final ViewItemLanguageLfoBorderBinding lang1;

  @NonNull
  public final ViewItemLanguageLfoBorderBinding lang10;

  @NonNull
  public final ViewItemLanguageLfoBorderBinding lang11;

  @NonNull
  public final ViewItemLanguageLfoBorderBinding lang12;

  @NonNull
  public final ViewItemLanguageLfoBorderBinding lang13;

  @NonNull
  public final ViewItemLanguageLfoBorderBinding lang14;

  @NonNull
  public final ViewItemLanguageLfoBorderBinding lang15;

  @NonNull
  public final ViewItemLanguageLfoBorderBinding lang2;

  @NonNull
  public final ViewItemLanguageLfoBorderBinding lang3;

  @NonNull
  public final ViewItemLanguageLfoBorderBinding lang4;

  @NonNull
  public final ViewItemLanguageLfoBorderBinding lang5;

  @NonNull
  public final ViewItemLanguageLfoBorderBinding lang6;

  @NonNull
  public final ViewItemLanguageLfoBorderBinding lang7;

  @NonNull
  public final ViewItemLanguageLfoBorderBinding lang8;

  @NonNull
  public final ViewItemLanguageLfoBorderBinding lang9;

  @NonNull
  public final CardView layoutAds;

  /**
   * Reached only from bind after all lookups succeed. Parameters are positional, so their order
   * must stay in line with the call in bind.
   */
  private ActivityLfo2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout ctrLayout,
      @NonNull LinearLayout header, @NonNull LayoutHeader1Binding header1,
      @NonNull LayoutHeader3Binding header3, @NonNull ViewItemLanguageLfoBorderBinding lang1,
      @NonNull ViewItemLanguageLfoBorderBinding lang10,
      @NonNull ViewItemLanguageLfoBorderBinding lang11,
      @NonNull ViewItemLanguageLfoBorderBinding lang12,
      @NonNull ViewItemLanguageLfoBorderBinding lang13,
      @NonNull ViewItemLanguageLfoBorderBinding lang14,
      @NonNull ViewItemLanguageLfoBorderBinding lang15,
      @NonNull ViewItemLanguageLfoBorderBinding lang2, @NonNull ViewItemLanguageLfoBorderBinding lang3,
      @NonNull ViewItemLanguageLfoBorderBinding lang4, @NonNull ViewItemLanguageLfoBorderBinding lang5,
      @NonNull ViewItemLanguageLfoBorderBinding lang6, @NonNull ViewItemLanguageLfoBorderBinding lang7,
      @NonNull ViewItemLanguageLfoBorderBinding lang8, @NonNull ViewItemLanguageLfoBorderBinding lang9,
      @NonNull CardView layoutAds) {
    this.rootView = rootView;
    this.ctrLayout = ctrLayout;
    this.header = header;
    this.header1 = header1;
    this.header3 = header3;
    this.lang1 = lang1;
    this.lang10 = lang10;
    this.lang11 = lang11;
    this.lang12 = lang12;
    this.lang13 = lang13;
    this.lang14 = lang14;
    this.lang15 = lang15;
    this.lang2 = lang2;
    this.lang3 = lang3;
    this.lang4 = lang4;
    this.lang5 = lang5;
    this.lang6 = lang6;
    this.lang7 = lang7;
    this.lang8 = lang8;
    this.lang9 = lang9;
    this.layoutAds = layoutAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object as ctrLayout.
    return rootView;
  }

  @NonNull
  public static ActivityLfo2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_lfo2, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    // A missing view is detected only after the root has been added to parent, so a failed bind
    // can leave the root attached.
    return bind(root);
  }

  @NonNull
  public static ActivityLfo2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the throw at the end of the method.
    missingId: {
      // This is the first step, before any ID is set. A root that is not a LinearLayout fails here
      // with a ClassCastException before any lookup, and that error does not go through the
      // missing-ID message.
      LinearLayout ctrLayout = (LinearLayout) rootView;

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header1;
      // Found as a plain View and handed to LayoutHeader1Binding.bind; that nested binding is
      // built before header3 is looked up.
      View header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }
      LayoutHeader1Binding binding_header1 = LayoutHeader1Binding.bind(header1);

      id = R.id.header3;
      View header3 = ViewBindings.findChildViewById(rootView, id);
      if (header3 == null) {
        break missingId;
      }
      LayoutHeader3Binding binding_header3 = LayoutHeader3Binding.bind(header3);

      // Lang items are checked as lang1, lang10 to lang15, then lang2 to lang9. When several are
      // missing, the message names the first in that order, for example lang11 ahead of lang3.
      id = R.id.lang1;
      View lang1 = ViewBindings.findChildViewById(rootView, id);
      if (lang1 == null) {
        break missingId;
      }
      ViewItemLanguageLfoBorderBinding binding_lang1 = ViewItemLanguageLfoBorderBinding.bind(lang1);

      id = R.id.lang10;
      View lang10 = ViewBindings.findChildViewById(rootView, id);
      if (lang10 == null) {
        break missingId;
      }
      ViewItemLanguageLfoBorderBinding binding_lang10 = ViewItemLanguageLfoBorderBinding.bind(lang10);

      id = R.id.lang11;
      View lang11 = ViewBindings.findChildViewById(rootView, id);
      if (lang11 == null) {
        break missingId;
      }
      ViewItemLanguageLfoBorderBinding binding_lang11 = ViewItemLanguageLfoBorderBinding.bind(lang11);

      id = R.id.lang12;
      View lang12 = ViewBindings.findChildViewById(rootView, id);
      if (lang12 == null) {
        break missingId;
      }
      ViewItemLanguageLfoBorderBinding binding_lang12 = ViewItemLanguageLfoBorderBinding.bind(lang12);

      id = R.id.lang13;
      View lang13 = ViewBindings.findChildViewById(rootView, id);
      if (lang13 == null) {
        break missingId;
      }
      ViewItemLanguageLfoBorderBinding binding_lang13 = ViewItemLanguageLfoBorderBinding.bind(lang13);

      id = R.id.lang14;
      View lang14 = ViewBindings.findChildViewById(rootView, id);
      if (lang14 == null) {
        break missingId;
      }
      ViewItemLanguageLfoBorderBinding binding_lang14 = ViewItemLanguageLfoBorderBinding.bind(lang14);

      id = R.id.lang15;
      View lang15 = ViewBindings.findChildViewById(rootView, id);
      if (lang15 == null) {
        break missingId;
      }
      ViewItemLanguageLfoBorderBinding binding_lang15 = ViewItemLanguageLfoBorderBinding.bind(lang15);

      id = R.id.lang2;
      View lang2 = ViewBindings.findChildViewById(rootView, id);
      if (lang2 == null) {
        break missingId;
      }
      ViewItemLanguageLfoBorderBinding binding_lang2 = ViewItemLanguageLfoBorderBinding.bind(lang2);

      id = R.id.lang3;
      View lang3 = ViewBindings.findChildViewById(rootView, id);
      if (lang3 == null) {
        break missingId;
      }
      ViewItemLanguageLfoBorderBinding binding_lang3 = ViewItemLanguageLfoBorderBinding.bind(lang3);

      id = R.id.lang4;
      View lang4 = ViewBindings.findChildViewById(rootView, id);
      if (lang4 == null) {
        break missingId;
      }
      ViewItemLanguageLfoBorderBinding binding_lang4 = ViewItemLanguageLfoBorderBinding.bind(lang4);

      id = R.id.lang5;
      View lang5 = ViewBindings.findChildViewById(rootView, id);
      if (lang5 == null) {
        break missingId;
      }
      ViewItemLanguageLfoBorderBinding binding_lang5 = ViewItemLanguageLfoBorderBinding.bind(lang5);

      id = R.id.lang6;
      View lang6 = ViewBindings.findChildViewById(rootView, id);
      if (lang6 == null) {
        break missingId;
      }
      ViewItemLanguageLfoBorderBinding binding_lang6 = ViewItemLanguageLfoBorderBinding.bind(lang6);

      id = R.id.lang7;
      View lang7 = ViewBindings.findChildViewById(rootView, id);
      if (lang7 == null) {
        break missingId;
      }
      ViewItemLanguageLfoBorderBinding binding_lang7 = ViewItemLanguageLfoBorderBinding.bind(lang7);

      id = R.id.lang8;
      View lang8 = ViewBindings.findChildViewById(rootView, id);
      if (lang8 == null) {
        break missingId;
      }
      ViewItemLanguageLfoBorderBinding binding_lang8 = ViewItemLanguageLfoBorderBinding.bind(lang8);

      id = R.id.lang9;
      View lang9 = ViewBindings.findChildViewById(rootView, id);
      if (lang9 == null) {
        break missingId;
      }
      ViewItemLanguageLfoBorderBinding binding_lang9 = ViewItemLanguageLfoBorderBinding.bind(lang9);

      // layoutAds is checked last, so it is reported missing only when the headers and all lang
      // items were found.
      id = R.id.layoutAds;
      CardView layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through ctrLayout, again as its own field.
      return new ActivityLfo2Binding((LinearLayout) rootView, ctrLayout, header, binding_header1,
          binding_header3, binding_lang1, binding_lang10, binding_lang11, binding_lang12,
          binding_lang13, binding_lang14, binding_lang15, binding_lang2, binding_lang3,
          binding_lang4, binding_lang5, binding_lang6, binding_lang7, binding_lang8, binding_lang9,
          layoutAds);
    }
    // id still holds the ID from the lookup that broke out. getResourceName expands it to its full
    // resource name, so an absent ad card gives a message ending in id/layoutAds.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate get either a full binding
    // or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
