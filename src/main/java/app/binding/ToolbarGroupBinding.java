/*
 * Binds the views of R.layout.toolbar_group, a ConstraintLayout with a toolbar, texts, an image, a
 * Group, a loading frame and two guidelines. Both inflate overloads end in bind, which resolves
 * ten children in order and throws a NullPointerException naming the first missing id. When all
 * are found, it also exposes the root as contentLayout. The holder keeps all references unchanged
 * after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.evdatec.R;
import com.evdatec.designsystem.view.toolbar.IndigoToolbar;

public final class ToolbarGroupBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Group disabledStateGroup;

  /**
   * guideline comes from R.id.topGuideline and guideline2 from R.id.bottomGuideline.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Filled from R.id.frameLayout.
   */
  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView qrCodeDescTv;

  @NonNull
  public final TextView thirdText;

  /**
   * Filled from R.id.imageView.
   */
  @NonNull
  public final ImageView qrCodeIv;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final IndigoToolbar toolbar;

  /**
   * Same object as rootView; bind assigns it by casting the root, not through a lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Reached only from bind after all ten lookups and the root cast succeeded.
   */
  private ToolbarGroupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull Group disabledStateGroup, @NonNull Guideline guideline, @NonNull FrameLayout loadingLayout,
      @NonNull TextView firstText, @NonNull TextView qrCodeDescTv, @NonNull TextView thirdText,
      @NonNull ImageView qrCodeIv, @NonNull Guideline guideline2, @NonNull IndigoToolbar toolbar,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.disabledStateGroup = disabledStateGroup;
    this.guideline = guideline;
    this.loadingLayout = loadingLayout;
    this.firstText = firstText;
    this.qrCodeDescTv = qrCodeDescTv;
    this.thirdText = thirdText;
    this.qrCodeIv = qrCodeIv;
    this.guideline2 = guideline2;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does, so attachToParent true with a null parent
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.toolbar_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // titleText, firstText and qrCodeDescTv come from ids prefixed with "group", and disabledStateGroup comes
      // from R.id.contentGroup. None of them matches its field name.
      id = R.id.groupTitleText;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.contentGroup;
      Group disabledStateGroup = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (disabledStateGroup == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      // R.id.topGuideline and R.id.bottomGuideline are also used by GuidelineButtonsBinding; each
      // binding only searches below its own root, so the shared ids do not clash.
      Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout loadingLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.groupFirstText;
      TextView firstText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.groupSecondText;
      TextView qrCodeDescTv = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (qrCodeDescTv == null) {
        break missingId;
      }

      id = R.id.thirdText;
      TextView thirdText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // A view carrying R.id.imageView that is not an ImageView makes this cast throw
      // ClassCastException rather than reach the missing-id path.
      id = R.id.imageView;
      ImageView qrCodeIv = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIv == null) {
        break missingId;
      }

      id = R.id.bottomGuideline;
      Guideline guideline2 = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      IndigoToolbar toolbar = (IndigoToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The content layout is the root view itself.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The root cast to ConstraintLayout above runs only after all ten lookups, so a root of
      // another type fails there with ClassCastException.
      return new ToolbarGroupBinding((ConstraintLayout) rootView, titleText, disabledStateGroup, guideline,
          loadingLayout, firstText, qrCodeDescTv, thirdText, qrCodeIv, guideline2, toolbar,
          contentLayout);
    }
    // If only R.id.contentGroup is absent, the message ends in ":id/contentGroup"; ids after the
    // first failure are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
