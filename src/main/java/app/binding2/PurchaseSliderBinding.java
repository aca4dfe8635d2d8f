/*
 * Binds the view_purchase_slider layout, whose root is a RelativeLayout rather than a
 * ConstraintLayout. Its public final fields hold five plain views, three Lottie animation views,
 * two frame layouts and two text views. inflate creates the tree and passes its root to bind. bind
 * finds each child by id in the alphabetical order of the id names, throws a NullPointerException
 * naming the first id with no view, and otherwise calls the private constructor. The layout field
 * is not looked up; it is the root itself, cast partway through the lookups.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.designsystem.R;

/**
 * The `PurchaseSliderBinding` class is a utility class for working with purchase slider views in
 * Android development that handles inflating and binding the views.
 */
public final class PurchaseSliderBinding implements ViewBinding {
    /**
     * The root is a RelativeLayout here, and getRoot returns that narrowed type. bind casts the
     * passed view to it twice.
     */
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootView;

    /**
     * The two active circles, the active middle and the two background circles are plain View
     * instances, so only View methods apply to them without a cast.
     */
    @androidx.annotation.NonNull
    public final android.view.View activeButtonCircleLeft;

    @androidx.annotation.NonNull
    public final android.view.View activeButtonCircleRight;

    @androidx.annotation.NonNull
    public final android.view.View activeButtonMiddle;

    /**
     * These three fields are LottieAnimationView instances, each found under its own id.
     */
    @androidx.annotation.NonNull
    public final com.airbnb.lottie.LottieAnimationView animationArrow;

    @androidx.annotation.NonNull
    public final com.airbnb.lottie.LottieAnimationView animationCheck;

    @androidx.annotation.NonNull
    public final com.airbnb.lottie.LottieAnimationView animationLoader;

    @androidx.annotation.NonNull
    public final android.view.View backgroundCircleLeft;

    @androidx.annotation.NonNull
    public final android.view.View backgroundCircleRight;

    /**
     * button and buttonLayout are both FrameLayouts, found under the ids button and button_layout.
     * Because they share a type, swapping them in the constructor call would still compile.
     */
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout button;

    @androidx.annotation.NonNull
    public final android.widget.FrameLayout buttonLayout;

    /**
     * Not found by id; bind sets it by casting rootView, so it refers to the same object as
     * rootView and getRoot.
     */
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout layout;

    @androidx.annotation.NonNull
    public final android.widget.TextView sliderText;

    @androidx.annotation.NonNull
    public final android.widget.TextView textStatus;

