/*
 * Binds a ConstraintLayout-rooted layout that holds two custom buttons, a nested
 * CoordinatorLayout, an image, three session views and a sub-item view. inflate builds the tree
 * from a fixed layout resource and hands the root to bind, attaching it to the parent only
 * afterwards. bind resolves the eight children by id in a fixed sequence and builds the binding
 * only if every lookup is non-null. A missing view ends the sequence at once and raises a
 * NullPointerException whose message carries that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.designsystem.view.button.ParkAgainButton;
import com.evdatec.designsystem.view.button.ParkNowButton;
import com.evdatec.designsystem.view.parkingwidget.ParkingWidgetSubItem;
import com.evdatec.ui.homepage.view.OngoingSessionCollapsedView;
import com.evdatec.ui.homepage.view.OngoingSessionCompletedView;
import com.evdatec.ui.homepage.view.OngoingSessionExpandedView;

public final class ParkingSessionBinding implements ViewBinding {

   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ParkAgainButton parkAgainButton;

   @NonNull
   public final ParkNowButton parkNowButton;

   /**
    * collapsedView, completedView and expandedView are separate views, and bind requires each one.
    * Nothing in this class chooses which of them is shown.
    */
   @NonNull
   public final OngoingSessionCollapsedView collapsedView;

   @NonNull
   public final OngoingSessionCompletedView completedView;

   /**
    * A nested CoordinatorLayout found among the root's descendants, separate from the
    * ConstraintLayout root.
    */
   @NonNull
   public final CoordinatorLayout coordinator;

   @NonNull
   public final ImageView image;

   @NonNull
   public final OngoingSessionExpandedView expandedView;

   @NonNull
   public final ParkingWidgetSubItem subItem;

   /**
    * Argument order matches bind's lookup order rather than the field declaration order.
    */
   private ParkingSessionBinding(@NonNull ConstraintLayout rootView,
       @NonNull ParkAgainButton parkAgainButton, @NonNull ParkNowButton parkNowButton,
       @NonNull CoordinatorLayout coordinator, @NonNull ImageView image,
       @NonNull OngoingSessionCollapsedView collapsedView,
       @NonNull OngoingSessionCompletedView completedView,
       @NonNull OngoingSessionExpandedView expandedView,
       @NonNull ParkingWidgetSubItem subItem) {
      this.rootView = rootView;
      this.parkAgainButton = parkAgainButton;
      this.parkNowButton = parkNowButton;
      this.coordinator = coordinator;
      this.image = image;
      this.collapsedView = collapsedView;
      this.completedView = completedView;
      this.expandedView = expandedView;
      this.subItem = subItem;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ParkingSessionBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot false makes inflate return the new root rather than the parent. addView then
      // attaches it, which requires a non-null parent.
      View root = inflater.inflate(2131558720, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ParkingSessionBinding bind(@NonNull View rootView) {
      // Breaks out with the id of the first missing view.
      int id;
      missingId: {
        id = 2131362072;
        ParkAgainButton parkAgainButton = (ParkAgainButton) ViewBindings.findChildViewById(rootView, id);
        if (parkAgainButton == null) {
          break missingId;
        }

        id = 2131362073;
        ParkNowButton parkNowButton = (ParkNowButton) ViewBindings.findChildViewById(rootView, id);
        if (parkNowButton == null) {
          break missingId;
        }

        id = 2131362191;
        CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
        if (coordinator == null) {
          break missingId;
        }

        id = 2131362613;
        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
          break missingId;
        }

        // A null result breaks out, but a non-null view of the wrong class throws
        // ClassCastException at this cast instead of breaking out.
        id = 2131363680;
        OngoingSessionCollapsedView collapsedView = (OngoingSessionCollapsedView) ViewBindings.findChildViewById(rootView, id);
        if (collapsedView == null) {
          break missingId;
        }

        id = 2131363681;
        OngoingSessionCompletedView completedView = (OngoingSessionCompletedView) ViewBindings.findChildViewById(rootView, id);
        if (completedView == null) {
          break missingId;
        }

        id = 2131363682;
        OngoingSessionExpandedView expandedView = (OngoingSessionExpandedView) ViewBindings.findChildViewById(rootView, id);
        if (expandedView == null) {
          break missingId;
        }

        id = 2131363749;
        ParkingWidgetSubItem subItem = (ParkingWidgetSubItem) ViewBindings.findChildViewById(rootView, id);
        if (subItem == null) {
          break missingId;
        }

        // All eight lookups succeeded at this point, and the root cast requires a
        // ConstraintLayout.
        return new ParkingSessionBinding((ConstraintLayout) rootView, parkAgainButton,
            parkNowButton, coordinator, image, collapsedView, completedView, expandedView, subItem);
      }
      // id holds the lookup that failed. For example, if image is absent, id is the value assigned
      // just before the image lookup, and later views are never searched.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
