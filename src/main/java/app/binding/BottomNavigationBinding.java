/*
 * Binds the bottom_navigation layout, a LinearLayout root holding a navigation bar view and a
 * FrameLayout content frame. Either inflate overload creates the layout and passes its root to
 * bind, which finds both children by id and throws a NullPointerException naming the first id it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;
import com.evdatec.ui.mainpage.BaseBottomNavigationView;

public final class BottomNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseBottomNavigationView navigationBar;

  @NonNull
  public final FrameLayout contentFrame;

  private BottomNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull BaseBottomNavigationView navigationBar, @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.navigationBar = navigationBar;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so layout_ attributes on the root yield no LayoutParams and the view is not
   * attached; the caller must add it to a container itself.
   */
  @NonNull
  public static BottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * navigation_bar is checked before content_frame, so if both are missing the message names
   * navigation_bar; the root must be a LinearLayout for the final cast.
   */
  @NonNull
  public static BottomNavigationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.navigation_bar;
      BaseBottomNavigationView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      return new BottomNavigationBinding((LinearLayout) rootView, navigationBar, contentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
