/*
 * Binds the views of R.layout.guideline_buttons, a ConstraintLayout with two buttons, two texts, a
 * divider and two guidelines. inflate creates the hierarchy, attaches it by hand if asked, and
 * calls bind. bind resolves the seven children in a fixed order and throws a NullPointerException
 * naming the first absent id. Otherwise it hands them to the private constructor, and the holder
 * keeps them unchanged.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.evdatec.R;

public final class GuidelineButtonsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView secondText;

  /**
   * Called only from bind once every argument was found, so no argument is checked again here.
   */
  private GuidelineButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button firstButton, @NonNull TextView firstText, @NonNull View divider,
      @NonNull Guideline topGuideline, @NonNull Button secondButton,
      @NonNull Guideline bottomGuideline, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.firstText = firstText;
    this.divider = divider;
    this.topGuideline = topGuideline;
    this.secondButton = secondButton;
    this.bottomGuideline = bottomGuideline;
    this.secondText = secondText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidelineButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent, if given, only lends layout params until addView below. A
    // null parent with attachToParent true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.guideline_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidelineButtonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // firstButton is filled from R.id.guidelineFirstButton and secondButton from
      // R.id.guidelineSecondButton.
      id = R.id.guidelineFirstButton;
      Button firstButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.buttonsDivider;
      // The divider is kept as a plain View with no cast, so any view type carrying
      // R.id.buttonsDivider is accepted.
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      // Guidelines are looked up like any other child; a missing R.id.topGuideline fails bind just
      // as a missing button would.
      Guideline topGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.guidelineSecondButton;
      Button secondButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.bottomGuideline;
      Guideline bottomGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only at this point, so a root of another type fails
      // with ClassCastException after all seven lookups.
      return new GuidelineButtonsBinding((ConstraintLayout) rootView, firstButton, firstText,
          divider, topGuideline, secondButton, bottomGuideline, secondText);
    }
    // With R.id.firstText absent, the message ends in ":id/firstText"; later ids are never checked
    // once one lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
