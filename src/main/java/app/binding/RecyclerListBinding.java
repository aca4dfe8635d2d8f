/*
 * Binds the activity_reserve_success layout under a ConstraintLayout root, exposing a list,
 * toolbar, text views and supporting views as final fields. inflate creates the tree and passes it
 * to bind, which looks up seven children by ID in order and throws a NullPointerException naming
 * the first missing one. The content field is not looked up at all: it is the root itself, so
 * content and getRoot() return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;
import com.evdatec.designsystem.view.toolbar.IndigoToolbar;

public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from the listTitleText ID.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Group group;

  /**
   * Resolved from the footer ID.
   */
  @NonNull
  public final LinearLayout promotionsLayout;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Resolved from the overlay ID; it is a FrameLayout despite its name.
   */
  @NonNull
  public final FrameLayout promotionsProgressbar;

  @NonNull
  public final RecyclerView list;

  /**
   * Resolved from the listSubtitleText ID.
   */
  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final IndigoToolbar toolbar;

  private RecyclerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull Group group, @NonNull LinearLayout promotionsLayout,
      @NonNull ConstraintLayout content, @NonNull FrameLayout promotionsProgressbar, @NonNull RecyclerView list,
      @NonNull AppCompatTextView subtitleText, @NonNull IndigoToolbar toolbar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.group = group;
    this.promotionsLayout = promotionsLayout;
    this.content = content;
    this.promotionsProgressbar = promotionsProgressbar;
    this.list = list;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the inflated ConstraintLayout. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reserve_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported below.
    int id;
    // id tracks the lookup in progress so the error path below can name it.
    missingId: {
      id = R.id.listTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout promotionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionsLayout == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root cannot be found by ID and is
      // cast instead. This cast runs between lookups: a root that is not a ConstraintLayout throws
      // ClassCastException here, even if later children such as overlay are also missing.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.overlay;
      FrameLayout promotionsProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (promotionsProgressbar == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.listSubtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      IndigoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new RecyclerListBinding((ConstraintLayout) rootView, titleText, group, promotionsLayout, content,
          promotionsProgressbar, list, subtitleText, toolbar);
    }
    // Converts the failing id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
