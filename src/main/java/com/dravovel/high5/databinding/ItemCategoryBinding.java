/*
 * Wraps the category item layout, a RelativeLayout root holding a check box, in typed fields. bind
 * needs one lookup, for checkBox. The layout_2 field is the root itself, so the binding exposes
 * the same RelativeLayout through both getRoot and layout_2.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Same object as rootView; no separate lookup is made for it.
   */
  @NonNull
  public final RelativeLayout layout_2;

  private ItemCategoryBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull RelativeLayout layout_2) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step cannot fail with the missing-id
      // message; a root of another type throws ClassCastException instead.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      return new ItemCategoryBinding((RelativeLayout) rootView, checkBox, layout2);
    }
    // Only the checkBox lookup can break out, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
