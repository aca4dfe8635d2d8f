/*
 * Gives typed access to an expand button built from a RelativeLayout holding an arrow image and a
 * text label. inflate creates the layout without attaching it, appends it to the parent on
 * request, then calls bind. bind resolves the arrow and the label by id. It fails fast with a
 * NullPointerException carrying the resource name of whichever is missing first.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.designsystem.R;

public final class CarParkExpandButtonBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final TextView textView;

    private CarParkExpandButtonBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView arrowView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.arrowView = arrowView;
        this.textView = textView;
    }

    /**
     * The arrow is looked up before the text, so when both are missing the error names the arrow.
     * The root view is only cast to RelativeLayout, which throws ClassCastException for any other
     * root type.
     */
    @NonNull
    public static CarParkExpandButtonBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up, so a failed lookup reports its name.
        int id;
        missingId: {
            id = R.id.arrow_view;
            ImageView arrowView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowView == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new CarParkExpandButtonBinding((RelativeLayout) rootView, arrowView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    /**
     * The inflater gets the parent only to build layout params; the view is added here instead. A
     * true flag with a null parent fails at addView.
     */
    @NonNull
    public static CarParkExpandButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_car_park_expand_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
