/*
 * Binds the activity_update_check layout, whose root FrameLayout is exposed twice, through getRoot
 * and as frameLayout, along with one required TextView. bind casts the root first and then looks
 * up textView6. If that view is absent, it throws a NullPointerException naming the ID.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;

public final class ActivityUpdateCheckBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView. findChildViewById searches only below the root, so bind obtains the
   * root by casting instead of by lookup.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView textView6;

  private ActivityUpdateCheckBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_update_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    FrameLayout frameLayout = (FrameLayout) rootView;

    // The cast above has already thrown ClassCastException if the root is not a FrameLayout,
    // before any lookup runs.
    int id;
    missingId: {
      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      return new ActivityUpdateCheckBinding((FrameLayout) rootView, frameLayout, textView6);
    }
    // Reached only when textView6 is missing, so id always holds R.id.textView6 here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
