/*
 * Binds a two-button switch in a LinearLayout, with one button for off and one for on. inflate
 * builds the layout without attaching it, adds it to the parent on request, and calls bind. bind
 * looks up both buttons by id and throws a NullPointerException naming the first one missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.designsystem.R;

public final class IndigoSwitchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button offButton;

    @NonNull
    public final Button onButton;

    private IndigoSwitchBinding(@NonNull LinearLayout rootView, @NonNull Button offButton,
            @NonNull Button onButton) {
        this.rootView = rootView;
        this.offButton = offButton;
        this.onButton = onButton;
    }

    /**
     * The off button is looked up first, so a layout missing both reports the off button's id.
     * Both fields are of type Button, so only the ids keep them from being swapped.
     */
    @NonNull
    public static IndigoSwitchBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up, so a failed lookup reports its name.
        int id;
        missingId: {
            id = R.id.offButton;
            Button offButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (offButton == null) {
                break missingId;
            }

            id = R.id.onButton;
            Button onButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (onButton == null) {
                break missingId;
            }

            return new IndigoSwitchBinding((LinearLayout) rootView, offButton, onButton);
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
     * A true attachToParent with a null parent fails at addView. The switch layout, not the
     * parent, is the binding's root.
     */
    @NonNull
    public static IndigoSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_indigo_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
