/*
 * Binds the radio_option layout by inflating it straight into a caller-supplied parent and then
 * looking up a radio button and two text views inside that parent. Because the parent becomes the
 * root, getRoot returns the caller's own ViewGroup. bind throws an exception naming the first id
 * it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;

public final class RadioOptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioButton optionButton;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  private RadioOptionBinding(@NonNull View rootView, @NonNull RadioButton optionButton,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel) {
    this.rootView = rootView;
    this.optionButton = optionButton;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is checked explicitly because it is both the attach target and the root later handed
    // to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so bind then searches
    // parent rather than a separately returned view.
    inflater.inflate(R.layout.radio_option, parent);
    return bind(parent);
  }

  @NonNull
  public static RadioOptionBinding bind(@NonNull View rootView) {
    // Each missing child breaks out so the failing id can be reported.
    int id;
    // Lookup order is optionButton, firstLabel, secondLabel, and the first one that comes back
    // null is the one reported.
    missingId: {
      id = R.id.optionButton;
      RadioButton optionButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (optionButton == null) {
        break missingId;
      }

      id = R.id.firstLabel;
      TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.secondLabel;
      TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      return new RadioOptionBinding(rootView, optionButton, firstLabel, secondLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
