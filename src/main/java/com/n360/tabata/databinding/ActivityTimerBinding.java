/*
 * Wraps the activity_timer layout so callers get typed, non-null references to its pause, stop and
 * go-back buttons, the progress bar, the text views for timer, phase, round and completion stats,
 * and the container layouts that group them. An inflate overload inflates the layout and passes
 * its root to bind, or bind can be called directly on a tree already inflated from that layout.
 * bind looks up each required child by id in a fixed order and either builds the instance or
 * throws with the first missing id. The root FrameLayout is reachable twice, as getRoot and as the
 * rootLayout field, because both hold the same object.
 */
package com.n360.tabata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.n360.tabata.R;

/**
 * Every view reference is final and assigned once in the private constructor, so an instance never
 * changes after bind returns it.
 */
public final class ActivityTimerBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * All public view fields are non-null on a built instance, because bind throws rather than
   * construct the object when any lookup returns null.
   */
  @NonNull
  public final Button btnGoBack;

  @NonNull
  public final Button btnPause;

  @NonNull
  public final Button btnStop;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final LinearLayout completeLayout;

  @NonNull
  public final ImageView imgLogoTimer;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressRoundsLayout;

  /**
   * Same object as rootView: bind casts the root once and passes it for both, so changes made
   * through either affect the single root FrameLayout.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout timerLayout;

  @NonNull
  public final TextView tvCompleteStats;

  @NonNull
  public final TextView tvPhase;

  @NonNull
  public final TextView tvRestTime;

  @NonNull
  public final TextView tvRound;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvWorkTime;

  /**
   * Private so that only bind, after all lookups succeed, can create instances; it only stores
   * each reference.
   */
  private ActivityTimerBinding(@NonNull FrameLayout rootView, @NonNull Button btnGoBack,
      @NonNull Button btnPause, @NonNull Button btnStop, @NonNull LinearLayout buttonsLayout,
      @NonNull LinearLayout completeLayout, @NonNull ImageView imgLogoTimer,
      @NonNull LinearLayout infoLayout, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout progressRoundsLayout, @NonNull FrameLayout rootLayout,
      @NonNull LinearLayout timerLayout, @NonNull TextView tvCompleteStats,
      @NonNull TextView tvPhase, @NonNull TextView tvRestTime, @NonNull TextView tvRound,
      @NonNull TextView tvTimer, @NonNull TextView tvWorkTime) {
    this.rootView = rootView;
    this.btnGoBack = btnGoBack;
    this.btnPause = btnPause;
    this.btnStop = btnStop;
    this.buttonsLayout = buttonsLayout;
    this.completeLayout = completeLayout;
    this.imgLogoTimer = imgLogoTimer;
    this.infoLayout = infoLayout;
    this.progressBar = progressBar;
    this.progressRoundsLayout = progressRoundsLayout;
    this.rootLayout = rootLayout;
    this.timerLayout = timerLayout;
    this.tvCompleteStats = tvCompleteStats;
    this.tvPhase = tvPhase;
    this.tvRestTime = tvRestTime;
    this.tvRound = tvRound;
    this.tvTimer = tvTimer;
    this.tvWorkTime = tvWorkTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params are applied; same as inflate(inflater,
   * null, false).
   */
  @NonNull
  public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater, so root is the layout's own FrameLayout and not
    // parent, which is what bind expects; when attachToParent is true, parent must be non-null
    // because it is then used directly.
    View root = inflater.inflate(R.layout.activity_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a FrameLayout and whose descendants include all sixteen
   * looked-up ids.
   */
  @NonNull
  public static ActivityTimerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this labeled block to the error path after it; falling through
    // to the return means every lookup succeeded.
    missingId: {
      // id is updated before each lookup so that, after a break, it names the view that could not
      // be found.
      id = R.id.btnGoBack;
      Button btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.btnPause;
      Button btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btnStop;
      Button btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.completeLayout;
      LinearLayout completeLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeLayout == null) {
        break missingId;
      }

      id = R.id.imgLogoTimer;
      ImageView imgLogoTimer = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoTimer == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressRoundsLayout;
      LinearLayout progressRoundsLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressRoundsLayout == null) {
        break missingId;
      }

      // rootLayout is the root view itself, cast rather than looked up, so it needs no id or null
      // check; a root that is not a FrameLayout throws ClassCastException here, before the
      // remaining lookups run.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.timerLayout;
      LinearLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.tvCompleteStats;
      TextView tvCompleteStats = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteStats == null) {
        break missingId;
      }

      id = R.id.tvPhase;
      TextView tvPhase = ViewBindings.findChildViewById(rootView, id);
      if (tvPhase == null) {
        break missingId;
      }

      id = R.id.tvRestTime;
      TextView tvRestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRestTime == null) {
        break missingId;
      }

      id = R.id.tvRound;
      TextView tvRound = ViewBindings.findChildViewById(rootView, id);
      if (tvRound == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvWorkTime;
      TextView tvWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTime == null) {
        break missingId;
      }

      // This second cast of the same rootView always succeeds once the cast for rootLayout above
      // has passed.
      return new ActivityTimerBinding((FrameLayout) rootView, btnGoBack, btnPause, btnStop,
          buttonsLayout, completeLayout, imgLogoTimer, infoLayout, progressBar,
          progressRoundsLayout, rootLayout, timerLayout, tvCompleteStats, tvPhase, tvRestTime,
          tvRound, tvTimer, tvWorkTime);
    }
    // Only the first missing id in lookup order is reported; getResourceName returns the package,
    // type and entry, so a missing timer text gives a message ending in
    // com.n360.tabata:id/tvTimer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
