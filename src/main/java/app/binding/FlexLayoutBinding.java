/*
 * Binds R.layout.flex_layout, whose ConstraintLayout root holds a FlexboxLayout, a RadioButton and
 * five TextViews. inflate builds the layout without attaching it, adds it to the parent only on
 * request, then passes it to bind. bind looks each child up by ID in a fixed order and stops at
 * the first one that is missing. The returned object keeps the root and the found children in
 * final fields, so the lookups happen once per bind call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;

public final class FlexLayoutBinding implements ViewBinding {
    public final FlexboxLayout flexLayout;
    public final TextView fifthText;
    public final TextView tvProductBenefitsTitle;
    public final TextView fourthText;
    public final RadioButton radioButton;

    private final ConstraintLayout rootView;
    public final TextView secondText;
    public final TextView tvProductHeadlinePrice;

    /**
     * The five TextView parameters are taken by position, so reordering the arguments still
     * compiles but binds each field to the wrong text view.
     */
    private FlexLayoutBinding(ConstraintLayout constraintLayout, FlexboxLayout flexboxLayout, RadioButton radioButton, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = constraintLayout;
        this.flexLayout = flexboxLayout;
        this.radioButton = radioButton;
        this.tvProductBenefitsTitle = textView;
        this.secondText = textView2;
        this.tvProductHeadlinePrice = textView3;
        this.fourthText = textView4;
        this.fifthText = textView5;
    }

    public static FlexLayoutBinding bind(View view) {
        // id is reassigned before every lookup so that, when one returns null, the throw below
        // names the ID that was missing; for example, with flex_layout and radio_button present
        // but sliderInfo_text_first absent, the message reports sliderInfo_text_first and the
        // later IDs are never checked.
        int id = R.id.flex_layout;
        FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(view, R.id.flex_layout);
        if (flexboxLayout != null) {
            id = R.id.radio_button;
            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.radio_button);
            if (radioButton != null) {
                // The text fields map by position, from tvProductBenefitsTitle to sliderInfo_text_first through
                // fifthText to sliderInfo_text_five. The fourth ID is spelled
                // sliderInfo_text_four.
                id = R.id.sliderInfo_text_first;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.sliderInfo_text_first);
                if (textView != null) {
                    id = R.id.sliderInfo_text_second;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.sliderInfo_text_second);
                    if (textView2 != null) {
                        id = R.id.sliderInfo_text_third;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.sliderInfo_text_third);
                        if (textView3 != null) {
                            id = R.id.sliderInfo_text_four;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.sliderInfo_text_four);
                            if (textView4 != null) {
                                id = R.id.sliderInfo_text_five;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.sliderInfo_text_five);
                                if (textView5 != null) {
                                    // The root is cast only after all seven children are found; if
                                    // the root is not a ConstraintLayout this throws
                                    // ClassCastException rather than the missing-view error.
                                    return new FlexLayoutBinding((ConstraintLayout) view, flexboxLayout, radioButton, textView, textView2, textView3, textView4, textView5);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FlexLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with false and calling addView separately means the returned root is the
        // inflated view itself; viewGroup may be null only when attachToParent is false, or
        // addView throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.flex_layout, viewGroup, false);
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
