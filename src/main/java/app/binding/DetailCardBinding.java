/*
 * Wraps R.layout.detail_card, whose LinearLayout root holds several text views, a nested
 * ConstraintLayout, a footer, an icon and a close ImageButton. inflate creates the tree without
 * attaching it, adds it to the parent only when asked, and finishes by calling bind. bind resolves
 * every child by id in a fixed order, then either builds the binding through the positional
 * constructor or throws with the first absent id. All fields are final and are set once at
 * construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;

public final class DetailCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final LinearLayout expandLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView detailsOriginalValue;

  @NonNull
  public final ConstraintLayout detailsCard;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView locationLink;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView detailsSpent;

  @NonNull
  public final TextView subtitleText;

  /**
   * Six parameters are TextView and are matched only by position, so swapping balance, detailsOriginalValue,
   * locationLink, firstText, detailsSpent or subtitleText still compiles.
   */
  private DetailCardBinding(@NonNull LinearLayout rootView, @NonNull TextView balance,
      @NonNull LinearLayout expandLayout, @NonNull ImageButton closeButton,
      @NonNull TextView detailsOriginalValue, @NonNull ConstraintLayout detailsCard,
      @NonNull LinearLayout footer, @NonNull ImageView iconView, @NonNull TextView locationLink,
      @NonNull TextView firstText, @NonNull TextView detailsSpent,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.balance = balance;
    this.expandLayout = expandLayout;
    this.closeButton = closeButton;
    this.detailsOriginalValue = detailsOriginalValue;
    this.detailsCard = detailsCard;
    this.footer = footer;
    this.iconView = iconView;
    this.locationLink = locationLink;
    this.firstText = firstText;
    this.detailsSpent = detailsSpent;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout parameters; the explicit addView is the
    // only place the root gets attached.
    View root = inflater.inflate(R.layout.detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Every lookup below stores its id before testing for null, and a null result breaks out of
    // this block, skipping construction. The order of lookups decides which absent view is
    // reported when more than one is absent.
    missingId: {
      // Field names are the names PromotionAdapter uses: balance is caption_text, locationLink is
      // owner_text, and firstText is purchase_date_text.
      id = R.id.caption_text;
      // The assignment casts the generic result of findChildViewById, so an id that now belongs to
      // another view class fails with ClassCastException rather than the missing-view error.
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.details_card;
      ConstraintLayout detailsCard = ViewBindings.findChildViewById(rootView, id);
      if (detailsCard == null) {
        break missingId;
      }

      // Other ids differ from their field names too: detail_text feeds detailsOriginalValue,
      // content_layout feeds expandLayout, section_text feeds detailsSpent, cross_image_button
      // feeds closeButton and title_text feeds subtitleText.
      id = R.id.detail_text;
      TextView detailsOriginalValue = ViewBindings.findChildViewById(rootView, id);
      if (detailsOriginalValue == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.owner_text;
      TextView locationLink = ViewBindings.findChildViewById(rootView, id);
      if (locationLink == null) {
        break missingId;
      }

      id = R.id.purchase_date_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.section_text;
      TextView detailsSpent = ViewBindings.findChildViewById(rootView, id);
      if (detailsSpent == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.cross_image_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The argument list follows the constructor's order, not the lookup order above. The cast to
      // LinearLayout throws ClassCastException if the layout root is of another type.
      return new DetailCardBinding((LinearLayout) rootView, balance, expandLayout,
          closeButton, detailsOriginalValue, detailsCard, footer, iconView, locationLink, firstText, detailsSpent,
          subtitleText);
    }
    // Reached only by a break, with id set to the missing view, e.g. com.evdatec:id/title_text.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException carrying the resource name, not as a
    // dedicated exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
