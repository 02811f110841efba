/*
 * Holds typed references to the views of the activity_pick_level layout: a button, three
 * ImageViews, three RelativeLayouts and four TextViews. Both inflate overloads build the tree from
 * that layout and hand it to bind. bind looks up all eleven children by id in a fixed order and
 * stores them, with the root, in one instance whose fields never change. Callers then use the
 * public fields directly. If any id is absent, no instance is made and a NullPointerException
 * naming the first missing id is thrown.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;

public final class ActivityPickLevelBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as ConstraintLayout, the type it was cast to in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ImageView imgChecked1;

  @NonNull
  public final ImageView imgChecked2;

  @NonNull
  public final ImageView imgChecked3;

  @NonNull
  public final RelativeLayout levelAdvance;

  @NonNull
  public final RelativeLayout levelBasic;

  @NonNull
  public final RelativeLayout levelIntermediate;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView txtAdvance;

  @NonNull
  public final TextView txtBasic;

  @NonNull
  public final TextView txtIntermediate;

  /**
   * Private so that only bind can build an instance, and only after all eleven lookups have
   * returned non-null views.
   */
  private ActivityPickLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull ImageView imgChecked1,
      @NonNull ImageView imgChecked2, @NonNull ImageView imgChecked3,
      @NonNull RelativeLayout levelAdvance, @NonNull RelativeLayout levelBasic,
      @NonNull RelativeLayout levelIntermediate, @NonNull TextView textView20,
      @NonNull TextView txtAdvance, @NonNull TextView txtBasic, @NonNull TextView txtIntermediate) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imgChecked1 = imgChecked1;
    this.imgChecked2 = imgChecked2;
    this.imgChecked3 = imgChecked3;
    this.levelAdvance = levelAdvance;
    this.levelBasic = levelBasic;
    this.levelIntermediate = levelIntermediate;
    this.textView20 = textView20;
    this.txtAdvance = txtAdvance;
    this.txtBasic = txtBasic;
    this.txtIntermediate = txtIntermediate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the parent only supplies layout params and addView
    // does the attaching; attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_pick_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickLevelBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves the id of the failing view. For
      // example, if btnNext and imgChecked1 are found but imgChecked2 is not, id holds
      // R.id.imgChecked2.
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.imgChecked1;
      ImageView imgChecked1 = ViewBindings.findChildViewById(rootView, id);
      if (imgChecked1 == null) {
        break missingId;
      }

      id = R.id.imgChecked2;
      ImageView imgChecked2 = ViewBindings.findChildViewById(rootView, id);
      if (imgChecked2 == null) {
        break missingId;
      }

      id = R.id.imgChecked3;
      ImageView imgChecked3 = ViewBindings.findChildViewById(rootView, id);
      if (imgChecked3 == null) {
        break missingId;
      }

      // The RelativeLayouts are looked up in the order levelAdvance, levelBasic,
      // levelIntermediate. If more than one is missing, the message names levelAdvance.
      id = R.id.levelAdvance;
      RelativeLayout levelAdvance = ViewBindings.findChildViewById(rootView, id);
      if (levelAdvance == null) {
        break missingId;
      }

      id = R.id.levelBasic;
      RelativeLayout levelBasic = ViewBindings.findChildViewById(rootView, id);
      if (levelBasic == null) {
        break missingId;
      }

      id = R.id.levelIntermediate;
      RelativeLayout levelIntermediate = ViewBindings.findChildViewById(rootView, id);
      if (levelIntermediate == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.txtAdvance;
      TextView txtAdvance = ViewBindings.findChildViewById(rootView, id);
      if (txtAdvance == null) {
        break missingId;
      }

      id = R.id.txtBasic;
      TextView txtBasic = ViewBindings.findChildViewById(rootView, id);
      if (txtBasic == null) {
        break missingId;
      }

      id = R.id.txtIntermediate;
      TextView txtIntermediate = ViewBindings.findChildViewById(rootView, id);
      if (txtIntermediate == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws a ClassCastException when
      // the root is not a ConstraintLayout.
      return new ActivityPickLevelBinding((ConstraintLayout) rootView, btnNext, imgChecked1,
          imgChecked2, imgChecked3, levelAdvance, levelBasic, levelIntermediate, textView20,
          txtAdvance, txtBasic, txtIntermediate);
    }
    // Converts the id to its package:type/entry resource name so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
