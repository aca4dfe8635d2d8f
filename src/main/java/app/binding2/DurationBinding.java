/*
 * Wraps a layout whose root FrameLayout is its only bound view. inflate creates it without
 * attaching it and adds it to the parent if asked; bind casts the root without any child lookup.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.evdatec.designsystem.R;

public final class DurationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout durationFrame;

    private DurationBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout durationFrame) {
        this.rootView = rootView;
        this.durationFrame = durationFrame;
    }

    /**
     * rootView and durationFrame receive the same view, so binding cannot fail on a missing id. It
     * throws only for a null root or, through the cast, for a root that is not a FrameLayout.
     */
    @NonNull
    public static DurationBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FrameLayout durationFrame = (FrameLayout) rootView;
        return new DurationBinding((FrameLayout) rootView, durationFrame);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
      return rootView;
    }

    /**
     * attachToParent true needs a non-null parent, because the view is added here rather than by
     * the inflater.
     */
    @NonNull
    public static DurationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_duration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
