/*
 * Binds the options layout, a LinearLayout root with four auto-fitting option text views labelled
 * A to D. The root comes either from an inflate overload, which passes it on to bind, or from a
 * caller that calls bind directly on an existing root. bind reuses the root as the options
 * container and resolves the four option IDs in order. On the first miss it throws a
 * NullPointerException with that ID's resource name.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;

import me.grantland.widget.AutofitTextView;

public final class OptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Aliases the root view. bind sets it by casting the root, so both fields always point to the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout linearLayoutOptions;

  @NonNull
  public final AutofitTextView optionA;

  @NonNull
  public final AutofitTextView optionB;

  @NonNull
  public final AutofitTextView optionC;

  @NonNull
  public final AutofitTextView optionD;

  private OptionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayoutOptions,
      @NonNull AutofitTextView optionA, @NonNull AutofitTextView optionB,
      @NonNull AutofitTextView optionC, @NonNull AutofitTextView optionD) {
    this.rootView = rootView;
    this.linearLayoutOptions = linearLayoutOptions;
    this.optionA = optionA;
    this.optionB = optionB;
    this.optionC = optionC;
    this.optionD = optionD;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach flag, so the root is inflated without layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs first, so a root that is not a LinearLayout throws ClassCastException
      // before any option is looked up.
      LinearLayout linearLayoutOptions = (LinearLayout) rootView;

      id = R.id.option_A;
      AutofitTextView optionA = ViewBindings.findChildViewById(rootView, id);
      if (optionA == null) {
        break missingId;
      }

      id = R.id.option_B;
      AutofitTextView optionB = ViewBindings.findChildViewById(rootView, id);
      if (optionB == null) {
        break missingId;
      }

      id = R.id.option_C;
      AutofitTextView optionC = ViewBindings.findChildViewById(rootView, id);
      if (optionC == null) {
        break missingId;
      }

      // The fourth lookup. Because id is set just before it, a layout with only the first three
      // options breaks here and the message names option_D.
      id = R.id.option_D;
      AutofitTextView optionD = ViewBindings.findChildViewById(rootView, id);
      if (optionD == null) {
        break missingId;
      }

      return new OptionsBinding((LinearLayout) rootView, linearLayoutOptions, optionA, optionB,
          optionC, optionD);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
