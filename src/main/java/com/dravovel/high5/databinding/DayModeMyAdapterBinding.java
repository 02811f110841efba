/*
 * Binds the day_mode_my_adapter layout: a ConstraintLayout root with an ImageView, a
 * RelativeLayout and an AutofitTextView, each found by id. inflate builds the view tree and calls
 * bind. bind checks imgPicture, relativeLayout and txtLearn in that order and throws an exception
 * with the name of the first id it cannot find. When all three are found, it returns a binding
 * that holds them.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;

import me.grantland.widget.AutofitTextView;

public final class DayModeMyAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPicture;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final AutofitTextView txtLearn;

  /**
   * Private, so every instance holds three views that bind has already checked as non-null.
   */
  private DayModeMyAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPicture, @NonNull RelativeLayout relativeLayout,
      @NonNull AutofitTextView txtLearn) {
    this.rootView = rootView;
    this.imgPicture = imgPicture;
    this.relativeLayout = relativeLayout;
    this.txtLearn = txtLearn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayModeMyAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayModeMyAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Does not attach during inflation; attaching only happens below, and only with a non-null
    // parent.
    View root = inflater.inflate(R.layout.day_mode_my_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayModeMyAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup searches the root's descendants for the id. The first of the three not found
      // ends the block with id still set to it.
      id = R.id.imgPicture;
      ImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.txtLearn;
      // The generic lookup is cast to AutofitTextView on assignment, so a layout view of another
      // class with this id throws ClassCastException here.
      AutofitTextView txtLearn = ViewBindings.findChildViewById(rootView, id);
      if (txtLearn == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found.
      return new DayModeMyAdapterBinding((ConstraintLayout) rootView, imgPicture, relativeLayout,
          txtLearn);
    }
    // Turns the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
