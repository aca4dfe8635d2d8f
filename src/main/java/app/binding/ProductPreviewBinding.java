/*
 * Binds R.layout.product_preview, a ConstraintLayout screen with a product RecyclerView, content
 * and error groups, a progress bar, an error view, a toolbar, a divider and two buttons. inflate
 * creates the layout detached and hands it to bind. bind resolves nine children by ID in a fixed
 * order and throws on the first absent one. The one-argument inflate passes no parent and no
 * attachment. Several fields carry names that differ from the IDs they come from, so the ID used
 * in bind is the place to check which view a field holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;
import com.evdatec.designsystem.view.button.PrimaryButton;
import com.evdatec.designsystem.view.button.TransparentButton;
import com.evdatec.designsystem.view.toolbar.IndigoToolbar;
import com.evdatec.ui.subscriptionpreview.view.ProductPreviewErrorView;

public final class ProductPreviewBinding implements ViewBinding {
    public final PrimaryButton actionButton;
    public final TransparentButton closeButton;
    /**
     * Bound from content_group, while errorGroup comes from error_group; both are Group, so only
     * the argument order in bind keeps them apart.
     */
    public final Group gMostPopularProductList;

    private final ConstraintLayout rootView;
    public final Group errorGroup;
    /**
     * Bound from error_view.
     */
    public final ProductPreviewErrorView ppeProductLoadingError;
    public final View divider;
    /**
     * Bound from product_preview_progress_bar.
     */
    public final ProgressBar gMostPopularProductProgressBar;
    public final RecyclerView productList;
    public final IndigoToolbar toolbar;

    /**
     * Parameter order differs from field order: the two Group arguments come first as content then
     * error, and the TransparentButton and divider come last.
     */
    private ProductPreviewBinding(ConstraintLayout constraintLayout, Group group, Group group2, ProgressBar progressBar, PrimaryButton primaryButton, ProductPreviewErrorView productPreviewErrorView, RecyclerView recyclerView, IndigoToolbar indigoToolbar, TransparentButton transparentButton, View view) {
        this.rootView = constraintLayout;
        this.gMostPopularProductList = group;
        this.errorGroup = group2;
        this.gMostPopularProductProgressBar = progressBar;
        this.actionButton = primaryButton;
        this.ppeProductLoadingError = productPreviewErrorView;
        this.productList = recyclerView;
        this.toolbar = indigoToolbar;
        this.closeButton = transparentButton;
        this.divider = view;
    }

    public static ProductPreviewBinding bind(View view) {
        // id tracks the current lookup; if action_button is missing, for instance, the message
        // names action_button, and error_view and the later IDs are never searched.
        int id = R.id.content_group;
        Group group = (Group) ViewBindings.findChildViewById(view, R.id.content_group);
        if (group != null) {
            id = R.id.error_group;
            Group group2 = (Group) ViewBindings.findChildViewById(view, R.id.error_group);
            if (group2 != null) {
                id = R.id.product_preview_progress_bar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.product_preview_progress_bar);
                if (progressBar != null) {
                    id = R.id.action_button;
                    PrimaryButton primaryButton = (PrimaryButton) ViewBindings.findChildViewById(view, R.id.action_button);
                    if (primaryButton != null) {
                        id = R.id.error_view;
                        ProductPreviewErrorView productPreviewErrorView = (ProductPreviewErrorView) ViewBindings.findChildViewById(view, R.id.error_view);
                        if (productPreviewErrorView != null) {
                            id = R.id.product_list;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.product_list);
                            if (recyclerView != null) {
                                id = R.id.product_preview_toolbar;
                                IndigoToolbar indigoToolbar = (IndigoToolbar) ViewBindings.findChildViewById(view, R.id.product_preview_toolbar);
                                if (indigoToolbar != null) {
                                    id = R.id.close_button;
                                    TransparentButton transparentButton = (TransparentButton) ViewBindings.findChildViewById(view, R.id.close_button);
                                    if (transparentButton != null) {
                                        id = R.id.product_preview_divider;
                                        // The divider lookup is not cast, so it accepts any view
                                        // carrying product_preview_divider.
                                        View dividerView = ViewBindings.findChildViewById(view, R.id.product_preview_divider);
                                        if (dividerView != null) {
                                            // The root cast runs last; a root that is not a
                                            // ConstraintLayout throws ClassCastException here
                                            // instead of the missing-view exception.
                                            return new ProductPreviewBinding((ConstraintLayout) view, group, group2, progressBar, primaryButton, productPreviewErrorView, recyclerView, indigoToolbar, transparentButton, dividerView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ProductPreviewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ProductPreviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true with a null viewGroup throws NullPointerException at addView; the
        // one-argument overload avoids that by passing false.
        View inflate = layoutInflater.inflate(R.layout.product_preview, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
