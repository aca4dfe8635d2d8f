/*
 * Binds a layout rooted in a FrameLayout with an image, a loading container, a RecyclerView, an
 * empty-state container and a title. inflate builds the view tree and passes the root to bind.
 * bind resolves the five children in ID order and either wraps them in a holder or throws for the
 * first one missing.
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

public final class ImageRecyclerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout myActivitiesSubLoadingLayout;

  @NonNull
  public final RecyclerView myActivitiesSubRecyclerView;

  @NonNull
  public final LinearLayout noItemsLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter names are generic, and the values map by position. For example, frameContainer
   * becomes myActivitiesSubLoadingLayout and linearContainer becomes noItemsLayout.
   */
  private ImageRecyclerBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull FrameLayout frameContainer, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout linearContainer, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.myActivitiesSubLoadingLayout = frameContainer;
    this.myActivitiesSubRecyclerView = recyclerView;
    this.noItemsLayout = linearContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root view is returned, then adds it to parent only when
    // requested; attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131558691, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Writing the ID before each search means a break leaves id naming the missing view. If the
      // RecyclerView is absent, id is 2131362840 when control leaves the block.
      id = 2131362539;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362839;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131362840;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362874;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = 2131363724;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all five lookups return views. The root must be a FrameLayout for this
      // cast to succeed.
      return new ImageRecyclerBinding((FrameLayout) rootView, imageView, frameContainer,
          recyclerView, linearContainer, titleText);
    }
    // The failure path converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
