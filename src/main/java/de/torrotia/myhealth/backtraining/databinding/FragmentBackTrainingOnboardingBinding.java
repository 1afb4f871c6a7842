/*
 * Inflates the fragment_back_training_onboarding layout and keeps a typed reference to its single
 * submit button, with the ScrollView root returned by getRoot. Both inflate overloads end in bind,
 * which finds the button by id or throws with its resource name.
 */
package de.torrotia.myhealth.backtraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.backtraining.R;

public final class FragmentBackTrainingOnboardingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button uiBackTrainingOnboardingSubmit;

  private FragmentBackTrainingOnboardingBinding(@NonNull ScrollView rootView,
      @NonNull Button uiBackTrainingOnboardingSubmit) {
    this.rootView = rootView;
    this.uiBackTrainingOnboardingSubmit = uiBackTrainingOnboardingSubmit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackTrainingOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackTrainingOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params and the view is added by
    // hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_back_training_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackTrainingOnboardingBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.uiBackTrainingOnboardingSubmit;
      Button uiBackTrainingOnboardingSubmit = ViewBindings.findChildViewById(rootView, id);
      if (uiBackTrainingOnboardingSubmit == null) {
        break missingId;
      }

      // The root is cast, so a layout whose root is not a ScrollView fails here with a
      // ClassCastException.
      return new FragmentBackTrainingOnboardingBinding((ScrollView) rootView,
          uiBackTrainingOnboardingSubmit);
    }
    // Only one lookup exists, so reaching this point always means the submit button id was not
    // found, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
