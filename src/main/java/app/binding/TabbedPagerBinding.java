/*
 * Binds a layout rooted in a FrameLayout that contains a toolbar, an app bar, a switch, a
 * CoordinatorLayout and two pairs of TabLayout and ViewPager. inflate builds the tree and
 * delegates to bind. bind resolves eight children by ID, treats the root itself as
 * contentContainer, and returns a populated holder or throws for the first child that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evdatec.designsystem.view.IndigoSwitch;
import com.evdatec.designsystem.view.toolbar.IndigoToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabbedPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IndigoToolbar toolbar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final IndigoSwitch switchView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final TabLayout firstTabLayout;

  @NonNull
  public final ViewPager firstViewPager;

  @NonNull
  public final TabLayout secondTabLayout;

  @NonNull
  public final ViewPager secondViewPager;

  /**
   * Fields are filled by position. rootView and contentContainer end up holding the same root
   * view.
   */
  private TabbedPagerBinding(@NonNull FrameLayout rootView, @NonNull IndigoToolbar toolbar,
      @NonNull AppBarLayout appBarLayout, @NonNull IndigoSwitch switchView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout contentContainer,
      @NonNull TabLayout firstTabLayout, @NonNull ViewPager firstViewPager,
      @NonNull TabLayout secondTabLayout, @NonNull ViewPager secondViewPager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.appBarLayout = appBarLayout;
    this.switchView = switchView;
    this.coordinatorLayout = coordinatorLayout;
    this.contentContainer = contentContainer;
    this.firstTabLayout = firstTabLayout;
    this.firstViewPager = firstViewPager;
    this.secondTabLayout = secondTabLayout;
    this.secondViewPager = secondViewPager;
  }

  /**
   * Narrows the return type to FrameLayout as a covariant override of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflated root is returned; the root joins parent only when
    // requested, which needs parent to be non-null.
    View root = inflater.inflate(2131558692, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabbedPagerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the failure path can report which lookup broke
    // out.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null. If the switch is absent, id is
      // left at 2131362841 and the coordinator, tab and pager lookups are skipped.
      id = 2131362584;
      IndigoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131362832;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = 2131362841;
      IndigoSwitch switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = 2131362842;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // No lookup is needed because contentContainer is the root itself. A non-FrameLayout root
      // throws ClassCastException here, before the tab and pager lookups run.
      FrameLayout contentContainer = (FrameLayout) rootView;

      id = 2131362845;
      TabLayout firstTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstTabLayout == null) {
        break missingId;
      }

      id = 2131362846;
      ViewPager firstViewPager = ViewBindings.findChildViewById(rootView, id);
      if (firstViewPager == null) {
        break missingId;
      }

      id = 2131362851;
      TabLayout secondTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondTabLayout == null) {
        break missingId;
      }

      id = 2131362852;
      ViewPager secondViewPager = ViewBindings.findChildViewById(rootView, id);
      if (secondViewPager == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The same root object is passed both as
      // rootView and as contentContainer.
      return new TabbedPagerBinding((FrameLayout) rootView, toolbar, appBarLayout, switchView,
          coordinatorLayout, contentContainer, firstTabLayout, firstViewPager, secondTabLayout,
          secondViewPager);
    }
    // Only a break reaches this line. The resource name of the recorded ID identifies the missing
    // view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
