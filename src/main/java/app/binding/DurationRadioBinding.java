/*
 * Binds a ConstraintLayout-rooted screen that offers a choice between two duration inputs through
 * a vertical radio group, plus texts, a Barrier, a FrameLayout, a toolbar and an included
 * sub-layout. bind wraps the included view with PriceSummaryBinding.bind and then finds ten more
 * children one by one. A missing child stops the search and throws with its resource name. Only
 * when all are present is a binding built and returned, with every field non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.designsystem.view.durationpicker.DurationPicker;
import com.evdatec.designsystem.view.durationpicker.DurationWheelPicker;
import com.evdatec.designsystem.view.toolbar.IndigoToolbar;
import com.evdatec.ui.widget.VerticalRadioButton;
import com.evdatec.ui.widget.VerticalRadioGroup;

public final class DurationRadioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the child view found under 2131362037, not a view itself.
   */
  @NonNull
  public final PriceSummaryBinding includedBinding;

  /**
   * Found under 2131362328. secondRadioButton comes from a separate ID, 2131362954, so the two
   * buttons are distinct views.
   */
  @NonNull
  public final VerticalRadioButton firstRadioButton;

  @NonNull
  public final DurationWheelPicker wheelPicker;

  @NonNull
  public final DurationPicker durationPicker;

  @NonNull
  public final VerticalRadioGroup radioGroup;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final VerticalRadioButton secondRadioButton;

  /**
   * A ConstraintLayout helper that is still looked up and required like any visible child, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final IndigoToolbar toolbar;

  private DurationRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull PriceSummaryBinding includedBinding,
      @NonNull VerticalRadioButton firstRadioButton, @NonNull DurationWheelPicker wheelPicker,
      @NonNull DurationPicker durationPicker, @NonNull VerticalRadioGroup radioGroup,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull VerticalRadioButton secondRadioButton, @NonNull Barrier barrier,
      @NonNull FrameLayout frameLayout, @NonNull IndigoToolbar toolbar) {
    this.rootView = rootView;
    this.includedBinding = includedBinding;
    this.firstRadioButton = firstRadioButton;
    this.wheelPicker = wheelPicker;
    this.durationPicker = durationPicker;
    this.radioGroup = radioGroup;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.secondRadioButton = secondRadioButton;
    this.barrier = barrier;
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DurationRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DurationRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root for bind. The requested attachment is applied by the
    // addView call instead.
    View root = inflater.inflate(2131558444, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DurationRadioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362037;
      // The include is looked up first. If it is absent the method throws before any other child
      // is checked.
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining ten lookups, and its result is kept in
      // a local until the constructor call.
      PriceSummaryBinding binding_includedBinding = PriceSummaryBinding.bind(includedBinding);

      id = 2131362328;
      VerticalRadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = 2131362337;
      // The wheel picker and the DurationPicker come from different IDs, 2131362337 and
      // 2131362340, so each field refers to its own view.
      DurationWheelPicker wheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelPicker == null) {
        break missingId;
      }

      id = 2131362340;
      DurationPicker durationPicker = ViewBindings.findChildViewById(rootView, id);
      if (durationPicker == null) {
        break missingId;
      }

      // The lookups do not follow ascending ID order: 2131362331 is checked after 2131362340. Only
      // this sequence decides which ID is reported when several views are missing.
      id = 2131362331;
      VerticalRadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = 2131362573;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131362944;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131362954;
      VerticalRadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      id = 2131362999;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131363474;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131363487;
      IndigoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the last step, so a wrong root type shows up only after
      // every child lookup has passed.
      return new DurationRadioBinding((ConstraintLayout) rootView, binding_includedBinding,
          firstRadioButton, wheelPicker, durationPicker, radioGroup, firstTextView, secondTextView,
          secondRadioButton, barrier, frameLayout, toolbar);
    }
    // id still holds the value from the failed lookup. getResourceName converts it to a readable
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
