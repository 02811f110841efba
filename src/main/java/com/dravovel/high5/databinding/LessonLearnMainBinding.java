/*
 * Wraps the lesson_learn_main layout so callers reach its root ConstraintLayout, the text view
 * txtLearn, the relativeLayout and a nested OptionsBinding for the included options layout through
 * typed fields. Both inflate overloads end in bind, and bind can also be called directly on a root
 * that is already inflated. bind resolves every view before building the object and throws if any
 * is absent, so a returned binding never holds a null field.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;

public final class LessonLearnMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OptionsBinding include;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView txtLearn;

  private LessonLearnMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull OptionsBinding include, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView txtLearn) {
    this.rootView = rootView;
    this.include = include;
    this.relativeLayout = relativeLayout;
    this.txtLearn = txtLearn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonLearnMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonLearnMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching the view; attaching
    // happens separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.lesson_learn_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonLearnMainBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id most recently looked up, so a break leaves it naming the first
    // missing view in lookup order.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include tag's id sits on the included layout's root, so that view is wrapped in its
      // own OptionsBinding and the nested binding is kept instead of the raw view.
      OptionsBinding binding_include = OptionsBinding.bind(include);

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.txtLearn;
      TextView txtLearn = ViewBindings.findChildViewById(rootView, id);
      if (txtLearn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new LessonLearnMainBinding((ConstraintLayout) rootView, binding_include,
          relativeLayout, txtLearn);
    }
    // getResourceName returns the full package:type/entry form, e.g.
    // com.dravovel.high5:id/txtLearn for a missing txtLearn, and throws
    // Resources.NotFoundException for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
