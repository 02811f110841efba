/*
 * Holds typed references to the views of the activity_pick_portuguese_accent layout: two
 * RelativeLayouts, a button, two ImageViews and three TextViews. The inflate overloads build the
 * tree from that layout and pass it to bind. bind finds these eight children by id and stores
 * them, with the root, in one instance whose fields never change. If any lookup fails, bind throws
 * a NullPointerException that names the first missing id, and no instance is made.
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

public final class ActivityPickPortugueseAccentBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot as the ConstraintLayout that bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnAccent1;

  @NonNull
  public final RelativeLayout btnAccent2;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ImageView imgChecked1;

  @NonNull
  public final ImageView imgChecked2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView txtBasic;

  @NonNull
  public final TextView txtIntermediate;

  /**
   * Private so instances exist only after bind has found every view; each field is final and
   * assigned once.
   */
  private ActivityPickPortugueseAccentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnAccent1, @NonNull RelativeLayout btnAccent2,
      @NonNull AppCompatButton btnNext, @NonNull ImageView imgChecked1,
      @NonNull ImageView imgChecked2, @NonNull TextView textView2, @NonNull TextView txtBasic,
      @NonNull TextView txtIntermediate) {
    this.rootView = rootView;
    this.btnAccent1 = btnAccent1;
    this.btnAccent2 = btnAccent2;
    this.btnNext = btnNext;
    this.imgChecked1 = imgChecked1;
    this.imgChecked2 = imgChecked2;
    this.textView2 = textView2;
    this.txtBasic = txtBasic;
    this.txtIntermediate = txtIntermediate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickPortugueseAccentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickPortugueseAccentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only shapes layout params; the explicit
    // addView then attaches, and it throws a NullPointerException if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pick_portuguese_accent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickPortugueseAccentBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      // Lookups go in field order starting with btnAccent1. For example, if btnAccent1 is found
      // but btnAccent2 is missing, id is R.id.btnAccent2 when the block is left.
      id = R.id.btnAccent1;
      RelativeLayout btnAccent1 = ViewBindings.findChildViewById(rootView, id);
      if (btnAccent1 == null) {
        break missingId;
      }

      id = R.id.btnAccent2;
      RelativeLayout btnAccent2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAccent2 == null) {
        break missingId;
      }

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

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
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

      // Runs only when all eight views are non-null; the root must be a ConstraintLayout or the
      // cast throws a ClassCastException.
      return new ActivityPickPortugueseAccentBinding((ConstraintLayout) rootView, btnAccent1,
          btnAccent2, btnNext, imgChecked1, imgChecked2, textView2, txtBasic, txtIntermediate);
    }
    // Maps the failing id to its package:type/entry name, so the message reads as a resource name
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
