/*
 * Binds a toolbar whose views are inflated straight into a required parent, which then serves as
 * the binding's root. inflate attaches the layout to that parent and calls bind on it. bind looks
 * up the barrier, the end button, the close icon and both texts by id in a fixed order, stopping
 * at the first absent one with a NullPointerException that names its id. Since the root is the
 * caller's parent, getRoot returns a plain View and no layout class is assumed.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.designsystem.R;

public final class IndigoToolbarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * A ConstraintLayout Barrier helper, bound as a required child like the visible views. Its
     * lookup fails the same way if the id is absent.
     */
    @NonNull
    public final Barrier toolbarEndBarrier;

    @NonNull
    public final AppCompatImageButton toolbarEndButton;

    @NonNull
    public final ImageView toolbarCloseIcon;

    /**
     * The same class as toolbarTitleText; only their ids tell them apart.
     */
    @NonNull
    public final AppCompatTextView toolbarClearText;

    @NonNull
    public final AppCompatTextView toolbarTitleText;

    private IndigoToolbarBinding(@NonNull View rootView, @NonNull Barrier toolbarEndBarrier,
            @NonNull AppCompatImageButton toolbarEndButton, @NonNull ImageView toolbarCloseIcon,
            @NonNull AppCompatTextView toolbarClearText,
            @NonNull AppCompatTextView toolbarTitleText) {
        this.rootView = rootView;
        this.toolbarEndBarrier = toolbarEndBarrier;
        this.toolbarEndButton = toolbarEndButton;
        this.toolbarCloseIcon = toolbarCloseIcon;
        this.toolbarClearText = toolbarClearText;
        this.toolbarTitleText = toolbarTitleText;
    }

    /**
     * id is set before each lookup. For example, if tvToolbarClear were missing, the barrier, end
     * button and close icon would already be found and the message would name tvToolbarClear.
     * Casts apply only to the children; the root is stored as given.
     */
    @NonNull
    public static IndigoToolbarBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up, so a failed lookup reports its name.
        int id;
        missingId: {
            id = R.id.barrierToolbarEnd;
            Barrier toolbarEndBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (toolbarEndBarrier == null) {
                break missingId;
            }

            id = R.id.btnToolbarEndIcon;
            AppCompatImageButton toolbarEndButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (toolbarEndButton == null) {
                break missingId;
            }

            id = R.id.ivToolbarClose;
            ImageView toolbarCloseIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarCloseIcon == null) {
                break missingId;
            }

            id = R.id.tvToolbarClear;
            AppCompatTextView toolbarClearText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarClearText == null) {
                break missingId;
            }

            id = R.id.tvToolbarTitle;
            AppCompatTextView toolbarTitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitleText == null) {
                break missingId;
            }

            return new IndigoToolbarBinding(rootView, toolbarEndBarrier, toolbarEndButton,
                    toolbarCloseIcon, toolbarClearText, toolbarTitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    /**
     * The null check runs before inflating, because parent is both the attach target of
     * two-argument inflate and the view that bind searches. The returned root is that parent.
     */
    @NonNull
    public static IndigoToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_indigo_toolbar, parent);
        return bind(parent);
    }
}
