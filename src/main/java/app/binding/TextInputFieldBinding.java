/*
 * Binds the text_input_field layout. Under a ConstraintLayout root it exposes a title, a radio
 * button, an inner ConstraintLayout, an EditText, a divider, a caption and a TextInputLayout.
 * inflate passes the new tree to bind, which looks up seven ids in order. bind either builds the
 * binding or throws a NullPointerException naming the first missing id. Several fields have names
 * that differ from their ids, so the source id is noted at each such field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;

public final class TextInputFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the fieldTitleView id.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final RadioButton radioButton;

  /**
   * Found under fieldLayout as a descendant of the root, so it is a separate object from getRoot.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Filled from the editText id.
   */
  @NonNull
  public final EditText etPromoCodeEditText;

  /**
   * Filled from the fieldDividerView id and kept as a plain View without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView captionView;

  /**
   * Filled from the inputLayout id. bind looks it up separately from the EditText, both starting
   * at the root, so this code does not require the EditText to sit inside it.
   */
  @NonNull
  public final TextInputLayout tilPromoCodeEditText;

  private TextInputFieldBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull RadioButton radioButton, @NonNull ConstraintLayout contentLayout,
      @NonNull EditText editText, @NonNull View dividerView, @NonNull TextView captionView,
      @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.radioButton = radioButton;
    this.contentLayout = contentLayout;
    this.etPromoCodeEditText = editText;
    this.dividerView = dividerView;
    this.captionView = captionView;
    this.tilPromoCodeEditText = inputLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent supplies layout params during inflation; attaching happens here only when asked,
   * and then the parent must not be null.
   */
  @NonNull
  public static TextInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_input_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputFieldBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.fieldTitleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.fieldLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Looked up before inputLayout, so if both were absent the error names editText.
      id = R.id.editText;
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.fieldDividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.captionView;
      TextView captionView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast happens only here.
      return new TextInputFieldBinding((ConstraintLayout) rootView, titleView, radioButton,
          contentLayout, editText, dividerView, captionView, inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
