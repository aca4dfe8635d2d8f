/*
 * Binds a layout rooted in a CoordinatorLayout and exposes two linear containers, two frames, a
 * logo, two text views, two text input fields and three buttons. The one-argument inflate supplies
 * no parent, and the three-argument form inflates a fixed layout resource and passes the new root
 * to bind. bind looks up twelve children by id in a fixed order and also exposes the root a second
 * time as mainLayout, without a lookup. The binding is built only when every lookup succeeds;
 * otherwise a NullPointerException reports the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evdatec.designsystem.view.button.SecondaryButton;
import com.evdatec.designsystem.view.edittext.LoginTextInputField;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginBinding implements ViewBinding {

   @NonNull
   private final CoordinatorLayout rootView;

   @NonNull
   public final LinearLayout formLayout;

   @NonNull
   public final LinearLayout footerLayout;

   @NonNull
   public final FrameLayout frameBottom;

   @NonNull
   public final FrameLayout frameTop;

   @NonNull
   public final ImageView logo;

   /**
    * Holds the same object as rootView, because bind fills it from the cast root rather than from
    * a child lookup.
    */
   @NonNull
   public final CoordinatorLayout mainLayout;

   @NonNull
   public final LoginTextInputField emailInput;

   @NonNull
   public final LoginTextInputField passwordInput;

   @NonNull
   public final Button firstButton;

   @NonNull
   public final Button secondButton;

   @NonNull
   public final TextView subtitleText;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final SecondaryButton secondaryButton;

   /**
    * Parameter order tracks bind's lookup order, with mainLayout placed after titleText. Several
    * pairs share a type: FrameLayouts, LinearLayouts, LoginTextInputFields, Buttons and TextViews.
    * A swapped argument therefore compiles and binds the wrong view.
    */
   private LoginBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout formLayout,
       @NonNull ImageView logo, @NonNull FrameLayout frameTop, @NonNull TextView titleText,
       @NonNull CoordinatorLayout mainLayout, @NonNull TextView subtitleText,
       @NonNull LoginTextInputField emailInput, @NonNull FrameLayout frameBottom,
       @NonNull LoginTextInputField passwordInput, @NonNull Button firstButton,
       @NonNull SecondaryButton secondaryButton, @NonNull Button secondButton,
       @NonNull LinearLayout footerLayout) {
      this.rootView = rootView;
      this.formLayout = formLayout;
      this.logo = logo;
      this.frameTop = frameTop;
      this.titleText = titleText;
      this.mainLayout = mainLayout;
      this.subtitleText = subtitleText;
      this.emailInput = emailInput;
      this.frameBottom = frameBottom;
      this.passwordInput = passwordInput;
      this.firstButton = firstButton;
      this.secondaryButton = secondaryButton;
      this.secondButton = secondButton;
      this.footerLayout = footerLayout;
   }

   @NonNull
   public CoordinatorLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
      // A null parent with attachment false means no addView call happens and no parent layout
      // params are applied to the root.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
       boolean attachToParent) {
      // With attachToRoot false, inflate returns the new root itself, which bind needs. With true
      // it would return the parent, and bind would cast and search the wrong view.
      View root = inflater.inflate(2131558724, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static LoginBinding bind(@NonNull View rootView) {
      // Breaks out with the id of the first missing view.
      int id;
      missingId: {
        id = 2131362041;
        LinearLayout formLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (formLayout == null) {
          break missingId;
        }

        id = 2131362116;
        ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (logo == null) {
          break missingId;
        }

        id = 2131362122;
        FrameLayout frameTop = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameTop == null) {
          break missingId;
        }

        id = 2131362226;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        // The root is cast here rather than searched for, because ids are looked up among the
        // root's descendants only. This cast throws ClassCastException if the root is not a
        // CoordinatorLayout, before the remaining lookups run.
        CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;

        id = 2131362475;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) {
          break missingId;
        }

        id = 2131362731;
        LoginTextInputField emailInput = (LoginTextInputField) ViewBindings.findChildViewById(rootView, id);
        if (emailInput == null) {
          break missingId;
        }

        id = 2131362732;
        FrameLayout frameBottom = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameBottom == null) {
          break missingId;
        }

        id = 2131362733;
        LoginTextInputField passwordInput = (LoginTextInputField) ViewBindings.findChildViewById(rootView, id);
        if (passwordInput == null) {
          break missingId;
        }

        id = 2131362734;
        Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (firstButton == null) {
          break missingId;
        }

        id = 2131362735;
        SecondaryButton secondaryButton = (SecondaryButton) ViewBindings.findChildViewById(rootView, id);
        if (secondaryButton == null) {
          break missingId;
        }

        id = 2131362736;
        Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (secondButton == null) {
          break missingId;
        }

        id = 2131363492;
        LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (footerLayout == null) {
          break missingId;
        }

        // rootView and mainLayout are the same view, passed as two arguments, and both casts
        // target CoordinatorLayout.
        return new LoginBinding((CoordinatorLayout) rootView, formLayout, logo, frameTop, titleText,
            mainLayout, subtitleText, emailInput, frameBottom, passwordInput, firstButton,
            secondaryButton, secondButton, footerLayout);
      }
      // Suppose emailInput resolves but frameBottom does not. Then id still holds the value set
      // just before the frameBottom lookup, and the message names that resource.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
