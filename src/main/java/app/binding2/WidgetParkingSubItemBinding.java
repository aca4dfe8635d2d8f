/*
 * Binds widget_parking_sub_item. inflate builds the layout and hands its root to bind, which
 * resolves six child views by id under a RelativeLayout root. The lookups stop at the first absent
 * view, and its resource name goes into a thrown NullPointerException. The binding holds the very
 * view objects in the inflated tree. Changes made through its fields, such as checking a radio
 * button, therefore show on screen.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.designsystem.R;

/**
 * Binding for widget_parking_sub_item: itemHintText, itemEdit, itemDisabledOverlay, radioGroup, oneTimeParkingButton, subscriptionButton under a RelativeLayout root.
 */
public final class WidgetParkingSubItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView itemHintText;

    @NonNull
    public final ImageView itemEdit;

    /**
     * Typed as a plain View. bind applies no cast for it, so the layout may use any view class
     * under this id.
     */
    @NonNull
    public final View itemDisabledOverlay;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton oneTimeParkingButton;

    @NonNull
    public final RadioButton subscriptionButton;

    private WidgetParkingSubItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemHintText, @NonNull ImageView itemEdit, @NonNull View itemDisabledOverlay, @NonNull RadioGroup radioGroup, @NonNull RadioButton oneTimeParkingButton, @NonNull RadioButton subscriptionButton) {
        this.rootView = rootView;
        this.itemHintText = itemHintText;
        this.itemEdit = itemEdit;
        this.itemDisabledOverlay = itemDisabledOverlay;
        this.radioGroup = radioGroup;
        this.oneTimeParkingButton = oneTimeParkingButton;
        this.subscriptionButton = subscriptionButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetParkingSubItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind sees the layout root. An attachToParent of true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.widget_parking_sub_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetParkingSubItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.itemHintText;
            TextView itemHintText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemHintText == null) {
                break missingId;
            }

            id = R.id.itemEdit;
            ImageView itemEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (itemEdit == null) {
                break missingId;
            }

            id = R.id.itemDisabledOverlay;
            // Unlike the other lookups, this one has no cast, so only a missing view can fail this
            // step.
            View itemDisabledOverlay = ViewBindings.findChildViewById(rootView, id);
            if (itemDisabledOverlay == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            // The radio buttons are searched under the root, not under radioGroup. They are found
            // at any depth below the root.
            id = R.id.oneTimeParkingButton;
            RadioButton oneTimeParkingButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (oneTimeParkingButton == null) {
                break missingId;
            }

            id = R.id.subscriptionButton;
            RadioButton subscriptionButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (subscriptionButton == null) {
                break missingId;
            }

            // Reaching this line means all six lookups succeeded. The root cast still throws a
            // ClassCastException for a root that is not a RelativeLayout.
            return new WidgetParkingSubItemBinding((RelativeLayout) rootView, itemHintText, itemEdit, itemDisabledOverlay, radioGroup, oneTimeParkingButton, subscriptionButton);
        }
        // id still holds the id that failed, so the message names the exact view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
