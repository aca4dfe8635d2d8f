/*
 * Binds a CoordinatorLayout-rooted list screen: a toolbar, an info TextView, a RecyclerView, two
 * FrameLayouts and two buttons, each resolved once by ID. Either inflate overload builds the tree
 * and hands the root to bind. bind treats the root as the coordinatorLayout field and looks up the
 * seven children in order, throwing on the first missing one. A returned instance therefore has
 * every field set.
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

import com.evdatec.designsystem.view.button.FilterChipButton;
import com.evdatec.designsystem.view.button.SecondaryButton;
import com.evdatec.designsystem.view.toolbar.IndigoToolbar;

public final class CoordinatorListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView, exposed publicly because bind assigns the cast root here rather
   * than searching for a child.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Filled from the constructor's titleText argument, which bind finds under 2131362394.
   */
  @NonNull
  public final TextView eventChooserInfo;

  @NonNull
  public final RecyclerView eventChooserList;

  /**
   * Filled from the firstFrame argument, found under 2131362396. The FrameLayout under 2131362397
   * goes to secondFrame instead.
   */
  @NonNull
  public final FrameLayout eventChooserLoading;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final SecondaryButton secondaryButton;

  @NonNull
  public final FilterChipButton filterChipButton;

  @NonNull
  public final IndigoToolbar toolbar;

  private CoordinatorListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView titleText,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout firstFrame,
      @NonNull FrameLayout secondFrame, @NonNull SecondaryButton secondaryButton,
      @NonNull FilterChipButton filterChipButton, @NonNull IndigoToolbar toolbar) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.eventChooserInfo = titleText;
    this.eventChooserList = recyclerView;
    this.eventChooserLoading = firstFrame;
    this.secondFrame = secondFrame;
    this.secondaryButton = secondaryButton;
    this.filterChipButton = filterChipButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the layout root itself, which bind needs. The
    // three-argument form adds it to parent afterwards only on request.
    View root = inflater.inflate(2131558445, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException even when all children are present.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // The seven IDs are checked one after another, from 2131362394 up to 2131362400. The first
      // null leaves id at that value for the message.
      id = 2131362394;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362395;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362396;
      FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = 2131362397;
      FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = 2131362398;
      SecondaryButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131362399;
      FilterChipButton filterChipButton = ViewBindings.findChildViewById(rootView, id);
      if (filterChipButton == null) {
        break missingId;
      }

      id = 2131362400;
      IndigoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast a second time here, so rootView and coordinatorLayout refer to one
      // object.
      return new CoordinatorListBinding((CoordinatorLayout) rootView, coordinatorLayout, titleText,
          recyclerView, firstFrame, secondFrame, secondaryButton, filterChipButton, toolbar);
    }
    // Reached only by a break, so id is the first ID whose view could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
