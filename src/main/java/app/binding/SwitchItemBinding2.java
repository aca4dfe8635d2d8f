/*
 * Binds R.layout.switch_item2, a ConstraintLayout row holding a SwitchCompat and two text views;
 * inflate creates it detached, optionally adds it to the parent, and passes it to bind, which
 * finds the three children in order and throws on the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;

public final class SwitchItemBinding2 implements ViewBinding {

    private final ConstraintLayout rootView;
    public final SwitchCompat switchView;
    /**
     * Bound from text_color, while secondText comes from text_remainingCharges.
     */
    public final TextView firstText;
    public final TextView secondText;

    private SwitchItemBinding2(ConstraintLayout constraintLayout, SwitchCompat switchCompat, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.switchView = switchCompat;
        this.firstText = textView;
        this.secondText = textView2;
    }

    public static SwitchItemBinding2 bind(View view) {
        // id names the lookup in progress; with switch_view present and text_color absent, the
        // message names text_color and text_remainingCharges is not searched.
        int id = R.id.switch_view;
        SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.switch_view);
        if (switchCompat != null) {
            id = R.id.text_color;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.text_color);
            if (textView != null) {
                id = R.id.text_remainingCharges;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.text_remainingCharges);
                if (textView2 != null) {
                    // The root cast comes after all three lookups succeed, so a wrong root type
                    // surfaces as ClassCastException rather than the missing-view message.
                    return new SwitchItemBinding2((ConstraintLayout) view, switchCompat, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static SwitchItemBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true requires a non-null viewGroup for addView.
        View inflate = layoutInflater.inflate(R.layout.switch_item2, viewGroup, false);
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
