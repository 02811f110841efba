/*
 * Binds the options_3 layout, whose LinearLayout root holds three auto-fitting option text views.
 * The inflate overloads build the tree and hand its root to bind, which also accepts roots
 * inflated elsewhere. bind treats the root as the options container and resolves option_A,
 * option_B and option_C in that order. It throws a NullPointerException that names the first
 * missing one.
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

public final class Options3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root, because bind assigns the root view to this field without a lookup.
   */
  @NonNull
  public final LinearLayout linearLayoutOptions;

  @NonNull
  public final AutofitTextView optionA;

  @NonNull
  public final AutofitTextView optionB;

  @NonNull
  public final AutofitTextView optionC;

  private Options3Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayoutOptions,
      @NonNull AutofitTextView optionA, @NonNull AutofitTextView optionB,
      @NonNull AutofitTextView optionC) {
    this.rootView = rootView;
    this.linearLayoutOptions = linearLayoutOptions;
    this.optionA = optionA;
    this.optionB = optionB;
    this.optionC = optionC;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Options3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Options3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then optionally added, so a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.options_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Options3Binding bind(@NonNull View rootView) {
    // Tracks the current lookup. For example, a layout with option_A and option_B but no option_C
    // reaches the third check with id set to R.id.option_C and reports it.
    int id;
    missingId: {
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

      return new Options3Binding((LinearLayout) rootView, linearLayoutOptions, optionA, optionB,
          optionC);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
