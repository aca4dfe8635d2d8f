package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.R;

/**
 * Holds the views of R.layout.frame_recycler. The root must be a FrameLayout, and headerContainer
 * and footerContainer are separate FrameLayouts found inside it.
 */
public final class FrameRecyclerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final RecyclerView myActivitiesSubRecyclerView;

  private FrameRecyclerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout headerContainer, @NonNull TextView titleText,
      @NonNull FrameLayout footerContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.titleText = titleText;
    this.footerContainer = footerContainer;
    this.myActivitiesSubRecyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. A true attach flag needs a non-null parent.
    View root = inflater.inflate(R.layout.frame_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameRecyclerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The header is checked first. If it and later views are all missing, only the header's id
    // appears in the message.
    missingId: {
      id = R.id.headerContainer;
      FrameLayout headerContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      // titleText comes from R.id.frameTitleText and recyclerView from R.id.frameRecyclerView, not
      // from ids named like the fields.
      id = R.id.frameTitleText;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.footerContainer;
      FrameLayout footerContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.frameRecyclerView;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FrameRecyclerBinding((FrameLayout) rootView, headerContainer, titleText,
          footerContainer, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
