/*
 * Binds the secondary_button_toolbar layout: a button, a LinearLayout container, a divider and a
 * toolbar under a ConstraintLayout root. The inflate overloads create the tree and pass it to
 * bind. bind looks up four ids in order and builds the binding only when all are found, otherwise
 * naming the first missing id in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;

import com.evdatec.designsystem.view.button.SecondaryButton;
import com.evdatec.designsystem.view.toolbar.IndigoToolbar;

public final class SecondaryButtonToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the actionButton id.
   */
  @NonNull
  public final SecondaryButton secondaryButton;

  /**
   * Filled from the containerLayout id; the constructor parameter for it is called contentLayout.
   */
  @NonNull
  public final LinearLayout filtersContainer;

  /**
   * Filled from the separatorView id and kept as a plain View, so bind does no cast for it.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final IndigoToolbar toolbar;

  private SecondaryButtonToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecondaryButton secondaryButton, @NonNull LinearLayout contentLayout,
      @NonNull View dividerView, @NonNull IndigoToolbar toolbar) {
    this.rootView = rootView;
    this.secondaryButton = secondaryButton;
    this.filtersContainer = contentLayout;
    this.dividerView = dividerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, nothing is attached and the root's XML layout params are not applied.
   */
  @NonNull
  public static SecondaryButtonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only; attachToParent true requires it to be non-null for
   * addView.
   */
  @NonNull
  public static SecondaryButtonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.secondary_button_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondaryButtonToolbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The actionButton lookup runs first, so it is the id reported when several are missing.
      id = R.id.actionButton;
      SecondaryButton secondaryButton = (SecondaryButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      IndigoToolbar toolbar = (IndigoToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root is cast to ConstraintLayout only
      // here.
      return new SecondaryButtonToolbarBinding((ConstraintLayout) rootView, secondaryButton,
          contentLayout, dividerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
