/*
 * Binds the fragment_level layout, whose root is a RadioGroup holding three RadioButtons. inflate
 * forwards to bind, which looks up the three IDs in order and builds the object only if all are
 * present; otherwise it throws with the first missing ID's resource name.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;

public final class FragmentLevelBinding implements ViewBinding {
  /**
   * Typed as RadioGroup, so getRoot exposes group methods such as reading the checked button
   * without a cast.
   */
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton radioAdvance;

  @NonNull
  public final RadioButton radioBasic;

  @NonNull
  public final RadioButton radioIntermediate;

  private FragmentLevelBinding(@NonNull RadioGroup rootView, @NonNull RadioButton radioAdvance,
      @NonNull RadioButton radioBasic, @NonNull RadioButton radioIntermediate) {
    this.rootView = rootView;
    this.radioAdvance = radioAdvance;
    this.radioBasic = radioBasic;
    this.radioIntermediate = radioIntermediate;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Layout IDs use underscores, as in radio_advance, while the field is camelCase
      // radioAdvance; renaming one side requires matching the other here.
      id = R.id.radio_advance;
      RadioButton radioAdvance = ViewBindings.findChildViewById(rootView, id);
      if (radioAdvance == null) {
        break missingId;
      }

      id = R.id.radio_basic;
      RadioButton radioBasic = ViewBindings.findChildViewById(rootView, id);
      if (radioBasic == null) {
        break missingId;
      }

      id = R.id.radio_intermediate;
      RadioButton radioIntermediate = ViewBindings.findChildViewById(rootView, id);
      if (radioIntermediate == null) {
        break missingId;
      }

      // The root must itself be a RadioGroup; any other root type fails this cast with
      // ClassCastException.
      return new FragmentLevelBinding((RadioGroup) rootView, radioAdvance, radioBasic,
          radioIntermediate);
    }
    // Turns the ID saved before the failed lookup into its resource name for the message; for
    // example, it names radio_basic if only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
