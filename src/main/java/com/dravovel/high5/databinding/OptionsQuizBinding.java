/*
 * Binds the options_quiz layout, a LinearLayout root carrying two auto-fitting option text views.
 * Callers inflate it through either inflate overload or bind an existing root. bind assigns the
 * root to linearLayoutOptions, looks up option_A and then option_B, and throws a
 * NullPointerException naming the first absent ID.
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

public final class OptionsQuizBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root, assigned by casting instead of being found by ID.
   */
  @NonNull
  public final LinearLayout linearLayoutOptions;

  @NonNull
  public final AutofitTextView optionA;

  @NonNull
  public final AutofitTextView optionB;

  private OptionsQuizBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutOptions, @NonNull AutofitTextView optionA,
      @NonNull AutofitTextView optionB) {
    this.rootView = rootView;
    this.linearLayoutOptions = linearLayoutOptions;
    this.optionA = optionA;
    this.optionB = optionB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionsQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionsQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only supplies layout parameters. The root is
    // added to the parent only when attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.options_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionsQuizBinding bind(@NonNull View rootView) {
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

      // Reached only when both lookups succeed, so every returned binding has non-null option
      // fields.
      return new OptionsQuizBinding((LinearLayout) rootView, linearLayoutOptions, optionA, optionB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
