/*
 * Connects the view_textview_with_error layout to typed fields. inflate builds the layout and
 * hands its root to bind, which looks up the text, icon and error views by id. A binding is
 * returned only when all three are found and the root is a ConstraintLayout; otherwise bind
 * throws. The fields are final and set once, so each binding mirrors one inflated view tree.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.designsystem.R;

/**
 * Binding for view_textview_with_error: text, iconImage, errorText under a ConstraintLayout root.
 */
public final class ViewTextviewWithErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView text;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView errorText;

    private ViewTextviewWithErrorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text, @NonNull ImageView iconImage, @NonNull TextView errorText) {
        this.rootView = rootView;
        this.text = text;
        this.iconImage = iconImage;
        this.errorText = errorText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTextviewWithErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so that bind gets the layout's own root rather than
        // the parent. Attaching is done afterwards by addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_textview_with_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTextviewWithErrorBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends every missing view to one shared error path. id holds the last
        // id tried, so the message names the first view that was absent.
        missingId: {
            id = R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.iconImage;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.errorText;
            TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            // The root is cast as well. A root that is not a ConstraintLayout fails here with a
            // ClassCastException.
            return new ViewTextviewWithErrorBinding((ConstraintLayout) rootView, text, iconImage, errorText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
