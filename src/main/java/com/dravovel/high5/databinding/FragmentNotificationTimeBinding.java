/*
 * Binds the fragment_notification_time layout: a NumberPicker and two TextViews under a
 * ConstraintLayout root. Both inflate overloads end in bind, which finds the three IDs in order
 * and returns a binding only when all exist; otherwise it throws for the first one missing.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;

public final class FragmentNotificationTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Only bind reaches this, after all three lookups returned non-null views.
   */
  private FragmentNotificationTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPicker numberPicker, @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.numberPicker = numberPicker;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root's XML layout attributes go unresolved.
   */
  @NonNull
  public static FragmentNotificationTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater match layout parameters to the
    // parent's type yet still return the layout root itself.
    View root = inflater.inflate(R.layout.fragment_notification_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set to the ID just tried; for example, a
    // missing textView2 stops the search before textView3 is checked.
    missingId: {
      id = R.id.numberPicker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentNotificationTimeBinding((ConstraintLayout) rootView, numberPicker,
          textView2, textView3);
    }
    // The resource name, such as "com.dravovel.high5:id/numberPicker", identifies which required
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
