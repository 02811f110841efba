/*
 * Binds the lesson_picture_options layout, exposing the question ImageView, the relativeLayout and
 * a nested OptionsBinding built from the view with id include2. inflate creates the tree and
 * passes it to bind; bind can also wrap a root created elsewhere. bind checks each required child
 * in field order and throws on the first absent one, so callers get either a fully populated
 * binding or an exception.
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

public final class LessonPictureOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewQuestion;

  @NonNull
  public final OptionsBinding include2;

  @NonNull
  public final RelativeLayout relativeLayout;

  private LessonPictureOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewQuestion, @NonNull OptionsBinding include2,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.imageViewQuestion = imageViewQuestion;
    this.include2 = include2;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonPictureOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonPictureOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps parent's layout parameters without attaching the
    // view; the explicit addView below does the attaching, so a true flag with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.lesson_picture_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonPictureOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block means a lookup failed, and id then holds that view's id for the
    // message below.
    missingId: {
      id = R.id.imageViewQuestion;
      ImageView imageViewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQuestion == null) {
        break missingId;
      }

      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // The included layout's root carries the include2 id, so it is bound as an OptionsBinding
      // before relativeLayout is looked up.
      OptionsBinding binding_include2 = OptionsBinding.bind(include2);

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LessonPictureOptionsBinding((ConstraintLayout) rootView, imageViewQuestion,
          binding_include2, relativeLayout);
    }
    // For a missing include2 the text would read Missing required view with ID:
    // com.dravovel.high5:id/include2; an id unknown to the resources makes getResourceName throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
