/*
 * Binds the item_quicksum layout: a root LinearLayout with two ImageView children, imgFile and
 * imgMore, and two TextView children, tvTime and tvTitle, held in final fields. inflate inflates
 * the layout and calls bind. bind looks up the four ids in the order imgFile, imgMore, tvTime,
 * tvTitle and calls the private constructor only when all four exist. The first id that cannot be
 * found is turned into its resource name and thrown as a NullPointerException.
 */
package com.ixranix.simplecalculator.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.simplecalculator.calculator.R;

public final class ItemQuicksumBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgFile;

    @NonNull
    public final ImageView imgMore;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Reached only from bind, so every argument has already passed a null check.
     */
    private ItemQuicksumBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFile,
            @NonNull ImageView imgMore, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgFile = imgFile;
        this.imgMore = imgMore;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQuicksumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuicksumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent without attaching, so root is the layout's own root; the
        // optional attach follows separately.
        View root = inflater.inflate(R.layout.item_quicksum, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQuicksumBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // A break anywhere jumps to the throw below with id set to the failed lookup. For example,
        // a layout lacking tvTime breaks at the third step, and tvTitle is never looked up.
        missingId: {
            id = R.id.imgFile;
            ImageView imgFile = ViewBindings.findChildViewById(rootView, id);
            if (imgFile == null) {
                break missingId;
            }

            id = R.id.imgMore;
            ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
            if (imgMore == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemQuicksumBinding((LinearLayout) rootView, imgFile, imgMore, tvTime,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
