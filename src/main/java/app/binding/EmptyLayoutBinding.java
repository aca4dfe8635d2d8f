/*
 * Wraps the ConstraintLayout root of R.layout.empty_layout, which has no child views to look up;
 * inflate builds the layout detached, optionally adds it to the parent, and hands it to bind,
 * which only null-checks and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.evdatec.R;

public final class EmptyLayoutBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    private EmptyLayoutBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    public static EmptyLayoutBinding bind(View view) {
        if (view != null) {
            // A root of any other view type throws ClassCastException here.
            return new EmptyLayoutBinding((ConstraintLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    public static EmptyLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.empty_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
