/*
 * Binds the two_frame_layout layout: a FrameLayout root with two FrameLayout children. inflate
 * hands the new tree to bind. bind finds frameLayout1 and then frameLayout2 and throws naming the
 * first missing one; otherwise it stores them as dotActive and dotInactive.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.evdatec.R;
import androidx.viewbinding.ViewBindings;

public final class TwoFrameLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from the frameLayout1 id, passed to the constructor as frameLayout1.
   */
  @NonNull
  public final FrameLayout dotActive;

  /**
   * Filled from the frameLayout2 id, passed to the constructor as frameLayout2.
   */
  @NonNull
  public final FrameLayout dotInactive;

  private TwoFrameLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout1,
      @NonNull FrameLayout frameLayout2) {
    this.rootView = rootView;
    this.dotActive = frameLayout1;
    this.dotInactive = frameLayout2;
  }

  @NonNull
  public static TwoFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.two_frame_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoFrameLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.frameLayout1;
      FrameLayout frameLayout1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a FrameLayout fails here with
      // ClassCastException.
      return new TwoFrameLayoutBinding((FrameLayout) rootView, frameLayout1, frameLayout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
