/*
 * Gives typed, non-null references to the views of the map_sliding_panel layout, whose root is a
 * CoordinatorLayout holding filter chips, a search field and switch, a list, an info window and a
 * sliding-up panel. Either inflate overload creates the layout and passes its root to bind. bind
 * looks up each child by id in a fixed order, casts the root partway through, and builds the
 * binding only when every lookup succeeds. The first missing id is reported by resource name in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;
import com.evdatec.designsystem.view.IndigoSwitch;
import com.evdatec.designsystem.view.button.FilterChipButton;
import com.evdatec.ui.map.view.MapInfoWindow;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class MapSlidingPanelBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FilterChipButton buttonSelectDate;

  @NonNull
  public final FilterChipButton buttonSelectFilter;

  @NonNull
  public final ImageView iconView;

  /**
   * Not looked up by id: bind stores the root view itself here, so contentLayout and getRoot()
   * return the same object.
   */
  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final HorizontalScrollView filtersScroll;

  /**
   * Typed as MapInfoWindow, so the view under R.id.itemInfoWindow must be of that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MapInfoWindow itemInfoWindow;

  @NonNull
  public final ListView listView;

  @NonNull
  public final FrameLayout locationNotAvailableNotification;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final RelativeLayout modalLoadingView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final IndigoSwitch searchSwitch;

  @NonNull
  public final ImageView slidingPanelArrow;

  @NonNull
  public final LinearLayout slideContent;

  /**
   * Filled from R.id.slidingPanel, the last lookup; the view found there must be a
   * SlidingUpPanelLayout.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingPanel;

  private MapSlidingPanelBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FilterChipButton buttonSelectDate, @NonNull FilterChipButton buttonSelectFilter,
      @NonNull ImageView iconView, @NonNull CoordinatorLayout contentLayout,
      @NonNull LinearLayout filterContainer, @NonNull HorizontalScrollView filtersScroll,
      @NonNull MapInfoWindow itemInfoWindow, @NonNull ListView listView,
      @NonNull FrameLayout locationNotAvailableNotification, @NonNull FrameLayout rightFrame,
      @NonNull RelativeLayout modalLoadingView, @NonNull LinearLayout bottomBar,
      @NonNull EditText searchField, @NonNull IndigoSwitch searchSwitch,
      @NonNull ImageView slidingPanelArrow, @NonNull LinearLayout slideContent,
      @NonNull SlidingUpPanelLayout slidingPanel) {
    this.rootView = rootView;
    this.buttonSelectDate = buttonSelectDate;
    this.buttonSelectFilter = buttonSelectFilter;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.filterContainer = filterContainer;
    this.filtersScroll = filtersScroll;
    this.itemInfoWindow = itemInfoWindow;
    this.listView = listView;
    this.locationNotAvailableNotification = locationNotAvailableNotification;
    this.rightFrame = rightFrame;
    this.modalLoadingView = modalLoadingView;
    this.bottomBar = bottomBar;
    this.searchField = searchField;
    this.searchSwitch = searchSwitch;
    this.slidingPanelArrow = slidingPanelArrow;
    this.slideContent = slideContent;
    this.slidingPanel = slidingPanel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes give no LayoutParams and the view is
   * left unattached for the caller to place.
   */
  @NonNull
  public static MapSlidingPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so layout_ attributes become LayoutParams for it; addView
   * attaches the root afterwards and requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static MapSlidingPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_sliding_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order runs from buttonSelectDate to slidingPanel; with both listView and searchSwitch
   * missing, the message names listView only.
   */
  @NonNull
  public static MapSlidingPanelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.buttonSelectDate;
      FilterChipButton buttonSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectDate == null) {
        break missingId;
      }

      id = R.id.buttonSelectFilter;
      FilterChipButton buttonSelectFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectFilter == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The root cast sits between the iconView and filterContainer lookups, so a root that is not
      // a CoordinatorLayout throws ClassCastException here before any later id is checked.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      id = R.id.filterContainer;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.filtersScroll;
      HorizontalScrollView filtersScroll = ViewBindings.findChildViewById(rootView, id);
      if (filtersScroll == null) {
        break missingId;
      }

      id = R.id.itemInfoWindow;
      MapInfoWindow itemInfoWindow = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoWindow == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.locationNotAvailableNotification;
      FrameLayout locationNotAvailableNotification = ViewBindings.findChildViewById(rootView, id);
      if (locationNotAvailableNotification == null) {
        break missingId;
      }

      id = R.id.rightFrame;
      FrameLayout rightFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightFrame == null) {
        break missingId;
      }

      id = R.id.modalLoadingView;
      RelativeLayout modalLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (modalLoadingView == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.searchField;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.searchSwitch;
      IndigoSwitch searchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (searchSwitch == null) {
        break missingId;
      }

      id = R.id.slidingPanelArrow;
      ImageView slidingPanelArrow = ViewBindings.findChildViewById(rootView, id);
      if (slidingPanelArrow == null) {
        break missingId;
      }

      id = R.id.slideContent;
      LinearLayout slideContent = ViewBindings.findChildViewById(rootView, id);
      if (slideContent == null) {
        break missingId;
      }

      id = R.id.slidingPanel;
      SlidingUpPanelLayout slidingPanel = ViewBindings.findChildViewById(rootView, id);
      if (slidingPanel == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; rootView is cast again and passed twice, as the
      // root and as contentLayout.
      return new MapSlidingPanelBinding((CoordinatorLayout) rootView, buttonSelectDate, buttonSelectFilter,
          iconView, contentLayout, filterContainer, filtersScroll, itemInfoWindow, listView,
          locationNotAvailableNotification, rightFrame, modalLoadingView, bottomBar, searchField, searchSwitch, slidingPanelArrow,
          slideContent, slidingPanel);
    }
    // id is the one set just before the failed lookup, converted to its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
