/*
 * Binds the expandable_header layout, a LinearLayout holding a title TextView and a content
 * TextView. The inflate overloads inflate the layout and delegate to bind, which looks up both
 * children by ID and fails with a NullPointerException naming the first ID it cannot find.
 */
package de.torrotia.myhealth.expandablescrollview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torrotia.myhealth.expandablescrollview.R;

public final class ExpandableHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView uiExpandableHeaderContent;

  @NonNull
  public final TextView uiExpandableHeaderTitle;

  private ExpandableHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView uiExpandableHeaderContent, @NonNull TextView uiExpandableHeaderTitle) {
    this.rootView = rootView;
    this.uiExpandableHeaderContent = uiExpandableHeaderContent;
    this.uiExpandableHeaderTitle = uiExpandableHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater derive layout params from it
    // without attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.expandable_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableHeaderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its ID.
    int id;
    // Lookups run in field order, so only the first missing ID is reported: with content present
    // but title absent, id holds R.id.uiExpandableHeaderTitle when the block is left.
    missingId: {
      id = R.id.uiExpandableHeaderContent;
      TextView uiExpandableHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (uiExpandableHeaderContent == null) {
        break missingId;
      }

      id = R.id.uiExpandableHeaderTitle;
      TextView uiExpandableHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (uiExpandableHeaderTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a root of another
      // type that has both children still throws ClassCastException here.
      return new ExpandableHeaderBinding((LinearLayout) rootView, uiExpandableHeaderContent,
          uiExpandableHeaderTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
