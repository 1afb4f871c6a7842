/*
 * Binds the fragment_country_health_information layout, whose root is itself the WebView, so bind
 * does no child lookups and both fields point at the same WebView. The inflate overloads inflate
 * detached, optionally attach to the parent and delegate to bind.
 */
package de.torrotia.country.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torrotia.country.R;

public final class FragmentCountryHealthInformationBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  /**
   * Same object as rootView, taken from the root cast in bind.
   */
  @NonNull
  public final WebView uiHealthInformationContent;

  private FragmentCountryHealthInformationBinding(@NonNull WebView rootView,
      @NonNull WebView uiHealthInformationContent) {
    this.rootView = rootView;
    this.uiHealthInformationContent = uiHealthInformationContent;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountryHealthInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountryHealthInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the WebView itself rather than parent.
    View root = inflater.inflate(R.layout.fragment_country_health_information, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountryHealthInformationBinding bind(@NonNull View rootView) {
    // No lookup touches rootView before the cast, and casting null succeeds in Java, so without
    // this check a null root would be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a WebView fails here with ClassCastException.
    WebView uiHealthInformationContent = (WebView) rootView;

    return new FragmentCountryHealthInformationBinding((WebView) rootView,
        uiHealthInformationContent);
  }
}
