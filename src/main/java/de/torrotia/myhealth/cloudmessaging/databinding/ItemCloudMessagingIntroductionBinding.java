/*
 * Binds the cloud messaging introduction item, a layout made of a single TextView, so the root and
 * uiTextIntroduction refer to the same view. inflate inflates the layout and hands it to bind,
 * which only checks for null and casts.
 */
package de.torrotia.myhealth.cloudmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torrotia.myhealth.cloudmessaging.R;

public final class ItemCloudMessagingIntroductionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView uiTextIntroduction;

  private ItemCloudMessagingIntroductionBinding(@NonNull TextView rootView,
      @NonNull TextView uiTextIntroduction) {
    this.rootView = rootView;
    this.uiTextIntroduction = uiTextIntroduction;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudMessagingIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudMessagingIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. With attachToParent true, parent must be non-null for addView to
    // succeed.
    View root = inflater.inflate(R.layout.item_cloud_messaging_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudMessagingIntroductionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the text view. A root of another type fails with ClassCastException.
    TextView uiTextIntroduction = (TextView) rootView;

    return new ItemCloudMessagingIntroductionBinding((TextView) rootView, uiTextIntroduction);
  }
}
