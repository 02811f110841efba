/*
 * Binds the fragment_hidden_words layout, a RelativeLayout root holding a button and a
 * RecyclerView. It follows the same path: inflate builds the tree, and bind checks that both
 * children exist before making the object.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;

/**
 * Holds the root and two required children; all three fields are final and non-null once
 * constructed.
 */
public final class FragmentHiddenWordsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnAddBack;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentHiddenWordsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAddBack, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnAddBack = btnAddBack;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHiddenWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHiddenWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that attaching happens only through addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_hidden_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHiddenWordsBinding bind(@NonNull View rootView) {
    // On the first view that is not found, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btnAddBack;
      AppCompatButton btnAddBack = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBack == null) {
        break missingId;
      }

      // The layout id is recycler_view while the field is recyclerView; renaming either side means
      // updating this lookup.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires the layout's top element to be a
      // RelativeLayout.
      return new FragmentHiddenWordsBinding((RelativeLayout) rootView, btnAddBack, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
