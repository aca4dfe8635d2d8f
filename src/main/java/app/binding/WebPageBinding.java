/*
 * Binds the web page layout, resource 2131558474, whose root is a ConstraintLayout. bind looks up
 * two buttons, a LinearLayout, a ProgressBar, a toolbar and a WebView by id, stopping at the first
 * null with a NullPointerException that names the missing id. On success it casts rootView and
 * passes all seven views to the private constructor. The inflate overloads build a new hierarchy,
 * optionally add it to a parent, and then call bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evdatec.designsystem.view.button.SecondaryButton;
import com.evdatec.designsystem.view.button.TransparentButton;
import com.evdatec.designsystem.view.toolbar.IndigoToolbar;

public final class WebPageBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Comes from rootView cast to ConstraintLayout after all six child lookups succeed.
     */
    private final ConstraintLayout rootView;
    public final SecondaryButton secondaryButton;
    /**
     * Holds the LinearLayout bind finds under 2131361873, received as contentLayout.
     */
    public final LinearLayout actionButtonsContainer;
    public final TransparentButton transparentButton;
    public final ProgressBar progressBar;
    public final IndigoToolbar toolbar;
    public final WebView webView;

    /**
     * Arguments arrive in the order bind looks the views up. The two button parameters are
     * different design-system classes, so swapping them does not compile.
     */
    private WebPageBinding(ConstraintLayout rootView,
                           SecondaryButton secondaryButton,
                           LinearLayout contentLayout,
                           TransparentButton transparentButton,
                           ProgressBar progressBar, IndigoToolbar toolbar,
                           WebView webView) {
        this.rootView = rootView;
        this.secondaryButton = secondaryButton;
        this.actionButtonsContainer = contentLayout;
        this.transparentButton = transparentButton;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public static WebPageBinding bind(View rootView) {
        // Leaving the block early reports the id of the first missing child view.
        int id;
        missingId: {
            // id is set before each lookup. If secondaryButton is found but the next lookup fails,
            // the message names 2131361873.
            id = 2131361813;
            SecondaryButton secondaryButton = (SecondaryButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131361813);
            if (secondaryButton != null) {
                id = 2131361873;
                LinearLayout contentLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131361873);
                if (contentLayout != null) {
                    id = 2131362142;
                    TransparentButton transparentButton = (TransparentButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362142);
                    if (transparentButton != null) {
                        id = 2131363381;
                        ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363381);
                        if (progressBar != null) {
                            id = 2131363382;
                            IndigoToolbar toolbar = (IndigoToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363382);
                            if (toolbar != null) {
                                id = 2131363383;
                                // The WebView is the last lookup. If it alone is missing, id is
                                // 2131363383 at the break.
                                WebView webView = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363383);
                                if (webView != null) {
                                    // Cast to ConstraintLayout only after all six lookups succeed,
                                    // so a missing child is reported before a root of another
                                    // class raises ClassCastException.
                                    return new WebPageBinding((ConstraintLayout) rootView,
                                            secondaryButton, contentLayout, transparentButton,
                                            progressBar, toolbar, webView);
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
            // Reached when secondaryButton, the first lookup, is null.
            break missingId;
        }
        // Runs only on failure, turning the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and no attachment.
     */
    public static WebPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                         boolean attachToParent) {
        // false makes inflate return the layout's own root for bind, while a non-null parent still
        // provides its layout params before the addView below.
        View root = inflater.inflate(2131558474, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
