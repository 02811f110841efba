/*
 * Binds the result item layout, a LinearLayout row with heart, info and star images and a word
 * text, to typed fields. inflate builds R.layout.item_result and passes it to bind. bind looks up
 * the three images, takes the root itself as layout_2, and finally looks up txtWord. Any null
 * lookup stops the sequence and raises a NullPointerException with the resource name of that id.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;

public final class ItemResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHeart;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgStar;

  /**
   * The root LinearLayout under a second name; it is never searched for by id.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView txtWord;

  private ItemResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHeart,
      @NonNull ImageView imgInfo, @NonNull ImageView imgStar, @NonNull LinearLayout layout_2,
      @NonNull TextView txtWord) {
    this.rootView = rootView;
    this.imgHeart = imgHeart;
    this.imgInfo = imgInfo;
    this.imgStar = imgStar;
    this.layout_2 = layout_2;
    this.txtWord = txtWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.imgHeart;
      ImageView imgHeart = ViewBindings.findChildViewById(rootView, id);
      if (imgHeart == null) {
        break missingId;
      }

      id = R.id.imgInfo;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.imgStar;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      // This cast runs after the three image lookups succeed and before txtWord is checked. With a
      // root that is not a LinearLayout, a ClassCastException is raised instead of a missing-id
      // message.
      LinearLayout layout2 = (LinearLayout) rootView;

      id = R.id.txtWord;
      TextView txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      return new ItemResultBinding((LinearLayout) rootView, imgHeart, imgInfo, imgStar, layout2,
          txtWord);
    }
    // id names the first missing view here, for example R.id.imgInfo when imgHeart is present but
    // imgInfo is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
