/*
 * Provides typed access to the language-pick item, whose root is a MaterialCardView holding a
 * check image and a language name text. bind finds imgChecked, reuses the root as layout_2, then
 * finds txtMainLanguage. A null lookup breaks out and throws naming that id; otherwise the two
 * views and the root are stored.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemPickLearnLangBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgChecked;

  /**
   * Refers to the root card itself, so this field and getRoot return the same object.
   */
  @NonNull
  public final MaterialCardView layout_2;

  @NonNull
  public final TextView txtMainLanguage;

  private ItemPickLearnLangBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imgChecked, @NonNull MaterialCardView layout_2,
      @NonNull TextView txtMainLanguage) {
    this.rootView = rootView;
    this.imgChecked = imgChecked;
    this.layout_2 = layout_2;
    this.txtMainLanguage = txtMainLanguage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickLearnLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickLearnLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pick_learn_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickLearnLangBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.imgChecked;
      ImageView imgChecked = ViewBindings.findChildViewById(rootView, id);
      if (imgChecked == null) {
        break missingId;
      }

      // The root cast sits between the two lookups, so a root that is not a MaterialCardView
      // throws ClassCastException even if txtMainLanguage is also missing.
      MaterialCardView layout2 = (MaterialCardView) rootView;

      id = R.id.txtMainLanguage;
      TextView txtMainLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtMainLanguage == null) {
        break missingId;
      }

      return new ItemPickLearnLangBinding((MaterialCardView) rootView, imgChecked, layout2,
          txtMainLanguage);
    }
    // id holds either R.id.imgChecked or R.id.txtMainLanguage here, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
