/*
 * Pairs an input field with an error text inside a LinearLayout. inflate creates the layout
 * without attaching it and appends it to the parent when asked. bind fetches both children by id
 * and stops with a NullPointerException naming the first one missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.designsystem.R;

public final class EditTextWithErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from the constructor parameter editText and found under the id etEditText.
     */
    @NonNull
    public final EditText etEditText;

    @NonNull
    public final TextView errorText;

    private EditTextWithErrorBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
            @NonNull TextView errorText) {
        this.rootView = rootView;
        this.etEditText = editText;
        this.errorText = errorText;
    }

    /**
     * The input field is looked up before the error text. The root is cast to LinearLayout, so a
     * root of another class throws ClassCastException even when both children exist.
     */
    @NonNull
    public static EditTextWithErrorBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up, so a failed lookup reports its name.
        int id;
        missingId: {
            id = R.id.etEditText;
            EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.tvErrorText;
            TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            return new EditTextWithErrorBinding((LinearLayout) rootView, editText, errorText);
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
     * The view is inflated without attaching it and added here only when attachToParent is true,
     * which then needs a non-null parent.
     */
    @NonNull
    public static EditTextWithErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_edittext_with_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
