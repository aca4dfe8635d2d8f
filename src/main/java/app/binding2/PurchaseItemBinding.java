/*
 * Binds the view_purchase_item layout. inflate creates the tree with the given inflater and passes
 * its root to bind, which resolves four text views and three image views under the
 * ConstraintLayout root by id. The lookups stop at the first id with no view and throw a
 * NullPointerException carrying that id's resource name. Otherwise the private constructor stores
 * all seven views and the root in final fields.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.designsystem.R;

/**
 * The `PurchaseItemBinding` class is a utility class for working with purchase item views in Android
 * development that handles inflating and binding the views.
 */
public final class PurchaseItemBinding implements ViewBinding {
    /**
     * Reached only through getRoot, which narrows the return type to ConstraintLayout.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.TextView emptyTextView;

    @androidx.annotation.NonNull
    public final android.widget.ImageView expandImageView;

    @androidx.annotation.NonNull
    public final android.widget.ImageView iconImageView;

    @androidx.annotation.NonNull
    public final android.widget.TextView labelTextView;

    @androidx.annotation.NonNull
    public final android.widget.ImageView lockImageView;

    @androidx.annotation.NonNull
    public final android.widget.TextView primaryTextView;

    @androidx.annotation.NonNull
    public final android.widget.TextView secondaryTextView;

    /**
     * The four text views share one type, as do the three image views, so the argument order in
     * bind must match this signature exactly. A swap would compile and tie a field to the wrong
     * view.
     */
    private PurchaseItemBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.widget.TextView emptyTextView, @androidx.annotation.NonNull android.widget.ImageView expandImageView, @androidx.annotation.NonNull android.widget.ImageView iconImageView, @androidx.annotation.NonNull android.widget.TextView labelTextView, @androidx.annotation.NonNull android.widget.ImageView lockImageView, @androidx.annotation.NonNull android.widget.TextView primaryTextView, @androidx.annotation.NonNull android.widget.TextView secondaryTextView) {
        this.rootView = rootView;
        this.emptyTextView = emptyTextView;
        this.expandImageView = expandImageView;
        this.iconImageView = iconImageView;
        this.labelTextView = labelTextView;
        this.lockImageView = lockImageView;
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * If attachToParent is true, parent must be non-null because addView is called on it. With
     * attachToParent false, the returned root is left detached for the caller to add.
     */
    @androidx.annotation.NonNull
    public static PurchaseItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.view_purchase_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups follow the alphabetical order of the id names, which matches the constructor's
     * parameters. findChildViewById returns null instead of throwing when an id is absent, and the
     * break checks rely on that.
     */
    @androidx.annotation.NonNull
    public static PurchaseItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = R.id.empty_text_view;
            android.widget.TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
            if (emptyTextView == null) {
                break missingId;
            }

            id = R.id.expand_image_view;
            android.widget.ImageView expandImageView = ViewBindings.findChildViewById(rootView, id);
            if (expandImageView == null) {
                break missingId;
            }

            id = R.id.icon_image_view;
            android.widget.ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            id = R.id.label_text_view;
            android.widget.TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
            if (labelTextView == null) {
                break missingId;
            }

            // Example: with empty_text_view through label_text_view present but lock_image_view
            // absent, id is R.id.lock_image_view at the break. primary_text_view and
            // secondary_text_view are never searched.
            id = R.id.lock_image_view;
            android.widget.ImageView lockImageView = ViewBindings.findChildViewById(rootView, id);
            if (lockImageView == null) {
                break missingId;
            }

            id = R.id.primary_text_view;
            android.widget.TextView primaryTextView = ViewBindings.findChildViewById(rootView, id);
            if (primaryTextView == null) {
                break missingId;
            }

            id = R.id.secondary_text_view;
            android.widget.TextView secondaryTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondaryTextView == null) {
                break missingId;
            }

            // The root is cast only after all seven lookups succeed, so a wrong root type surfaces
            // as a ClassCastException, not as a missing id.
            return new PurchaseItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, emptyTextView,
                    expandImageView, iconImageView, labelTextView, lockImageView, primaryTextView, secondaryTextView);
        }
        // Reached only after a break, with id naming the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
