/*
 * Binds the hands_off_my_adapter layout to typed fields, including two AutofitTextView children.
 * inflate builds the tree and hands its root to bind, which finds four child IDs in order and
 * passes them to the private constructor. Callers with an existing tree can call bind directly and
 * get the same checks. A missing ID raises a NullPointerException naming it, and the root must be
 * a ConstraintLayout for the cast to succeed.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravovel.high5.R;

import me.grantland.widget.AutofitTextView;

public final class HandsOffMyAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final AutofitTextView txtLearn;

  @NonNull
  public final AutofitTextView txtMain;

  @NonNull
  public final View view;

  private HandsOffMyAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout2, @NonNull AutofitTextView txtLearn,
      @NonNull AutofitTextView txtMain, @NonNull View view) {
    this.rootView = rootView;
    this.linearLayout2 = linearLayout2;
    this.txtLearn = txtLearn;
    this.txtMain = txtMain;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandsOffMyAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree detached, so the caller must add getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandsOffMyAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind casts; a non-null
    // parent only lends layout params, and attachToParent true requires one.
    View root = inflater.inflate(R.layout.hands_off_my_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandsOffMyAdapterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    int id;
    String missingId;
    missingId: {
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        missingId = "linearLayout2";
        break missingId;
      }

      id = R.id.txtLearn;
      AutofitTextView txtLearn = rootView.findViewById(id);
      if (txtLearn == null) {
        missingId = "txtLearn";
        break missingId;
      }

      id = R.id.txtMain;
      AutofitTextView txtMain = rootView.findViewById(id);
      if (txtMain == null) {
        missingId = "txtMain";
        break missingId;
      }

      id = R.id.view;
      // Typed as plain View, so any class of view with this ID is accepted.
      View view = rootView.findViewById(id);
      if (view == null) {
        missingId = "view";
        break missingId;
      }

      return new HandsOffMyAdapterBinding((ConstraintLayout) rootView, linearLayout2, txtLearn,
          txtMain, view);
    }
    // Example: a root lacking txtMain gives a message ending in txtMain, after linearLayout2 and
    // txtLearn were found and before view is searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
