/*
 * Wraps the product preview error layout, a FrameLayout root holding one retry button, and exposes
 * that button as a typed field. inflate builds the layout and passes it to bind, which looks the
 * button up by id and either returns the binding or throws naming the id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdatec.designsystem.view.button.PrimaryButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;

/**
 * Binding for product_preview_error: retryButton under a FrameLayout root.
 */
public final class ProductPreviewErrorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PrimaryButton retryButton;

    private ProductPreviewErrorBinding(@NonNull FrameLayout rootView, @NonNull PrimaryButton retryButton) {
        this.rootView = rootView;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductPreviewErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent only to get its layout parameters. It is added by
        // hand below when attachToParent is set, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.product_preview_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductPreviewErrorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.retryButton;
            // The found view is cast to PrimaryButton, so a view of another class with this id
            // fails with ClassCastException instead of the missing-view error.
            PrimaryButton retryButton = (PrimaryButton) ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            return new ProductPreviewErrorBinding((FrameLayout) rootView, retryButton);
        }
        // With a single lookup, id can only be R.id.retryButton when this line runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
