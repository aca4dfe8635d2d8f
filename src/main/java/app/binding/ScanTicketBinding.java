/*
 * Wraps the scan_ticket layout, a ConstraintLayout root holding an action button, two images, a
 * title, a toolbar, a ScanTicketBackgroundView, a frame, an overlay frame and a text input with
 * its layout. The single inflate overload creates the root detached and hands it to bind. bind
 * resolves each child by id, reuses the root as contentLayout, and builds the binding or throws
 * naming the first missing id. Field names differ from both ids and constructor parameters, so the
 * constructor is where each field's source is fixed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdatec.R;
import com.evdatec.designsystem.view.button.SecondaryButton;
import com.evdatec.designsystem.view.toolbar.IndigoToolbar;
import com.evdatec.ui.scanticketpage.scanner.ScanTicketBackgroundView;

public final class ScanTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the scanActionButton lookup.
   */
  @NonNull
  public final SecondaryButton addTicketBtn;

  /**
   * Filled from the leading_image lookup.
   */
  @NonNull
  public final ImageView clearIv;

  /**
   * Filled from the close_image lookup; titleText and toolbar likewise come from scan_title_text
   * and scan_toolbar.
   */
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final IndigoToolbar toolbar;

  /**
   * Filled from the backgroundView lookup.
   */
  @NonNull
  public final ScanTicketBackgroundView noPermissionBackground;

  /**
   * Filled from the scanFrameContainer lookup.
   */
  @NonNull
  public final FrameLayout scannerContainer;

  /**
   * Same view as rootView, assigned by cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout overlayFrame;

  /**
   * Filled from the inputField lookup; inputLayout is a separate lookup under its own id.
   */
  @NonNull
  public final TextInputEditText ticketNumberEt;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Parameters are positional and several share a type (two ImageView, two FrameLayout, two
   * ConstraintLayout), so swapping arguments of the same type in bind's call would silently
   * exchange views without a compile error.
   */
  private ScanTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecondaryButton actionButton, @NonNull ImageView leadingImage,
      @NonNull ImageView closeImage, @NonNull TextView titleText, @NonNull IndigoToolbar toolbar,
      @NonNull ScanTicketBackgroundView backgroundView, @NonNull FrameLayout frameContainer,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout overlayFrame,
      @NonNull TextInputEditText inputField, @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.addTicketBtn = actionButton;
    this.clearIv = leadingImage;
    this.closeImage = closeImage;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.noPermissionBackground = backgroundView;
    this.scannerContainer = frameContainer;
    this.contentLayout = contentLayout;
    this.overlayFrame = overlayFrame;
    this.ticketNumberEt = inputField;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root for bind. No parentless overload exists here, and
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.scan_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanTicketBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.scanActionButton;
      SecondaryButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.leading_image;
      ImageView leadingImage = ViewBindings.findChildViewById(rootView, id);
      if (leadingImage == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.scan_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.scan_toolbar;
      IndigoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.backgroundView;
      ScanTicketBackgroundView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.scanFrameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // The root is used directly. If it is not a ConstraintLayout, this throws ClassCastException
      // after the first seven lookups have passed and before the overlay and input views are
      // checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.scanOverlayFrame;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = R.id.inputField;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      return new ScanTicketBinding((ConstraintLayout) rootView, actionButton, leadingImage,
          closeImage, titleText, toolbar, backgroundView, frameContainer, contentLayout,
          overlayFrame, inputField, inputLayout);
    }
    // For example, if inputField is found but inputLayout is not, id holds R.id.inputLayout and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
