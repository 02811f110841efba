/*
 * Holds typed references to the views of the fragment_portuguese_accent layout so callers avoid
 * repeated id lookups. A caller either inflates the layout through one of the inflate overloads or
 * hands an already inflated tree to bind. Both paths end in bind, which finds each required child
 * by id, stops at the first one absent, and passes the full set to the private constructor. The
 * resulting object keeps the root and seven child views in final fields, so it always refers to
 * the one tree it was bound against.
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

public final class FragmentPortugueseAccentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView btnBrazilianAccent;

  @NonNull
  public final MaterialCardView btnPortugueseAccent;

  @NonNull
  public final ImageView imgAmerican;

  @NonNull
  public final ImageView imgChecked;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView txtBrazilianAccent;

  @NonNull
  public final TextView txtPortugueseAccent;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private FragmentPortugueseAccentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView btnBrazilianAccent, @NonNull MaterialCardView btnPortugueseAccent,
      @NonNull ImageView imgAmerican, @NonNull ImageView imgChecked, @NonNull TextView textView2,
      @NonNull TextView txtBrazilianAccent, @NonNull TextView txtPortugueseAccent) {
    this.rootView = rootView;
    this.btnBrazilianAccent = btnBrazilianAccent;
    this.btnPortugueseAccent = btnPortugueseAccent;
    this.imgAmerican = imgAmerican;
    this.imgChecked = imgChecked;
    this.textView2 = textView2;
    this.txtBrazilianAccent = txtBrazilianAccent;
    this.txtPortugueseAccent = txtPortugueseAccent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPortugueseAccentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPortugueseAccentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout root itself, where true would return the
    // parent, while parent still supplies layout params; parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_portuguese_accent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPortugueseAccentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so a break leaves id naming the first view not
    // found; views are checked in field order and later ones are not looked up.
    missingId: {
      id = R.id.btnBrazilianAccent;
      MaterialCardView btnBrazilianAccent = ViewBindings.findChildViewById(rootView, id);
      if (btnBrazilianAccent == null) {
        break missingId;
      }

      id = R.id.btnPortugueseAccent;
      MaterialCardView btnPortugueseAccent = ViewBindings.findChildViewById(rootView, id);
      if (btnPortugueseAccent == null) {
        break missingId;
      }

      id = R.id.imgAmerican;
      ImageView imgAmerican = ViewBindings.findChildViewById(rootView, id);
      if (imgAmerican == null) {
        break missingId;
      }

      id = R.id.imgChecked;
      ImageView imgChecked = ViewBindings.findChildViewById(rootView, id);
      if (imgChecked == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.txtBrazilianAccent;
      TextView txtBrazilianAccent = ViewBindings.findChildViewById(rootView, id);
      if (txtBrazilianAccent == null) {
        break missingId;
      }

      id = R.id.txtPortugueseAccent;
      TextView txtPortugueseAccent = ViewBindings.findChildViewById(rootView, id);
      if (txtPortugueseAccent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is handed the root of a different layout.
      return new FragmentPortugueseAccentBinding((ConstraintLayout) rootView, btnBrazilianAccent,
          btnPortugueseAccent, imgAmerican, imgChecked, textView2, txtBrazilianAccent,
          txtPortugueseAccent);
    }
    // Reached only through a break; getResourceName returns the full package:type/entry form, so a
    // missing imgChecked produces a message ending in package:id/imgChecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
