/*
 * Binds the view_promo_code layout. inflate creates the tree, and bind finds fourteen children of
 * the ConstraintLayout root by id: a StatefulButton, a PromoTextLayout, image views, text views,
 * plain views and a FrameLayout. bind then builds the binding through the private constructor. The
 * first id with no matching view stops the search and is reported in a NullPointerException. Field
 * names, id names and constructor parameter names do not all match, and the constructor takes its
 * arguments in id order rather than field order. Each field is tied to the right view only by the
 * argument order in bind.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.designsystem.R;

/**
 * The `PromoCodeBinding` class is a utility class for working with promo code views in Android
 * development that handles inflating and binding the views.
 */
public final class PromoCodeBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Filled from the id btnPromoCodeAdd.
     */
    @androidx.annotation.NonNull
    public final com.evdatec.designsystem.view.button.StatefulButton promoCodeAddButton;

    /**
     * Filled from the id tilPromoCodeEditText and typed as PromoTextLayout, not as a plain text
     * field.
     */
    @androidx.annotation.NonNull
    public final com.evdatec.designsystem.view.PromoTextLayout promoCodeEditText;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvPromoCodeApplied;

    /**
     * Filled from vPromoCodeBackground. This field and promoCodeCollapsedBackground are typed as
     * plain View, so only View methods are available on them without a cast.
     */
    @androidx.annotation.NonNull
    public final android.view.View promoCodeBackground;

    @androidx.annotation.NonNull
    public final android.view.View promoCodeCollapsedBackground;

    @androidx.annotation.NonNull
    public final android.widget.ImageView ivPromoCodeCheck;

    @androidx.annotation.NonNull
    public final android.widget.ImageView ivPromoCodeCollapse;

    /**
     * Filled from vPromoCodeColoredColumn; like the two background views, it is a plain View.
     */
    @androidx.annotation.NonNull
    public final android.view.View vPromoCodeColoredColumn;

    @androidx.annotation.NonNull
    public final android.widget.ImageView ivPromoCodeExpand;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvPromoCodeError;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvPromoCodeQuestionClose;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvPromoCodeQuestionOpen;

    @androidx.annotation.NonNull
    public final android.widget.TextView tvPromoCodeSuccess;

    /**
     * Declared last but passed second to the constructor. It is found under
     * flPromoCodeRootBackground and is a FrameLayout child, separate from the ConstraintLayout
     * root that getRoot returns.
     */
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout promoCodeRootBackground;

    /**
     * Parameter order follows the id order used in bind, not the field order above, and the
     * parameters drop the iv, tv and v prefixes that the fields carry. Five parameters are
     * TextViews and three are ImageViews, so swapping two of the same type would compile and bind
     * the wrong view.
     */
    private PromoCodeBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull com.evdatec.designsystem.view.button.StatefulButton promoCodeAddButton, @androidx.annotation.NonNull android.widget.FrameLayout promoCodeRootBackground, @androidx.annotation.NonNull android.widget.ImageView promoCodeCheck, @androidx.annotation.NonNull android.widget.ImageView promoCodeCollapse, @androidx.annotation.NonNull android.widget.ImageView promoCodeExpand, @androidx.annotation.NonNull com.evdatec.designsystem.view.PromoTextLayout promoCodeEditText, @androidx.annotation.NonNull android.widget.TextView promoCodeApplied, @androidx.annotation.NonNull android.widget.TextView promoCodeError, @androidx.annotation.NonNull android.widget.TextView promoCodeQuestionClose, @androidx.annotation.NonNull android.widget.TextView promoCodeQuestionOpen, @androidx.annotation.NonNull android.widget.TextView promoCodeSuccess, @androidx.annotation.NonNull android.view.View promoCodeBackground, @androidx.annotation.NonNull android.view.View promoCodeCollapsedBackground, @androidx.annotation.NonNull android.view.View promoCodeColoredColumn) {
        this.rootView = rootView;
        this.promoCodeAddButton = promoCodeAddButton;
        this.promoCodeRootBackground = promoCodeRootBackground;
        this.ivPromoCodeCheck = promoCodeCheck;
        this.ivPromoCodeCollapse = promoCodeCollapse;
        this.ivPromoCodeExpand = promoCodeExpand;
        this.promoCodeEditText = promoCodeEditText;
        this.tvPromoCodeApplied = promoCodeApplied;
        this.tvPromoCodeError = promoCodeError;
        this.tvPromoCodeQuestionClose = promoCodeQuestionClose;
        this.tvPromoCodeQuestionOpen = promoCodeQuestionOpen;
        this.tvPromoCodeSuccess = promoCodeSuccess;
        this.promoCodeBackground = promoCodeBackground;
        this.promoCodeCollapsedBackground = promoCodeCollapsedBackground;
        this.vPromoCodeColoredColumn = promoCodeColoredColumn;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * If attachToParent is true, parent must be non-null because addView is called on it.
     * Otherwise parent only shapes the root's layout parameters.
     */
    @androidx.annotation.NonNull
    public static PromoCodeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.view_promo_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The fourteen lookups run in the alphabetical order of their id names, which is also the
     * constructor's parameter order. A layout that lacks several of these ids reports only the
     * earliest one in that sequence.
     */
    @androidx.annotation.NonNull
    public static PromoCodeBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = R.id.btnPromoCodeAdd;
            com.evdatec.designsystem.view.button.StatefulButton promoCodeAddButton = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeAddButton == null) {
                break missingId;
            }

            id = R.id.flPromoCodeRootBackground;
            android.widget.FrameLayout promoCodeRootBackground = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeRootBackground == null) {
                break missingId;
            }

            id = R.id.ivPromoCodeCheck;
            android.widget.ImageView promoCodeCheck = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeCheck == null) {
                break missingId;
            }

            id = R.id.ivPromoCodeCollapse;
            android.widget.ImageView promoCodeCollapse = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeCollapse == null) {
                break missingId;
            }

            id = R.id.ivPromoCodeExpand;
            android.widget.ImageView promoCodeExpand = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeExpand == null) {
                break missingId;
            }

            // Example: if this lookup fails, id is left at R.id.tilPromoCodeEditText, and the
            // exception names that id even though the field is called promoCodeEditText.
            id = R.id.tilPromoCodeEditText;
            com.evdatec.designsystem.view.PromoTextLayout promoCodeEditText = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeEditText == null) {
                break missingId;
            }

            id = R.id.tvPromoCodeApplied;
            android.widget.TextView promoCodeApplied = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeApplied == null) {
                break missingId;
            }

            id = R.id.tvPromoCodeError;
            android.widget.TextView promoCodeError = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeError == null) {
                break missingId;
            }

            id = R.id.tvPromoCodeQuestionClose;
            android.widget.TextView promoCodeQuestionClose = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeQuestionClose == null) {
                break missingId;
            }

            id = R.id.tvPromoCodeQuestionOpen;
            android.widget.TextView promoCodeQuestionOpen = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeQuestionOpen == null) {
                break missingId;
            }

            id = R.id.tvPromoCodeSuccess;
            android.widget.TextView promoCodeSuccess = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeSuccess == null) {
                break missingId;
            }

            // The last three lookups return plain Views, so any view type in the layout under
            // these ids satisfies them.
            id = R.id.vPromoCodeBackground;
            android.view.View promoCodeBackground = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeBackground == null) {
                break missingId;
            }

            id = R.id.vPromoCodeCollapsedBackground;
            android.view.View promoCodeCollapsedBackground = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeCollapsedBackground == null) {
                break missingId;
            }

            id = R.id.vPromoCodeColoredColumn;
            android.view.View promoCodeColoredColumn = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeColoredColumn == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly. The root is cast only
            // here, after all lookups succeed, so a root that is not a ConstraintLayout still
            // fails with a ClassCastException even when every id is present.
            return new PromoCodeBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, promoCodeAddButton,
                    promoCodeRootBackground, promoCodeCheck, promoCodeCollapse, promoCodeExpand, promoCodeEditText,
                    promoCodeApplied, promoCodeError, promoCodeQuestionClose, promoCodeQuestionOpen, promoCodeSuccess,
                    promoCodeBackground, promoCodeCollapsedBackground, promoCodeColoredColumn);
        }
        // getResourceName gives the full name of the id held at the break. id is always assigned
        // at this point, because every break follows an assignment to it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
