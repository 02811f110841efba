/*
 * Binds the lesson_sound_picture layout to two question ImageViews (A and B), two RelativeLayouts
 * and a FloatingActionButton named soundFAB, all under a ConstraintLayout root. Callers use one of
 * the inflate overloads, which inflate the layout and pass the root to bind, or call bind on an
 * existing root. bind checks the five children in a fixed order and throws on the first absent
 * one, so a returned binding has every field set.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class LessonSoundPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewQuestionA;

  @NonNull
  public final ImageView imageViewQuestionB;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final FloatingActionButton soundFAB;

  /**
   * Only bind calls this constructor, after confirming all five children exist, which is what
   * keeps the fields non-null.
   */
  private LessonSoundPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewQuestionA, @NonNull ImageView imageViewQuestionB,
      @NonNull RelativeLayout relativeLayout1, @NonNull RelativeLayout relativeLayout2,
      @NonNull FloatingActionButton soundFAB) {
    this.rootView = rootView;
    this.imageViewQuestionA = imageViewQuestionA;
    this.imageViewQuestionB = imageViewQuestionB;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.soundFAB = soundFAB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonSoundPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned root is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonSoundPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent still shapes the layout parameters, and the
    // addView below attaches only when asked, requiring a non-null parent.
    View root = inflater.inflate(R.layout.lesson_sound_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonSoundPictureBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run A, B, relativeLayout1, relativeLayout2, soundFAB; if both images are missing
    // only imageViewQuestionA is reported, since the block exits at the first null.
    missingId: {
      id = R.id.imageViewQuestionA;
      ImageView imageViewQuestionA = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQuestionA == null) {
        break missingId;
      }

      id = R.id.imageViewQuestionB;
      ImageView imageViewQuestionB = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQuestionB == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.soundFAB;
      FloatingActionButton soundFAB = ViewBindings.findChildViewById(rootView, id);
      if (soundFAB == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new LessonSoundPictureBinding((ConstraintLayout) rootView, imageViewQuestionA,
          imageViewQuestionB, relativeLayout1, relativeLayout2, soundFAB);
    }
    // The message names the view in full form, e.g. com.dravovel.high5:id/soundFAB, and
    // getResourceName throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
