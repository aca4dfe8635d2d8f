/*
 * Gives typed access to the six child views of one row layout, each looked up once by ID so
 * callers need no repeated searches. inflate builds the view tree from the layout resource and
 * passes its root to bind, and bind can also be called on a root inflated elsewhere. bind checks
 * the children in a fixed order and either returns a binding with every field filled or throws, so
 * a returned instance holds no null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.designsystem.view.button.SecondaryButton;
import com.evdatec.designsystem.view.button.TransparentButton;

public final class ButtonRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TransparentButton transparentButton;

  @NonNull
  public final SecondaryButton secondaryButton;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final View divider;

  private ButtonRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TransparentButton transparentButton, @NonNull SecondaryButton secondaryButton,
      @NonNull AppCompatImageView imageView, @NonNull LinearLayout linearLayout,
      @NonNull AppCompatTextView textView, @NonNull View divider) {
    this.rootView = rootView;
    this.transparentButton = transparentButton;
    this.secondaryButton = secondaryButton;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.textView = textView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent forced to false lets the parent supply layout parameters while
    // the returned view stays the layout root, which bind needs. Attachment is done by hand below.
    View root = inflater.inflate(2131558736, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case or
      // addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonRowBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, and the return inside
    // runs only after all six lookups succeed. Example: if both the transparent button and the
    // divider are absent, the first check fails at 2131362067, and only that ID is reported.
    missingId: {
      id = 2131362067;
      TransparentButton transparentButton = ViewBindings.findChildViewById(rootView, id);
      if (transparentButton == null) {
        break missingId;
      }

      id = 2131362082;
      SecondaryButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131362622;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362704;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131363641;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131363671;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // root of another type could raise ClassCastException.
      return new ButtonRowBinding((ConstraintLayout) rootView, transparentButton, secondaryButton,
          imageView, linearLayout, textView, divider);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
