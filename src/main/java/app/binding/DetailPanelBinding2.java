/*
 * Binds a detail panel layout whose root is a RelativeLayout, looking up a retry button, a state
 * container, an action layout and three title/value TextView pairs named for color, model and make
 * of vehicle. inflate creates the layout, attaches it when asked and passes it to bind. bind
 * checks each view in turn and throws naming the first id it could not find, and getRoot returns
 * the root afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailPanelBinding2 implements ViewBinding {
    @NonNull
    public final Button retryButton;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView color;

    @NonNull
    public final TextView makeOfVehicleTitle;

    @NonNull
    public final TextView colorTitle;

    @NonNull
    public final TextView model;

    @NonNull
    public final TextView makeOfVehicle;

    @NonNull
    public final RelativeLayout stateContainer;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final TextView modelTitle;

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private and called only from bind. Arguments arrive in lookup order, and because most are
     * TextViews, swapping a title and value pair in the call would compile and assign them to the
     * wrong fields.
     */
    private DetailPanelBinding2(@NonNull RelativeLayout rootView, @NonNull Button retryButton, @NonNull TextView color, @NonNull TextView colorTitle, @NonNull RelativeLayout stateContainer, @NonNull LinearLayout actionLayout, @NonNull TextView makeOfVehicle, @NonNull TextView makeOfVehicleTitle, @NonNull TextView model, @NonNull TextView modelTitle, @NonNull TextView captionText) {
        this.rootView = rootView;
        this.retryButton = retryButton;
        this.color = color;
        this.colorTitle = colorTitle;
        this.stateContainer = stateContainer;
        this.actionLayout = actionLayout;
        this.makeOfVehicle = makeOfVehicle;
        this.makeOfVehicleTitle = makeOfVehicleTitle;
        this.model = model;
        this.modelTitle = modelTitle;
        this.captionText = captionText;
    }

    /**
     * Nests each lookup inside the previous null check, so the first null sends control past the
     * labeled block with id set to that view's resource.
     */
    @NonNull
    public static DetailPanelBinding2 bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be reported by name
        int id;
        missingId: {
            id = 2131362205;
            Button retryButton = (Button)ViewBindings.findChildViewById(rootView, id);
            if (retryButton != null) {
                id = 2131362216;
                TextView color = (TextView)ViewBindings.findChildViewById(rootView, id);
                if (color != null) {
                    id = 2131362217;
                    TextView colorTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                    if (colorTitle != null) {
                        // Worked case: if retryButton, color and colorTitle exist but
                        // stateContainer is absent, id is 2131362277 at the throw.
                        id = 2131362277;
                        RelativeLayout stateContainer = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                        if (stateContainer != null) {
                            id = 2131362291;
                            LinearLayout actionLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                            if (actionLayout != null) {
                                id = 2131362747;
                                TextView makeOfVehicle = (TextView)ViewBindings.findChildViewById(rootView, id);
                                if (makeOfVehicle != null) {
                                    id = 2131362748;
                                    TextView makeOfVehicleTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                                    if (makeOfVehicleTitle != null) {
                                        id = 2131362793;
                                        TextView model = (TextView)ViewBindings.findChildViewById(rootView, id);
                                        if (model != null) {
                                            id = 2131362794;
                                            TextView modelTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                                            if (modelTitle != null) {
                                                // Looked up with the same id that SingleTextBinding2
                                                // uses for its locationName field.
                                                id = 2131363477;
                                                TextView captionText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                if (captionText != null) {
                                                    // The root is cast to RelativeLayout only here,
                                                    // after all ten children are found, so a missing
                                                    // child is reported before a wrong root class.
                                                    return new DetailPanelBinding2((RelativeLayout) rootView, retryButton, color,
                                                            colorTitle, stateContainer, actionLayout, makeOfVehicle,
                                                            makeOfVehicleTitle, model, modelTitle, captionText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the last attempted id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The only inflate overload here. parent may be null when attachToParent is false, but
     * attaching calls addView on it.
     */
    @NonNull
    public static DetailPanelBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the call return the panel's own root; a given parent only
        // contributes layout params.
        View view = inflater.inflate(2131558534, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after any attachment, so a failed bind still leaves the view added to the
        // parent.
        return bind(view);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout that bind received.
        return rootView;
    }
}
