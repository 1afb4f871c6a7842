/*
 * Wraps the fragment_contract layout, whose root is itself a ContractRecyclerView, so the binding
 * exposes that one view both as getRoot and as uiRecyclerContract. inflate always produces the
 * view and hands it to bind, which only checks for null and casts.
 */
package de.torrotia.myhealth.contract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torrotia.myhealth.contract.R;
import de.torrotia.myhealth.contract.presentation.view.ContractRecyclerView;

public final class FragmentContractBinding implements ViewBinding {
  @NonNull
  private final ContractRecyclerView rootView;

  @NonNull
  public final ContractRecyclerView uiRecyclerContract;

  private FragmentContractBinding(@NonNull ContractRecyclerView rootView,
      @NonNull ContractRecyclerView uiRecyclerContract) {
    this.rootView = rootView;
    this.uiRecyclerContract = uiRecyclerContract;
  }

  @Override
  @NonNull
  public ContractRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation, and the message names the
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the layout root is any other view type.
    ContractRecyclerView uiRecyclerContract = (ContractRecyclerView) rootView;

    return new FragmentContractBinding((ContractRecyclerView) rootView, uiRecyclerContract);
  }
}
