/*
 * Gives a confirmation dialog typed access to its title and message texts and its two buttons.
 * inflate creates the layout without attaching it, optionally adds it to parent, and hands the
 * root to bind. bind looks up the four children in a fixed order (title, message, negative,
 * positive) and throws with the resource name of the first one that is absent. A binding therefore
 * exists only when all four views were found and the root is a LinearLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;

/**
 * Binding for dialog_confirmation: a title, a message and the negative and positive buttons under
 * a LinearLayout root.
 */
public final class DialogConfirmationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final TextView dialogMessage;

    @NonNull
    public final Button btnNegative;

    @NonNull
    public final Button btnPositive;

    /**
     * The constructor is private, so instances come only from bind after every view has been
     * found.
     */
    private DialogConfirmationBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogTitle,
            @NonNull TextView dialogMessage, @NonNull Button btnNegative, @NonNull Button btnPositive) {
        this.rootView = rootView;
        this.dialogTitle = dialogTitle;
        this.dialogMessage = dialogMessage;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still uses parent to build the root's LayoutParams.
        // The explicit addView below does the attaching, so attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfirmationBinding bind(@NonNull View rootView) {
        // id tracks the lookup under way, and each break leaves it on the missing view's id, which
        // the code after the block reports.
        int id;
        missingId: {
            id = R.id.dialogTitle;
            // The target type is inferred from the variable, so the result is cast to TextView. A
            // view of another class with this id throws ClassCastException.
            TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }
            id = R.id.dialogMessage;
            TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
            if (dialogMessage == null) {
                break missingId;
            }
            id = R.id.btnNegative;
            Button btnNegative = ViewBindings.findChildViewById(rootView, id);
            if (btnNegative == null) {
                break missingId;
            }
            id = R.id.btnPositive;
            Button btnPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }
            // The cast requires the root itself to be a LinearLayout, matching the type getRoot
            // returns.
            return new DialogConfirmationBinding((LinearLayout) rootView, dialogTitle, dialogMessage,
                    btnNegative, btnPositive);
        }
        // For example, if title and message are found but R.id.btnNegative is not, id still holds
        // that id and the message names its resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
