/*
 * Binds the view_vehicle layout. inflate builds it and passes the root to bind, which finds the
 * container layout and the licence plate text by id under a LinearLayout root. If either view is
 * missing, bind throws instead of returning a partial binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.designsystem.R;

/**
 * Binding for view_vehicle: container, licensePlateText under a LinearLayout root.
 */
public final class ViewVehicleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView licensePlateText;

    private ViewVehicleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView licensePlateText) {
        this.rootView = rootView;
        this.container = container;
        this.licensePlateText = licensePlateText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVehicleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself. Attaching to parent is a separate addView call,
        // which fails on a null parent.
        View root = inflater.inflate(R.layout.view_vehicle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVehicleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookups run in order. If both views are absent, the error names container, the
            // first one tried.
            id = R.id.container;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.licensePlateText;
            TextView licensePlateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (licensePlateText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so any other root type fails here.
            return new ViewVehicleBinding((LinearLayout) rootView, container, licensePlateText);
        }
        // getResourceName turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
