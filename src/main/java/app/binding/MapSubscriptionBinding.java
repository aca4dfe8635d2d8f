/*
 * Binds a view tree whose root is a CoordinatorLayout to typed fields, among them a
 * SlidingUpPanelLayout, a RecyclerView and a SubscriptionMapInfoWindow. bind fetches child views
 * by id in sequence and builds an instance once all are found. On the first null it leaves the
 * labeled block and throws NullPointerException with that id's resource name. The root itself
 * fills two fields, and the inflate overloads feed an inflated layout to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.ui.subscriptionmap.view.SubscriptionMapInfoWindow;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class MapSubscriptionBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final TextView titleView;

  /**
   * Holds the root itself, not a looked-up child; this field and rootView are the same object.
   */
  public final CoordinatorLayout coordinatorLayout;

  public final ConstraintLayout contentLayout;

  public final EditText searchField;

  public final FrameLayout flLocationNotAvailableNotification;

  public final FrameLayout flModalLoadingView;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final ImageView thirdIcon;

  public final SubscriptionMapInfoWindow smivItemInfoWindow;

  public final SlidingUpPanelLayout slidingPanel;

  public final RecyclerView listView;

  private MapSubscriptionBinding(CoordinatorLayout rootView, TextView titleView,
      CoordinatorLayout coordinatorLayout, ConstraintLayout contentLayout, EditText searchField,
      FrameLayout flLocationNotAvailableNotification, FrameLayout flModalLoadingView, ImageView firstIcon, ImageView secondIcon,
      ImageView thirdIcon, SubscriptionMapInfoWindow smivItemInfoWindow,
      SlidingUpPanelLayout slidingPanel, RecyclerView listView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.coordinatorLayout = coordinatorLayout;
    this.contentLayout = contentLayout;
    this.searchField = searchField;
    this.flLocationNotAvailableNotification = flLocationNotAvailableNotification;
    this.flModalLoadingView = flModalLoadingView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.smivItemInfoWindow = smivItemInfoWindow;
    this.slidingPanel = slidingPanel;
    this.listView = listView;
  }

  @NonNull
  public static MapSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block means the view with the current id was not found.
    missingId: {
      // id is set before each lookup so a break reports the view that failed; for example, if this
      // first lookup returns null, 2131362060 is reported.
      id = 2131362060;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast after the first lookup but before the rest. A root that is not a
      // CoordinatorLayout fails here with ClassCastException, and no later id is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = 2131362189;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362388;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = 2131362450;
      FrameLayout flLocationNotAvailableNotification = ViewBindings.findChildViewById(rootView, id);
      if (flLocationNotAvailableNotification == null) {
        break missingId;
      }

      id = 2131362451;
      FrameLayout flModalLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (flModalLoadingView == null) {
        break missingId;
      }

      id = 2131362634;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = 2131362635;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = 2131362636;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = 2131363327;
      // The class at this id must be SubscriptionMapInfoWindow or a subclass. The generic result
      // is cast on assignment, so a different class throws ClassCastException.
      SubscriptionMapInfoWindow smivItemInfoWindow = ViewBindings.findChildViewById(rootView, id);
      if (smivItemInfoWindow == null) {
        break missingId;
      }

      id = 2131363346;
      SlidingUpPanelLayout slidingPanel = ViewBindings.findChildViewById(rootView, id);
      if (slidingPanel == null) {
        break missingId;
      }

      id = 2131363398;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // coordinatorLayout is passed twice, once as the root and once as the field of the same
      // name.
      return new MapSubscriptionBinding(coordinatorLayout, titleView, coordinatorLayout,
          contentLayout, searchField, flLocationNotAvailableNotification, flModalLoadingView, firstIcon, secondIcon, thirdIcon,
          smivItemInfoWindow, slidingPanel, listView);
    }
    // Reached only after a break, with id still naming the failed lookup; getResourceName throws
    // Resources.NotFoundException for an id with no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MapSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the result is the layout root, which bind needs; the addView
    // below attaches it when asked.
    View root = inflater.inflate(2131558470, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root as a CoordinatorLayout, the same object as coordinatorLayout.
    return rootView;
  }
}
