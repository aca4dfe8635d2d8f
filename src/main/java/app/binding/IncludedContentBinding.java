package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the layout that the chart screens include; they read none of its views, so it holds
 * only its root.
 */
public final class IncludedContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IncludedContentBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedContentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new IncludedContentBinding(rootView);
  }
}
