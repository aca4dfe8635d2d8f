/*
 * Binds an expiry date field laid out in a LinearLayout: month and year text views, a bottom line
 * view under each, and an error text. inflate creates the layout without attaching it and adds it
 * to the parent if asked. bind resolves all five children by id in order and fails with a
 * NullPointerException naming the first missing id. The binding holds only final references to
 * these views.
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

public final class ExpiryDateFieldBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView expiryDateErrorText;

    @NonNull
    public final TextView monthFieldText;

    /**
     * A plain View, so the layout may use any view class under this id.
     */
    @NonNull
    public final View monthFieldBottomLine;

    @NonNull
    public final TextView yearFieldText;

    @NonNull
    public final View yearFieldBottomLine;

    private ExpiryDateFieldBinding(@NonNull LinearLayout rootView,
            @NonNull TextView expiryDateErrorText, @NonNull TextView monthFieldText,
            @NonNull View monthFieldBottomLine, @NonNull TextView yearFieldText,
            @NonNull View yearFieldBottomLine) {
        this.rootView = rootView;
        this.expiryDateErrorText = expiryDateErrorText;
        this.monthFieldText = monthFieldText;
        this.monthFieldBottomLine = monthFieldBottomLine;
        this.yearFieldText = yearFieldText;
        this.yearFieldBottomLine = yearFieldBottomLine;
    }

    /**
     * Lookups run error text, month field, month line, year field, then year line, and id is
     * updated before each. If only the year line were absent, the four earlier views would be
     * found and the message would name year_field_bottom_line. A root other than a LinearLayout
     * fails the cast after all lookups succeed.
     */
    @NonNull
    public static ExpiryDateFieldBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up, so a failed lookup reports its name.
        int id;
        missingId: {
            id = R.id.expiry_date_error;
            TextView expiryDateErrorText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (expiryDateErrorText == null) {
                break missingId;
            }

            id = R.id.month_field;
            TextView monthFieldText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (monthFieldText == null) {
                break missingId;
            }

            id = R.id.month_field_bottom_line;
            View monthFieldBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (monthFieldBottomLine == null) {
                break missingId;
            }

            id = R.id.year_field;
            TextView yearFieldText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (yearFieldText == null) {
                break missingId;
            }

            id = R.id.year_field_bottom_line;
            View yearFieldBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (yearFieldBottomLine == null) {
                break missingId;
            }

            return new ExpiryDateFieldBinding((LinearLayout) rootView, expiryDateErrorText,
                    monthFieldText, monthFieldBottomLine, yearFieldText, yearFieldBottomLine);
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
     * attachToParent true requires a non-null parent. bind always receives the inflated layout, so
     * that layout is returned as the root rather than the parent.
     */
    @NonNull
    public static ExpiryDateFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_expiry_date_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
