/*
 * Wraps the toolbar_container layout, whose CoordinatorLayout root holds a LinearLayout body and a
 * toolbar. inflate creates the tree, optionally adds it to a parent, and passes the root to bind.
 * bind casts the root, looks up the two children, and throws with the first id that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evdatec.R;
import com.evdatec.designsystem.view.toolbar.IndigoToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarContainerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final IndigoToolbar toolbar;

  /**
   * The main container for the toolbar and body
   */
  @NonNull
  public final CoordinatorLayout mainLayout;

  /**
   * Parameter order differs from field order: the root comes first and second, ahead of bodyLayout
   * and toolbar.
   */
  private ToolbarContainerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout mainLayout, @NonNull LinearLayout bodyLayout,
      @NonNull IndigoToolbar toolbar) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.toolbar = toolbar;
    this.mainLayout = mainLayout;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params, but attachment happens only through the addView
    // call below.
    View root = inflater.inflate(R.layout.toolbar_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarContainerBinding bind(@NonNull View rootView) {
    // Each missing child breaks out so the failing id can be reported.
    CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;
    // The root cast runs before this block, so a root that is not a CoordinatorLayout throws
    // ClassCastException before any id is looked up.
    int id;
    missingId: {
      id = R.id.bodyLayout;
      LinearLayout bodyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      IndigoToolbar toolbar = (IndigoToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root fills both rootView and mainLayout, so getRoot and mainLayout return the same
      // object.
      return new ToolbarContainerBinding(mainLayout, mainLayout, bodyLayout, toolbar);
    }
    // Resolves the failing id to its resource name so the exception names bodyLayout or toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
