/*
 * Binds the view_park_again_button layout to public final fields. Its ConstraintLayout root holds
 * two text views, an image view, a progress bar and a constraint Group. inflate creates the tree
 * and passes its root to bind. bind resolves those five children by id in a fixed order, throws a
 * NullPointerException naming the first one absent, and otherwise calls the private constructor.
 * The layout field is not looked up; it is the root itself.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.designsystem.R;

/**
 * The `ParkAgainButtonBinding` class is a utility class for working with parking button views in
 * Android development that handles inflating and binding the views.
 */
public final class ParkAgainButtonBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, because bind fills it by casting rootView rather than by
     * an id lookup.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout;

    @androidx.annotation.NonNull
    public final android.widget.TextView locationTextView;

    /**
     * A ConstraintLayout Group is a helper that references sibling views by id, so changing its
     * visibility changes those views. It must still be present under the root for bind to succeed.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group parkAgainContent;

    @androidx.annotation.NonNull
    public final android.widget.ImageView parkAgainIcon;

    @androidx.annotation.NonNull
    public final android.widget.ProgressBar parkAgainProgress;

    @androidx.annotation.NonNull
    public final android.widget.TextView parkAgainTextView;

    private ParkAgainButtonBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout layout, @androidx.annotation.NonNull android.widget.TextView locationTextView, @androidx.annotation.NonNull androidx.constraintlayout.widget.Group parkAgainContent, @androidx.annotation.NonNull android.widget.ImageView parkAgainIcon, @androidx.annotation.NonNull android.widget.ProgressBar parkAgainProgress, @androidx.annotation.NonNull android.widget.TextView parkAgainTextView) {
        this.rootView = rootView;
        this.layout = layout;
        this.locationTextView = locationTextView;
        this.parkAgainContent = parkAgainContent;
        this.parkAgainIcon = parkAgainIcon;
        this.parkAgainProgress = parkAgainProgress;
        this.parkAgainTextView = parkAgainTextView;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     * Otherwise parent only supplies layout parameters to the inflater.
     */
    @androidx.annotation.NonNull
    public static ParkAgainButtonBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.view_park_again_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ParkAgainButtonBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // This cast runs before any lookup. A root that is not a ConstraintLayout therefore
            // fails with a ClassCastException before any missing child could be reported.
            androidx.constraintlayout.widget.ConstraintLayout layout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

            id = R.id.location_text_view;
            android.widget.TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
            if (locationTextView == null) {
                break missingId;
            }

            id = R.id.park_again_content;
            androidx.constraintlayout.widget.Group parkAgainContent = ViewBindings.findChildViewById(rootView, id);
            if (parkAgainContent == null) {
                break missingId;
            }

            // The id and the field have different names here (park_again_iv holds the view stored
            // in parkAgainIcon). When editing the layout, search for the id, not the field name.
            id = R.id.park_again_iv;
            android.widget.ImageView parkAgainIcon = ViewBindings.findChildViewById(rootView, id);
            if (parkAgainIcon == null) {
                break missingId;
            }

            id = R.id.park_again_progress;
            android.widget.ProgressBar parkAgainProgress = ViewBindings.findChildViewById(rootView, id);
            if (parkAgainProgress == null) {
                break missingId;
            }

            id = R.id.park_again_text_view;
            android.widget.TextView parkAgainTextView = ViewBindings.findChildViewById(rootView, id);
            if (parkAgainTextView == null) {
                break missingId;
            }

            // rootView is cast a second time here, so the rootView and layout arguments are one
            // object.
            return new ParkAgainButtonBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, layout,
                    locationTextView, parkAgainContent, parkAgainIcon, parkAgainProgress, parkAgainTextView);
        }
        // id still holds the id tried last. For example, if the park_again_progress lookup
        // returned null, id is R.id.park_again_progress, and getResourceName renders it as a full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
