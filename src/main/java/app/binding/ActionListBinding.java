/*
 * Binds the action list layout, resource 2131558684. bind looks up four children and a toolbar by
 * id, treats rootView itself as the RelativeLayout root and footer, and hands everything to the
 * private constructor. A null lookup ends in a NullPointerException naming the id that failed.
 * Both inflate overloads create a new root and pass it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.designsystem.view.toolbar.IndigoToolbar;

public final class ActionListBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Same object as footerLayout, because bind casts the one rootView for both.
     */
    private final RelativeLayout rootView;
    public final Button actionButton;
    public final RelativeLayout contentLayout;
    /**
     * Holds the FrameLayout bind finds under 2131361852, received through the constructor's
     * frameContainer parameter.
     */
    public final FrameLayout accountCreditCardsProgressbar;
    public final RecyclerView recyclerView;
    /**
     * Not looked up by id. It is rootView cast to RelativeLayout.
     */
    public final RelativeLayout footerLayout;
    public final IndigoToolbar toolbar;

    private ActionListBinding(RelativeLayout rootView, Button actionButton,
                              RelativeLayout contentLayout, FrameLayout frameContainer,
                              RecyclerView recyclerView, RelativeLayout footerLayout,
                              IndigoToolbar toolbar) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.accountCreditCardsProgressbar = frameContainer;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
        this.toolbar = toolbar;
    }

    public static ActionListBinding bind(View rootView) {
        // Leaving the block early reports the id of the first missing child view.
        int id;
        missingId: {
            id = 2131361850;
            Button actionButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131361850);
            if (actionButton != null) {
                id = 2131361851;
                RelativeLayout contentLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131361851);
                if (contentLayout != null) {
                    id = 2131361852;
                    FrameLayout frameContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131361852);
                    if (frameContainer != null) {
                        id = 2131361853;
                        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131361853);
                        if (recyclerView != null) {
                            // The root serves as footerLayout. The cast runs only after the four
                            // child lookups succeed, so a missing child is reported before a root
                            // of another class raises ClassCastException.
                            RelativeLayout footerLayout = (RelativeLayout) rootView;
                            // The toolbar is the last lookup. If it alone is missing, id still
                            // holds 2131363487 at the break.
                            id = 2131363487;
                            IndigoToolbar toolbar = (IndigoToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363487);
                            if (toolbar != null) {
                                return new ActionListBinding((RelativeLayout) rootView, actionButton,
                                        contentLayout, frameContainer, recyclerView, footerLayout,
                                        toolbar);
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root gets no layout params derived from a parent and is not
     * attached anywhere.
     */
    public static ActionListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActionListBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        // false keeps the returned view as the layout's own root. Attaching is done below, so bind
        // still receives that root.
        View root = inflater.inflate(2131558684, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the RelativeLayout that is also footerLayout.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}
