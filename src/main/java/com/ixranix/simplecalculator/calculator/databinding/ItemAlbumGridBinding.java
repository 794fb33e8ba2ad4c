/*
 * Wraps the album grid item layout so callers get its child views as typed fields instead of
 * looking them up by ID. Both inflate overloads build the view tree from R.layout.item_album_grid
 * and pass it to bind. bind looks up the card, thumbnail image, name text and viewEmpty views and
 * stores them in final fields. A caller either inflates a fresh item or binds a view it already
 * has, then reads the public fields and uses getRoot as the item's view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

public final class ItemAlbumGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardThumbnail;

  @NonNull
  public final ImageView imageThumbnail;

  @NonNull
  public final TextView textName;

  @NonNull
  public final View viewEmpty;

  private ItemAlbumGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardThumbnail, @NonNull ImageView imageThumbnail,
      @NonNull TextView textName, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.cardThumbnail = cardThumbnail;
    this.imageThumbnail = imageThumbnail;
    this.textName = textName;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root is inflated without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent but never attaches here, so the parent can supply layout params
    // for the root while the returned view stays the item root rather than the parent. Any
    // attachment happens in the next step.
    View root = inflater.inflate(R.layout.item_album_grid, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumGridBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so when a break leaves the labeled block, it names
    // exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.cardThumbnail;
      CardView cardThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (cardThumbnail == null) {
        break missingId;
      }

      id = R.id.imageThumbnail;
      ImageView imageThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageThumbnail == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemAlbumGridBinding((ConstraintLayout) rootView, cardThumbnail, imageThumbnail,
          textName, viewEmpty);
    }
    // If textName is absent, for example, id is still R.id.textName, and the message carries that
    // resource's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
