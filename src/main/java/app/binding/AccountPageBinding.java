/*
 * Binds the account page layout. Each child view the page needs is found once by a fixed resource
 * id and kept in a public final field, so callers reach a view through this object instead of
 * searching the tree again. inflate builds the layout from resource 2131558686, may add it to a
 * parent, and hands the new root to bind. bind looks up thirty-one children in a fixed order and
 * passes them, together with the root, to the private constructor. If any lookup comes back null,
 * bind stops and throws a NullPointerException naming the id of the first missing view, so a
 * caller either gets every field filled or gets no binding at all.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evdatec.designsystem.view.button.ColoredBorderButton;
import com.evdatec.designsystem.view.button.SecondaryButton;
import com.evdatec.designsystem.view.toolbar.IndigoToolbar;
import com.evdatec.ui.accountpage.AccountItemView;

/**
 * Implements ViewBinding, so getRoot gives the top view of the bound layout. Every view field is
 * final and is set once by the private constructor, and within this class only bind calls that
 * constructor.
 */
public final class AccountPageBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Top view of the layout. It is the same object as listLayout, because bind casts rootView
     * once and passes that one reference for both.
     */
    private final LinearLayout rootView;
    /**
     * This and every public field below hold views already checked to be non-null by bind, so
     * callers need no null checks on them.
     */
    public final ImageView avatarImage;
    public final ConstraintLayout accountInfoContainer;
    public final TextView nameText;
    public final LinearLayout accountItemsContainer;
    public final FrameLayout frameContainer;
    /**
     * Not searched for by id. bind fills it with rootView itself cast to LinearLayout, so
     * listLayout and getRoot() return the same view.
     */
    public final LinearLayout listLayout;
    /**
     * Typed as plain View: bind stores the lookup result without a cast, so a view of any class
     * under this id is accepted.
     */
    public final View activitesDivider;
    /**
     * First of the AccountItemView rows. A view of another class under its id makes the cast in
     * bind throw ClassCastException rather than the missing-view exception.
     */
    public final AccountItemView activityItem;
    public final TextView versionText;
    public final LinearLayout loyaltyLayout;
    /**
     * accountItem2 through accountItem5 come from four successive lookups in bind, between
     * loyaltyLayout and secondaryButton.
     */
    public final AccountItemView accountItem2;
    public final AccountItemView accountItem3;
    public final AccountItemView accountItem4;
    public final AccountItemView accountItem5;
    public final SecondaryButton secondaryButton;
    public final IndigoToolbar toolbar;
    /**
     * Also kept as plain View with no cast in bind, like activitesDivider and signOutBorder.
     */
    public final View divider2;
    public final AccountItemView accountItem6;
    public final AccountItemView accountItem7;
    public final AccountItemView accountItem8;
    public final LinearLayout paymentLayout;
    public final AccountItemView accountItem9;
    public final AccountItemView accountItem10;
    public final AccountItemView accountItem11;
    public final AccountItemView accountItem12;
    public final AccountItemView accountItem13;
    public final LinearLayout vehicleLayout;
    public final AccountItemView accountItem14;
    public final ColoredBorderButton signInButton;
    public final View signOutBorder;
    /**
     * Looked up and cast as an AccountItemView, the same class as the list rows, not as one of the
     * button classes used by secondaryButton or signInButton.
     */
    public final AccountItemView signOutButton;
    /**
     * Last view bind looks up. If it alone is missing, id holds 2131363492 when the failure path
     * runs.
     */
    public final LinearLayout bottomLayout;

    /**
     * Stores the views exactly in the order bind passes them. Fifteen parameters share the
     * AccountItemView type, so swapping two of them still compiles but binds the wrong rows to the
     * fields. Keep the parameter order and the argument order in bind in step when either changes.
     */
    private AccountPageBinding(LinearLayout rootView, ImageView avatarImage,
                               ConstraintLayout accountInfoContainer, TextView nameText,
                               LinearLayout accountItemsContainer, FrameLayout frameContainer,
                               LinearLayout listLayout, View activitesDivider,
                               AccountItemView activityItem, TextView versionText,
                               LinearLayout loyaltyLayout, AccountItemView accountItem2,
                               AccountItemView accountItem3, AccountItemView accountItem4,
                               AccountItemView accountItem5,
                               SecondaryButton secondaryButton, IndigoToolbar toolbar,
                               View divider2, AccountItemView accountItem6,
                               AccountItemView accountItem7, AccountItemView accountItem8,
                               LinearLayout paymentLayout, AccountItemView accountItem9,
                               AccountItemView accountItem10, AccountItemView accountItem11,
                               AccountItemView accountItem12, AccountItemView accountItem13,
                               LinearLayout vehicleLayout, AccountItemView accountItem14,
                               ColoredBorderButton signInButton, View signOutBorder,
                               AccountItemView signOutButton, LinearLayout bottomLayout) {
        // rootView and listLayout receive the same reference here, since bind passes listLayout in
        // both positions.
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.accountInfoContainer = accountInfoContainer;
        this.nameText = nameText;
        this.accountItemsContainer = accountItemsContainer;
        this.frameContainer = frameContainer;
        this.listLayout = listLayout;
        this.activitesDivider = activitesDivider;
        this.activityItem = activityItem;
        this.versionText = versionText;
        this.loyaltyLayout = loyaltyLayout;
        this.accountItem2 = accountItem2;
        this.accountItem3 = accountItem3;
        this.accountItem4 = accountItem4;
        this.accountItem5 = accountItem5;
        this.secondaryButton = secondaryButton;
        this.toolbar = toolbar;
        this.divider2 = divider2;
        this.accountItem6 = accountItem6;
        this.accountItem7 = accountItem7;
        this.accountItem8 = accountItem8;
        this.paymentLayout = paymentLayout;
        this.accountItem9 = accountItem9;
        this.accountItem10 = accountItem10;
        this.accountItem11 = accountItem11;
        this.accountItem12 = accountItem12;
        this.accountItem13 = accountItem13;
        this.vehicleLayout = vehicleLayout;
        this.accountItem14 = accountItem14;
        this.signInButton = signInButton;
        this.signOutBorder = signOutBorder;
        this.signOutButton = signOutButton;
        this.bottomLayout = bottomLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Resolves every required child exactly once. Later reads of the fields cost no tree search.
     * Each lookup is nested inside the success of the one before, so lookups run strictly in this
     * order and stop at the first null.
     */
    public static AccountPageBinding bind(View rootView) {
        // Leaving the block early reports the id of the first missing child view.
        int id;
        // Labeled block. A failed lookup breaks out to the code after the block, carrying whatever
        // id holds at that moment. A complete match returns from inside the block, so the code
        // after it runs only on failure.
        missingId: {
            // Each id is stored before its lookup, so when a lookup fails the variable already
            // names that view. For example, if avatarImage is found but the next lookup returns
            // null, id is 2131361855 when the break runs and the message names that resource.
            id = 2131361854;
            // findChildViewById returns null when no view with this id is found beneath rootView.
            // The if below turns that null into the failure path.
            ImageView avatarImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131361854);
            if (avatarImage != null) {
                id = 2131361855;
                ConstraintLayout accountInfoContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131361855);
                if (accountInfoContainer != null) {
                    id = 2131361856;
                    TextView nameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131361856);
                    if (nameText != null) {
                        id = 2131361857;
                        LinearLayout accountItemsContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131361857);
                        if (accountItemsContainer != null) {
                            id = 2131361858;
                            FrameLayout frameContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131361858);
                            if (frameContainer != null) {
                                // The root itself is not looked up. rootView is cast to
                                // LinearLayout here, only after the first five lookups succeed, so
                                // a missing one of those five is reported before a root of another
                                // class could raise ClassCastException.
                                LinearLayout listLayout = (LinearLayout) rootView;
                                // From here on, each lookup repeats the same pattern: set id,
                                // search, cast, then test for null before going one level deeper.
                                id = 2131361895;
                                // No cast is applied because the field is a plain View.
                                View activitesDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131361895);
                                if (activitesDivider != null) {
                                    id = 2131361898;
                                    AccountItemView activityItem = (AccountItemView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131361898);
                                    if (activityItem != null) {
                                        id = 2131361967;
                                        TextView versionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131361967);
                                        if (versionText != null) {
                                            id = 2131362041;
                                            LinearLayout loyaltyLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362041);
                                            if (loyaltyLayout != null) {
                                                id = 2131362225;
                                                AccountItemView accountItem2 = (AccountItemView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362225);
                                                if (accountItem2 != null) {
                                                    id = 2131362270;
                                                    AccountItemView accountItem3 = (AccountItemView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362270);
                                                    if (accountItem3 != null) {
                                                        id = 2131362276;
                                                        AccountItemView accountItem4 = (AccountItemView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362276);
                                                        if (accountItem4 != null) {
                                                            id = 2131362427;
                                                            AccountItemView accountItem5 = (AccountItemView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362427);
                                                            if (accountItem5 != null) {
                                                                id = 2131362497;
                                                                // Cast to the design-system SecondaryButton class; a
                                                                // different view class under this id throws
                                                                // ClassCastException here.
                                                                SecondaryButton secondaryButton = (SecondaryButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362497);
                                                                if (secondaryButton != null) {
                                                                    id = 2131362582;
                                                                    // The toolbar is cast to IndigoToolbar and is found
                                                                    // like any other child, not treated as the root.
                                                                    IndigoToolbar toolbar = (IndigoToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362582);
                                                                    if (toolbar != null) {
                                                                        id = 2131362679;
                                                                        View divider2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362679);
                                                                        if (divider2 != null) {
                                                                            id = 2131362844;
                                                                            AccountItemView accountItem6 = (AccountItemView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362844);
                                                                            if (accountItem6 != null) {
                                                                                id = 2131362847;
                                                                                AccountItemView accountItem7 = (AccountItemView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362847);
                                                                                if (accountItem7 != null) {
                                                                                    id = 2131362848;
                                                                                    AccountItemView accountItem8 = (AccountItemView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362848);
                                                                                    if (accountItem8 != null) {
                                                                                        id = 2131362849;
                                                                                        // paymentLayout sits between accountItem8 and
                                                                                        // accountItem9 in the lookup order, so a missing
                                                                                        // paymentLayout stops the search before any of the
                                                                                        // later rows are tried.
                                                                                        LinearLayout paymentLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362849);
                                                                                        if (paymentLayout != null) {
                                                                                            id = 2131362853;
                                                                                            AccountItemView accountItem9 = (AccountItemView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362853);
                                                                                            if (accountItem9 != null) {
                                                                                                id = 2131362869;
                                                                                                AccountItemView accountItem10 = (AccountItemView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362869);
                                                                                                if (accountItem10 != null) {
                                                                                                    id = 2131362976;
                                                                                                    AccountItemView accountItem11 = (AccountItemView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362976);
                                                                                                    if (accountItem11 != null) {
                                                                                                        id = 2131363090;
                                                                                                        AccountItemView accountItem12 = (AccountItemView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363090);
                                                                                                        if (accountItem12 != null) {
                                                                                                            id = 2131363117;
                                                                                                            AccountItemView accountItem13 = (AccountItemView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363117);
                                                                                                            if (accountItem13 != null) {
                                                                                                                id = 2131363118;
                                                                                                                LinearLayout vehicleLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363118);
                                                                                                                if (vehicleLayout != null) {
                                                                                                                    id = 2131363215;
                                                                                                                    AccountItemView accountItem14 = (AccountItemView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363215);
                                                                                                                    if (accountItem14 != null) {
                                                                                                                        id = 2131363240;
                                                                                                                        // signInButton and signOutButton are both required,
                                                                                                                        // so the layout must contain both views even though
                                                                                                                        // the page may show only one at a time.
                                                                                                                        ColoredBorderButton signInButton = (ColoredBorderButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363240);
                                                                                                                        if (signInButton != null) {
                                                                                                                            id = 2131363241;
                                                                                                                            View signOutBorder = androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363241);
                                                                                                                            if (signOutBorder != null) {
                                                                                                                                id = 2131363242;
                                                                                                                                AccountItemView signOutButton = (AccountItemView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363242);
                                                                                                                                if (signOutButton != null) {
                                                                                                                                    id = 2131363492;
                                                                                                                                    LinearLayout bottomLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363492);
                                                                                                                                    if (bottomLayout != null) {
                                                                                                                                        // Reached only when all thirty-one lookups have
                                                                                                                                        // succeeded. listLayout is passed twice, as the
                                                                                                                                        // constructor's first and seventh arguments, which
                                                                                                                                        // makes the root and the listLayout field the same
                                                                                                                                        // view.
                                                                                                                                        return new AccountPageBinding(listLayout, avatarImage, accountInfoContainer, nameText, accountItemsContainer, frameContainer, listLayout, activitesDivider, activityItem, versionText, loyaltyLayout, accountItem2, accountItem3, accountItem4, accountItem5, secondaryButton, toolbar, divider2, accountItem6, accountItem7, accountItem8, paymentLayout, accountItem9, accountItem10, accountItem11, accountItem12, accountItem13, vehicleLayout, accountItem14, signInButton, signOutBorder, signOutButton, bottomLayout);
                                                                                                                                    }
                                                                                                                                    // Reached only when bottomLayout is null. Each break
                                                                                                                                    // below likewise closes the if of one lookup, and id
                                                                                                                                    // still holds that lookup's value.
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
                    break missingId;
                }
                break missingId;
            }
            // Failure when the very first lookup, avatarImage, returned null. id still holds
            // 2131361854.
            break missingId;
        }
        // Runs only after a break. getResourceName turns the numeric id into its resource name so
        // the message names the view. It throws Resources.NotFoundException if the id is not a
        // known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Builds a fresh view hierarchy on every call and returns a new binding over it. parent may be
     * null only when attachToParent is false, since it is dereferenced to add the view.
     */
    public static AccountPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own top view, not parent, and
        // bind needs that view as its root. When parent is given, it still supplies the layout
        // params for the new view.
        View root = inflater.inflate(2131558686, parent, false);
        if (attachToParent) {
            // Added only after inflation, so the view joins parent with the layout params worked
            // out from parent above.
            parent.addView(root);
        }
        // bind may throw for a missing child. When attachToParent was true, the view has already
        // been added to parent by that point.
        return bind(root);
    }
}
