/*
 * Binds a ConstraintLayout-rooted layout that contains two barriers, a space, an icon and five
 * text views. inflate creates the tree from a layout resource without attaching it during
 * inflation, optionally adds it to the parent, and passes the root to bind. bind finds all nine
 * children by id in a fixed order and throws a NullPointerException naming the first one that is
 * absent, so a returned binding has no null fields. getRoot overrides the ViewBinding method with
 * the narrower ConstraintLayout return type.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ParkingDetailsBinding implements ViewBinding {

   @NonNull
   private final ConstraintLayout rootView;

   /**
    * Barrier and Space are layout helpers with no content of their own, but bind treats them as
    * required like every other child.
    */
   @NonNull
   public final Barrier bottomBarrier;

   @NonNull
   public final ImageView icon;

   @NonNull
   public final TextView priceText;

   @NonNull
   public final TextView addressText;

   @NonNull
   public final TextView durationText;

   @NonNull
   public final TextView zoneText;

   @NonNull
   public final TextView statusText;

   @NonNull
   public final Space spacer;

   @NonNull
   public final Barrier topBarrier;

   /**
    * Parameters follow bind's lookup order, not field order. With two Barriers and five TextViews,
    * swapping same-typed arguments compiles and binds the wrong view.
    */
   private ParkingDetailsBinding(@NonNull ConstraintLayout rootView,
       @NonNull Barrier bottomBarrier, @NonNull Space spacer, @NonNull TextView priceText,
       @NonNull TextView addressText, @NonNull TextView durationText, @NonNull TextView zoneText,
       @NonNull ImageView icon, @NonNull TextView statusText, @NonNull Barrier topBarrier) {
      this.rootView = rootView;
      this.bottomBarrier = bottomBarrier;
      this.icon = icon;
      this.priceText = priceText;
      this.addressText = addressText;
      this.durationText = durationText;
      this.zoneText = zoneText;
      this.statusText = statusText;
      this.spacer = spacer;
      this.topBarrier = topBarrier;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ParkingDetailsBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot false returns the inflated root for bind. parent is still passed so its
      // layout params apply, and it must be non-null when attachToParent is true.
      View root = inflater.inflate(2131558725, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ParkingDetailsBinding bind(@NonNull View rootView) {
      // Breaks out with the id of the first missing view.
      int id;
      missingId: {
        id = 2131362370;
        Barrier bottomBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (bottomBarrier == null) {
          break missingId;
        }

        id = 2131362371;
        Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
        if (spacer == null) {
          break missingId;
        }

        id = 2131362392;
        TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (priceText == null) {
          break missingId;
        }

        id = 2131362402;
        TextView addressText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (addressText == null) {
          break missingId;
        }

        id = 2131362403;
        TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (durationText == null) {
          break missingId;
        }

        id = 2131362727;
        TextView zoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (zoneText == null) {
          break missingId;
        }

        id = 2131363006;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
          break missingId;
        }

        id = 2131363124;
        TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (statusText == null) {
          break missingId;
        }

        // This is the last lookup. Reaching the constructor below requires this find and all eight
        // earlier ones to be non-null.
        id = 2131363362;
        Barrier topBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (topBarrier == null) {
          break missingId;
        }

        // The cast throws ClassCastException if the root is not a ConstraintLayout.
        return new ParkingDetailsBinding((ConstraintLayout) rootView, bottomBarrier, spacer,
            priceText, addressText, durationText, zoneText, icon, statusText, topBarrier);
      }
      // getResourceName produces a package:type/name string, which is appended to the fixed prefix
      // of the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
