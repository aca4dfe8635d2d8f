/*
 * Binds a toolbar layout whose LinearLayout root holds a title TextView, a SecondaryButton and an
 * IndigoToolbar. The root is also exposed as contentLayout, so rootView and contentLayout are the
 * same object. bind throws naming the first child it cannot find, and the inflate overloads
 * inflate the layout, attach it when asked and bind it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.designsystem.view.button.SecondaryButton;
import com.evdatec.designsystem.view.toolbar.IndigoToolbar;

public final class ToolbarLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    /**
     * Same object as the root: bind fills it from a cast of the root, not from an id lookup.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final IndigoToolbar toolbar;

    @NonNull
    public final SecondaryButton actionButton;

    /**
     * Private and called only from bind, which passes the root twice, once as rootView and once as
     * contentLayout.
     */
    private ToolbarLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull TextView titleText, @NonNull SecondaryButton actionButton, @NonNull IndigoToolbar toolbar) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ToolbarLayoutBinding bind(@NonNull View rootView) {
        // The root layout doubles as the content layout
        LinearLayout contentLayout = (LinearLayout) rootView;

        // The root was already cast above, before any lookup. Unlike in the other bindings, a root
        // that is not a LinearLayout throws ClassCastException even when all children exist.
        int id;
        missingId: {
            id = 2131363249;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = 2131363260;
                // The generic lookup takes SecondaryButton from the variable type, so a view of
                // another class at this id fails with ClassCastException at this assignment.
                SecondaryButton actionButton = ViewBindings.findChildViewById(rootView, id);
                if (actionButton != null) {
                    // Same id that ChartScreenBinding2 uses for its toolbar. It is the last check
                    // here, so its id 2131363487 is reported only when the title and button both
                    // exist.
                    id = 2131363487;
                    IndigoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        // rootView is cast again here; it is the same object already held as
                        // contentLayout.
                        return new ToolbarLayoutBinding((LinearLayout) rootView, contentLayout, titleText, actionButton, toolbar);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, leaving the view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                               ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns this layout's own root; a given parent only supplies layout
        // params, and attaching below needs it to be non-null.
        View root = inflater.inflate(2131558441, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind received, the same object as contentLayout.
        return rootView;
    }
}
