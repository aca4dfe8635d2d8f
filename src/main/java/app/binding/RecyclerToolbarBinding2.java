/*
 * Binds the views of R.layout.recycler_toolbar_2: a list, a secondary button, a loading container
 * and a toolbar under a ConstraintLayout root. Both inflate overloads end in bind, which resolves
 * the four children in order and throws a NullPointerException naming the first one missing. The
 * binding exposes them as final fields plus the root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.R;
import com.evdatec.designsystem.view.button.SecondaryButton;
import com.evdatec.designsystem.view.toolbar.IndigoToolbar;

/**
 * Holds the views of R.layout.recycler_toolbar_2. Each one is resolved once in bind, so none of the
 * public fields is ever null afterwards.
 */
public final class RecyclerToolbarBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SecondaryButton secondaryButton;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final IndigoToolbar toolbar;

  /**
   * The container argument is stored in loadingView, so the field matches neither the parameter
   * name nor the R.id.container id.
   */
  private RecyclerToolbarBinding2(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SecondaryButton secondaryButton,
      @NonNull FrameLayout container, @NonNull IndigoToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.secondaryButton = secondaryButton;
    this.loadingView = container;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerToolbarBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and stays detached until the caller
    // adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerToolbarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so attachToParent true requires a non-null
    // parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.recycler_toolbar_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerToolbarBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      SecondaryButton secondaryButton = (SecondaryButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // A view with R.id.container that is not a FrameLayout makes this cast throw
      // ClassCastException instead of the missing-id exception.
      id = R.id.container;
      FrameLayout container = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      IndigoToolbar toolbar = (IndigoToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after all four lookups succeed.
      return new RecyclerToolbarBinding2((ConstraintLayout) rootView, recyclerView, secondaryButton,
          container, toolbar);
    }
    // Only the id of the first failed lookup is named, in full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
