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

import com.evdatec.R;
import com.evdatec.designsystem.view.MyActivityListItemButton;
import com.evdatec.designsystem.view.button.SecondaryButton;
import com.evdatec.designsystem.view.button.TransparentButton;

/**
 * Binds the activity_list_item layout, rooted in a LinearLayout. All 23 child views are required,
 * so a layout lacking any one of them cannot be bound.
 */
public final class ActivityListItemBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot, so callers see the root as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TransparentButton transparentButton;

  @NonNull
  public final SecondaryButton secondaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final MyActivityListItemButton firstButton;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView firstValue;

  @NonNull
  public final MyActivityListItemButton secondButton;

  @NonNull
  public final MyActivityListItemButton thirdButton;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView secondValue;

  @NonNull
  public final MyActivityListItemButton fourthButton;

  @NonNull
  public final MyActivityListItemButton fifthButton;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView thirdValue;

  @NonNull
  public final TextView fourthValue;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull TransparentButton transparentButton, @NonNull SecondaryButton secondaryButton,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView dateText,
      @NonNull ImageView thumbnailImage, @NonNull MyActivityListItemButton firstButton,
      @NonNull TextView firstLabel, @NonNull TextView firstValue,
      @NonNull MyActivityListItemButton secondButton, @NonNull MyActivityListItemButton thirdButton,
      @NonNull TextView secondLabel, @NonNull TextView secondValue,
      @NonNull MyActivityListItemButton fourthButton, @NonNull MyActivityListItemButton fifthButton,
      @NonNull TextView thirdLabel, @NonNull TextView thirdValue, @NonNull TextView fourthValue,
      @NonNull RelativeLayout headerLayout, @NonNull LinearLayout detailsLayout,
      @NonNull TextView footerText, @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.transparentButton = transparentButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.thumbnailImage = thumbnailImage;
    this.firstButton = firstButton;
    this.firstLabel = firstLabel;
    this.firstValue = firstValue;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.secondLabel = secondLabel;
    this.secondValue = secondValue;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.thirdLabel = thirdLabel;
    this.thirdValue = thirdValue;
    this.fourthValue = fourthValue;
    this.headerLayout = headerLayout;
    this.detailsLayout = detailsLayout;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload, so callers must always choose parent and attachToParent.
   * Passing a parent with false gives the root that parent's LayoutParams without adding it.
   */
  @NonNull
  public static ActivityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, even when attaching. inflate(..., true) would return the parent, and bind
    // would then search the parent instead of the item root.
    View root = inflater.inflate(R.layout.activity_list_item, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on break it holds the ID of the first missing view.
    // Lookups run in field order: if both titleText and footerText are absent, the message names
    // titleText.
    missingId: {
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.transparentButton;
      TransparentButton transparentButton = ViewBindings.findChildViewById(rootView, id);
      if (transparentButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      SecondaryButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.thumbnailImage;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.firstButton;
      MyActivityListItemButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.firstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.firstValue;
      TextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = R.id.secondButton;
      MyActivityListItemButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.thirdButton;
      MyActivityListItemButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.secondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.secondValue;
      TextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = R.id.fourthButton;
      MyActivityListItemButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.fifthButton;
      MyActivityListItemButton fifthButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      id = R.id.thirdLabel;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.thirdValue;
      TextView thirdValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdValue == null) {
        break missingId;
      }

      id = R.id.fourthValue;
      TextView fourthValue = ViewBindings.findChildViewById(rootView, id);
      if (fourthValue == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. Any other root throws ClassCastException here,
      // after all 23 lookups have succeeded.
      return new ActivityListItemBinding((LinearLayout) rootView, iconImage, transparentButton,
          secondaryButton, titleText, subtitleText, dateText, thumbnailImage, firstButton,
          firstLabel, firstValue, secondButton, thirdButton, secondLabel, secondValue, fourthButton,
          fifthButton, thirdLabel, thirdValue, fourthValue, headerLayout, detailsLayout, footerText,
          footerLayout);
    }
    // getResourceName turns the int ID into its "package:id/name" string for the message. The
    // failure is an exception rather than a null return, so callers never hold a partly bound
    // item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
