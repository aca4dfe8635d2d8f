/*
 * Binds a ConstraintLayout-rooted layout that contains a guideline, an image and four text views.
 * The one-argument inflate passes a null parent with no attachment, so the view gets no parent
 * layout params, and both overloads end in bind. bind resolves the six children by id in a set
 * order and builds the binding only if every one is present. The first miss raises a
 * NullPointerException carrying that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GuidelineBinding implements ViewBinding {

   @NonNull
   private final ConstraintLayout rootView;

   /**
    * A Guideline only positions its ConstraintLayout siblings and draws no content, yet bind still
    * requires it to be present.
    */
   @NonNull
   public final Guideline guideline;

   @NonNull
   public final ImageView image;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final TextView subtitleText;

   @NonNull
   public final TextView detailText;

   @NonNull
   public final TextView footerText;

   /**
    * Four of the parameters are TextViews, and they follow bind's lookup order. Reordering one
    * side without the other would still compile but bind text to the wrong field.
    */
   private GuidelineBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
       @NonNull ImageView image, @NonNull TextView titleText, @NonNull TextView subtitleText,
       @NonNull TextView detailText, @NonNull TextView footerText) {
      this.rootView = rootView;
      this.guideline = guideline;
      this.image = image;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.detailText = detailText;
      this.footerText = footerText;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static GuidelineBinding inflate(@NonNull LayoutInflater inflater) {
      // Delegates with a null parent and no attachment. The other overload then never calls
      // addView, so the null parent is never dereferenced.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static GuidelineBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(2131558437, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static GuidelineBinding bind(@NonNull View rootView) {
      // Breaks out with the id of the first missing view.
      int id;
      missingId: {
        id = 2131362515;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (guideline == null) {
          break missingId;
        }

        id = 2131362609;
        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
          break missingId;
        }

        id = 2131362886;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        id = 2131363518;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
          break missingId;
        }

        id = 2131363609;
        TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (detailText == null) {
          break missingId;
        }

        id = 2131363641;
        TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (footerText == null) {
          break missingId;
        }

        // This is reachable only once all six lookups returned non-null. For example, if image is
        // missing, the block breaks at that check and titleText is never searched.
        return new GuidelineBinding((ConstraintLayout) rootView, guideline, image, titleText,
            subtitleText, detailText, footerText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
