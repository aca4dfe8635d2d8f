/*
 * Binds R.layout.missing_information, a ConstraintLayout screen with a toolbar, title and subtitle
 * texts, a sign-up input field, a document field, a group, a progress bar and two buttons. Either
 * inflate overload creates the layout detached and passes it to bind. bind finds ten children by
 * ID one after another and fails on the first absent one. The one-argument inflate is the
 * three-argument one with no parent and no attachment. The binding holds the views in final public
 * fields for the caller to read and update.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;
import com.evdatec.designsystem.view.button.PrimaryButton;
import com.evdatec.designsystem.view.button.TransparentButton;
import com.evdatec.designsystem.view.edittext.SignUpInputTextField;
import com.evdatec.designsystem.view.toolbar.IndigoToolbar;
import com.evdatec.ui.missingaccountinformation.field.MissingInformationDocumentFieldView;

public final class MissingInformationBinding implements ViewBinding {
    /**
     * Bound from the group_upload_fields ID.
     */
    public final Group group;
    public final ProgressBar progressBar;
    public final PrimaryButton primaryButton;
    public final TransparentButton transparentButton;

    private final ConstraintLayout rootView;
    public final IndigoToolbar toolbar;
    public final SignUpInputTextField signUpField;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    /**
     * Kept as a plain View because bind does not cast the divider lookup.
     */
    public final View divider;
    public final MissingInformationDocumentFieldView documentField;

    /**
     * Arguments map by position; the two AppCompatTextView parameters go to titleText then
     * subtitleText, so swapping them at the call site would compile and mislabel both.
     */
    private MissingInformationBinding(ConstraintLayout constraintLayout, Group group, ProgressBar progressBar, PrimaryButton primaryButton, TransparentButton transparentButton, IndigoToolbar indigoToolbar, SignUpInputTextField signUpInputTextField, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, View view, MissingInformationDocumentFieldView missingInformationDocumentFieldView) {
        this.rootView = constraintLayout;
        this.group = group;
        this.progressBar = progressBar;
        this.primaryButton = primaryButton;
        this.transparentButton = transparentButton;
        this.toolbar = indigoToolbar;
        this.signUpField = signUpInputTextField;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.divider = view;
        this.documentField = missingInformationDocumentFieldView;
    }

    public static MissingInformationBinding bind(View view) {
        // id holds the ID of the lookup in progress, so the message at the end names the first
        // child that is missing; with toolbar absent, for example, the exception reads Missing
        // required view with ID: followed by the full resource name of toolbar, and signUpField
        // onward are not searched.
        int id = R.id.group_upload_fields;
        Group group = (Group) ViewBindings.findChildViewById(view, R.id.group_upload_fields);
        if (group != null) {
            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
            if (progressBar != null) {
                id = R.id.primary_button;
                PrimaryButton primaryButton = (PrimaryButton) ViewBindings.findChildViewById(view, R.id.primary_button);
                if (primaryButton != null) {
                    id = R.id.transparent_button;
                    TransparentButton transparentButton = (TransparentButton) ViewBindings.findChildViewById(view, R.id.transparent_button);
                    if (transparentButton != null) {
                        id = R.id.toolbar;
                        IndigoToolbar indigoToolbar = (IndigoToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (indigoToolbar != null) {
                            id = R.id.signUpField;
                            SignUpInputTextField signUpInputTextField = (SignUpInputTextField) ViewBindings.findChildViewById(view, R.id.signUpField);
                            if (signUpInputTextField != null) {
                                id = R.id.title_text;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.title_text);
                                if (appCompatTextView != null) {
                                    id = R.id.subtitle_text;
                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.subtitle_text);
                                    if (appCompatTextView2 != null) {
                                        id = R.id.divider;
                                        // No cast is applied, so any view type carrying the
                                        // divider ID is accepted.
                                        View dividerView = ViewBindings.findChildViewById(view, R.id.divider);
                                        if (dividerView != null) {
                                            id = R.id.document_field;
                                            MissingInformationDocumentFieldView missingInformationDocumentFieldView = (MissingInformationDocumentFieldView) ViewBindings.findChildViewById(view, R.id.document_field);
                                            if (missingInformationDocumentFieldView != null) {
                                                return new MissingInformationBinding((ConstraintLayout) view, group, progressBar, primaryButton, transparentButton, indigoToolbar, signUpInputTextField, appCompatTextView, appCompatTextView2, dividerView, missingInformationDocumentFieldView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int ID into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static MissingInformationBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent and no attachment, so the root comes back unattached and the caller
        // must add getRoot() to a container itself.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static MissingInformationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflation passes false so that attaching is done here by addView; viewGroup must be
        // non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.missing_information, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
