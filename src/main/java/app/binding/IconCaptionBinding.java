/*
 * Binds the icon_caption layout, whose root is a RelativeLayout holding an image and a caption.
 * inflate builds the tree and delegates to bind. bind requires both children, checks icon_view
 * before caption_text, and throws NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;

public final class IconCaptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView captionText;

  private IconCaptionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView captionText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.captionText = captionText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. attachToParent true with a null parent
    // makes the addView below throw.
    View root = inflater.inflate(R.layout.icon_caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconCaptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.icon_view;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other top view fails this cast with
      // ClassCastException.
      return new IconCaptionBinding((RelativeLayout) rootView, iconView, captionText);
    }
    // If icon_view is missing, the caption is never looked up, so the message names icon_view even
    // when both views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
