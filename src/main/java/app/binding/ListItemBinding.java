/*
 * Wraps the list_item layout, a LinearLayout root holding twelve required children of image, text,
 * button and container types. inflate creates the root detached and passes it to bind. bind looks
 * up every child by id in a fixed order and, on the first absent one, throws a
 * NullPointerException naming that id. Several public fields carry names unlike the ids they are
 * bound from, so the lookup sequence in bind is the place to check which id feeds which field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout relativeContainer;

  /**
   * Bound from the linearContainer id.
   */
  @NonNull
  public final LinearLayout expandLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Button actionButton;

  /**
   * Bound from the itemTitleText id.
   */
  @NonNull
  public final TextView listItemCreditCardSetAsDefault;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  /**
   * Bound from the leadingIcon id; the next field is bound from trailingIcon.
   */
  @NonNull
  public final ImageView listItemCreditCardIcon;

  @NonNull
  public final ImageView listItemCreditCardIconDefault;

  @NonNull
  public final TextView labelText;

  /**
   * Bound from the itemValueText id.
   */
  @NonNull
  public final TextView listItemCreditCardDefault;

  /**
   * Private, so instances come only from bind, which has confirmed every argument is non-null
   * before calling it.
   */
  private ListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout relativeContainer, @NonNull LinearLayout expandLayout,
      @NonNull ImageView iconImage, @NonNull Button actionButton, @NonNull TextView listItemCreditCardSetAsDefault,
      @NonNull FrameLayout frameContainer, @NonNull TextView subtitleText,
      @NonNull TextView detailText, @NonNull ImageView listItemCreditCardIcon,
      @NonNull ImageView listItemCreditCardIconDefault, @NonNull TextView labelText, @NonNull TextView listItemCreditCardDefault) {
    this.rootView = rootView;
    this.relativeContainer = relativeContainer;
    this.expandLayout = expandLayout;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.listItemCreditCardSetAsDefault = listItemCreditCardSetAsDefault;
    this.frameContainer = frameContainer;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.listItemCreditCardIcon = listItemCreditCardIcon;
    this.listItemCreditCardIconDefault = listItemCreditCardIconDefault;
    this.labelText = labelText;
    this.listItemCreditCardDefault = listItemCreditCardDefault;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag makes inflate return the list item's own root for bind; when attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.relativeContainer;
      RelativeLayout relativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeContainer == null) {
        break missingId;
      }

      id = R.id.linearContainer;
      LinearLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      // Ids with the "item" prefix map to fields without it, for example itemIconImage to
      // iconImage. detailText, listItemCreditCardIcon, listItemCreditCardIconDefault and the two containers keep their own
      // names.
      id = R.id.itemIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.itemActionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.itemTitleText;
      TextView listItemCreditCardSetAsDefault = ViewBindings.findChildViewById(rootView, id);
      if (listItemCreditCardSetAsDefault == null) {
        break missingId;
      }

      id = R.id.itemFrameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.itemSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.leadingIcon;
      ImageView listItemCreditCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemCreditCardIcon == null) {
        break missingId;
      }

      id = R.id.trailingIcon;
      ImageView listItemCreditCardIconDefault = ViewBindings.findChildViewById(rootView, id);
      if (listItemCreditCardIconDefault == null) {
        break missingId;
      }

      id = R.id.itemLabelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.itemValueText;
      TextView listItemCreditCardDefault = ViewBindings.findChildViewById(rootView, id);
      if (listItemCreditCardDefault == null) {
        break missingId;
      }

      // Arguments are positional and follow the constructor's parameter order, which the field
      // assignments mirror one to one. Several share a type (five TextView, three ImageView), so
      // adding a child means extending the parameters, the assignments and this call together, in
      // the same order.
      return new ListItemBinding((LinearLayout) rootView, relativeContainer, expandLayout,
          iconImage, actionButton, listItemCreditCardSetAsDefault, frameContainer, subtitleText, detailText, listItemCreditCardIcon,
          listItemCreditCardIconDefault, labelText, listItemCreditCardDefault);
    }
    // id still holds whichever lookup failed; for instance, if every child up to itemSubtitleText
    // is found but detailText is not, the message names detailText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
