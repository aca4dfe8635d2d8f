/*
 * Binds a duration picker made of a from picker and a to picker, inflated directly into a required
 * parent. inflate attaches the layout to that parent, then binds the parent, which must contain
 * both pickers and becomes the binding's root. bind stops at the first missing picker and throws a
 * NullPointerException that names its id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.designsystem.R;
import com.evdatec.designsystem.view.durationpicker.DatePicker;

public final class DurationPickerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final DatePicker fromPicker;

    @NonNull
    public final DatePicker toPicker;

    private DurationPickerBinding(@NonNull View rootView, @NonNull DatePicker fromPicker,
            @NonNull DatePicker toPicker) {
        this.rootView = rootView;
        this.fromPicker = fromPicker;
        this.toPicker = toPicker;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    /**
     * The from picker is looked up before the to picker, so a layout lacking both reports the from
     * picker. The root is not cast, so any view holding the two children can be bound.
     */
    @NonNull
    public static DurationPickerBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up, so a failed lookup reports its name.
        int id;
        missingId: {
            id = R.id.fromPicker;
            DatePicker fromPicker = (DatePicker) ViewBindings.findChildViewById(rootView, id);
            if (fromPicker == null) {
                break missingId;
            }

            id = R.id.toPicker;
            DatePicker toPicker = (DatePicker) ViewBindings.findChildViewById(rootView, id);
            if (toPicker == null) {
                break missingId;
            }

            return new DurationPickerBinding(rootView, fromPicker, toPicker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * A null parent is rejected up front, because the parent is both where the layout is attached
     * and the view searched by bind.
     */
    @NonNull
    public static DurationPickerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_duration_picker, parent);
        return bind(parent);
    }
}
