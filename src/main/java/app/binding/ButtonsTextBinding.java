/*
 * Wraps one inflated layout whose root is a ConstraintLayout and exposes its two buttons and five
 * text views as final fields. Callers can call inflate, which builds the view tree from a fixed
 * layout resource and then delegates to bind. They can also call bind directly on a tree inflated
 * elsewhere. bind looks up each child by id under the root and builds the object only when all
 * seven are found, so a constructed binding never holds a null view. Otherwise it throws, naming
 * the first id that was absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evdatec.designsystem.view.button.ColoredBorderButton;
import com.evdatec.designsystem.view.button.SecondaryButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonsTextBinding implements ViewBinding {

   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ColoredBorderButton borderButton;

   @NonNull
   public final TextView detailText;

   @NonNull
   public final TextView footerText;

   @NonNull
   public final SecondaryButton secondaryButton;

   @NonNull
   public final TextView subtitleText;

   @NonNull
   public final TextView priceText;

   @NonNull
   public final TextView titleText;

   /**
    * Arguments arrive in the order bind looks up the views, which differs from the field
    * declaration order. Five of them are TextViews, so swapping two would still compile and
    * silently attach text to the wrong field.
    */
   private ButtonsTextBinding(@NonNull ConstraintLayout rootView,
       @NonNull ColoredBorderButton borderButton, @NonNull SecondaryButton secondaryButton,
       @NonNull TextView detailText, @NonNull TextView footerText,
       @NonNull TextView subtitleText, @NonNull TextView priceText, @NonNull TextView titleText) {
      this.rootView = rootView;
      this.borderButton = borderButton;
      this.detailText = detailText;
      this.footerText = footerText;
      this.secondaryButton = secondaryButton;
      this.subtitleText = subtitleText;
      this.priceText = priceText;
      this.titleText = titleText;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ButtonsTextBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // This inflates with attachToRoot false even when attaching. The parent still supplies
      // layout params, and the call returns the new root rather than the parent, which is the view
      // bind must search. The later addView then attaches it, so parent must be non-null when
      // attachToParent is true.
      View root = inflater.inflate(2131558527, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ButtonsTextBinding bind(@NonNull View rootView) {
      // Breaks out with the id of the first missing view.
      int id;
      missingId: {
        id = 2131362101;
        ColoredBorderButton borderButton = (ColoredBorderButton) ViewBindings.findChildViewById(rootView, id);
        if (borderButton == null) {
          break missingId;
        }

        id = 2131362102;
        SecondaryButton secondaryButton = (SecondaryButton) ViewBindings.findChildViewById(rootView, id);
        if (secondaryButton == null) {
          break missingId;
        }

        id = 2131362658;
        TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (detailText == null) {
          break missingId;
        }

        id = 2131363453;
        TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (footerText == null) {
          break missingId;
        }

        id = 2131363454;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
          break missingId;
        }

        id = 2131363456;
        TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (priceText == null) {
          break missingId;
        }

        id = 2131363457;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        // This is reached only when all seven lookups succeeded. The cast throws
        // ClassCastException if the view passed to bind is not a ConstraintLayout.
        return new ButtonsTextBinding((ConstraintLayout) rootView, borderButton, secondaryButton,
            detailText, footerText, subtitleText, priceText, titleText);
      }
      // Each id is assigned before its lookup, so after a break id still holds the failed lookup.
      // For example, if detailText is null, id is 2131362658. getResourceName turns it into a
      // package:type/name string for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
