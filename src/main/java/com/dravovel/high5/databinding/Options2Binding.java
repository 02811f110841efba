/*
 * Binds the options_2 layout, a LinearLayout root holding two auto-fitting option text views.
 * Besides the inflate overloads, bind is called by LessonSystematicRepeatBinding on its include
 * child, so this class works both alone and nested in that lesson layout. bind looks up option_A
 * and then option_B, and throws a NullPointerException naming whichever is absent.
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

public final class Options2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the root, because bind assigns the root view itself to this field
   * instead of looking it up.
   */
  @NonNull
  public final LinearLayout linearLayoutOptions;

  @NonNull
  public final AutofitTextView optionA;

  @NonNull
  public final AutofitTextView optionB;

  private Options2Binding(@NonNull LinearLayout rootView,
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
  public static Options2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Options2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.options_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Options2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException even
      // when both options are present.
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

      return new Options2Binding((LinearLayout) rootView, linearLayoutOptions, optionA, optionB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
