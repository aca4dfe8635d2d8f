/*
 * Binds a login input made of a Material TextInputLayout and a TextInputEditText under a
 * LinearLayout root. inflate creates the layout without attaching it and adds it to the parent
 * when asked. bind then looks up both views by id and builds the binding. It throws a
 * NullPointerException naming the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.designsystem.R;

public final class LoginEditTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The text field and the TextInputLayout are separate required children, each found by its own
     * id.
     */
    @NonNull
    public final TextInputEditText inputEditText;

    @NonNull
    public final TextInputLayout textInputLayout;

    private LoginEditTextBinding(@NonNull LinearLayout rootView,
            @NonNull TextInputEditText inputEditText, @NonNull TextInputLayout textInputLayout) {
        this.rootView = rootView;
        this.inputEditText = inputEditText;
        this.textInputLayout = textInputLayout;
    }

    /**
     * The edit text is looked up before the TextInputLayout, so if both are absent the error names
     * editText_input. The LinearLayout cast on the root happens only after both are found.
     */
    @NonNull
    public static LoginEditTextBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up, so a failed lookup reports its name.
        int id;
        missingId: {
            id = R.id.editText_input;
            TextInputEditText inputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (inputEditText == null) {
                break missingId;
            }

            id = R.id.editText_textInputLayout;
            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout == null) {
                break missingId;
            }

            return new LoginEditTextBinding((LinearLayout) rootView, inputEditText, textInputLayout);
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
     * attachToParent true needs a non-null parent. The inflated layout, not the parent, is bound
     * and returned as the root.
     */
    @NonNull
    public static LoginEditTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_login_edittext, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
