/*
 * Binds the info page layout, resource 2131558475, whose root is a ScrollView. bind looks up ten
 * children by id in a fixed order and passes them to the private constructor, which stores each in
 * a public final field. When a lookup returns null, bind throws a NullPointerException naming the
 * first missing id, so a caller gets either a fully populated binding or an exception. Both
 * inflate overloads build a new hierarchy and route it through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * getRoot returns the ScrollView. Every other field is a child found beneath it and checked to be
 * non-null.
 */
public final class InfoPageBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Set from rootView cast to ScrollView, a cast that happens only once all ten lookups have
     * succeeded.
     */
    private final ScrollView rootView;
    public final ImageButton backButton;
    public final ImageView ivThankYouAddToWallet;
    public final ImageView closeImage;
    public final LinearLayout contentLayout;
    public final TextView ok;
    /**
     * Receives the TextView bind finds under 2131363627, passed in as subtitleText.
     */
    public final TextView tvThankYouDescription;
    public final TextView tvThankYouOpenPass;
    public final TextView tvThankYouPurchaseHistory;
    public final TextView captionText;
    /**
     * Receives the WebView bind finds under 2131363758, the last lookup and the constructor's last
     * argument.
     */
    public final WebView wvThankYouInfo;

    /**
     * Parameter order matches the argument order in bind. Five parameters are TextView, so
     * swapping two of them compiles but fills the wrong fields.
     */
    private InfoPageBinding(ScrollView rootView, ImageButton backButton,
                            ImageView ivThankYouAddToWallet, ImageView closeImage,
                            LinearLayout contentLayout, TextView ok,
                            TextView subtitleText, TextView tvThankYouOpenPass,
                            TextView tvThankYouPurchaseHistory, TextView captionText,
                            WebView webView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.ivThankYouAddToWallet = ivThankYouAddToWallet;
        this.closeImage = closeImage;
        this.contentLayout = contentLayout;
        this.ok = ok;
        this.tvThankYouDescription = subtitleText;
        this.tvThankYouOpenPass = tvThankYouOpenPass;
        this.tvThankYouPurchaseHistory = tvThankYouPurchaseHistory;
        this.captionText = captionText;
        this.wvThankYouInfo = webView;
    }

    public static InfoPageBinding bind(View rootView) {
        // Leaving the block early reports the id of the first missing child view.
        int id;
        missingId: {
            // id is set before every lookup so the failure path reports the view being sought. For
            // example, if backButton is found but ivThankYouAddToWallet is not, the message names
            // 2131362640.
            id = 2131362090;
            // findChildViewById returns null when nothing beneath rootView has this id. The nested
            // ifs stop at the first null.
            ImageButton backButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362090);
            if (backButton != null) {
                id = 2131362640;
                ImageView ivThankYouAddToWallet = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362640);
                if (ivThankYouAddToWallet != null) {
                    id = 2131362641;
                    ImageView closeImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362641);
                    if (closeImage != null) {
                        id = 2131362716;
                        LinearLayout contentLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362716);
                        if (contentLayout != null) {
                            id = 2131362886;
                            TextView ok = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362886);
                            if (ok != null) {
                                id = 2131363627;
                                TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363627);
                                if (subtitleText != null) {
                                    id = 2131363628;
                                    TextView tvThankYouOpenPass = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363628);
                                    if (tvThankYouOpenPass != null) {
                                        id = 2131363629;
                                        TextView tvThankYouPurchaseHistory = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363629);
                                        if (tvThankYouPurchaseHistory != null) {
                                            id = 2131363630;
                                            TextView captionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363630);
                                            if (captionText != null) {
                                                id = 2131363758;
                                                WebView webView = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363758);
                                                if (webView != null) {
                                                    // rootView is cast to ScrollView only here, after
                                                    // all ten lookups succeed. A root of another class
                                                    // then throws ClassCastException instead of the
                                                    // missing-view exception.
                                                    return new InfoPageBinding((ScrollView) rootView,
                                                            backButton, ivThankYouAddToWallet, closeImage,
                                                            contentLayout, ok, subtitleText,
                                                            tvThankYouOpenPass, tvThankYouPurchaseHistory, captionText,
                                                            webView);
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
            // Reached only when backButton, the first lookup, is null.
            break missingId;
        }
        // Runs only on the failure path, since a complete match returns from inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Same as the three-argument form with no parent and no attachment.
     */
    public static InfoPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InfoPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                          boolean attachToParent) {
        // false makes inflate return the layout's own ScrollView root rather than parent.
        // Attaching, when asked for, happens in the next step.
        View root = inflater.inflate(2131558475, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the ScrollView that bind received and cast.
     */
    public ScrollView getRoot() {
        return rootView;
    }
}
