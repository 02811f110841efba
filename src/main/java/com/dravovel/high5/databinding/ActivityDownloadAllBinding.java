/*
 * Exposes the three views of the activity_download_all layout: a loading container, a progress bar
 * and a text view. inflate builds the view tree and bind checks that each id is present before the
 * private constructor stores them. A missing id ends in a NullPointerException naming it.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravovel.high5.R;

public final class ActivityDownloadAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView14;

  private ActivityDownloadAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout loadingLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView textView14) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
    this.textView14 = textView14;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here means the inflater never attaches; attaching happens only through the addView
    // below, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_download_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Three lookups, loadingLayout, progressBar and textView14, in that order. The first absent view
   * ends the block and is named in the exception.
   */
  @NonNull
  public static ActivityDownloadAllBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root throws ClassCastException.
      return new ActivityDownloadAllBinding((ConstraintLayout) rootView, loadingLayout,
          progressBar, textView14);
    }
    // Names the missing view by its resource name so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
