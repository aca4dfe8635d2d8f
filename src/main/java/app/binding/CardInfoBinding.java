/*
 * Binds a card layout with a ConstraintLayout root to nine typed child views: an action button row
 * with its label, an icon, price and detail texts, a footer row with an icon, and a frame
 * container. inflate builds the tree from its layout resource and delegates to bind. bind looks up
 * the children in ascending id order and either returns a binding with every field set and final,
 * or throws naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout infoWindowOpngoContainer;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView footerIcon;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout infoWindowActionButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView infoWindowBookingNotAvailable;

  @NonNull
  public final TextView infoWindowActionButtonTv;

  /**
   * Parameter order differs from field declaration order; bind passes arguments in this parameter
   * order, so a reorder here must be matched at the call in bind.
   */
  private CardInfoBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout infoWindowActionButton,
      @NonNull TextView infoWindowActionButtonTv, @NonNull ImageView icon, @NonNull TextView infoWindowBookingNotAvailable,
      @NonNull TextView priceText, @NonNull TextView detailText,
      @NonNull LinearLayout footerLayout, @NonNull ImageView footerIcon,
      @NonNull FrameLayout infoWindowOpngoContainer) {
    this.rootView = rootView;
    this.infoWindowActionButton = infoWindowActionButton;
    this.infoWindowActionButtonTv = infoWindowActionButtonTv;
    this.icon = icon;
    this.infoWindowBookingNotAvailable = infoWindowBookingNotAvailable;
    this.priceText = priceText;
    this.detailText = detailText;
    this.footerLayout = footerLayout;
    this.footerIcon = footerIcon;
    this.infoWindowOpngoContainer = infoWindowOpngoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets the parent supply layout parameters for
    // the root while leaving attachment to the addView call below; a null parent with
    // attachToParent true would fail at addView.
    View root = inflater.inflate(2131558727, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    // Every lookup that returns null breaks out of this block with id set to the value that
    // failed; for example, if the footer icon is missing, id is 2131362571 when control reaches
    // the resource-name lookup.
    missingId: {
      id = 2131362564;
      LinearLayout infoWindowActionButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoWindowActionButton == null) {
        break missingId;
      }

      id = 2131362565;
      TextView infoWindowActionButtonTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoWindowActionButtonTv == null) {
        break missingId;
      }

      id = 2131362566;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362567;
      TextView infoWindowBookingNotAvailable = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoWindowBookingNotAvailable == null) {
        break missingId;
      }

      id = 2131362568;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131362569;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131362570;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131362571;
      ImageView footerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (footerIcon == null) {
        break missingId;
      }

      id = 2131362572;
      FrameLayout infoWindowOpngoContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoWindowOpngoContainer == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new CardInfoBinding((ConstraintLayout) rootView, infoWindowActionButton, infoWindowActionButtonTv, icon,
          infoWindowBookingNotAvailable, priceText, detailText, footerLayout, footerIcon, infoWindowOpngoContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // itself throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
