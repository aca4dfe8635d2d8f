/*
 * Binds the view_park_now_button layout. inflate creates the tree, and bind checks that its
 * ConstraintLayout root holds an image view and two text views under fixed ids, throwing a
 * NullPointerException that names the first one absent. The resulting binding holds the root
 * twice: once as the private rootView behind getRoot, and once as the public layout field.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.designsystem.R;

/**
 * The `ParkNowButtonBinding` class is a utility class for working with parking button views in Android
 * development that handles inflating and binding the views.
 */
public final class ParkNowButtonBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Not found by id; bind fills it by casting the root, so it is the same view that getRoot
     * returns.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout;

    @androidx.annotation.NonNull
    public final android.widget.ImageView locationImageView;

    @androidx.annotation.NonNull
    public final android.widget.TextView locationTextView;

    @androidx.annotation.NonNull
    public final android.widget.TextView parkNowTextView;

    private ParkNowButtonBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout layout, @androidx.annotation.NonNull android.widget.ImageView locationImageView, @androidx.annotation.NonNull android.widget.TextView locationTextView, @androidx.annotation.NonNull android.widget.TextView parkNowTextView) {
        this.rootView = rootView;
        this.layout = layout;
        this.locationImageView = locationImageView;
        this.locationTextView = locationTextView;
        this.parkNowTextView = parkNowTextView;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent is passed to the inflater only for layout parameters. If attachToParent is true,
     * parent must be non-null because addView is called on it.
     */
    @androidx.annotation.NonNull
    public static ParkNowButtonBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.view_park_now_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ParkNowButtonBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // The cast comes first, so a root of the wrong type throws a ClassCastException before
            // any child is searched.
            androidx.constraintlayout.widget.ConstraintLayout layout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

            // The three lookups run in this fixed order. If both location ids are absent, only
            // location_image_view is reported, because the block is left at the first null.
            id = R.id.location_image_view;
            android.widget.ImageView locationImageView = ViewBindings.findChildViewById(rootView, id);
            if (locationImageView == null) {
                break missingId;
            }

            id = R.id.location_text_view;
            android.widget.TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
            if (locationTextView == null) {
                break missingId;
            }

            id = R.id.park_now_text_view;
            android.widget.TextView parkNowTextView = ViewBindings.findChildViewById(rootView, id);
            if (parkNowTextView == null) {
                break missingId;
            }

            return new ParkNowButtonBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, layout,
                    locationImageView, locationTextView, parkNowTextView);
        }
        // Reached only through a break, so id names the lookup that failed. The readable name
        // comes from the root's Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
