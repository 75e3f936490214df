/*
 * Wraps the activity_main layout so callers get typed, non-null references to its buttons, text
 * fields, seek bars, logo image and total labels without repeated lookups. A caller gets an
 * instance either through an inflate overload, which inflates the layout and hands its root to
 * bind, or by calling bind directly on a tree already inflated from that layout. bind resolves
 * every required child by id and either builds the instance or throws, naming the first id it
 * could not find. A built object holds no other state, and getRoot returns the ScrollView at the
 * top of the tree.
 */
package com.n360.tabata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.n360.tabata.R;

/**
 * Instances cannot change: every view reference is final and set once in the private constructor,
 * so bind is the only way to obtain one.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as ScrollView rather
   * than plain View.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The public fields let callers reach views directly; none is null on a built instance, because
   * bind refuses to construct the object while any lookup has failed.
   */
  @NonNull
  public final Button btnCountdownDown;

  @NonNull
  public final Button btnCountdownUp;

  @NonNull
  public final Button btnRoundsDown;

  @NonNull
  public final Button btnRoundsUp;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final EditText etRestValue;

  @NonNull
  public final EditText etRoundsValue;

  @NonNull
  public final EditText etWorkValue;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final SeekBar seekRest;

  @NonNull
  public final SeekBar seekWork;

  @NonNull
  public final TextView tvCountdownValue;

  @NonNull
  public final TextView tvTotalRest;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvTotalWork;

  /**
   * Private so that only bind, after checking all lookups, can create instances; it just stores
   * each reference.
   */
  private ActivityMainBinding(@NonNull ScrollView rootView, @NonNull Button btnCountdownDown,
      @NonNull Button btnCountdownUp, @NonNull Button btnRoundsDown, @NonNull Button btnRoundsUp,
      @NonNull Button btnStart, @NonNull EditText etRestValue, @NonNull EditText etRoundsValue,
      @NonNull EditText etWorkValue, @NonNull ImageView imgLogo, @NonNull SeekBar seekRest,
      @NonNull SeekBar seekWork, @NonNull TextView tvCountdownValue, @NonNull TextView tvTotalRest,
      @NonNull TextView tvTotalTime, @NonNull TextView tvTotalWork) {
    this.rootView = rootView;
    this.btnCountdownDown = btnCountdownDown;
    this.btnCountdownUp = btnCountdownUp;
    this.btnRoundsDown = btnRoundsDown;
    this.btnRoundsUp = btnRoundsUp;
    this.btnStart = btnStart;
    this.etRestValue = etRestValue;
    this.etRoundsValue = etRoundsValue;
    this.etWorkValue = etWorkValue;
    this.imgLogo = imgLogo;
    this.seekRest = seekRest;
    this.seekWork = seekWork;
    this.tvCountdownValue = tvCountdownValue;
    this.tvTotalRest = tvTotalRest;
    this.tvTotalTime = tvTotalTime;
    this.tvTotalWork = tvTotalWork;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; same as calling
   * inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the returned view is the layout's own root
    // and not the parent, which keeps bind receiving the ScrollView; when attachToParent is true,
    // parent must be non-null because it is then used directly.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root and required children match activity_main, not only on one
   * produced by inflate.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block straight to the error path below; reaching
    // the return means all fifteen child views were found.
    missingId: {
      // id is set before every lookup so that, after a null result breaks out, it still holds the
      // id of the view that was missing.
      id = R.id.btnCountdownDown;
      Button btnCountdownDown = ViewBindings.findChildViewById(rootView, id);
      if (btnCountdownDown == null) {
        break missingId;
      }

      id = R.id.btnCountdownUp;
      Button btnCountdownUp = ViewBindings.findChildViewById(rootView, id);
      if (btnCountdownUp == null) {
        break missingId;
      }

      id = R.id.btnRoundsDown;
      Button btnRoundsDown = ViewBindings.findChildViewById(rootView, id);
      if (btnRoundsDown == null) {
        break missingId;
      }

      id = R.id.btnRoundsUp;
      Button btnRoundsUp = ViewBindings.findChildViewById(rootView, id);
      if (btnRoundsUp == null) {
        break missingId;
      }

      id = R.id.btnStart;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.etRestValue;
      EditText etRestValue = ViewBindings.findChildViewById(rootView, id);
      if (etRestValue == null) {
        break missingId;
      }

      id = R.id.etRoundsValue;
      EditText etRoundsValue = ViewBindings.findChildViewById(rootView, id);
      if (etRoundsValue == null) {
        break missingId;
      }

      id = R.id.etWorkValue;
      EditText etWorkValue = ViewBindings.findChildViewById(rootView, id);
      if (etWorkValue == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.seekRest;
      SeekBar seekRest = ViewBindings.findChildViewById(rootView, id);
      if (seekRest == null) {
        break missingId;
      }

      id = R.id.seekWork;
      SeekBar seekWork = ViewBindings.findChildViewById(rootView, id);
      if (seekWork == null) {
        break missingId;
      }

      id = R.id.tvCountdownValue;
      TextView tvCountdownValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownValue == null) {
        break missingId;
      }

      id = R.id.tvTotalRest;
      TextView tvTotalRest = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRest == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tvTotalWork;
      TextView tvTotalWork = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWork == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a ScrollView throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityMainBinding((ScrollView) rootView, btnCountdownDown, btnCountdownUp,
          btnRoundsDown, btnRoundsUp, btnStart, etRestValue, etRoundsValue, etWorkValue, imgLogo,
          seekRest, seekWork, tvCountdownValue, tvTotalRest, tvTotalTime, tvTotalWork);
    }
    // Lookups run in field order and stop at the first null, so only one id is reported;
    // getResourceName gives the full name, so a missing start button yields a message ending in
    // com.n360.tabata:id/btnStart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
