/*
 * Binds a RelativeLayout-rooted list screen to eleven typed views, among them a toolbar, an action
 * button, a RecyclerView and several nested layouts. Callers use the one-argument inflate for a
 * detached tree, the three-argument inflate to control the parent, or bind on an existing tree.
 * Every path ends in bind, which resolves each child by id and throws naming the first one it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.designsystem.view.button.SecondaryButton;
import com.evdatec.designsystem.view.toolbar.IndigoToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SecondaryButton actionButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout startDateLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout endDateLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final IndigoToolbar toolbar;

  /**
   * The view passed as headerLayout is stored in endDateLayout and the one passed as footerLayout
   * in startDateLayout; the other parameters keep their names.
   */
  private ListScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull SecondaryButton actionButton,
      @NonNull View divider, @NonNull RelativeLayout contentLayout,
      @NonNull TextView titleText, @NonNull LinearLayout sectionLayout,
      @NonNull LinearLayout listLayout, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout footerLayout, @NonNull TextView footerText,
      @NonNull IndigoToolbar toolbar) {
    this.rootView = rootView;
    this.endDateLayout = headerLayout;
    this.actionButton = actionButton;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.sectionLayout = sectionLayout;
    this.listLayout = listLayout;
    this.recyclerView = recyclerView;
    this.startDateLayout = footerLayout;
    this.footerText = footerText;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is inflated without parent layout parameters and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching happens only through addView below, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(2131558439, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    // Lookups run in ascending id order and each null breaks out with id left at the failed value;
    // for example, a missing RecyclerView leaves id at 2131363147.
    missingId: {
      id = 2131362041;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131362125;
      SecondaryButton actionButton = (SecondaryButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362312;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362372;
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362374;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362375;
      LinearLayout sectionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = 2131362800;
      LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = 2131363147;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363364;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131363366;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // This toolbar id is the same one SignUpFormBinding4 resolves for its toolbar.
      id = 2131363487;
      IndigoToolbar toolbar = (IndigoToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when all eleven lookups succeed; casting the root throws ClassCastException
      // if it is not a RelativeLayout.
      return new ListScreenBinding((RelativeLayout) rootView, headerLayout, actionButton, divider,
          contentLayout, titleText, sectionLayout, listLayout, recyclerView, footerLayout,
          footerText, toolbar);
    }
    // getResourceName converts id to its full resource name for the message and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
