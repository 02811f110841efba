/*
 * Binds the test item layout, a LinearLayout with an image, an auto-fitting main text and an
 * included options section, to typed fields. bind finds imageView, then the include view, which it
 * wraps in an OptionsQuizBinding through that class's bind, then txtMain. A missing view at any of
 * these three ids stops the sequence and throws naming it.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;

import me.grantland.widget.AutofitTextView;

public final class ItemTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds a nested binding for the included layout rather than a plain view.
   */
  @NonNull
  public final OptionsQuizBinding include;

  @NonNull
  public final AutofitTextView txtMain;

  private ItemTestBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull OptionsQuizBinding include, @NonNull AutofitTextView txtMain) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.include = include;
    this.txtMain = txtMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View first, so the null check can report R.id.include with the same
      // message as the other views.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs only after the include view was found, and before txtMain is looked up.
      OptionsQuizBinding binding_include = OptionsQuizBinding.bind(include);

      id = R.id.txtMain;
      AutofitTextView txtMain = ViewBindings.findChildViewById(rootView, id);
      if (txtMain == null) {
        break missingId;
      }

      // The nested binding, not the raw include view, is what gets stored; the cast requires a
      // LinearLayout root.
      return new ItemTestBinding((LinearLayout) rootView, imageView, binding_include, txtMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
