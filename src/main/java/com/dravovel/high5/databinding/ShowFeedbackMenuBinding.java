/*
 * Binds the show_feedback_menu layout to typed fields: an ImageView, a Button, four RadioButtons
 * and a RadioGroup. inflate builds the tree from that layout and forwards its root to bind, which
 * finds the seven child IDs one after another and passes them to the private constructor. An
 * already inflated tree can go to bind directly. The first ID not found stops the lookups with a
 * NullPointerException naming it, and the root must be a ConstraintLayout or the cast throws. The
 * binding holds only these final references.
 */
package com.dravovel.high5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravovel.high5.R;

public final class ShowFeedbackMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnExitFeedback;

  @NonNull
  public final Button btnReport;

  @NonNull
  public final RadioButton radioBtnAudio;

  @NonNull
  public final RadioButton radioBtnImage;

  @NonNull
  public final RadioButton radioBtnLearnWord;

  @NonNull
  public final RadioButton radioBtnMainWord;

  @NonNull
  public final RadioGroup radioGroupFeedback;

  private ShowFeedbackMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnExitFeedback, @NonNull Button btnReport,
      @NonNull RadioButton radioBtnAudio, @NonNull RadioButton radioBtnImage,
      @NonNull RadioButton radioBtnLearnWord, @NonNull RadioButton radioBtnMainWord,
      @NonNull RadioGroup radioGroupFeedback) {
    this.rootView = rootView;
    this.btnExitFeedback = btnExitFeedback;
    this.btnReport = btnReport;
    this.radioBtnAudio = radioBtnAudio;
    this.radioBtnImage = radioBtnImage;
    this.radioBtnLearnWord = radioBtnLearnWord;
    this.radioBtnMainWord = radioBtnMainWord;
    this.radioGroupFeedback = radioGroupFeedback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowFeedbackMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree built without parent layout params, so the caller must attach
    // getRoot() separately.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowFeedbackMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the layout root itself, the view bind must cast; the parent,
    // if any, only supplies layout params. Passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.show_feedback_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowFeedbackMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    int id;
    String missingId;
    missingId: {
      id = R.id.btnExitFeedback;
      // findViewById returns the found view cast to the declared type, so a view of another class
      // under this ID throws ClassCastException rather than reaching the null check.
      ImageView btnExitFeedback = rootView.findViewById(id);
      if (btnExitFeedback == null) {
        missingId = "btnExitFeedback";
        break missingId;
      }

      id = R.id.btnReport;
      Button btnReport = rootView.findViewById(id);
      if (btnReport == null) {
        missingId = "btnReport";
        break missingId;
      }

      id = R.id.radioBtnAudio;
      RadioButton radioBtnAudio = rootView.findViewById(id);
      if (radioBtnAudio == null) {
        missingId = "radioBtnAudio";
        break missingId;
      }

      id = R.id.radioBtnImage;
      RadioButton radioBtnImage = rootView.findViewById(id);
      if (radioBtnImage == null) {
        missingId = "radioBtnImage";
        break missingId;
      }

      id = R.id.radioBtnLearnWord;
      RadioButton radioBtnLearnWord = rootView.findViewById(id);
      if (radioBtnLearnWord == null) {
        missingId = "radioBtnLearnWord";
        break missingId;
      }

      id = R.id.radioBtnMainWord;
      RadioButton radioBtnMainWord = rootView.findViewById(id);
      if (radioBtnMainWord == null) {
        missingId = "radioBtnMainWord";
        break missingId;
      }

      id = R.id.radioGroupFeedback;
      // findViewById searches the whole subtree under rootView, so the group is found wherever it
      // sits relative to the radio buttons looked up before it.
      RadioGroup radioGroupFeedback = rootView.findViewById(id);
      if (radioGroupFeedback == null) {
        missingId = "radioGroupFeedback";
        break missingId;
      }

      return new ShowFeedbackMenuBinding((ConstraintLayout) rootView, btnExitFeedback, btnReport,
          radioBtnAudio, radioBtnImage, radioBtnLearnWord, radioBtnMainWord, radioGroupFeedback);
    }
    // Example: if btnReport is found but radioBtnAudio is not, the message ends in radioBtnAudio
    // and the last four IDs are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
