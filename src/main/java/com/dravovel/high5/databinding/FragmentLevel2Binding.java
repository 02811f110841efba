/*
 * Binds the fragment_level2 layout: three ImageViews, three MaterialCardViews and four TextViews
 * under a ConstraintLayout root. Both inflate methods delegate to bind, which looks each ID up in
 * turn and builds the object only when all ten views exist; a missing view stops the search and
 * the exception names it. Each view field is final and set once in the private constructor, and
 * getRoot hands back the root.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentLevel2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgChecked1;

  @NonNull
  public final ImageView imgChecked2;

  @NonNull
  public final ImageView imgChecked3;

  @NonNull
  public final MaterialCardView levelAdvance;

  @NonNull
  public final MaterialCardView levelBasic;

  @NonNull
  public final MaterialCardView levelIntermediate;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView txtAdvance;

  @NonNull
  public final TextView txtBasic;

  @NonNull
  public final TextView txtIntermediate;

  /**
   * Reached only from bind once all ten lookups succeeded, so no field can be null.
   */
  private FragmentLevel2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgChecked1, @NonNull ImageView imgChecked2, @NonNull ImageView imgChecked3,
      @NonNull MaterialCardView levelAdvance, @NonNull MaterialCardView levelBasic,
      @NonNull MaterialCardView levelIntermediate, @NonNull TextView textView20,
      @NonNull TextView txtAdvance, @NonNull TextView txtBasic, @NonNull TextView txtIntermediate) {
    this.rootView = rootView;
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
  public static FragmentLevel2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so layout attributes on the root in XML have no parent to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that layout parameters fit its type; attaching is left to the
    // check below, so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.fragment_level2, parent, false);
    if (attachToParent) {
      // Adds the root as the last child; if bind then throws, the view stays attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLevel2Binding bind(@NonNull View rootView) {
    // Updated before each lookup so that on failure it names the ID that broke the chain: if
    // imgChecked2 is missing, the search stops there and later IDs are never checked.
    int id;
    missingId: {
      id = R.id.imgChecked1;
      // Null means no descendant of rootView carries this ID; the variable's type decides the cast
      // applied to the found view.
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

      id = R.id.levelAdvance;
      MaterialCardView levelAdvance = ViewBindings.findChildViewById(rootView, id);
      if (levelAdvance == null) {
        break missingId;
      }

      id = R.id.levelBasic;
      MaterialCardView levelBasic = ViewBindings.findChildViewById(rootView, id);
      if (levelBasic == null) {
        break missingId;
      }

      id = R.id.levelIntermediate;
      MaterialCardView levelIntermediate = ViewBindings.findChildViewById(rootView, id);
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

      // Casting the root to ConstraintLayout throws ClassCastException if the root is another kind
      // of view, even when all children were found.
      return new FragmentLevel2Binding((ConstraintLayout) rootView, imgChecked1, imgChecked2,
          imgChecked3, levelAdvance, levelBasic, levelIntermediate, textView20, txtAdvance,
          txtBasic, txtIntermediate);
    }
    // Converts the numeric ID into a readable name such as "com.dravovel.high5:id/txtBasic" for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate need no handler but still get a
    // failure that names the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
