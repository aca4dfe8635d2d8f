/*
 * Binds a layout rooted in a FrameLayout that contains an image, a title, a RecyclerView and
 * several containers. inflate builds the layout and hands the root to bind. bind resolves six
 * children by ID and stops at the first missing one, then either constructs the holder or throws
 * with that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout footerContainer;

  private ImageListBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull FrameLayout headerContainer, @NonNull LinearLayout linearContainer,
      @NonNull TextView titleText, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout footerContainer) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.headerContainer = headerContainer;
    this.linearContainer = linearContainer;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.footerContainer = footerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the layout root is what comes back; the root is added to parent
    // only when requested, which needs a non-null parent.
    View root = inflater.inflate(2131558693, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageListBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the ID of the failed lookup survives the break.
    int id;
    missingId: {
      // Each lookup sets id first and searches below the root. For example, a missing title view
      // leaves id at 2131362834 and skips the RecyclerView and footer lookups.
      id = 2131362539;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362719;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = 2131362833;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = 2131362834;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362835;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362836;
      FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      // All six children were found. The root cast expects a FrameLayout root.
      return new ImageListBinding((FrameLayout) rootView, imageView, headerContainer,
          linearContainer, titleText, recyclerView, footerContainer);
    }
    // The failure path turns the last recorded ID into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
