/*
 * Binds the slider item layout to typed fields: an image, an auto-fitting text and a
 * TextureVideoView from this app's helper package, all under a RelativeLayout root. bind finds
 * imgVShow1, uses the root itself as relativeLayout, then finds textView and videoView. The first
 * null lookup throws with its resource name; otherwise the views are stored in final fields.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;
import com.dravovel.high5.helper.TextureVideoView;

import me.grantland.widget.AutofitTextView;

public final class ItemSliderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgVShow1;

  /**
   * Same object as the root; it is taken by cast, not looked up.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final AutofitTextView textView;

  @NonNull
  public final TextureVideoView videoView;

  private ItemSliderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgVShow1,
      @NonNull RelativeLayout relativeLayout, @NonNull AutofitTextView textView,
      @NonNull TextureVideoView videoView) {
    this.rootView = rootView;
    this.imgVShow1 = imgVShow1;
    this.relativeLayout = relativeLayout;
    this.textView = textView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSliderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.imgVShow1;
      ImageView imgVShow1 = ViewBindings.findChildViewById(rootView, id);
      if (imgVShow1 == null) {
        break missingId;
      }

      // This cast happens after imgVShow1 is found, so a wrong root type surfaces as
      // ClassCastException before textView and videoView are checked.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.textView;
      AutofitTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.videoView;
      TextureVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ItemSliderBinding((RelativeLayout) rootView, imgVShow1, relativeLayout, textView,
          videoView);
    }
    // For example, a layout without videoView passes the first three steps and arrives here with
    // id equal to R.id.videoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
