/*
 * Binds the design-system stateful gpay button layout, a FrameLayout root with a button view and a
 * progress bar. inflate builds the layout and calls bind. bind finds both children by id, button
 * first, and either returns the binding or throws with the resource name of the first id not
 * found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.designsystem.R;

/**
 * Binding for view_stateful_gpay_button: statefulGpayBtnGpay, statefulGpayProgress under a FrameLayout root.
 */
public final class ViewStatefulGpayButtonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * This field is kept as a plain View, so the lookup below needs no cast and accepts a view of
     * any class under this id.
     */
    @NonNull
    public final View statefulGpayBtnGpay;

    @NonNull
    public final ProgressBar statefulGpayProgress;

    private ViewStatefulGpayButtonBinding(@NonNull FrameLayout rootView, @NonNull View statefulGpayBtnGpay, @NonNull ProgressBar statefulGpayProgress) {
        this.rootView = rootView;
        this.statefulGpayBtnGpay = statefulGpayBtnGpay;
        this.statefulGpayProgress = statefulGpayProgress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStatefulGpayButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout takes its layout parameters from parent without being attached. addView below
        // attaches it when asked, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.view_stateful_gpay_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewStatefulGpayButtonBinding bind(@NonNull View rootView) {
        // id records the lookup in progress, and the code after the labelled block reports it on
        // failure.
        int id;
        missingId: {
            id = R.id.statefulGpayBtnGpay;
            View statefulGpayBtnGpay = ViewBindings.findChildViewById(rootView, id);
            if (statefulGpayBtnGpay == null) {
                break missingId;
            }

            id = R.id.statefulGpayProgress;
            // Only this lookup is cast, so a wrong view class under this id, but not under the
            // button's id, ends in ClassCastException.
            ProgressBar statefulGpayProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (statefulGpayProgress == null) {
                break missingId;
            }

            // This cast succeeds only if the root is a FrameLayout.
            return new ViewStatefulGpayButtonBinding((FrameLayout) rootView, statefulGpayBtnGpay, statefulGpayProgress);
        }
        // For example, if the button is found but R.id.statefulGpayProgress is not, the break
        // leaves id on that id and the exception names its resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
