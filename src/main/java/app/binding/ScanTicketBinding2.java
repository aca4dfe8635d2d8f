/*
 * Binds a ConstraintLayout-rooted layout that contains a toolbar, a frame, an inner content
 * layout, a text input and a separate TextInputLayout, a title, a button and a custom background
 * view. The one-argument inflate supplies no parent. The three-argument form inflates a fixed
 * resource, optionally attaches it, and calls bind. bind locates the eight children by id in order
 * and builds the binding only if all are present; otherwise it throws a NullPointerException
 * naming the first missing id. The constructor maps some local names in bind onto differently
 * named fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdatec.designsystem.view.button.SecondaryButton;
import com.evdatec.designsystem.view.toolbar.IndigoToolbar;
import com.evdatec.ui.scanticketpage.scanner.ScanTicketBackgroundView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScanTicketBinding2 implements ViewBinding {

   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ScanTicketBackgroundView background;

   /**
    * Filled from the constructor parameter secondaryButton, which is the first view bind looks up.
    */
   @NonNull
   public final SecondaryButton btnAddPromoCode;

   @NonNull
   public final ConstraintLayout contentLayout;

   @NonNull
   public final FrameLayout frame;

   @NonNull
   public final IndigoToolbar toolbar;

   /**
    * Filled from the constructor parameter textInput. textInputLayout is found by a separate
    * lookup.
    */
   @NonNull
   public final TextInputEditText etPromoCode;

   @NonNull
   public final TextInputLayout textInputLayout;

   @NonNull
   public final TextView titleText;

   /**
    * Two parameter names differ from their field names. The assignments below are the only place
    * that links secondaryButton to btnAddPromoCode and textInput to etPromoCode. Parameter order
    * follows bind's lookup order.
    */
   private ScanTicketBinding2(@NonNull ConstraintLayout rootView,
       @NonNull SecondaryButton secondaryButton, @NonNull ConstraintLayout contentLayout,
       @NonNull TextInputEditText textInput, @NonNull FrameLayout frame,
       @NonNull IndigoToolbar toolbar, @NonNull TextInputLayout textInputLayout,
       @NonNull TextView titleText, @NonNull ScanTicketBackgroundView background) {
      this.rootView = rootView;
      this.btnAddPromoCode = secondaryButton;
      this.contentLayout = contentLayout;
      this.etPromoCode = textInput;
      this.frame = frame;
      this.toolbar = toolbar;
      this.textInputLayout = textInputLayout;
      this.titleText = titleText;
      this.background = background;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ScanTicketBinding2 inflate(@NonNull LayoutInflater inflater) {
      // Passes a null parent with no attachment, so the three-argument overload skips addView.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ScanTicketBinding2 inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot false returns the inflated root, which is the view bind must search.
      // Attaching afterwards through addView needs parent to be non-null.
      View root = inflater.inflate(2131558435, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ScanTicketBinding2 bind(@NonNull View rootView) {
      // Breaks out with the id of the first missing view.
      int id;
      missingId: {
        id = 2131362056;
        SecondaryButton secondaryButton = (SecondaryButton) ViewBindings.findChildViewById(rootView, id);
        if (secondaryButton == null) {
          break missingId;
        }

        id = 2131362184;
        // contentLayout is a ConstraintLayout found under the root, not the root itself. The root
        // is cast separately when the binding is constructed.
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) {
          break missingId;
        }

        id = 2131362386;
        TextInputEditText textInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (textInput == null) {
          break missingId;
        }

        id = 2131362462;
        FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frame == null) {
          break missingId;
        }

        id = 2131362590;
        IndigoToolbar toolbar = (IndigoToolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
          break missingId;
        }

        id = 2131363470;
        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (textInputLayout == null) {
          break missingId;
        }

        id = 2131363526;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        id = 2131363683;
        ScanTicketBackgroundView background = (ScanTicketBackgroundView) ViewBindings.findChildViewById(rootView, id);
        if (background == null) {
          break missingId;
        }

        // The cast requires the root to be a ConstraintLayout, or it throws a ClassCastException.
        return new ScanTicketBinding2((ConstraintLayout) rootView, secondaryButton, contentLayout,
            textInput, frame, toolbar, textInputLayout, titleText, background);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
