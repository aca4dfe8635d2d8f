/*
 * Binds a screen layout rooted in a RelativeLayout with a toolbar, a scrollable list container, a
 * floating action button, an add-vehicles layout and a loading layout with a progress bar. inflate
 * produces the root and delegates to bind. bind fetches seven children by ID, in order, and stops
 * at the first absent one. It returns a holder whose final fields are assigned once, or throws
 * naming that missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evdatec.designsystem.view.toolbar.IndigoToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final RelativeLayout addVehiclesLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final IndigoToolbar toolbar;

  @NonNull
  public final ScrollView vehiclesScrollView;

  private ListProgressBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout listContainer,
      @NonNull FloatingActionButton floatingButton, @NonNull RelativeLayout addVehiclesLayout,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout loadingLayout,
      @NonNull IndigoToolbar toolbar, @NonNull ScrollView vehiclesScrollView) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.floatingButton = floatingButton;
    this.addVehiclesLayout = addVehiclesLayout;
    this.progressBar = progressBar;
    this.loadingLayout = loadingLayout;
    this.toolbar = toolbar;
    this.vehiclesScrollView = vehiclesScrollView;
  }

  /**
   * Narrows the return type to RelativeLayout as a covariant override of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflated root is returned; parent is used for layout params
    // and receives the root only when attachToParent is true, which then needs parent to be
    // non-null.
    View root = inflater.inflate(2131558690, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListProgressBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the failure path after it can still read the last ID
    // tried.
    int id;
    missingId: {
      // Each step sets id and then searches the root's descendants, and a null ends the block
      // early. For example, if the progress bar is missing, id holds 2131362661 and the toolbar
      // and scroll view are never looked up.
      id = 2131361861;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = 2131361925;
      FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = 2131361939;
      RelativeLayout addVehiclesLayout = ViewBindings.findChildViewById(rootView, id);
      if (addVehiclesLayout == null) {
        break missingId;
      }

      id = 2131362661;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362719;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = 2131363487;
      IndigoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131363696;
      ScrollView vehiclesScrollView = ViewBindings.findChildViewById(rootView, id);
      if (vehiclesScrollView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The unchecked cast requires a RelativeLayout
      // root.
      return new ListProgressBinding((RelativeLayout) rootView, listContainer, floatingButton,
          addVehiclesLayout, progressBar, loadingLayout, toolbar, vehiclesScrollView);
    }
    // Only a break leads here. The resource name of the recorded ID goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
