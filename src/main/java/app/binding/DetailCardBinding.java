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

/**
 * Holds the views of R.layout.detail_card. The root must be a LinearLayout, and every field is
 * required.
 */
public final class DetailCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageButton crossImageButton;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ConstraintLayout detailsCard;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView owner;

  @NonNull
  public final TextView purchaseDate;

  @NonNull
  public final TextView section;

  @NonNull
  public final TextView title;

  /**
   * Six parameters are TextView and are matched only by position, so swapping caption, detailText,
   * owner, purchaseDate, section or title still compiles.
   */
  private DetailCardBinding(@NonNull LinearLayout rootView, @NonNull TextView caption,
      @NonNull LinearLayout contentLayout, @NonNull ImageButton crossImageButton,
      @NonNull TextView detailText, @NonNull ConstraintLayout detailsCard,
      @NonNull LinearLayout footer, @NonNull ImageView icon, @NonNull TextView owner,
      @NonNull TextView purchaseDate, @NonNull TextView section,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.caption = caption;
    this.contentLayout = contentLayout;
    this.crossImageButton = crossImageButton;
    this.detailText = detailText;
    this.detailsCard = detailsCard;
    this.footer = footer;
    this.icon = icon;
    this.owner = owner;
    this.purchaseDate = purchaseDate;
    this.section = section;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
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
    // The first view not found ends the lookups. The error names only that one, so views later in
    // this order go unchecked.
    missingId: {
      // Field names drop the _text suffix of their ids: caption is caption_text, owner is
      // owner_text, and purchaseDate is purchase_date_text.
      id = R.id.caption_text;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.details_card;
      ConstraintLayout detailsCard = ViewBindings.findChildViewById(rootView, id);
      if (detailsCard == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.owner_text;
      TextView owner = ViewBindings.findChildViewById(rootView, id);
      if (owner == null) {
        break missingId;
      }

      id = R.id.purchase_date_text;
      TextView purchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDate == null) {
        break missingId;
      }

      id = R.id.section_text;
      TextView section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.cross_image_button;
      // The generic lookup casts to ImageButton. A view of another type under cross_image_button
      // throws ClassCastException, not the missing-view error.
      ImageButton crossImageButton = ViewBindings.findChildViewById(rootView, id);
      if (crossImageButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens only after all eleven lookups succeed.
      return new DetailCardBinding((LinearLayout) rootView, caption, contentLayout,
          crossImageButton, detailText, detailsCard, footer, icon, owner, purchaseDate, section,
          title);
    }
    // Reached only by a break, with id set to the missing view, e.g. com.evdatec:id/title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
