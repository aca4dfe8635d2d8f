/*
 * Inflates or wraps the duration_picker_3 layout and exposes eighteen child views as final fields,
 * plus a RelativeLayout root. Both inflate overloads end in bind. bind looks up each id beneath
 * the root in a fixed order. It builds the binding only when every view is present, and otherwise
 * throws naming the first id it could not find. An instance holds nothing but these references, so
 * it stays valid as long as the inflated tree is in use.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;

import com.evdatec.designsystem.view.button.SecondaryButton;
import com.evdatec.designsystem.view.durationpicker.DurationSinglePicker;
import com.evdatec.designsystem.view.toolbar.IndigoToolbar;

public final class DurationPickerBinding3 implements ViewBinding {
  /**
   * Holds the view that bind was given, cast to RelativeLayout, and getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SecondaryButton secondaryButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView valueView;

  /**
   * Kept as a plain View: bind casts nothing for this id, so a view of any class under it is
   * accepted.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final DurationSinglePicker durationPicker;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final TextView labelView1;

  @NonNull
  public final TextView labelView2;

  @NonNull
  public final TextView labelView3;

  @NonNull
  public final TextView labelView4;

  @NonNull
  public final TextView labelView5;

  @NonNull
  public final TextView labelView6;

  @NonNull
  public final TextView labelView7;

  @NonNull
  public final TextView labelView8;

  @NonNull
  public final IndigoToolbar toolbar;

  /**
   * Private, so bind is the only caller, and it passes a non-null reference for every argument
   * once all eighteen lookups have succeeded.
   */
  private DurationPickerBinding3(@NonNull RelativeLayout rootView,
      @NonNull SecondaryButton secondaryButton, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull RelativeLayout contentLayout,
      @NonNull TextView valueView, @NonNull View dividerView,
      @NonNull DurationSinglePicker durationPicker, @NonNull TextView hintView,
      @NonNull LinearLayout buttonsLayout, @NonNull TextView labelView1,
      @NonNull TextView labelView2, @NonNull TextView labelView3, @NonNull TextView labelView4,
      @NonNull TextView labelView5, @NonNull TextView labelView6, @NonNull TextView labelView7,
      @NonNull TextView labelView8, @NonNull IndigoToolbar toolbar) {
    this.rootView = rootView;
    this.secondaryButton = secondaryButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.contentLayout = contentLayout;
    this.valueView = valueView;
    this.dividerView = dividerView;
    this.durationPicker = durationPicker;
    this.hintView = hintView;
    this.buttonsLayout = buttonsLayout;
    this.labelView1 = labelView1;
    this.labelView2 = labelView2;
    this.labelView3 = labelView3;
    this.labelView4 = labelView4;
    this.labelView5 = labelView5;
    this.labelView6 = labelView6;
    this.labelView7 = labelView7;
    this.labelView8 = labelView8;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, nothing is attached and the root's XML layout params are not applied until the
   * root is added somewhere.
   */
  @NonNull
  public static DurationPickerBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can build the root's LayoutParams, while
   * attaching is left to this method. attachToParent true requires a non-null parent, since
   * addView is called on it directly.
   */
  @NonNull
  public static DurationPickerBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.duration_picker_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Wraps an existing tree without inflating. The lookups search below rootView, so every id must
   * sit on one of its descendants.
   */
  @NonNull
  public static DurationPickerBinding3 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks straight out of this labelled block to the error path, and a full
    // pass ends in the return inside it. The lookup order therefore decides which id is reported
    // when several are missing.
    missingId: {
      id = R.id.secondaryButton;
      // The cast assumes the id sits on a SecondaryButton; any other class there raises
      // ClassCastException instead of the missing-view error, and the same holds for every cast
      // below.
      SecondaryButton secondaryButton = (SecondaryButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.valueView;
      TextView valueView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.durationPicker;
      DurationSinglePicker durationPicker = (DurationSinglePicker) ViewBindings.findChildViewById(rootView, id);
      if (durationPicker == null) {
        break missingId;
      }

      id = R.id.hintView;
      // Worked case: if hintView were absent, the seven lookups before it succeed, this check
      // breaks out, and the message names hintView even if later labels are missing too.
      TextView hintView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.labelView1;
      TextView labelView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView1 == null) {
        break missingId;
      }

      id = R.id.labelView2;
      TextView labelView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView2 == null) {
        break missingId;
      }

      id = R.id.labelView3;
      TextView labelView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView3 == null) {
        break missingId;
      }

      id = R.id.labelView4;
      TextView labelView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView4 == null) {
        break missingId;
      }

      id = R.id.labelView5;
      TextView labelView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView5 == null) {
        break missingId;
      }

      id = R.id.labelView6;
      TextView labelView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView6 == null) {
        break missingId;
      }

      id = R.id.labelView7;
      TextView labelView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView7 == null) {
        break missingId;
      }

      id = R.id.labelView8;
      TextView labelView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView8 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      IndigoToolbar toolbar = (IndigoToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views. The root is cast only here, so a
      // missing child is reported before a root of the wrong type.
      return new DurationPickerBinding3((RelativeLayout) rootView, secondaryButton, titleView,
          subtitleView, contentLayout, valueView, dividerView, durationPicker, hintView,
          buttonsLayout, labelView1, labelView2, labelView3, labelView4, labelView5, labelView6,
          labelView7, labelView8, toolbar);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
