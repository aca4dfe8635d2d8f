/*
 * Binds a list screen layout rooted in a ConstraintLayout: a close button, a divider view, a
 * RecyclerView and a TextView. bind checks them in that order and throws on the first one it
 * cannot find. inflate inflates the layout, attaches it on request and binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerScreenBinding2 implements ViewBinding {
    @NonNull
    public final Button closeButton;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final View dividerView;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private; bind is the only caller, and every argument has passed its null check by then.
     */
    private RecyclerScreenBinding2(@NonNull ConstraintLayout rootView,
                                   @NonNull Button closeButton,
                                   @NonNull View dividerView,
                                   @NonNull RecyclerView itemList,
                                   @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.dividerView = dividerView;
        this.itemList = itemList;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Worked case: with the close button and divider present but the RecyclerView absent, control
     * falls out with id 2131363147 and the exception names that resource.
     */
    @NonNull
    public static RecyclerScreenBinding2 bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be reported by name
        int id;
        missingId: {
            id = 2131362101;
            Button closeButton = (Button)ViewBindings.findChildViewById(rootView, id);
            if (closeButton != null) {
                id = 2131362312;
                // The divider is accepted as any View with no cast; only its absence fails.
                View dividerView = ViewBindings.findChildViewById(rootView, id);
                if (dividerView != null) {
                    id = 2131363147;
                    RecyclerView itemList = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                    if (itemList != null) {
                        id = 2131363456;
                        TextView emptyText = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (emptyText != null) {
                            // The root is cast to ConstraintLayout only after all four children
                            // are found.
                            return new RecyclerScreenBinding2((ConstraintLayout) rootView, closeButton, dividerView, itemList, emptyText);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecyclerScreenBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as this layout's root. The optional addView
        // below needs a non-null parent.
        View view = inflater.inflate(2131558532, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
