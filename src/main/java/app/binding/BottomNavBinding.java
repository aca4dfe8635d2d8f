/*
 * Wraps a layout whose root is itself a BottomNavigationView. bind looks up no children, so its
 * only failures are a null root or a root of another type, and both fields end up pointing at the
 * same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evdatec.R;

public final class BottomNavBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final BottomNavigationView rootView;

  @NonNull
  public final BottomNavigationView navigationView;

  private BottomNavBinding(@NonNull BottomNavigationView rootView,
      @NonNull BottomNavigationView navigationView) {
    this.rootView = rootView;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public BottomNavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavBinding bind(@NonNull View rootView) {
    // The explicit check gives a null root a NullPointerException with the message "rootView"
    // before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // navigationView is the root itself, so it and getRoot() return one and the same view.
    BottomNavigationView navigationView = (BottomNavigationView) rootView;

    return new BottomNavBinding((BottomNavigationView) rootView, navigationView);
  }
}
