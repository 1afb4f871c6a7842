/*
 * Binds a log_item card: a CardView root holding a ConstraintLayout and five TextViews. Both
 * inflate overloads end in bind, which resolves the children by id in a fixed order and stops at
 * the first one absent, reporting it through a NullPointerException. The constructor is private
 * and only bind calls it, after all its null checks pass, so every field of a returned binding is
 * set.
 */
package de.torrotia.tracking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.torrotia.tracking.R;

public final class LogItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as rootView, because bind casts the root to CardView and stores it
   * under both fields. That makes the card reachable publicly even though rootView is private.
   */
  @NonNull
  public final CardView eventLogItemCardView;

  @NonNull
  public final ConstraintLayout eventLogItemContent;

  @NonNull
  public final TextView trackingCallName;

  @NonNull
  public final TextView trackingCallParams;

  @NonNull
  public final TextView trackingCallParamsLabel;

  @NonNull
  public final TextView trackingCallTimestamp;

  @NonNull
  public final TextView trackingProviderName;

  private LogItemBinding(@NonNull CardView rootView, @NonNull CardView eventLogItemCardView,
      @NonNull ConstraintLayout eventLogItemContent, @NonNull TextView trackingCallName,
      @NonNull TextView trackingCallParams, @NonNull TextView trackingCallParamsLabel,
      @NonNull TextView trackingCallTimestamp, @NonNull TextView trackingProviderName) {
    this.rootView = rootView;
    this.eventLogItemCardView = eventLogItemCardView;
    this.eventLogItemContent = eventLogItemContent;
    this.trackingCallName = trackingCallName;
    this.trackingCallParams = trackingCallParams;
    this.trackingCallParamsLabel = trackingCallParamsLabel;
    this.trackingCallTimestamp = trackingCallTimestamp;
    this.trackingProviderName = trackingProviderName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the explicit addView does the adding
    // instead. This way bind always receives the card itself, whereas inflating with attach true
    // would return the parent.
    View root = inflater.inflate(R.layout.log_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a CardView therefore fails with
      // ClassCastException rather than with the missing-view error below.
      CardView eventLogItemCardView = (CardView) rootView;

      id = R.id.eventLogItemContent;
      ConstraintLayout eventLogItemContent = rootView.findViewById(id);
      if (eventLogItemContent == null) {
        break missingId;
      }

      // Lookups run in field order. For example, if the content layout is found but
      // trackingCallName is not, id still holds R.id.trackingCallName when the break fires, and
      // that name goes into the message.
      id = R.id.trackingCallName;
      TextView trackingCallName = rootView.findViewById(id);
      if (trackingCallName == null) {
        break missingId;
      }

      id = R.id.trackingCallParams;
      TextView trackingCallParams = rootView.findViewById(id);
      if (trackingCallParams == null) {
        break missingId;
      }

      id = R.id.trackingCallParamsLabel;
      TextView trackingCallParamsLabel = rootView.findViewById(id);
      if (trackingCallParamsLabel == null) {
        break missingId;
      }

      id = R.id.trackingCallTimestamp;
      TextView trackingCallTimestamp = rootView.findViewById(id);
      if (trackingCallTimestamp == null) {
        break missingId;
      }

      id = R.id.trackingProviderName;
      TextView trackingProviderName = rootView.findViewById(id);
      if (trackingProviderName == null) {
        break missingId;
      }

      return new LogItemBinding((CardView) rootView, eventLogItemCardView, eventLogItemContent,
          trackingCallName, trackingCallParams, trackingCallParamsLabel, trackingCallTimestamp,
          trackingProviderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
