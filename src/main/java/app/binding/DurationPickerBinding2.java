/*
 * Binds a LinearLayout-rooted duration screen holding a toolbar, a DurationPicker, a tooltip card,
 * an info container and an included sub-layout, resolving each by ID once. bind finds the included
 * sub-layout's root view and wraps it with PriceSummaryBinding.bind before checking the remaining
 * children. It treats the outer root both as rootView and as contentLayout. inflate reaches bind
 * the same way as the other bindings, and a returned instance has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.designsystem.view.durationpicker.DurationPicker;
import com.evdatec.designsystem.view.toolbar.IndigoToolbar;

public final class DurationPickerBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view, built from the child found under 2131362041.
   */
  @NonNull
  public final PriceSummaryBinding includedBinding;

  @NonNull
  public final ImageButton imageButton;

  /**
   * Assigned from the constructor's linearLayout argument, and durationLatepayTooltip from its
   * cardView argument.
   */
  @NonNull
  public final LinearLayout durationLatepayInfoContainer;

  @NonNull
  public final CardView durationLatepayTooltip;

  @NonNull
  public final TextView textView;

  @NonNull
  public final DurationPicker durationPicker;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Holds the same LinearLayout object as rootView, because bind casts the root for both.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final IndigoToolbar toolbar;

  private DurationPickerBinding2(@NonNull LinearLayout rootView,
      @NonNull PriceSummaryBinding includedBinding, @NonNull ImageButton imageButton,
      @NonNull LinearLayout linearLayout, @NonNull CardView cardView, @NonNull TextView textView,
      @NonNull DurationPicker durationPicker, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout contentLayout, @NonNull IndigoToolbar toolbar) {
    this.rootView = rootView;
    this.includedBinding = includedBinding;
    this.imageButton = imageButton;
    this.durationLatepayInfoContainer = linearLayout;
    this.durationLatepayTooltip = cardView;
    this.textView = textView;
    this.durationPicker = durationPicker;
    this.frameLayout = frameLayout;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DurationPickerBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DurationPickerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the value passed to bind. The explicit addView below does
    // the attaching when requested.
    View root = inflater.inflate(2131558443, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DurationPickerBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362041;
      // The included layout is located as a plain View first, so a missing include is reported by
      // its ID like any other child.
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // Runs before the later lookups, so the sub-layout is bound even if a view further down
      // turns out to be missing and the whole call throws.
      PriceSummaryBinding binding_includedBinding = PriceSummaryBinding.bind(includedBinding);

      id = 2131362332;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = 2131362333;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131362334;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131362335;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131362337;
      DurationPicker durationPicker = ViewBindings.findChildViewById(rootView, id);
      if (durationPicker == null) {
        break missingId;
      }

      id = 2131362338;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root of the wrong type raises ClassCastException only
      // after the first seven children have been found.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = 2131363487;
      IndigoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again for rootView, making rootView and contentLayout the same object.
      return new DurationPickerBinding2((LinearLayout) rootView, binding_includedBinding,
          imageButton, linearLayout, cardView, textView, durationPicker, frameLayout, contentLayout,
          toolbar);
    }
    // Example: if every child exists except the toolbar under 2131363487, all earlier steps
    // succeed, including the nested bind, and the message names 2131363487.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
