/*
 * Implements the ViewBinding contract, with getRoot typed to return a FrameLayout rather than a
 * plain View.
 */
package eu.davidea.flipview.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FlipviewFrontBinding implements ViewBinding {
  @NonNull
  private FrameLayout a;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return a;
  }
}
