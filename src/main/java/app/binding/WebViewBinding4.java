/*
 * Binds a LinearLayout-rooted layout that holds a progress bar, a toolbar and a WebView. The
 * one-argument inflate supplies no parent. The three-argument form inflates a fixed resource,
 * optionally attaches it, and both end in bind. bind resolves the three children by id in order
 * and throws a NullPointerException naming the first absent one, so a returned binding has no null
 * fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdatec.designsystem.view.toolbar.IndigoToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebViewBinding4 implements ViewBinding {

   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final ProgressBar progressBar;

   @NonNull
   public final IndigoToolbar toolbar;

   @NonNull
   public final WebView webView;

   private WebViewBinding4(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
       @NonNull IndigoToolbar toolbar, @NonNull WebView webView) {
      this.rootView = rootView;
      this.progressBar = progressBar;
      this.toolbar = toolbar;
      this.webView = webView;
   }

   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static WebViewBinding4 inflate(@NonNull LayoutInflater inflater) {
      // A null parent with no attachment means the root gets no parent layout params and addView
      // is skipped.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static WebViewBinding4 inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot false makes inflate return the new root, which is the view bind searches,
      // instead of the parent.
      View root = inflater.inflate(2131558436, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static WebViewBinding4 bind(@NonNull View rootView) {
      // Breaks out with the id of the first missing view.
      int id;
      missingId: {
        id = 2131363098;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
          break missingId;
        }

        id = 2131363487;
        IndigoToolbar toolbar = (IndigoToolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
          break missingId;
        }

        id = 2131363731;
        WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
          break missingId;
        }

        // This is reached only when all three views were found. For example, if toolbar is
        // missing, id holds the toolbar lookup value and webView is never searched.
        return new WebViewBinding4((LinearLayout) rootView, progressBar, toolbar, webView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
