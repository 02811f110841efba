/*
 * Gives typed access to the lesson_main_learn layout: its root ConstraintLayout, a relativeLayout
 * and an AutofitTextView txtMain. inflate builds the view tree and hands it to bind, which finds
 * both children by id and throws on the first one missing, so every field is non-null once a
 * binding exists.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;

import me.grantland.widget.AutofitTextView;

public final class LessonMainLearnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final AutofitTextView txtMain;

  private LessonMainLearnBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout relativeLayout, @NonNull AutofitTextView txtMain) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.txtMain = txtMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonMainLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonMainLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; it is added to the parent afterwards
    // when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.lesson_main_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonMainLearnBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run relativeLayout then txtMain; if both are absent, only relativeLayout is reported
    // because the block is left at the first null.
    missingId: {
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.txtMain;
      AutofitTextView txtMain = ViewBindings.findChildViewById(rootView, id);
      if (txtMain == null) {
        break missingId;
      }

      // Fails with ClassCastException when bind is given a root that is not a ConstraintLayout.
      return new LessonMainLearnBinding((ConstraintLayout) rootView, relativeLayout, txtMain);
    }
    // The message carries the full resource name, such as com.dravovel.high5:id/txtMain when that
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
