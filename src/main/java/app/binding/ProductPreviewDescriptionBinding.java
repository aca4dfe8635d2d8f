/*
 * Finds thirteen named child views of the product preview description layout and exposes them as
 * typed final fields, with the layout's ConstraintLayout as root. inflate creates the layout and
 * hands it to bind. bind looks each view up by id in the order the fields are declared and builds
 * the binding only when every lookup succeeds. The first missing id ends the search and becomes an
 * exception naming that id's resource, so a layout that drops or renames a view fails the first
 * time the binding is made.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;

/**
 * Binding for product_preview_description: loadingContainer, fullMonthPriceValue, tvPreviewPriceTitle, tvPreviewPriceValue, tvPreviewShippingPriceTitle, tvPreviewShippingPriceValue, totalPriceValue, totalPriceInfoButton, priceInfoButton, cvPreviewTotalPriceTooltip, cvPreviewPriceTooltip, prorataPriceButton, nextMonthPriceButton under a ConstraintLayout root.
 */
public final class ProductPreviewDescriptionBinding implements ViewBinding {
    /**
     * The inflated layout's root is kept private and reached through getRoot, which returns it
     * typed as a ConstraintLayout rather than a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout loadingContainer;

    @NonNull
    public final TextView fullMonthPriceValue;

    @NonNull
    public final TextView tvPreviewPriceTitle;

    @NonNull
    public final TextView tvPreviewPriceValue;

    @NonNull
    public final TextView tvPreviewShippingPriceTitle;

    @NonNull
    public final TextView tvPreviewShippingPriceValue;

    @NonNull
    public final TextView totalPriceValue;

    @NonNull
    public final ImageView totalPriceInfoButton;

    @NonNull
    public final ImageView priceInfoButton;

    @NonNull
    public final CardView cvPreviewTotalPriceTooltip;

    @NonNull
    public final CardView cvPreviewPriceTooltip;

    @NonNull
    public final TextView prorataPriceButton;

    @NonNull
    public final TextView nextMonthPriceButton;

    private ProductPreviewDescriptionBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout loadingContainer, @NonNull TextView fullMonthPriceValue, @NonNull TextView tvPreviewPriceTitle, @NonNull TextView tvPreviewPriceValue, @NonNull TextView tvPreviewShippingPriceTitle, @NonNull TextView tvPreviewShippingPriceValue, @NonNull TextView totalPriceValue, @NonNull ImageView totalPriceInfoButton, @NonNull ImageView priceInfoButton, @NonNull CardView cvPreviewTotalPriceTooltip, @NonNull CardView cvPreviewPriceTooltip, @NonNull TextView prorataPriceButton, @NonNull TextView nextMonthPriceButton) {
        this.rootView = rootView;
        this.loadingContainer = loadingContainer;
        this.fullMonthPriceValue = fullMonthPriceValue;
        this.tvPreviewPriceTitle = tvPreviewPriceTitle;
        this.tvPreviewPriceValue = tvPreviewPriceValue;
        this.tvPreviewShippingPriceTitle = tvPreviewShippingPriceTitle;
        this.tvPreviewShippingPriceValue = tvPreviewShippingPriceValue;
        this.totalPriceValue = totalPriceValue;
        this.totalPriceInfoButton = totalPriceInfoButton;
        this.priceInfoButton = priceInfoButton;
        this.cvPreviewTotalPriceTooltip = cvPreviewTotalPriceTooltip;
        this.cvPreviewPriceTooltip = cvPreviewPriceTooltip;
        this.prorataPriceButton = prorataPriceButton;
        this.nextMonthPriceButton = nextMonthPriceButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductPreviewDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout
        // parameters from parent without adding it. Attaching is done separately below, so
        // attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.product_preview_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the root whether or not it was attached, so a missing child fails the same
        // way in both cases.
        return bind(root);
    }

    @NonNull
    public static ProductPreviewDescriptionBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so after a break it still holds the id that was
        // not found.
        int id;
        missingId: {
            id = R.id.loadingContainer;
            // Each lookup is cast to the field's widget type. A view with the right id but a
            // different class fails with ClassCastException rather than the missing-view message.
            FrameLayout loadingContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (loadingContainer == null) {
                break missingId;
            }

            id = R.id.fullMonthPriceValue;
            TextView fullMonthPriceValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fullMonthPriceValue == null) {
                break missingId;
            }

            id = R.id.tvPreviewPriceTitle;
            TextView tvPreviewPriceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewPriceTitle == null) {
                break missingId;
            }

            id = R.id.tvPreviewPriceValue;
            TextView tvPreviewPriceValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewPriceValue == null) {
                break missingId;
            }

            id = R.id.tvPreviewShippingPriceTitle;
            TextView tvPreviewShippingPriceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewShippingPriceTitle == null) {
                break missingId;
            }

            id = R.id.tvPreviewShippingPriceValue;
            TextView tvPreviewShippingPriceValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewShippingPriceValue == null) {
                break missingId;
            }

            id = R.id.totalPriceValue;
            TextView totalPriceValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalPriceValue == null) {
                break missingId;
            }

            id = R.id.totalPriceInfoButton;
            ImageView totalPriceInfoButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (totalPriceInfoButton == null) {
                break missingId;
            }

            id = R.id.priceInfoButton;
            ImageView priceInfoButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (priceInfoButton == null) {
                break missingId;
            }

            id = R.id.cvPreviewTotalPriceTooltip;
            CardView cvPreviewTotalPriceTooltip = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvPreviewTotalPriceTooltip == null) {
                break missingId;
            }

            id = R.id.cvPreviewPriceTooltip;
            CardView cvPreviewPriceTooltip = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvPreviewPriceTooltip == null) {
                break missingId;
            }

            id = R.id.prorataPriceButton;
            TextView prorataPriceButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (prorataPriceButton == null) {
                break missingId;
            }

            id = R.id.nextMonthPriceButton;
            TextView nextMonthPriceButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nextMonthPriceButton == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned a view. The cast of rootView means
            // bind also requires the root itself to be a ConstraintLayout.
            return new ProductPreviewDescriptionBinding((ConstraintLayout) rootView, loadingContainer, fullMonthPriceValue, tvPreviewPriceTitle, tvPreviewPriceValue, tvPreviewShippingPriceTitle, tvPreviewShippingPriceValue, totalPriceValue, totalPriceInfoButton, priceInfoButton, cvPreviewTotalPriceTooltip, cvPreviewPriceTooltip, prorataPriceButton, nextMonthPriceButton);
        }
        // getResourceName turns the numeric id into its package:type/entry name. For example, if
        // every view before totalPriceValue was found but that one was not, the name ends in
        // id/totalPriceValue.
        String missingId = rootView.getResources().getResourceName(id);
        // This exception is not caught inside bind, so a layout lacking a required view fails in
        // whoever called inflate or bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
