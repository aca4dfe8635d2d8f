/*
 * Maps a view tree rooted at a LinearLayout to twelve typed fields for its child views. bind looks
 * up each id in turn with findChildViewById and breaks out on the first null, throwing
 * NullPointerException with that id's resource name. The constructor is reached only after all
 * twelve lookups succeed. inflate inflates a layout resource, adds it to parent on request and
 * passes the root to bind, while getRoot hands back the LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.designsystem.view.button.ColoredBorderButton;
import com.evdatec.designsystem.view.button.SecondaryButton;

public final class DetailPanelBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RelativeLayout footerLayout;

  public final TextView waitingListExpiryDate;

  public final LinearLayout waitingListItemExpandLayout;

  public final TextView waitingListAvailableUntilText;

  public final ImageView iconView;

  public final LinearLayout bodyLayout;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final TextView thirdLabel;

  public final ColoredBorderButton primaryButton;

  public final SecondaryButton secondaryButton;

  public final ColoredBorderButton tertiaryButton;

  /**
   * Parameters of equal type sit side by side, such as the three TextView labels and the two
   * ColoredBorderButton arguments. A reordering in the call from bind would still compile and
   * silently bind the wrong views.
   */
  private DetailPanelBinding(LinearLayout rootView, RelativeLayout footerLayout,
      TextView waitingListExpiryDate, LinearLayout waitingListItemExpandLayout, TextView waitingListAvailableUntilText, ImageView iconView,
      LinearLayout bodyLayout, TextView firstLabel, TextView secondLabel, TextView thirdLabel,
      ColoredBorderButton primaryButton, SecondaryButton secondaryButton,
      ColoredBorderButton tertiaryButton) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
    this.waitingListExpiryDate = waitingListExpiryDate;
    this.waitingListItemExpandLayout = waitingListItemExpandLayout;
    this.waitingListAvailableUntilText = waitingListAvailableUntilText;
    this.iconView = iconView;
    this.bodyLayout = bodyLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
  }

  @NonNull
  public static DetailPanelBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that, after a break, the failing id is the one
    // reported.
    int id;
    // Leaving this block means the view with the current id was not found.
    missingId: {
      // Lookups run in this fixed order; if this view and a later one are both missing, only
      // 2131361919 is reported.
      id = 2131361919;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131363715;
      // The generic result is cast on assignment, so a view of another class at this id throws
      // ClassCastException instead of breaking out.
      TextView waitingListExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (waitingListExpiryDate == null) {
        break missingId;
      }

      id = 2131363716;
      LinearLayout waitingListItemExpandLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitingListItemExpandLayout == null) {
        break missingId;
      }

      id = 2131363717;
      TextView waitingListAvailableUntilText = ViewBindings.findChildViewById(rootView, id);
      if (waitingListAvailableUntilText == null) {
        break missingId;
      }

      id = 2131363718;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131363719;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = 2131363720;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131363721;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = 2131363722;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = 2131363725;
      ColoredBorderButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131363726;
      SecondaryButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131363728;
      ColoredBorderButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup; a root of another type
      // fails with ClassCastException at this point.
      return new DetailPanelBinding((LinearLayout) rootView, footerLayout, waitingListExpiryDate,
          waitingListItemExpandLayout, waitingListAvailableUntilText, iconView, bodyLayout, firstLabel, secondLabel, thirdLabel,
          primaryButton, secondaryButton, tertiaryButton);
    }
    // Reached only via break. getResourceName resolves id to its resource name, or throws
    // Resources.NotFoundException if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned root is the layout's own, which bind needs;
    // parent only supplies layout params.
    View root = inflater.inflate(2131558597, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout object that was passed to bind.
    return rootView;
  }
}
