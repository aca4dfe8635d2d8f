/*
 * Gives typed, non-null references to the views of the action_buttons layout. inflate creates the
 * layout and hands its root to bind, or a caller passes an already inflated root straight to bind.
 * bind looks up each required child by id in a fixed order and builds the binding through the
 * private constructor only when every lookup succeeds. The first id not found stops the lookup and
 * is reported by resource name in a NullPointerException, so a binding never holds a null view.
 * The root is cast to ConstraintLayout and returned as is by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;
import com.evdatec.designsystem.view.button.SecondaryButton;
import com.evdatec.designsystem.view.button.TransparentButton;

public final class ActionButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TransparentButton transparentButton;

  @NonNull
  public final SecondaryButton secondaryButtonOne;

  @NonNull
  public final SecondaryButton secondaryButtonTwo;

  @NonNull
  public final ConstraintLayout buttonContainer;

  /**
   * Holds the view found under R.id.imageStart, not an id named imageLeft, so search the layout
   * for imageStart when changing it.
   */
  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView headerText;

  /**
   * Filled from R.id.titleText; the field name and the layout id differ.
   */
  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView footerText;

  /**
   * Filled from R.id.subtitleText; the field name and the layout id differ.
   */
  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView amountText;

  /**
   * Filled from R.id.durationText; the field name and the layout id differ.
   */
  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView hintText;

  private ActionButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TransparentButton transparentButton, @NonNull SecondaryButton secondaryButtonOne,
      @NonNull SecondaryButton secondaryButtonTwo, @NonNull ConstraintLayout buttonContainer,
      @NonNull ImageView imageLeft, @NonNull ImageView imageRight, @NonNull Space spacer,
      @NonNull TextView headerText, @NonNull TextView bodyText, @NonNull TextView footerText,
      @NonNull TextView priceText, @NonNull TextView amountText, @NonNull TextView dateText,
      @NonNull TextView timeText, @NonNull TextView codeText, @NonNull TextView detailText,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.transparentButton = transparentButton;
    this.secondaryButtonOne = secondaryButtonOne;
    this.secondaryButtonTwo = secondaryButtonTwo;
    this.buttonContainer = buttonContainer;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.spacer = spacer;
    this.headerText = headerText;
    this.bodyText = bodyText;
    this.footerText = footerText;
    this.priceText = priceText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.codeText = codeText;
    this.detailText = detailText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater gets parent but false, so the layout's layout_ attributes become LayoutParams
   * suited to that parent while the root, not the parent, is returned; addView then attaches it
   * only when asked. parent must be non-null whenever attachToParent is true, because addView is
   * called on it directly.
   */
  @NonNull
  public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing child in the order below: if both secondaryButtonOne and hintText
   * were absent, the message would name only secondaryButtonOne. findChildViewById searches
   * beneath rootView, not rootView itself.
   */
  @NonNull
  public static ActionButtonsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.transparentButton;
      TransparentButton transparentButton = ViewBindings.findChildViewById(rootView, id);
      if (transparentButton == null) {
        break missingId;
      }

      id = R.id.secondaryButtonOne;
      SecondaryButton secondaryButtonOne = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButtonOne == null) {
        break missingId;
      }

      id = R.id.secondaryButtonTwo;
      SecondaryButton secondaryButtonTwo = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButtonTwo == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.imageStart;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.imageRight;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.codeText;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view error.
      return new ActionButtonsBinding((ConstraintLayout) rootView, transparentButton,
          secondaryButtonOne, secondaryButtonTwo, buttonContainer, imageLeft, imageRight, spacer,
          headerText, bodyText, footerText, priceText, amountText, dateText, timeText, codeText,
          detailText, hintText);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the package:type/entry form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
