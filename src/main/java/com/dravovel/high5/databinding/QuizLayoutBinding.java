/*
 * Binds the quiz_layout screen: a ConstraintLayout with an image, a relative layout, an
 * auto-fitting main text view and an included options block. bind walks these IDs in order. For
 * the include, it wraps the found view in an OptionsBinding, so callers reach the block's own
 * views through the include field rather than through a raw View. Any missing ID aborts with a
 * NullPointerException naming that ID.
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

public final class QuizLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Nested binding for the included layout, not a view; its root is the view found under the
   * include ID.
   */
  @NonNull
  public final OptionsBinding include;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final AutofitTextView txtMain;

  private QuizLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull OptionsBinding include, @NonNull RelativeLayout relativeLayout2,
      @NonNull AutofitTextView txtMain) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.include = include;
    this.relativeLayout2 = relativeLayout2;
    this.txtMain = txtMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterwards means root is always this layout's top view;
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.quiz_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View and handed to OptionsBinding.bind rather than cast to a concrete
      // type here.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Bound before relativeLayout2 and txtMain are checked, so OptionsBinding.bind runs even
      // when a later lookup then fails.
      OptionsBinding binding_include = OptionsBinding.bind(include);

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.txtMain;
      AutofitTextView txtMain = ViewBindings.findChildViewById(rootView, id);
      if (txtMain == null) {
        break missingId;
      }

      return new QuizLayoutBinding((ConstraintLayout) rootView, imageView, binding_include,
          relativeLayout2, txtMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
