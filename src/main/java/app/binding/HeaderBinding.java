/*
 * Binds a RelativeLayout-rooted header row to eleven typed views, one of which is the root itself
 * exposed again as cardLayout. inflate builds the tree from a layout resource and hands it to
 * bind. bind resolves ten children by id in ascending id order and either returns the binding or
 * throws naming the first absent id. Three views are looked up under local names that differ from
 * the public fields, so the constructor's assignments decide where each one lands.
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

public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout availabilityContainer;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView availabilityImageView;

  @NonNull
  public final TextView availabilityTextView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView valueText;

  /**
   * The parameter icon is stored in availabilityImageView. Instances come only from bind.
   */
  private HeaderBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout headerLayout,
      @NonNull ImageView icon, @NonNull TextView titleText, @NonNull RelativeLayout cardLayout,
      @NonNull ImageView arrowIcon, @NonNull View topDivider, @NonNull View bottomDivider,
      @NonNull LinearLayout footerLayout, @NonNull ImageView checkIcon,
      @NonNull TextView labelText, @NonNull TextView valueText) {
    this.rootView = rootView;
    // headerLayout fills availabilityContainer and titleText fills availabilityTextView, so
    // callers reach these views only by the field names.
    this.availabilityContainer = headerLayout;
    this.availabilityImageView = icon;
    this.availabilityTextView = titleText;
    this.cardLayout = cardLayout;
    this.arrowIcon = arrowIcon;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.footerLayout = footerLayout;
    this.checkIcon = checkIcon;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it; passing
    // parent with attachToRoot false still lets it supply layout parameters.
    View root = inflater.inflate(2131558730, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    // A failed lookup breaks out with id set to that child's id; for example, a missing top
    // divider leaves id at 2131362558.
    missingId: {
      id = 2131361985;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131361987;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131361989;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The card layout is the root view itself.
      RelativeLayout cardLayout = (RelativeLayout) rootView;

      id = 2131362549;
      ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = 2131362558;
      // Dividers are looked up as plain View, so no cast can fail here; only their presence is
      // checked.
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = 2131362755;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = 2131362855;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131363006;
      ImageView checkIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = 2131363388;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131363477;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // rootView is cast twice, once above for cardLayout and here for the root field, so both
      // refer to the same object; a root that is not a RelativeLayout throws ClassCastException at
      // the first cast, after the first three lookups.
      return new HeaderBinding((RelativeLayout) rootView, headerLayout, icon, titleText, cardLayout,
          arrowIcon, topDivider, bottomDivider, footerLayout, checkIcon, labelText, valueText);
    }
    // Runs only when the labeled block was left by break, so id here is the absent child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
