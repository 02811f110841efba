/*
 * Holds typed references to the views of the lesson_systematic_repeat layout so callers reach them
 * without doing their own lookups. Callers either inflate the layout through an inflate overload,
 * which hands the new root to bind, or call bind on a root they already have. bind looks up five
 * children by ID in a fixed order. It wraps the include child in a nested Options2Binding and
 * throws a NullPointerException naming the first ID it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;

public final class LessonSystematicRepeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewSystematicRepeat;

  @NonNull
  public final Options2Binding include;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayoutMiddle;

  @NonNull
  public final TextView txtWordMain;

  private LessonSystematicRepeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewSystematicRepeat, @NonNull Options2Binding include,
      @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayoutMiddle,
      @NonNull TextView txtWordMain) {
    this.rootView = rootView;
    this.imageViewSystematicRepeat = imageViewSystematicRepeat;
    this.include = include;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayoutMiddle = relativeLayoutMiddle;
    this.txtWordMain = txtWordMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonSystematicRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonSystematicRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout parameters. Adding happens
    // through addView only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.lesson_systematic_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonSystematicRepeatBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the failing ID. For example, with
    // imageViewSystematicRepeat and include present but relativeLayout2 absent, the message names
    // relativeLayout2.
    missingId: {
      id = R.id.imageViewSystematicRepeat;
      ImageView imageViewSystematicRepeat = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSystematicRepeat == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include is bound at once, so option views missing inside it throw from
      // Options2Binding, naming their own ID, before relativeLayout2 and later views are checked.
      Options2Binding binding_include = Options2Binding.bind(include);

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.relativeLayoutMiddle;
      RelativeLayout relativeLayoutMiddle = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMiddle == null) {
        break missingId;
      }

      id = R.id.txtWordMain;
      TextView txtWordMain = ViewBindings.findChildViewById(rootView, id);
      if (txtWordMain == null) {
        break missingId;
      }

      return new LessonSystematicRepeatBinding((ConstraintLayout) rootView,
          imageViewSystematicRepeat, binding_include, relativeLayout2, relativeLayoutMiddle,
          txtWordMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
