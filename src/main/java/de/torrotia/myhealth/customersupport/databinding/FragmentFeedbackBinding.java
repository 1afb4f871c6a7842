/*
 * Wraps the fragment_feedback layout, whose root is itself the FeedbackRecyclerView, so no child
 * lookup is needed: bind() casts the root and stores it both as the root and as
 * uiRecyclerFeedback, which are therefore the same object. inflate() creates the view and
 * delegates to bind().
 */
package de.torrotia.myhealth.customersupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torrotia.myhealth.customersupport.R;
import de.torrotia.myhealth.customersupport.presentation.view.FeedbackRecyclerView;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final FeedbackRecyclerView rootView;

  @NonNull
  public final FeedbackRecyclerView uiRecyclerFeedback;

  private FragmentFeedbackBinding(@NonNull FeedbackRecyclerView rootView,
      @NonNull FeedbackRecyclerView uiRecyclerFeedback) {
    this.rootView = rootView;
    this.uiRecyclerFeedback = uiRecyclerFeedback;
  }

  @Override
  @NonNull
  public FeedbackRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so bind() receives the recycler view itself; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Explicit check because @NonNull is not enforced at run time; the message is the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    FeedbackRecyclerView uiRecyclerFeedback = (FeedbackRecyclerView) rootView;
    return new FragmentFeedbackBinding((FeedbackRecyclerView) rootView, uiRecyclerFeedback);
  }
}
