/*
 * Ties the views of the access_option_list_item layout to typed fields. inflate builds the layout
 * and hands its root to bind. bind looks up each required child by id, in a fixed order. It either
 * builds the binding or throws, naming the first child it could not find, so a binding never
 * exists with a view missing. getRoot returns the outer LinearLayout that holds the header and the
 * expanded part.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;

/**
 * Binding for access_option_list_item (AccessOptionListAdapter): the header with title,
 * description and expand icon, and the expanded part with its addresses and the add button.
 */
public final class AccessOptionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final LinearLayout expandedLayout;

  @NonNull
  public final LinearLayout addressesContainer;

  @NonNull
  public final Button addNewAddressButton;

  /**
   * Private, so instances come only from bind, and only after all seven children have been found.
   */
  private AccessOptionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull TextView titleText,
      @NonNull TextView descriptionText, @NonNull ImageView expandIcon,
      @NonNull LinearLayout expandedLayout, @NonNull LinearLayout addressesContainer,
      @NonNull Button addNewAddressButton) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.expandIcon = expandIcon;
    this.expandedLayout = expandedLayout;
    this.addressesContainer = addressesContainer;
    this.addNewAddressButton = addNewAddressButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessOptionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies the layout params. The view
    // is attached by addView below when asked, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.access_option_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of access_option_list_item. Its children are searched by id, and the
   * cast at the end requires it to be a LinearLayout.
   */
  @NonNull
  public static AccessOptionListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. For
      // example, if access_option_expanded is missing, the header, title, description and icon are
      // found first, and the message then names access_option_expanded.
      id = R.id.access_option_header;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      id = R.id.access_option_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.access_option_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.access_option_expand_icon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }
      id = R.id.access_option_expanded;
      LinearLayout expandedLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandedLayout == null) {
        break missingId;
      }
      id = R.id.access_option_addresses;
      LinearLayout addressesContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressesContainer == null) {
        break missingId;
      }
      id = R.id.access_option_add_address;
      Button addNewAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewAddressButton == null) {
        break missingId;
      }
      // Reached only when all seven lookups succeed. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new AccessOptionListItemBinding((LinearLayout) rootView, headerLayout, titleText,
          descriptionText, expandIcon, expandedLayout, addressesContainer, addNewAddressButton);
    }
    // Turns the numeric id into its resource name, in the form package:id/name, so the message
    // names the view as it appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
