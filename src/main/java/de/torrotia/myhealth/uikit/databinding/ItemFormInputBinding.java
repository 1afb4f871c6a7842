/*
 * Binds the item_form_input layout: a Material TextInputLayout root that wraps one
 * TextInputEditText. inflate creates the layout and hands its root to bind. bind finds the edit
 * text by ID and reuses the root as uiTextInputLayoutForm, so that field and getRoot() are the
 * same object. A layout without the edit text ends in a NullPointerException that names its
 * resource.
 */
package de.torrotia.myhealth.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.torrotia.myhealth.uikit.R;

public final class ItemFormInputBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText uiInputForm;

  /**
   * The same instance as rootView. bind takes it from the root rather than from an ID lookup.
   */
  @NonNull
  public final TextInputLayout uiTextInputLayoutForm;

  private ItemFormInputBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText uiInputForm, @NonNull TextInputLayout uiTextInputLayoutForm) {
    this.rootView = rootView;
    this.uiInputForm = uiInputForm;
    this.uiTextInputLayoutForm = uiTextInputLayoutForm;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false here, inflate returns the TextInputLayout root that bind expects.
    // A later addView attaches it when requested.
    View root = inflater.inflate(R.layout.item_form_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one ID is looked up, so if this block is left early, id is R.id.uiInputForm and the
    // message names that view.
    missingId: {
      id = R.id.uiInputForm;
      TextInputEditText uiInputForm = ViewBindings.findChildViewById(rootView, id);
      if (uiInputForm == null) {
        break missingId;
      }

      // An unchecked cast: a root that is not a TextInputLayout throws a ClassCastException here
      // instead of the missing-view error.
      TextInputLayout uiTextInputLayoutForm = (TextInputLayout) rootView;

      return new ItemFormInputBinding((TextInputLayout) rootView, uiInputForm,
          uiTextInputLayoutForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
