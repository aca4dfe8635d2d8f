/*
 * Binds a single date picker laid out in a RelativeLayout, made of text labels, a container and
 * two wheel pickers. inflate builds the layout without attaching it, appends it to the parent if
 * asked, then calls bind. bind looks up each required child by id in a set order. The first
 * missing child aborts with a NullPointerException carrying its resource name, and a root of
 * another layout class fails the RelativeLayout cast. All references are final once the binding is
 * built.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.designsystem.R;
import com.evdatec.designsystem.view.durationpicker.CustomWheelPicker;

public final class DurationSinglePickerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView dayPeriodText;

    @NonNull
    public final LinearLayout pickerContainer;

    @NonNull
    public final TextView pickerMonthText;

    /**
     * The same wheel class as wheelTime; only the id tells the two apart.
     */
    @NonNull
    public final CustomWheelPicker wheelDate;

    @NonNull
    public final CustomWheelPicker wheelTime;

    private DurationSinglePickerBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView dayPeriodText, @NonNull LinearLayout pickerContainer,
            @NonNull TextView pickerMonthText, @NonNull CustomWheelPicker wheelDate,
            @NonNull CustomWheelPicker wheelTime) {
        this.rootView = rootView;
        this.dayPeriodText = dayPeriodText;
        this.pickerContainer = pickerContainer;
        this.pickerMonthText = pickerMonthText;
        this.wheelDate = wheelDate;
        this.wheelTime = wheelTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    /**
     * id is reassigned before each lookup, so on a break it holds the missing view's id. For
     * example, if picker_month were missing, day_period and picker_container would already be
     * found and the error would name picker_month. getResourceName turns that int id into a
     * readable name for the message.
     */
    @NonNull
    public static DurationSinglePickerBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up, so a failed lookup reports its name.
        int id;
        missingId: {
            id = R.id.day_period;
            TextView dayPeriodText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dayPeriodText == null) {
                break missingId;
            }

            id = R.id.picker_container;
            LinearLayout pickerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (pickerContainer == null) {
                break missingId;
            }

            id = R.id.picker_month;
            TextView pickerMonthText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pickerMonthText == null) {
                break missingId;
            }

            id = R.id.wheel_date;
            CustomWheelPicker wheelDate = (CustomWheelPicker) ViewBindings.findChildViewById(rootView, id);
            if (wheelDate == null) {
                break missingId;
            }

            id = R.id.wheel_time;
            CustomWheelPicker wheelTime = (CustomWheelPicker) ViewBindings.findChildViewById(rootView, id);
            if (wheelTime == null) {
                break missingId;
            }

            return new DurationSinglePickerBinding((RelativeLayout) rootView, dayPeriodText,
                    pickerContainer, pickerMonthText, wheelDate, wheelTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * attachToParent true needs a non-null parent, because the view is added here rather than by
     * the inflater. Either way, bind receives the inflated root.
     */
    @NonNull
    public static DurationSinglePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_duration_single_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
