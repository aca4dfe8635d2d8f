/*
 * Binds a layout rooted in a ConstraintLayout that holds two buttons, a toolbar, a fragment
 * container, a button container, a RecyclerView and two text views. Either inflate overload builds
 * the tree and hands its root to bind. bind resolves eight children by ID and uses the root itself
 * as contentLayout. It returns the holder, or throws for the first child it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.designsystem.view.button.SecondaryButton;
import com.evdatec.designsystem.view.button.TransparentButton;
import com.evdatec.designsystem.view.toolbar.IndigoToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TransparentButton transparentButton;

  @NonNull
  public final SecondaryButton secondaryButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final IndigoToolbar toolbar;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Arguments are copied into fields by position. Both rootView and contentLayout receive the same
   * root object from bind.
   */
  private RecyclerButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TransparentButton transparentButton, @NonNull SecondaryButton secondaryButton,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout fragmentContainer,
      @NonNull IndigoToolbar toolbar, @NonNull LinearLayout buttonContainer,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
      @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.transparentButton = transparentButton;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.buttonContainer = buttonContainer;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches, which keeps the addView
    // branch from running on a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the result is the layout root; it is added to parent only when
    // requested, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131558479, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerButtonsBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the failing lookup's ID is still available after a break.
    int id;
    missingId: {
      // Each lookup records its ID first. If the transparent button is found but the secondary
      // button is not, id is 2131362096 when the block is left.
      id = 2131362060;
      TransparentButton transparentButton = ViewBindings.findChildViewById(rootView, id);
      if (transparentButton == null) {
        break missingId;
      }

      id = 2131362096;
      SecondaryButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // contentLayout is the root itself rather than a looked-up child, so this cast runs before
      // the remaining lookups. A root that is not a ConstraintLayout throws ClassCastException
      // here, and no missing-view message is produced.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131362467;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = 2131362593;
      IndigoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131362704;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = 2131363177;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363653;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363654;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. contentLayout and the cast root passed here
      // are the same object.
      return new RecyclerButtonsBinding((ConstraintLayout) rootView, transparentButton,
          secondaryButton, contentLayout, fragmentContainer, toolbar, buttonContainer, recyclerView,
          titleText, descriptionText);
    }
    // The failure path resolves the last recorded ID to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
