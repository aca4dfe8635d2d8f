/*
 * Binds a list item action button, made of an image and a text, that is inflated directly into a
 * required parent. inflate attaches the layout to the parent and then binds the parent itself. The
 * parent therefore becomes the root and must contain both children. A missing child ends binding
 * with a NullPointerException that names its resource id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.designsystem.R;

public final class ListItemButtonBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView buttonImageView;

    @NonNull
    public final TextView buttonTextView;

    private ListItemButtonBinding(@NonNull View rootView, @NonNull ImageView buttonImageView,
            @NonNull TextView buttonTextView) {
        this.rootView = rootView;
        this.buttonImageView = buttonImageView;
        this.buttonTextView = buttonTextView;
    }

    /**
     * The image is looked up before the text, so whichever is absent first is named. The root is
     * stored without a cast, so any view containing both ids can be bound.
     */
    @NonNull
    public static ListItemButtonBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up, so a failed lookup reports its name.
        int id;
        missingId: {
            id = R.id.listItem_button_imageView;
            ImageView buttonImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (buttonImageView == null) {
                break missingId;
            }

            id = R.id.listItem_button_textView;
            TextView buttonTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (buttonTextView == null) {
                break missingId;
            }

            return new ListItemButtonBinding(rootView, buttonImageView, buttonTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    /**
     * A null parent is rejected before inflating, because inflation attaches the layout to it and
     * bind then searches it for the children.
     */
    @NonNull
    public static ListItemButtonBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_button_listitem_action, parent);
        return bind(parent);
    }
}
