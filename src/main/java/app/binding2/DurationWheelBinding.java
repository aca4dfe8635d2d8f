/*
 * Wraps a single wheel picker inside a FrameLayout. inflate creates the frame without attaching it
 * and appends it to the parent if asked. bind then finds the wheel by id and throws a
 * NullPointerException naming the id if it is absent.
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
import com.evdatec.designsystem.view.durationpicker.CustomWheelPicker;

public final class DurationWheelBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CustomWheelPicker durationWheel;

    private DurationWheelBinding(@NonNull FrameLayout rootView,
            @NonNull CustomWheelPicker durationWheel) {
        this.rootView = rootView;
        this.durationWheel = durationWheel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
      return rootView;
    }

    /**
     * With only one lookup, the error can only name the duration wheel. The root must be a
     * FrameLayout for the constructor cast to succeed; the wheel is a child found by id, not the
     * root.
     */
    @NonNull
    public static DurationWheelBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up, so a failed lookup reports its name.
        int id;
        missingId: {
            id = R.id.duration_wheel;
            CustomWheelPicker durationWheel = (CustomWheelPicker) ViewBindings.findChildViewById(rootView, id);
            if (durationWheel == null) {
                break missingId;
            }

            return new DurationWheelBinding((FrameLayout) rootView, durationWheel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * A true attachToParent with a null parent fails at addView. The returned root is the frame
     * either way.
     */
    @NonNull
    public static DurationWheelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_duration_wheel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
