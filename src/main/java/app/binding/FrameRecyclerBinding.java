/*
 * Binds the views of R.layout.frame_recycler to final fields. inflate builds the hierarchy without
 * attaching it, adds the root to parent by hand when asked, and passes it to bind. bind looks up
 * four children in order and throws a NullPointerException naming the first missing id. Otherwise
 * it returns a holder whose references never change.
 */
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
 * Holds the views of R.layout.frame_recycler. The root must be a FrameLayout, and myActivitiesSubLoadingLayout
 * and myActivitiesSubInfoLayout are separate FrameLayouts found inside it.
 */
public final class FrameRecyclerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout myActivitiesSubLoadingLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout myActivitiesSubInfoLayout;

  @NonNull
  public final RecyclerView myActivitiesSubRecyclerView;

  /**
   * The recyclerView argument is stored in myActivitiesSubRecyclerView; the parameter and field
   * names differ.
   */
  private FrameRecyclerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout myActivitiesSubLoadingLayout, @NonNull TextView titleText,
      @NonNull FrameLayout myActivitiesSubInfoLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.myActivitiesSubLoadingLayout = myActivitiesSubLoadingLayout;
    this.titleText = titleText;
    this.myActivitiesSubInfoLayout = myActivitiesSubInfoLayout;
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
    // Attachment is off here and done with addView below, so attachToParent true with a null
    // parent throws a NullPointerException.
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
    missingId: {
      // myActivitiesSubLoadingLayout comes from R.id.headerContainer and myActivitiesSubInfoLayout
      // from R.id.footerContainer, so the field names do not match the ids.
      id = R.id.headerContainer;
      FrameLayout myActivitiesSubLoadingLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (myActivitiesSubLoadingLayout == null) {
        break missingId;
      }

      id = R.id.frameTitleText;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.footerContainer;
      FrameLayout myActivitiesSubInfoLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (myActivitiesSubInfoLayout == null) {
        break missingId;
      }

      id = R.id.frameRecyclerView;
      // The RecyclerView is looked up last; a missing R.id.frameRecyclerView is reported only when
      // the three views before it were all found.
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FrameRecyclerBinding((FrameLayout) rootView, myActivitiesSubLoadingLayout, titleText,
          myActivitiesSubInfoLayout, recyclerView);
    }
    // Only the first missing id in lookup order ends up in the message, as a full
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
