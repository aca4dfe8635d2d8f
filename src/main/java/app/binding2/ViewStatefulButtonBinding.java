/*
 * Binds the design-system stateful button layout: a FrameLayout root holding a text and three
 * Lottie animation views named loader, check and error. inflate creates the layout and passes it
 * to bind. bind resolves the four children by id in declaration order and builds the binding only
 * when all are present. The first missing id stops the search and is reported by resource name in
 * a NullPointerException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.designsystem.R;

/**
 * Binding for view_stateful_button: buttonText, animationLoader, animationCheck, animationError under a FrameLayout root.
 */
public final class ViewStatefulButtonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView buttonText;

    @NonNull
    public final LottieAnimationView animationLoader;

    @NonNull
    public final LottieAnimationView animationCheck;

    @NonNull
    public final LottieAnimationView animationError;

    private ViewStatefulButtonBinding(@NonNull FrameLayout rootView, @NonNull TextView buttonText, @NonNull LottieAnimationView animationLoader, @NonNull LottieAnimationView animationCheck, @NonNull LottieAnimationView animationError) {
        this.rootView = rootView;
        this.buttonText = buttonText;
        this.animationLoader = animationLoader;
        this.animationCheck = animationCheck;
        this.animationError = animationError;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStatefulButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters during inflation. Attaching happens through
        // addView below, which requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_stateful_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewStatefulButtonBinding bind(@NonNull View rootView) {
        // id is assigned before every lookup, so after a break it holds exactly the id whose
        // lookup returned null.
        int id;
        missingId: {
            id = R.id.buttonText;
            TextView buttonText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (buttonText == null) {
                break missingId;
            }

            id = R.id.animationLoader;
            // The explicit cast fails with ClassCastException if a view with this id exists but is
            // not a LottieAnimationView.
            LottieAnimationView animationLoader = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animationLoader == null) {
                break missingId;
            }

            id = R.id.animationCheck;
            LottieAnimationView animationCheck = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animationCheck == null) {
                break missingId;
            }

            id = R.id.animationError;
            LottieAnimationView animationError = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animationError == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the cast requires the root itself to be
            // a FrameLayout.
            return new ViewStatefulButtonBinding((FrameLayout) rootView, buttonText, animationLoader, animationCheck, animationError);
        }
        // For example, with buttonText and animationLoader present but animationCheck absent, id
        // is R.id.animationCheck here. animationError is never searched, and the message names
        // animationCheck's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
