/*
 * Binds the expandable_item layout: a LinearLayout root holding a title TextView, an indicator
 * ImageView, a container LinearLayout, a WebView for content and an ExpandableLayout from the
 * net.cachapa library. The inflate overloads inflate the layout and pass it to bind, which
 * resolves all five children by ID before building the binding. bind fails with a
 * NullPointerException naming the first ID it cannot find. Every public field is final and set
 * only after its lookup returned non-null, so callers can use them without null checks.
 */
package de.torrotia.myhealth.expandablescrollview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.expandablescrollview.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ExpandableItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView uiExpandIndicator;

  @NonNull
  public final LinearLayout uiExpandableContainer;

  @NonNull
  public final WebView uiExpandableContent;

  @NonNull
  public final ExpandableLayout uiExpandableLayout;

  @NonNull
  public final TextView uiExpandableTitle;

  private ExpandableItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView uiExpandIndicator, @NonNull LinearLayout uiExpandableContainer,
      @NonNull WebView uiExpandableContent, @NonNull ExpandableLayout uiExpandableLayout,
      @NonNull TextView uiExpandableTitle) {
    this.rootView = rootView;
    this.uiExpandIndicator = uiExpandIndicator;
    this.uiExpandableContainer = uiExpandableContainer;
    this.uiExpandableContent = uiExpandableContent;
    this.uiExpandableLayout = uiExpandableLayout;
    this.uiExpandableTitle = uiExpandableTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attachToRoot false so the inflater can derive layout params from
    // it; attaching happens below, which means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.expandable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its ID.
    int id;
    // Lookups run in the order indicator, container, content, layout, title, and id is overwritten
    // before each one, so it names the lookup that just failed: a layout lacking only
    // uiExpandableLayout reports that ID even though the three before it were found.
    missingId: {
      id = R.id.uiExpandIndicator;
      ImageView uiExpandIndicator = ViewBindings.findChildViewById(rootView, id);
      if (uiExpandIndicator == null) {
        break missingId;
      }

      id = R.id.uiExpandableContainer;
      LinearLayout uiExpandableContainer = ViewBindings.findChildViewById(rootView, id);
      if (uiExpandableContainer == null) {
        break missingId;
      }

      id = R.id.uiExpandableContent;
      WebView uiExpandableContent = ViewBindings.findChildViewById(rootView, id);
      if (uiExpandableContent == null) {
        break missingId;
      }

      id = R.id.uiExpandableLayout;
      ExpandableLayout uiExpandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (uiExpandableLayout == null) {
        break missingId;
      }

      id = R.id.uiExpandableTitle;
      TextView uiExpandableTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiExpandableTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast of the root to LinearLayout
      // comes last and throws ClassCastException for any other root type.
      return new ExpandableItemBinding((LinearLayout) rootView, uiExpandIndicator,
          uiExpandableContainer, uiExpandableContent, uiExpandableLayout, uiExpandableTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
