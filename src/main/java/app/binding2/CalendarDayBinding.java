/*
 * Wraps one calendar day cell: a FrameLayout holding a background view and a text view. inflate
 * builds the cell without attaching it, appends it to the parent if asked, and passes it to bind.
 * bind fetches both children by id before building the binding. A missing child aborts with a
 * NullPointerException that names its resource id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.designsystem.R;

public final class CalendarDayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as a plain View, so a view of any class with this id satisfies the lookup.
     */
    @NonNull
    public final View dayBackground;

    @NonNull
    public final TextView dayText;

    private CalendarDayBinding(@NonNull FrameLayout rootView, @NonNull View dayBackground,
            @NonNull TextView dayText) {
        this.rootView = rootView;
        this.dayBackground = dayBackground;
        this.dayText = dayText;
    }

    /**
     * The background is looked up first, then the text. The first null result leaves the labeled
     * block with id still set to that view's id. The root must be a FrameLayout or the final cast
     * fails.
     */
    @NonNull
    public static CalendarDayBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up, so a failed lookup reports its name.
        int id;
        missingId: {
            id = R.id.day_selected_bg;
            View dayBackground = ViewBindings.findChildViewById(rootView, id);
            if (dayBackground == null) {
                break missingId;
            }

            id = R.id.day_text;
            TextView dayText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dayText == null) {
                break missingId;
            }

            return new CalendarDayBinding((FrameLayout) rootView, dayBackground, dayText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
      return rootView;
    }

    /**
     * attachToParent true requires a non-null parent. Either way, the binding's root is the cell,
     * not the parent.
     */
    @NonNull
    public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_calendar_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
