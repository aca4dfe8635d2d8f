/*
 * Gives typed access to a form layout rooted in a CoordinatorLayout that holds two checkboxes,
 * three error-aware text inputs, a toolbar, a scroll view, three text views and two buttons.
 * Callers use either inflate overload, which inflates the layout and passes its root to bind. bind
 * looks up each required child by resource ID and builds the holder, or throws if any child is
 * absent. Every field is final and set once in the private constructor, so a binding keeps
 * pointing at the view tree it was bound to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.designsystem.view.TextViewWithError;
import com.evdatec.designsystem.view.button.SecondaryButton;
import com.evdatec.designsystem.view.button.TransparentButton;
import com.evdatec.designsystem.view.edittext.EditTextWithError;
import com.evdatec.designsystem.view.toolbar.IndigoToolbar;

public final class CheckboxFormBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TransparentButton btnUpdateParkerCancel;

  @NonNull
  public final SecondaryButton btnUpdateParkerConfirm;

  @NonNull
  public final AppCompatCheckBox cbUpdateParkerMyDetails;

  @NonNull
  public final AppCompatCheckBox cbUpdateParkerSelfService;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditTextWithError etUpdateParkerEmailAddress;

  @NonNull
  public final EditTextWithError etUpdateParkerFirstName;

  @NonNull
  public final EditTextWithError etUpdateParkerLastName;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final IndigoToolbar toolbar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextViewWithError tvUpdateParkerVehicles;

  /**
   * The constructor is private, so the only instances are the ones bind builds after it has
   * checked that each view is non-null. Arguments map to fields purely by position.
   */
  private CheckboxFormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TransparentButton btnUpdateParkerCancel, @NonNull SecondaryButton secondaryButton,
      @NonNull AppCompatCheckBox firstCheckBox, @NonNull AppCompatCheckBox secondCheckBox,
      @NonNull ConstraintLayout contentLayout, @NonNull EditTextWithError firstInputField,
      @NonNull EditTextWithError secondInputField, @NonNull EditTextWithError thirdInputField,
      @NonNull ScrollView scrollView, @NonNull IndigoToolbar toolbar,
      @NonNull AppCompatTextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView footerText, @NonNull TextViewWithError errorText) {
    this.rootView = rootView;
    this.btnUpdateParkerCancel = btnUpdateParkerCancel;
    this.btnUpdateParkerConfirm = secondaryButton;
    this.cbUpdateParkerMyDetails = firstCheckBox;
    this.cbUpdateParkerSelfService = secondCheckBox;
    this.contentLayout = contentLayout;
    this.etUpdateParkerEmailAddress = firstInputField;
    this.etUpdateParkerFirstName = secondInputField;
    this.etUpdateParkerLastName = thirdInputField;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    // The last view bind finds, under 2131363658, is stored in tvUpdateParkerVehicles. Because the
    // mapping is positional, reordering bind's arguments silently swaps views between fields.
    this.tvUpdateParkerVehicles = errorText;
  }

  /**
   * Returning CoordinatorLayout rather than View is allowed as a covariant override of
   * ViewBinding.getRoot, so callers get the concrete root type without a cast.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached view: with a null parent no layout params are taken from a parent, and
    // passing false keeps the addView branch from running on that null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the root is added manually below, so inflate returns the
    // layout root rather than the parent. Passing parent still lets the inflater build layout
    // params that suit it.
    View root = inflater.inflate(2131558478, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxFormBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID of
    // the lookup that failed.
    int id;
    missingId: {
      // Each step records its ID before searching the root's descendants, and the first null
      // breaks out. For example, if the cancel button is found but the confirm button is not, id
      // stays at 2131362094 and only that resource is named in the error.
      id = 2131362093;
      // findChildViewById is generic, so the result is cast to the declared type. A view with the
      // right ID but the wrong class fails with ClassCastException instead of taking the null
      // path.
      TransparentButton btnUpdateParkerCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateParkerCancel == null) {
        break missingId;
      }

      id = 2131362094;
      SecondaryButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131362158;
      AppCompatCheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (firstCheckBox == null) {
        break missingId;
      }

      id = 2131362159;
      AppCompatCheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (secondCheckBox == null) {
        break missingId;
      }

      id = 2131362196;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362389;
      EditTextWithError firstInputField = ViewBindings.findChildViewById(rootView, id);
      if (firstInputField == null) {
        break missingId;
      }

      id = 2131362390;
      EditTextWithError secondInputField = ViewBindings.findChildViewById(rootView, id);
      if (secondInputField == null) {
        break missingId;
      }

      id = 2131362391;
      EditTextWithError thirdInputField = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputField == null) {
        break missingId;
      }

      id = 2131363401;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131363489;
      IndigoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131363649;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363650;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363651;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131363658;
      TextViewWithError errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // This line runs only when all fourteen lookups succeed. The root cast is unchecked, so a
      // layout whose root is not a CoordinatorLayout fails here.
      return new CheckboxFormBinding((CoordinatorLayout) rootView, btnUpdateParkerCancel,
          secondaryButton, firstCheckBox, secondCheckBox, contentLayout, firstInputField,
          secondInputField, thirdInputField, scrollView, toolbar, titleText, subtitleText,
          footerText, errorText);
    }
    // Reached only through a break. The resource name of the failing ID makes the exception
    // message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
