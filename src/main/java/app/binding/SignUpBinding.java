/*
 * Binds the sign_up layout, whose LinearLayout root contains a content layout, an input field, a
 * submit button, a scroll view, a footer, a toolbar and a header. The no-parent inflate delegates
 * to the three-argument one, which inflates detached, attaches on request and then calls bind.
 * bind looks up seven children in order and throws NullPointerException naming the first absent
 * id. Only after all of them are found is the root cast and reused as containerLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;

import com.evdatec.designsystem.view.button.SecondaryButton;
import com.evdatec.designsystem.view.edittext.SignUpInputTextField;
import com.evdatec.designsystem.view.toolbar.IndigoToolbar;

public final class SignUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SignUpInputTextField inputField;

  @NonNull
  public final SecondaryButton submitButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final IndigoToolbar toolbar;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Same view that getRoot returns; no separate child with its own id is looked up for it.
   */
  @NonNull
  public final LinearLayout containerLayout;

  private SignUpBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull SignUpInputTextField inputField, @NonNull SecondaryButton submitButton,
      @NonNull ScrollView scrollView, @NonNull RelativeLayout footerLayout,
      @NonNull IndigoToolbar toolbar, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.inputField = inputField;
    this.submitButton = submitButton;
    this.scrollView = scrollView;
    this.footerLayout = footerLayout;
    this.toolbar = toolbar;
    this.headerLayout = headerLayout;
    this.containerLayout = containerLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout parameters for the root, and nothing is
    // attached; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.sign_up, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.input_field;
      SignUpInputTextField inputField = (SignUpInputTextField) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.submit_button;
      SecondaryButton submitButton = (SecondaryButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      IndigoToolbar toolbar = (IndigoToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // This cast comes after all lookups, so a root of the wrong type fails with
      // ClassCastException only once every child has been found.
      LinearLayout containerLayout = (LinearLayout) rootView;

      return new SignUpBinding((LinearLayout) rootView, contentLayout, inputField, submitButton,
          scrollView, footerLayout, toolbar, headerLayout, containerLayout);
    }
    // For example, if content_layout, input_field and submit_button exist but scroll_view does
    // not, the message names scroll_view, and footer_layout, toolbar and header_layout are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
