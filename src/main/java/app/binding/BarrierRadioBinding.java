/*
 * Wraps the views of the barrier_radio layout so callers reach them through typed fields instead
 * of repeated lookups. inflate builds the view tree without attaching it, adds it to the parent by
 * hand when asked, and hands the root to bind. bind finds each required child by id, casts the
 * root to ConstraintLayout, and either constructs the binding or throws an exception naming the
 * first id it could not find. The binding only holds references to views that already exist and
 * keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;

public final class BarrierRadioBinding implements ViewBinding {
  /**
   * Same ConstraintLayout object as container, because bind passes the cast root for both
   * parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final RadioButton radioButton;

  /**
   * Holds the view found under R.id.thirdText, which reaches the constructor as its thirdText
   * parameter.
   */
  @NonNull
  public final TextView noAddressTextView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  /**
   * Holds the view found under R.id.icon.
   */
  @NonNull
  public final ImageView warningImageView;

  private BarrierRadioBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText,
      @NonNull Barrier barrier, @NonNull TextView secondText, @NonNull RadioButton radioButton,
      @NonNull TextView thirdText, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.barrier = barrier;
    this.secondText = secondText;
    this.radioButton = radioButton;
    this.noAddressTextView = thirdText;
    this.container = mainLayout;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.warningImageView = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarrierRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets parent supply layout params for the root,
    // while the addView call below decides whether the root is actually attached.
    View root = inflater.inflate(R.layout.barrier_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarrierRadioBinding bind(@NonNull View rootView) {
    // Each missing child breaks out so the failing id can be reported.
    int id;
    // Labeled block: when every lookup succeeds, control reaches the constructor call, and any
    // null lookup jumps past it with id still holding the failing id. For example, a missing
    // barrier leaves id equal to R.id.barrier for the message below.
    missingId: {
      id = R.id.firstText;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.thirdText;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The root itself serves as the container, so a root that is not a ConstraintLayout fails
      // here with ClassCastException, but only after the first five children were found.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.fourthText;
      TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fifthText;
      TextView fifthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new BarrierRadioBinding(mainLayout, firstText, barrier, secondText,
          radioButton, thirdText, mainLayout, fourthText, fifthText, icon);
    }
    // Turns the numeric id into its resource name so the exception text names the missing view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
