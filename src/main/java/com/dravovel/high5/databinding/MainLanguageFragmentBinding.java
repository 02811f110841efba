/*
 * Binds the main_language_fragment layout, exposing its RecyclerView and one TextView alongside
 * the ConstraintLayout root. inflate builds the tree and delegates to bind. bind looks up both
 * children by ID and throws a NullPointerException naming whichever lookup fails first.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;

public final class MainLanguageFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up through R.id.recycler_view, so the field name and the layout ID differ. Renaming the
   * ID in the layout requires the same change in bind.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView2;

  private MainLanguageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLanguageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLanguageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_language_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLanguageFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast expects the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException, and only after both children are found.
      return new MainLanguageFragmentBinding((ConstraintLayout) rootView, recyclerView, textView2);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
