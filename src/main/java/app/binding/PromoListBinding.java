/*
 * Binds the promo list layout, resource 2131558473, whose root is a ConstraintLayout. bind finds
 * eight children by id in a fixed order, stopping at the first null with a NullPointerException
 * that names the missing id. On success it casts rootView and hands everything to the private
 * constructor. The inflate overloads create a fresh hierarchy, optionally add it to a parent, and
 * then call bind on it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.designsystem.view.mypurchase.PromoCodeView;
import com.evdatec.designsystem.view.toolbar.IndigoToolbar;

public final class PromoListBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Returned by getRoot. It comes from rootView cast to ConstraintLayout after every child
     * lookup has succeeded.
     */
    private final ConstraintLayout rootView;
    /**
     * Holds the FrameLayout bind finds under 2131362183, received through the constructor's
     * frameContainer parameter.
     */
    public final FrameLayout flProductsLoading;
    public final CoordinatorLayout coordinatorLayout;
    public final FrameLayout bottomContainer;
    public final IndigoToolbar toolbar;
    /**
     * Holds the PromoCodeView bind finds under 2131362992, received as promoCodeView.
     */
    public final PromoCodeView pcvProducts;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Arguments arrive in lookup order. Two FrameLayout and two TextView parameters mean a swapped
     * pair still compiles but fills the wrong fields.
     */
    private PromoListBinding(ConstraintLayout rootView, FrameLayout frameContainer,
                             CoordinatorLayout coordinatorLayout, FrameLayout bottomContainer,
                             IndigoToolbar toolbar, PromoCodeView promoCodeView,
                             RecyclerView recyclerView, TextView titleText,
                             TextView subtitleText) {
        this.rootView = rootView;
        this.flProductsLoading = frameContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.bottomContainer = bottomContainer;
        this.toolbar = toolbar;
        this.pcvProducts = promoCodeView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static PromoListBinding bind(View rootView) {
        // Leaving the block early reports the id of the first missing child view.
        int id;
        missingId: {
            // Each id is written before its lookup. If frameContainer is found but
            // coordinatorLayout is not, the message names 2131362185.
            id = 2131362183;
            FrameLayout frameContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362183);
            if (frameContainer != null) {
                id = 2131362185;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362185);
                if (coordinatorLayout != null) {
                    id = 2131362459;
                    FrameLayout bottomContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362459);
                    if (bottomContainer != null) {
                        id = 2131362589;
                        IndigoToolbar toolbar = (IndigoToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362589);
                        if (toolbar != null) {
                            id = 2131362992;
                            // A view of another class under this id makes the cast throw
                            // ClassCastException rather than reaching the null check.
                            PromoCodeView promoCodeView = (PromoCodeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362992);
                            if (promoCodeView != null) {
                                id = 2131363174;
                                RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363174);
                                if (recyclerView != null) {
                                    id = 2131363531;
                                    TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363531);
                                    if (titleText != null) {
                                        id = 2131363598;
                                        TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363598);
                                        if (subtitleText != null) {
                                            // Reached only when all eight lookups succeed. The
                                            // root cast comes last, so a missing child is always
                                            // reported before a wrong root class.
                                            return new PromoListBinding((ConstraintLayout) rootView,
                                                    frameContainer, coordinatorLayout, bottomContainer,
                                                    toolbar, promoCodeView, recyclerView, titleText,
                                                    subtitleText);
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
                    break missingId;
                }
                break missingId;
            }
            // Reached when the first lookup, frameContainer, is null; id is still 2131362183.
            break missingId;
        }
        // Runs only after a break and turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and no attachment.
     */
    public static PromoListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PromoListBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        // With attach false, inflate returns the layout's own root, which is what bind needs.
        // parent, if present, only supplies layout params until the addView below.
        View root = inflater.inflate(2131558473, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
