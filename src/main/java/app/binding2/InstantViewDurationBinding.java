/*
 * Wraps a design-system layout whose FrameLayout root has no child views to look up, so the
 * binding holds only the root. inflate creates the layout and bind wraps it. bind fails only on a
 * null root or on a root that is not a FrameLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.designsystem.R;

/**
 * Binding for instant_view_duration: no child views under a FrameLayout root.
 */
public final class InstantViewDurationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private InstantViewDurationBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InstantViewDurationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // R here is the design-system module's resource class, so the layout id comes from that
        // module, not from the app module.
        View root = inflater.inflate(R.layout.instant_view_duration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InstantViewDurationBinding bind(@NonNull View rootView) {
        // With no child lookups, this null check and the FrameLayout cast below are the only
        // validation bind performs. Any other root type throws ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new InstantViewDurationBinding((FrameLayout) rootView);
    }
}