    /**
     * Thirteen child parameters follow rootView, and several share a type: five View, three
     * LottieAnimationView, two FrameLayout and two TextView. Only the argument order in bind ties
     * each of them to the view found under the matching id.
     */
    private PurchaseSliderBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView, @androidx.annotation.NonNull android.view.View activeButtonCircleLeft, @androidx.annotation.NonNull android.view.View activeButtonCircleRight, @androidx.annotation.NonNull android.view.View activeButtonMiddle, @androidx.annotation.NonNull com.airbnb.lottie.LottieAnimationView animationArrow, @androidx.annotation.NonNull com.airbnb.lottie.LottieAnimationView animationCheck, @androidx.annotation.NonNull com.airbnb.lottie.LottieAnimationView animationLoader, @androidx.annotation.NonNull android.view.View backgroundCircleLeft, @androidx.annotation.NonNull android.view.View backgroundCircleRight, @androidx.annotation.NonNull android.widget.FrameLayout button, @androidx.annotation.NonNull android.widget.FrameLayout buttonLayout, @androidx.annotation.NonNull android.widget.RelativeLayout layout, @androidx.annotation.NonNull android.widget.TextView sliderText, @androidx.annotation.NonNull android.widget.TextView textStatus) {
        this.rootView = rootView;
        this.activeButtonCircleLeft = activeButtonCircleLeft;
        this.activeButtonCircleRight = activeButtonCircleRight;
        this.activeButtonMiddle = activeButtonMiddle;
        this.animationArrow = animationArrow;
        this.animationCheck = animationCheck;
        this.animationLoader = animationLoader;
        this.backgroundCircleLeft = backgroundCircleLeft;
        this.backgroundCircleRight = backgroundCircleRight;
        this.button = button;
        this.buttonLayout = buttonLayout;
        this.layout = layout;
        this.sliderText = sliderText;
        this.textStatus = textStatus;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * If attachToParent is true, parent must be non-null because addView is called on it.
     * Otherwise parent only supplies layout parameters to the inflater.
     */
    @androidx.annotation.NonNull
    public static PurchaseSliderBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.view_purchase_slider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup assigns id before searching, so whichever check fails leaves id set to its own
     * id for the message at the end.
     */
    @androidx.annotation.NonNull
    public static PurchaseSliderBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = R.id.active_button_circle_left;
            android.view.View activeButtonCircleLeft = ViewBindings.findChildViewById(rootView, id);
            if (activeButtonCircleLeft == null) {
                break missingId;
            }

            id = R.id.active_button_circle_right;
            android.view.View activeButtonCircleRight = ViewBindings.findChildViewById(rootView, id);
            if (activeButtonCircleRight == null) {
                break missingId;
            }

            id = R.id.active_button_middle;
            android.view.View activeButtonMiddle = ViewBindings.findChildViewById(rootView, id);
            if (activeButtonMiddle == null) {
                break missingId;
            }

            id = R.id.animation_arrow;
            com.airbnb.lottie.LottieAnimationView animationArrow = ViewBindings.findChildViewById(rootView, id);
            if (animationArrow == null) {
                break missingId;
            }

            id = R.id.animation_check;
            com.airbnb.lottie.LottieAnimationView animationCheck = ViewBindings.findChildViewById(rootView, id);
            if (animationCheck == null) {
                break missingId;
            }

            id = R.id.animation_loader;
            com.airbnb.lottie.LottieAnimationView animationLoader = ViewBindings.findChildViewById(rootView, id);
            if (animationLoader == null) {
                break missingId;
            }

            id = R.id.background_circle_left;
            android.view.View backgroundCircleLeft = ViewBindings.findChildViewById(rootView, id);
            if (backgroundCircleLeft == null) {
                break missingId;
            }

            id = R.id.background_circle_right;
            android.view.View backgroundCircleRight = ViewBindings.findChildViewById(rootView, id);
            if (backgroundCircleRight == null) {
                break missingId;
            }

            id = R.id.button;
            android.widget.FrameLayout button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.button_layout;
            android.widget.FrameLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            // This cast sits between the button_layout and slider_text lookups. A root that is not
            // a RelativeLayout is only detected after the first ten children have been found. If
            // any of those ten is missing, the NullPointerException is thrown instead and the root
            // type is never checked.
            android.widget.RelativeLayout layout = (android.widget.RelativeLayout) rootView;

            id = R.id.slider_text;
            android.widget.TextView sliderText = ViewBindings.findChildViewById(rootView, id);
            if (sliderText == null) {
                break missingId;
            }

            id = R.id.text_status;
            android.widget.TextView textStatus = ViewBindings.findChildViewById(rootView, id);
            if (textStatus == null) {
                break missingId;
            }

            // rootView is cast once more for the constructor's first argument, so it and layout
            // are the same object.
            return new PurchaseSliderBinding((android.widget.RelativeLayout) rootView, activeButtonCircleLeft,
                    activeButtonCircleRight, activeButtonMiddle, animationArrow, animationCheck, animationLoader,
                    backgroundCircleLeft, backgroundCircleRight, button, buttonLayout, layout, sliderText, textStatus);
        }
        // Example: if every view up to button_layout is present but slider_text is absent, id is
        // R.id.slider_text here, text_status is never searched, and the message carries
        // slider_text's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
