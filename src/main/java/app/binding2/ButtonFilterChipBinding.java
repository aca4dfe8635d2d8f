/*
 * Holds typed references to the views of a filter chip layout. inflate creates the layout without
 * attaching it, adds it to a parent if asked, and hands it to bind. bind looks up each required
 * child by id and builds the binding from them. The root also fills the containerLayout field, so
 * callers reach the chip's outer layout through two names. A missing child stops binding with a
 * NullPointerException that names the missing resource id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.designsystem.R;

public final class ButtonFilterChipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView buttonName;

    @NonNull
    public final ImageView buttonRemove;

    @NonNull
    public final LinearLayout containerLayout;

    private ButtonFilterChipBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonName,
            @NonNull ImageView buttonRemove, @NonNull LinearLayout containerLayout) {
        this.rootView = rootView;
        this.buttonName = buttonName;
        this.buttonRemove = buttonRemove;
        this.containerLayout = containerLayout;
    }

    /**
     * Children are looked up in field order. The labeled block is left at the first lookup that
     * returns null, and id still holds that view's id for the error message. rootView must be a
     * LinearLayout, otherwise the casts throw ClassCastException.
     */
    @NonNull
    public static ButtonFilterChipBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up, so a failed lookup reports its name.
        int id;
        missingId: {
            id = R.id.button_name;
            TextView buttonName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (buttonName == null) {
                break missingId;
            }

            id = R.id.button_remove;
            ImageView buttonRemove = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (buttonRemove == null) {
                break missingId;
            }

            // The container is the root view itself, so it needs no lookup and cannot fail.
            LinearLayout containerLayout = (LinearLayout) rootView;

            return new ButtonFilterChipBinding((LinearLayout) rootView, buttonName, buttonRemove,
                    containerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    /**
     * The layout is inflated with attach false and added afterwards, so the binding's root is the
     * inflated layout, not the parent. attachToParent true needs a non-null parent.
     */
    @NonNull
    public static ButtonFilterChipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_button_filter_chip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
