/*
 * Gives typed access to the eleven required children of the vw_card_header layout, whose root is a
 * ConstraintLayout. inflate builds the layout without attaching it, adds it to the parent when
 * asked, and then calls bind. bind finds each child by ID in a fixed order and builds the binding
 * only when all of them are present; otherwise it throws a NullPointerException naming the first
 * absent ID. Several public fields have names unlike the IDs they are read from, so the
 * constructor's parameter order decides which view each field holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;

public final class CardHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Holds the AppCompatImageButton found under the closeButton ID.
   */
  @NonNull
  public final AppCompatImageButton btnSubscriptionMemberEditParker;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ImageView iconImage;

  /**
   * Holds the LinearLayout found under the bottomLayout ID.
   */
  @NonNull
  public final LinearLayout tvContactSupport;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the AppCompatTextView found under the subtitleOne ID.
   */
  @NonNull
  public final AppCompatTextView tvSubscriptionMemberNameAndPlate;

  @NonNull
  public final AppCompatTextView subtitleTwo;

  /**
   * Holds the AppCompatTextView found under the subtitleThree ID.
   */
  @NonNull
  public final AppCompatTextView tvSubscriptionMemberAssignParker;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final AppCompatTextView captionText;

  /**
   * The parameters follow the lookup order in bind, not the order in which the fields are
   * declared. Reordering one side without the other would put views in the wrong fields.
   * Neighbours of the same type, such as the three AppCompatTextView subtitles, would still
   * compile if swapped.
   */
  private CardHeaderBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageButton closeButton, @NonNull LinearLayout topLayout,
      @NonNull ImageView iconImage, @NonNull LinearLayout bottomLayout,
      @NonNull TextView titleText, @NonNull AppCompatTextView subtitleOne,
      @NonNull AppCompatTextView subtitleTwo, @NonNull AppCompatTextView subtitleThree,
      @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull AppCompatTextView captionText) {
    this.rootLayout = rootLayout;
    this.btnSubscriptionMemberEditParker = closeButton;
    this.topLayout = topLayout;
    this.iconImage = iconImage;
    this.tvContactSupport = bottomLayout;
    this.titleText = titleText;
    this.tvSubscriptionMemberNameAndPlate = subtitleOne;
    this.subtitleTwo = subtitleTwo;
    this.tvSubscriptionMemberAssignParker = subtitleThree;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without being attached, so its layout params fit
    // parent. It is added afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.vw_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardHeaderBinding bind(@NonNull View rootView) {
    // id is set before each lookup and read after the block, so it names whichever lookup broke
    // out.
    int id;
    // Lookups stop at the first miss. For example, if closeButton and captionText were both
    // missing, the message names closeButton because it is checked first.
    missingId: {
      id = R.id.closeButton;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.cardIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cardTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleOne;
      AppCompatTextView subtitleOne = ViewBindings.findChildViewById(rootView, id);
      if (subtitleOne == null) {
        break missingId;
      }

      id = R.id.subtitleTwo;
      AppCompatTextView subtitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTwo == null) {
        break missingId;
      }

      id = R.id.subtitleThree;
      AppCompatTextView subtitleThree = ViewBindings.findChildViewById(rootView, id);
      if (subtitleThree == null) {
        break missingId;
      }

      id = R.id.labelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.captionText;
      AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // This line is reached only after all eleven children are found. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new CardHeaderBinding((ConstraintLayout) rootView, closeButton, topLayout, iconImage,
          bottomLayout, titleText, subtitleOne, subtitleTwo, subtitleThree, labelOne, labelTwo,
          captionText);
    }
    // The numeric ID is converted to its resource name so the failure message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
