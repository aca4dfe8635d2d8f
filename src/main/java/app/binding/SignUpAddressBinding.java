/*
 * Exposes typed references to the sixteen required children of the fr_signup_address layout, which
 * is rooted in a LinearLayout. The one-argument inflate uses no parent and no attachment; the
 * three-argument form inflates without attaching and adds to the parent on request. Both forms end
 * in bind, which looks each child up in a fixed order and throws a NullPointerException naming the
 * first missing ID. Otherwise bind passes the views by position to the constructor, which stores
 * several of them in fields named differently from their IDs.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;
import com.evdatec.designsystem.view.button.SecondaryButton;
import com.evdatec.designsystem.view.button.TransparentButton;
import com.evdatec.designsystem.view.edittext.SignUpInputTextField;
import com.evdatec.designsystem.view.toolbar.IndigoToolbar;

public final class SignUpAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Holds the LinearLayout found under the container ID.
   */
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final IndigoToolbar toolbar;

  /**
   * Holds the SignUpInputTextField found under the nameField ID.
   */
  @NonNull
  public final SignUpInputTextField signUpMakeField;

  /**
   * Holds the SignUpInputTextField found under the zipField ID.
   */
  @NonNull
  public final SignUpInputTextField signUpModelField;

  /**
   * Holds the SignUpInputTextField found under the streetField ID.
   */
  @NonNull
  public final SignUpInputTextField signUpColorField;

  /**
   * Holds the SignUpInputTextField found under the countryField ID.
   */
  @NonNull
  public final SignUpInputTextField signUpLicenceField;

  /**
   * Holds the SignUpInputTextField found under the addressPhoneField ID.
   */
  @NonNull
  public final SignUpInputTextField signUpVehicleStateField;

  /**
   * Holds the SignUpInputTextField found under the dateOfBirthField ID.
   */
  @NonNull
  public final SignUpInputTextField signUpVehicleCountryField;

  @NonNull
  public final FrameLayout photoFrame;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final FrameLayout extraFrame;

  @NonNull
  public final ImageView extraImage;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Holds the LinearLayout found under the buttonRow ID.
   */
  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final SecondaryButton secondaryButton;

  @NonNull
  public final TransparentButton transparentButton;

  /**
   * The parameters follow the lookup order in bind. Seven of them share the SignUpInputTextField
   * type, so swapping two arguments still compiles but silently exchanges which input each field
   * holds.
   */
  private SignUpAddressBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout headerLayout,
      @NonNull SecondaryButton secondaryButton, @NonNull SignUpInputTextField nameField,
      @NonNull ScrollView scrollView, @NonNull TransparentButton transparentButton,
      @NonNull SignUpInputTextField streetField, @NonNull SignUpInputTextField zipField,
      @NonNull SignUpInputTextField countryField, @NonNull FrameLayout photoFrame,
      @NonNull ImageView photoImage, @NonNull SignUpInputTextField phoneField,
      @NonNull FrameLayout extraFrame, @NonNull ImageView extraImage,
      @NonNull SignUpInputTextField dateOfBirthField, @NonNull IndigoToolbar toolbar,
      @NonNull LinearLayout footerLayout) {
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.secondaryButton = secondaryButton;
    this.signUpMakeField = nameField;
    this.scrollView = scrollView;
    this.transparentButton = transparentButton;
    this.signUpColorField = streetField;
    this.signUpModelField = zipField;
    this.signUpLicenceField = countryField;
    this.photoFrame = photoFrame;
    this.photoImage = photoImage;
    this.signUpVehicleStateField = phoneField;
    this.extraFrame = extraFrame;
    this.extraImage = extraImage;
    this.signUpVehicleCountryField = dateOfBirthField;
    this.toolbar = toolbar;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SignUpAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // This form delegates with a null parent and attachToParent false. As a result, the returned
    // root is not added anywhere and the null parent is never used for addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without being attached; when parent is non-null, the inflater uses it
    // to build the root's layout params. The addView below runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.fr_signup_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpAddressBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it holds the ID that could not be found.
    int id;
    // Lookups stop at the first miss. For example, if both the toolbar and the secondaryButton
    // view were absent, only secondaryButton is reported, because it is checked earlier.
    missingId: {
      id = R.id.container;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      SecondaryButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.nameField;
      SignUpInputTextField nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.transparentButton;
      TransparentButton transparentButton = ViewBindings.findChildViewById(rootView, id);
      if (transparentButton == null) {
        break missingId;
      }

      id = R.id.streetField;
      SignUpInputTextField streetField = ViewBindings.findChildViewById(rootView, id);
      if (streetField == null) {
        break missingId;
      }

      id = R.id.zipField;
      SignUpInputTextField zipField = ViewBindings.findChildViewById(rootView, id);
      if (zipField == null) {
        break missingId;
      }

      id = R.id.countryField;
      SignUpInputTextField countryField = ViewBindings.findChildViewById(rootView, id);
      if (countryField == null) {
        break missingId;
      }

      id = R.id.photoFrame;
      FrameLayout photoFrame = ViewBindings.findChildViewById(rootView, id);
      if (photoFrame == null) {
        break missingId;
      }

      id = R.id.photoImage;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      // The SignUpInputTextField for this step is looked up under the addressPhoneField ID.
      id = R.id.addressPhoneField;
      SignUpInputTextField phoneField = ViewBindings.findChildViewById(rootView, id);
      if (phoneField == null) {
        break missingId;
      }

      id = R.id.extraFrame;
      FrameLayout extraFrame = ViewBindings.findChildViewById(rootView, id);
      if (extraFrame == null) {
        break missingId;
      }

      id = R.id.extraImage;
      ImageView extraImage = ViewBindings.findChildViewById(rootView, id);
      if (extraImage == null) {
        break missingId;
      }

      id = R.id.dateOfBirthField;
      SignUpInputTextField dateOfBirthField = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthField == null) {
        break missingId;
      }

      id = R.id.toolbar;
      IndigoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.buttonRow;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // This line is reached only when all sixteen lookups succeed. The cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new SignUpAddressBinding((LinearLayout) rootView, headerLayout, secondaryButton,
          nameField, scrollView, transparentButton, streetField, zipField, countryField, photoFrame,
          photoImage, phoneField, extraFrame, extraImage, dateOfBirthField, toolbar, footerLayout);
    }
    // getResourceName makes the failing numeric ID readable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
