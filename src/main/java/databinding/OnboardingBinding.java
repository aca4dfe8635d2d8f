/*
 * Ties the views of the onboarding layout to typed fields. Either inflate overload builds the
 * layout and passes its root to bind. bind finds the pager, indicator and three buttons by id, in
 * order, and throws with the first one it cannot find. getRoot and background both return the root
 * RelativeLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evdatec.R;
import com.evdatec.ui.onboarding.view.OnboardingPagerIndicatorView;

/**
 * Binding for onboarding: the page background, the pager with its indicator, and the back, next
 * and skip buttons. Every field is non-null once bind returns.
 */
public final class OnboardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final OnboardingPagerIndicatorView pageIndicator;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button skipButton;

  private OnboardingBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager viewPager,
      @NonNull OnboardingPagerIndicatorView pageIndicator, @NonNull ImageButton backButton,
      @NonNull Button nextButton, @NonNull Button skipButton) {
    this.rootView = rootView;
    // background is not looked up separately. It is the same RelativeLayout as the root, so both
    // fields refer to one view.
    this.background = rootView;
    this.viewPager = viewPager;
    this.pageIndicator = pageIndicator;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no parent to apply to, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.view_pager;
      // Unlike the other bindings here, lookups use View.findViewById on rootView, which also
      // matches rootView itself if it carries the id.
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      OnboardingPagerIndicatorView pageIndicator = rootView.findViewById(id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      Button skipButton = rootView.findViewById(id);
      if (skipButton == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout, and that same view also becomes
      // background.
      return new OnboardingBinding((RelativeLayout) rootView, viewPager, pageIndicator, backButton,
          nextButton, skipButton);
    }
    // For example, if skip_button is absent, the pager, indicator, back and next lookups all
    // succeed, id is left holding skip_button, and the message names skip_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
