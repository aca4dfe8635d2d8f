/*
 * Wraps a duration row: a ConstraintLayout holding a duration view, two images and a label.
 * inflate creates the row without attaching it, adds it to the parent when asked, and passes it to
 * bind. bind resolves every child by id in a fixed order. On the first missing child it throws a
 * NullPointerException whose message holds that resource name. All references are final, so the
 * binding keeps the views that were found at bind time.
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
import com.evdatec.designsystem.view.mypurchase.DurationView;

public final class DurationPurchaseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The cast in bind requires the view with this id to be a DurationView or a subclass of it,
     * otherwise it throws ClassCastException.
     */
    @NonNull
    public final DurationView durationView;

    @NonNull
    public final ImageView expandImageView;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final TextView labelTextView;

    private DurationPurchaseBinding(@NonNull ConstraintLayout rootView,
            @NonNull DurationView durationView, @NonNull ImageView expandImageView,
            @NonNull ImageView iconImageView, @NonNull TextView labelTextView) {
        this.rootView = rootView;
        this.durationView = durationView;
        this.expandImageView = expandImageView;
        this.iconImageView = iconImageView;
        this.labelTextView = labelTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    /**
     * Lookups run duration view, expand image, icon image, then label. id is overwritten before
     * each one, so a break leaves it on the missing view. The two image views are told apart only
     * by id, so if their ids were swapped in the layout, each would bind to the other field
     * without error.
     */
    @NonNull
    public static DurationPurchaseBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up, so a failed lookup reports its name.
        int id;
        missingId: {
            id = R.id.duration_view;
            DurationView durationView = (DurationView) ViewBindings.findChildViewById(rootView, id);
            if (durationView == null) {
                break missingId;
            }

            id = R.id.expand_image_view;
            ImageView expandImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (expandImageView == null) {
                break missingId;
            }

            id = R.id.icon_image_view;
            ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            id = R.id.label_text_view;
            TextView labelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelTextView == null) {
                break missingId;
            }

            return new DurationPurchaseBinding((ConstraintLayout) rootView, durationView,
                    expandImageView, iconImageView, labelTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The inflated row, not the parent, is bound and returned as the root. A true attachToParent
     * with a null parent fails at addView.
     */
    @NonNull
    public static DurationPurchaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_duration_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
