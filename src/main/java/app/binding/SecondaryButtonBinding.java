/*
 * Binds a LinearLayout-rooted layout that holds one SecondaryButton. inflate builds the tree from
 * a fixed layout resource and passes its root to bind. bind looks up the button by id and throws a
 * NullPointerException naming that id if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdatec.designsystem.view.button.SecondaryButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SecondaryButtonBinding implements ViewBinding {

   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final SecondaryButton secondaryButton;

   private SecondaryButtonBinding(@NonNull LinearLayout rootView,
       @NonNull SecondaryButton secondaryButton) {
      this.rootView = rootView;
      this.secondaryButton = secondaryButton;
   }

   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static SecondaryButtonBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot false makes the call return the new root rather than the parent. Attaching is
      // done with addView, which needs a non-null parent.
      View root = inflater.inflate(2131558526, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static SecondaryButtonBinding bind(@NonNull View rootView) {
      // Breaks out with the id of the missing view.
      int id;
      missingId: {
        id = 2131362299;
        SecondaryButton secondaryButton = (SecondaryButton) ViewBindings.findChildViewById(rootView, id);
        if (secondaryButton == null) {
          break missingId;
        }

        // The root cast throws ClassCastException unless the bound view is a LinearLayout.
        return new SecondaryButtonBinding((LinearLayout) rootView, secondaryButton);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
