/*
 * Binds a date picker whose views are inflated straight into a caller-supplied parent, so the
 * parent becomes the binding's root. inflate requires that parent, inflates the layout into it,
 * then calls bind on the parent. bind looks up each required child, text labels, a background and
 * two wheel pickers, in a fixed order. The first missing child ends binding with a
 * NullPointerException that names its resource id. Because the root is whatever parent was passed,
 * getRoot returns a plain View and never a layout-specific type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.designsystem.R;
import com.evdatec.designsystem.view.durationpicker.CustomWheelPicker;

public final class DatePickerBinding implements ViewBinding {
    /**
     * The parent passed to inflate, or whatever view was given to bind. It is stored without a
     * cast to any layout class.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView meridiem;

    /**
     * A plain View, so any view type carrying this id is accepted.
     */
    @NonNull
    public final View pickerBackground;

    @NonNull
    public final TextView pickerMonthText;

    @NonNull
    public final TextView startDateTextView;

    @NonNull
    public final CustomWheelPicker wheelDate;

    @NonNull
    public final CustomWheelPicker wheelTime;

    /**
     * Parameter names differ from field names: meridiemText goes to meridiem, startDateText to
     * startDateTextView, and dateWheel and timeWheel to wheelDate and wheelTime. The argument
     * order in bind must match this order.
     */
    private DatePickerBinding(@NonNull View rootView, @NonNull TextView meridiemText,
            @NonNull View pickerBackground, @NonNull TextView pickerMonthText,
            @NonNull TextView startDateText, @NonNull CustomWheelPicker dateWheel,
            @NonNull CustomWheelPicker timeWheel) {
        this.rootView = rootView;
        this.meridiem = meridiemText;
        this.pickerBackground = pickerBackground;
        this.pickerMonthText = pickerMonthText;
        this.startDateTextView = startDateText;
        this.wheelDate = dateWheel;
        this.wheelTime = timeWheel;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    /**
     * id is reassigned before each lookup, so after a break the message names exactly the view
     * that was absent; views found earlier are dropped. No cast of the root is made, so any view
     * that contains the children can be bound.
     */
    @NonNull
    public static DatePickerBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up, so a failed lookup reports its name.
        int id;
        missingId: {
            id = R.id.meridiem;
            TextView meridiemText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (meridiemText == null) {
                break missingId;
            }

            id = R.id.pickerBackground;
            View pickerBackground = ViewBindings.findChildViewById(rootView, id);
            if (pickerBackground == null) {
                break missingId;
            }

            id = R.id.pickerMonth;
            TextView pickerMonthText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pickerMonthText == null) {
                break missingId;
            }

            id = R.id.start_date_text_view;
            TextView startDateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (startDateText == null) {
                break missingId;
            }

            id = R.id.wheelDate;
            CustomWheelPicker dateWheel = (CustomWheelPicker) ViewBindings.findChildViewById(rootView, id);
            if (dateWheel == null) {
                break missingId;
            }

            id = R.id.wheelTime;
            CustomWheelPicker timeWheel = (CustomWheelPicker) ViewBindings.findChildViewById(rootView, id);
            if (timeWheel == null) {
                break missingId;
            }

            return new DatePickerBinding(rootView, meridiemText, pickerBackground, pickerMonthText,
                    startDateText, dateWheel, timeWheel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The explicit check rejects a null parent before inflating, even if the annotation is
     * ignored. This parent is both where two-argument inflate attaches the layout and the view
     * that bind then searches.
     */
    @NonNull
    public static DatePickerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_date_picker, parent);
        return bind(parent);
    }
}
