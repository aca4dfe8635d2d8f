/*
 * Binds a design-system merge layout that contributes a button and a progress bar to a parent
 * view. A merge layout has no root of its own, so inflate needs a non-null parent, inflates into
 * it, and binds against that parent. getRoot therefore returns the caller's ViewGroup rather than
 * a newly created view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.designsystem.R;

/**
 * Binding for view_button_base: baseButton, baseButtonProgressBar under a merge root.
 */
public final class ViewButtonBaseBinding implements ViewBinding {
    /**
     * The root is typed as plain View because it is whatever container the merged views were added
     * to.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final Button baseButton;

    @NonNull
    public final ProgressBar baseButtonProgressBar;

    private ViewButtonBaseBinding(@NonNull View rootView, @NonNull Button baseButton, @NonNull ProgressBar baseButtonProgressBar) {
        this.rootView = rootView;
        this.baseButton = baseButton;
        this.baseButtonProgressBar = baseButtonProgressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Unlike the other inflate methods, this one has no attachToParent flag; the views are always
     * added to parent.
     */
    @NonNull
    public static ViewButtonBaseBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A merge layout: its views go straight into parent, which becomes the root.
        inflater.inflate(R.layout.view_button_base, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewButtonBaseBinding bind(@NonNull View rootView) {
        // id follows the lookup in progress, so the message after the block names whichever of the
        // two views was not found.
        int id;
        missingId: {
            id = R.id.baseButton;
            Button baseButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (baseButton == null) {
                break missingId;
            }

            id = R.id.baseButtonProgressBar;
            ProgressBar baseButtonProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (baseButtonProgressBar == null) {
                break missingId;
            }

            // rootView is passed through without a cast, so any parent that contains both views is
            // accepted.
            return new ViewButtonBaseBinding(rootView, baseButton, baseButtonProgressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
