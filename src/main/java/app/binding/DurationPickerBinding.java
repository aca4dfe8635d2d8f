/*
 * Binds a layout rooted in a LinearLayout that holds two buttons, a label and a wheel picker, and
 * exposes them as final non-null fields. inflate builds the tree from a layout resource and hands
 * its root to bind, and bind can also be called on an existing tree. Lookups run in a fixed order,
 * and the first missing view stops them with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdatec.designsystem.view.durationpicker.CustomWheelPicker;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DurationPickerBinding implements ViewBinding {

   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final Button firstButton;

   @NonNull
   public final TextView label;

   @NonNull
   public final Button secondButton;

   @NonNull
   public final CustomWheelPicker wheelPicker;

   /**
    * Parameter order mirrors the lookup order in bind. firstButton and secondButton share a type,
    * so the compiler would not catch the two being exchanged.
    */
   private DurationPickerBinding(@NonNull LinearLayout rootView, @NonNull Button firstButton,
       @NonNull TextView label, @NonNull Button secondButton,
       @NonNull CustomWheelPicker wheelPicker) {
      this.rootView = rootView;
      this.firstButton = firstButton;
      this.label = label;
      this.secondButton = secondButton;
      this.wheelPicker = wheelPicker;
   }

   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static DurationPickerBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so the call returns the inflated root, not the parent. Attaching is
      // done afterwards with addView, which needs a non-null parent.
      View root = inflater.inflate(2131558525, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static DurationPickerBinding bind(@NonNull View rootView) {
      // Breaks out with the id of the first missing view.
      int id;
      missingId: {
        id = 2131362142;
        Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (firstButton == null) {
          break missingId;
        }

        id = 2131362303;
        TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
          break missingId;
        }

        id = 2131363220;
        Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (secondButton == null) {
          break missingId;
        }

        id = 2131363742;
        CustomWheelPicker wheelPicker = (CustomWheelPicker) ViewBindings.findChildViewById(rootView, id);
        if (wheelPicker == null) {
          break missingId;
        }

        // The cast requires the bound root to be a LinearLayout. Any other root type throws
        // ClassCastException here, after every lookup has already succeeded.
        return new DurationPickerBinding((LinearLayout) rootView, firstButton, label, secondButton,
            wheelPicker);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
