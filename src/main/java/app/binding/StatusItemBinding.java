/*
 * Binds a status item whose views are inflated straight into a caller-supplied parent. inflate
 * adds layout 2131558685 to parent and then binds parent itself, so getRoot returns that parent
 * rather than a view from the layout. bind finds four child views and a ProgressBar by id and
 * throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class StatusItemBinding implements androidx.viewbinding.ViewBinding {

    /**
     * A plain View with no cast. bind stores whatever view it receives, which after inflate is the
     * caller's parent.
     */
    private final View rootView;
    public final ImageView itemIcon;
    /**
     * Holds the TextView found under 2131362603, passed in as titleText.
     */
    public final TextView itemSubtext;
    public final ImageView itemSubtextIcon;
    /**
     * Holds the TextView found under 2131362606, passed in as messageText.
     */
    public final TextView itemText;
    public final ProgressBar progressBar;

    private StatusItemBinding(View rootView, ImageView iconImage, TextView titleText,
                              ImageView statusImage, TextView messageText,
                              ProgressBar progressBar) {
        this.rootView = rootView;
        this.itemIcon = iconImage;
        this.itemSubtext = titleText;
        this.itemSubtextIcon = statusImage;
        this.itemText = messageText;
        this.progressBar = progressBar;
    }

    public static StatusItemBinding bind(View rootView) {
        // Leaving the block early reports the id of the first missing child view.
        int id;
        missingId: {
            // id is stored before each lookup. If iconImage is found but the next lookup fails,
            // the message names 2131362603.
            id = 2131362600;
            ImageView iconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362600);
            if (iconImage != null) {
                id = 2131362603;
                TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362603);
                if (titleText != null) {
                    id = 2131362604;
                    ImageView statusImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362604);
                    if (statusImage != null) {
                        id = 2131362606;
                        TextView messageText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362606);
                        if (messageText != null) {
                            id = 2131363092;
                            ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363092);
                            if (progressBar != null) {
                                // rootView goes into the constructor uncast, so the root may be
                                // any View class.
                                return new StatusItemBinding(rootView, iconImage, titleText,
                                        statusImage, messageText, progressBar);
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

    public static StatusItemBinding inflate(LayoutInflater inflater,
                                            ViewGroup parent) {
        // parent is required because the layout is attached into it and then searched through it.
        // A null parent fails here with the message parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to a non-null parent and returns parent, so no
        // separate addView is needed.
        inflater.inflate(2131558685, parent);
        // The lookups run against parent, which now contains the inflated views.
        return bind(parent);
    }

    public View getRoot() {
        return rootView;
    }
}
