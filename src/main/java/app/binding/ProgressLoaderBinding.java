/*
 * Binds the progress_loader layout: a FrameLayout root holding one ProgressLoader child. inflate
 * builds the tree from the layout resource and hands it to bind. bind requires that child and
 * otherwise throws a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;

import com.evdatec.designsystem.view.ProgressLoader;

public final class ProgressLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressLoader progressLoader;

  private ProgressLoaderBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressLoader progressLoader) {
    this.rootView = rootView;
    this.progressLoader = progressLoader;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below when requested, and
    // then the parent must not be null.
    View root = inflater.inflate(R.layout.progress_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressLoaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.progressLoader;
      ProgressLoader progressLoader = (ProgressLoader) ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      // The FrameLayout cast of the root happens only here, after the child was found.
      return new ProgressLoaderBinding((FrameLayout) rootView, progressLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
