/*
 * Binds the input dialog layout to typed fields: a title, an InputField from the app's dialog
 * package, and two buttons. inflate builds the layout and calls bind. bind resolves the four
 * children by id in order and either returns the binding or throws with the first id it could not
 * find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;
import com.evdatec.ui.dialog.InputField;

/**
 * Binding for dialog_input_field (TextInputDialog): the title, the input field and the cancel and
 * add buttons.
 */
public final class DialogInputFieldBinding implements ViewBinding {
  /**
   * This is the LinearLayout root that getRoot returns; bind casts the given view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final InputField inputField;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnAdd;

  private DialogInputFieldBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogTitle,
      @NonNull InputField inputField, @NonNull Button btnCancel, @NonNull Button btnAdd) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.inputField = inputField;
    this.btnCancel = btnCancel;
    this.btnAdd = btnAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters here. The view is added explicitly below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_input_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputFieldBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Field names differ from the layout ids: dialogTitle is found under dialog_input_title,
      // inputField under dialog_input_field, btnCancel under dialog_input_cancel and btnAdd under
      // dialog_input_add. A renamed id must therefore be changed here, not by field name.
      id = R.id.dialog_input_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }
      id = R.id.dialog_input_field;
      // The variable types the lookup as InputField, so a plain view carrying this id fails with
      // ClassCastException instead of the missing-view message.
      InputField inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }
      id = R.id.dialog_input_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      id = R.id.dialog_input_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }
      // Reached only after all four lookups succeeded; the argument order must match the
      // constructor's parameter order.
      return new DialogInputFieldBinding((LinearLayout) rootView, dialogTitle, inputField,
          btnCancel, btnAdd);
    }
    // Resources.getResourceName gives the id's full name, so a missing add button is reported by
    // the resource name of R.id.dialog_input_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
