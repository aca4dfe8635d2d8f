/*
 * Binds R.layout.radio_item, a ConstraintLayout row with a radio button and four text views for
 * title, subtitle, price and status. inflate creates the row detached, adds it to the parent only
 * when asked, and passes it to bind. bind finds the five children by ID in order and fails on the
 * first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;

public final class RadioItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final RadioButton radioButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView statusText;

    /**
     * The four TextView parameters map by position to titleText, subtitleText, priceText and
     * statusText; reordering the arguments compiles but swaps the fields.
     */
    private RadioItemBinding(ConstraintLayout constraintLayout, RadioButton radioButton, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = constraintLayout;
        this.radioButton = radioButton;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.priceText = textView3;
        this.statusText = textView4;
    }

    public static RadioItemBinding bind(View view) {
        // id follows the current lookup; if price_text is missing after radio_button and both
        // radio text IDs were found, the message names price_text and status_text is not searched.
        int id = R.id.radio_button;
        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.radio_button);
        if (radioButton != null) {
            id = R.id.radio_title_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.radio_title_text);
            if (textView != null) {
                id = R.id.radio_subtitle_text;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.radio_subtitle_text);
                if (textView2 != null) {
                    id = R.id.price_text;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.price_text);
                    if (textView3 != null) {
                        id = R.id.status_text;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.status_text);
                        if (textView4 != null) {
                            // A root that is not a ConstraintLayout throws ClassCastException
                            // here, after all five lookups have succeeded.
                            return new RadioItemBinding((ConstraintLayout) view, radioButton, textView, textView2, textView3, textView4);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static RadioItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup may be null only with attachToParent false, since addView is called on it
        // otherwise.
        View inflate = layoutInflater.inflate(R.layout.radio_item, viewGroup, false);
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
