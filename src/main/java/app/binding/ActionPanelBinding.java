/*
 * Holds typed references to the views of the vw_action_panel layout, so callers can reach them
 * without repeated lookups. inflate builds the layout and passes its root to bind, and bind can
 * also be called on a root that is already inflated. bind looks up each of the seven required
 * children by ID and constructs the binding only after all of them are found. If a child is
 * absent, binding ends with a NullPointerException naming that ID, so no field of a constructed
 * instance is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;

/**
 * Binding for vw_action_panel. waitListGroup is a ConstraintLayout Group, which is a View in the tree,
 * so it is found and required like any other child.
 */
public final class ActionPanelBinding implements ViewBinding {
  /**
   * This is the root that getRoot returns. bind casts the view it receives to ConstraintLayout, so
   * the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Group waitListGroup;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Button actionButton;

  /**
   * The constructor is private, so every instance comes from bind after all lookups have
   * succeeded.
   */
  private ActionPanelBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText,
      @NonNull ImageView iconImage, @NonNull TextView descriptionText, @NonNull TextView priceText,
      @NonNull TextView statusText, @NonNull Button actionButton, @NonNull Group waitListGroup) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.actionButton = actionButton;
    this.waitListGroup = waitListGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without adding the view; the view is added on the next lines only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.vw_action_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionPanelBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so after a break it
    // still holds the ID that failed.
    int id;
    // Lookups run in this order and stop at the first miss. For example, if both the title and
    // price views were absent, only panelTitleText would be reported.
    missingId: {
      id = R.id.panelTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.panelIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The Group is looked up under the groupView ID and stored in waitListGroup.
      id = R.id.groupView;
      Group waitListGroup = ViewBindings.findChildViewById(rootView, id);
      if (waitListGroup == null) {
        break missingId;
      }

      // This line runs only when all seven lookups have succeeded. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActionPanelBinding((ConstraintLayout) rootView, titleText, iconImage,
          descriptionText, priceText, statusText, actionButton, waitListGroup);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
