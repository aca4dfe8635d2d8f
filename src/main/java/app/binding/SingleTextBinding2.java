/*
 * Binds a small layout whose RelativeLayout root holds one required TextView, locationName. bind
 * throws with that view's resource name if it is absent, and inflate inflates the layout, attaches
 * it when asked and binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleTextBinding2 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView locationName;
    private SingleTextBinding2(@NonNull RelativeLayout rootView, @NonNull TextView locationName) {
        this.rootView = rootView;
        this.locationName = locationName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleTextBinding2 bind(@NonNull View rootView) {
        // With a single view there is no labeled block. The id literal appears here and again in
        // the error branch, so both must change together.
        TextView locationName = ViewBindings.findChildViewById(rootView, 2131363477);
        if (locationName == null) {
            String missingId = rootView.getResources().getResourceName(2131363477);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast comes after the child check, so a missing TextView is reported before a
        // wrong root class.
        return new SingleTextBinding2((RelativeLayout) rootView, locationName);
    }

    @NonNull
    public static SingleTextBinding2 inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root,
                                             boolean attachToRoot) {
        // root is the optional parent here. attachToRoot false returns the layout's own root, and
        // the attachment below requires root to be non-null.
        View view = inflater.inflate(2131558731, root, false);
        if (attachToRoot) {
            root.addView(view);
        }

        return bind(view);
    }
}
