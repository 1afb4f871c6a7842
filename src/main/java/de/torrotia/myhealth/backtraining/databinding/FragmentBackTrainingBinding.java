/*
 * Inflates the fragment_back_training layout and keeps typed references to its title, content text
 * and submit button. The inflate overloads end in bind, which finds each view by id in a fixed
 * order and throws with the resource name of the first one not found. The root must be a
 * LinearLayout, and all fields are fixed after construction.
 */
package de.torrotia.myhealth.backtraining.databinding;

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

import de.torrotia.myhealth.backtraining.R;

public final class FragmentBackTrainingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView uiBackTrainingContent;

  @NonNull
  public final Button uiBackTrainingSubmit;

  @NonNull
  public final TextView uiBackTrainingTitle;

  private FragmentBackTrainingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView uiBackTrainingContent, @NonNull Button uiBackTrainingSubmit,
      @NonNull TextView uiBackTrainingTitle) {
    this.rootView = rootView;
    this.uiBackTrainingContent = uiBackTrainingContent;
    this.uiBackTrainingSubmit = uiBackTrainingSubmit;
    this.uiBackTrainingTitle = uiBackTrainingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params, and the view is added
    // by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_back_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackTrainingBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    missingId: {
      // Content is checked first, then submit, then title; with several views missing, only the
      // first in this order is reported.
      id = R.id.uiBackTrainingContent;
      TextView uiBackTrainingContent = ViewBindings.findChildViewById(rootView, id);
      if (uiBackTrainingContent == null) {
        break missingId;
      }

      id = R.id.uiBackTrainingSubmit;
      Button uiBackTrainingSubmit = ViewBindings.findChildViewById(rootView, id);
      if (uiBackTrainingSubmit == null) {
        break missingId;
      }

      id = R.id.uiBackTrainingTitle;
      TextView uiBackTrainingTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiBackTrainingTitle == null) {
        break missingId;
      }

      // The root is cast, so a layout whose root is not a LinearLayout fails here with a
      // ClassCastException.
      return new FragmentBackTrainingBinding((LinearLayout) rootView, uiBackTrainingContent,
          uiBackTrainingSubmit, uiBackTrainingTitle);
    }
    // Resolves the int id held at the break into its resource name; for example, a missing submit
    // button leaves R.id.uiBackTrainingSubmit in id, and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
