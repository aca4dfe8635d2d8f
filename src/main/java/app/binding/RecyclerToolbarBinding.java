/*
 * Wraps the recycler_toolbar layout, a CoordinatorLayout root with a title text, an action button,
 * a RecyclerView, a frame and a toolbar. Both inflate overloads end in bind. bind resolves each
 * child from an id with the list prefix, except the toolbar, which uses the plain toolbar id. It
 * reuses the root as contentLayout and either builds the binding or throws naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;
import com.evdatec.designsystem.view.button.SecondaryButton;
import com.evdatec.designsystem.view.toolbar.IndigoToolbar;

public final class RecyclerToolbarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Filled from the listTitleText lookup.
   */
  @NonNull
  public final TextView bookingInfoTextView;

  @NonNull
  public final SecondaryButton actionButton;

  /**
   * Filled from the listRecyclerView lookup.
   */
  @NonNull
  public final RecyclerView bookingRatesRecyclerView;

  /**
   * The root view itself, identical to what getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout contentLayout;

  /**
   * Filled from the listFrameContainer lookup.
   */
  @NonNull
  public final FrameLayout productsProgressbar;

  @NonNull
  public final IndigoToolbar toolbar;

  private RecyclerToolbarBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView titleText,
      @NonNull SecondaryButton actionButton, @NonNull RecyclerView recyclerView,
      @NonNull CoordinatorLayout contentLayout, @NonNull FrameLayout frameContainer,
      @NonNull IndigoToolbar toolbar) {
    this.rootView = rootView;
    this.bookingInfoTextView = titleText;
    this.actionButton = actionButton;
    this.bookingRatesRecyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.productsProgressbar = frameContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns this layout's root for bind; a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.recycler_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerToolbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.listTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.listActionButton;
      SecondaryButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.listRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken by cast rather than lookup since it is the root; a root that is not a
      // CoordinatorLayout throws ClassCastException here, before the frame and toolbar are
      // checked.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      id = R.id.listFrameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      IndigoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new RecyclerToolbarBinding((CoordinatorLayout) rootView, titleText, actionButton,
          recyclerView, contentLayout, frameContainer, toolbar);
    }
    // If listRecyclerView and everything before it are found but listFrameContainer is not, id is
    // R.id.listFrameContainer and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
