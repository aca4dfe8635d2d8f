/*
 * Binds the nps_feedback layout: a ConstraintLayout root with two buttons, a divider, a text input
 * and its layout, three text views, a rating view and a footer text. inflate creates the tree and
 * passes it to bind. bind fetches ten children in a fixed order and throws NullPointerException
 * naming the first absent id. Several fields take views whose ids carry another field's name, so
 * anyone wiring listeners or text must go by the id used in bind, not by the field name.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdatec.designsystem.view.button.SecondaryButton;
import com.evdatec.designsystem.view.nps.NpsRatingView;

public final class NpsFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the Button with id closeButton.
   */
  @NonNull
  public final Button submitButton;

  /**
   * Holds the SecondaryButton with id submitButton.
   */
  @NonNull
  public final SecondaryButton cancelButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextInputEditText inputEdit;

  /**
   * Holds the TextInputLayout with id inputLayout, which reaches the constructor as its
   * inputLayout argument.
   */
  @NonNull
  public final TextInputLayout questionTextInput;

  /**
   * Holds the view with id labelText, which reaches the constructor as its titleText argument.
   */
  @NonNull
  public final TextView questionTextView;

  /**
   * Holds the view with id titleText.
   */
  @NonNull
  public final TextView labelText;

  /**
   * Holds the view with id titleTextOptional.
   */
  @NonNull
  public final TextView hintText;

  @NonNull
  public final NpsRatingView ratingView;

  /**
   * Holds the view with id textView2.
   */
  @NonNull
  public final TextView footerText;

  private NpsFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull Button submitButton,
      @NonNull SecondaryButton cancelButton, @NonNull View dividerView,
      @NonNull TextInputEditText inputEdit, @NonNull TextInputLayout inputLayout,
      @NonNull TextView titleText, @NonNull TextView labelText, @NonNull TextView hintText,
      @NonNull NpsRatingView ratingView, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.cancelButton = cancelButton;
    this.dividerView = dividerView;
    this.inputEdit = inputEdit;
    this.questionTextInput = inputLayout;
    this.questionTextView = titleText;
    this.labelText = labelText;
    this.hintText = hintText;
    this.ratingView = ratingView;
    this.footerText = footerText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NpsFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout parameters. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.nps_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NpsFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.closeButton;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      SecondaryButton cancelButton = (SecondaryButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.inputEdit;
      TextInputEditText inputEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.labelText;
      // In this method, the local titleText is the labelText view and the local labelText below is
      // the titleText view. The constructor then stores them as questionTextView and labelText.
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.titleTextOptional;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.ratingView;
      NpsRatingView ratingView = (NpsRatingView) ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new NpsFeedbackBinding((ConstraintLayout) rootView, submitButton, cancelButton,
          dividerView, inputEdit, inputLayout, titleText, labelText, hintText, ratingView,
          footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the closeButton view exists but no child has id submitButton, the message
    // names submitButton, which is the view that would fill cancelButton.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
