/*
 * Binds the settings_list_item_main_switch layout, whose views are inflated straight into a parent
 * supplied by the caller, and exposes its switch and label. The binding's root is that parent, not
 * a view created from the layout. inflate therefore refuses a null parent, and bind searches the
 * parent's children for both required views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;

public final class SwitchItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SwitchCompat switchControl;

  @NonNull
  public final TextView label;

  private SwitchItemBinding(@NonNull View rootView, @NonNull SwitchCompat switchControl,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.switchControl = switchControl;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Fails at once with a NullPointerException whose message is parent, since the inflated views
    // have nowhere else to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate adds the inflated views to parent.
    inflater.inflate(R.layout.settings_list_item_main_switch, parent);
    // If parent already holds an earlier switchControl or label, the search returns the one in the
    // first child containing it. Inflating twice into one parent therefore binds the first set.
    return bind(parent);
  }

  @NonNull
  public static SwitchItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.switchControl;
      SwitchCompat switchControl = ViewBindings.findChildViewById(rootView, id);
      if (switchControl == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new SwitchItemBinding(rootView, switchControl, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
