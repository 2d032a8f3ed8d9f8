/*
 * Connects the views of an Act_PlayFilePro screen to its fields and routes their clicks to its
 * handler methods, then undoes all of it on unbind. The constructor looks up each view by resource
 * id inside a source view, casts it to the field's type and assigns it to the target. For a
 * clickable view it also keeps a private reference and installs a debouncing listener that
 * forwards to a method on the target. Several ids share one handler; for example, both play/stop
 * images call onClickPlay. unbind clears the target's view fields, detaches every listener and
 * drops the private references, and it is allowed only once per binding.
 */
package garvidor.companyapp.training.Base_Partion.PlayFile;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rm.com.audiowave.AudioWaveView;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

/**
 * Binder object returned to the caller; the caller must keep it until the screen's views are
 * discarded and then call unbind exactly once.
 */
public class Act_PlayFilePro_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind sets it to null, and a null value is how
   * a second unbind call is detected.
   */
  private Act_PlayFilePro target;

  /**
   * Every clickable view is held here so unbind can remove its listener. Some of these views have
   * no field on the target at all (next, previous, sleep close, backward, forward, favourites), so
   * this is their only reference.
   */
  private View tvCloseViewRef;
  private View imgCloseViewRef;
  private View imgPlayStopViewRef;
  private View ivBackViewRef;
  private View tvSinglePlayViewRef;
  private View tvSpdViewRef;
  private View tvSpeedViewRef;
  private View tvTimerViewRef;
  private View tvSleepViewRef;
  private View ivTimerViewRef;
  private View ivSpeedViewRef;
  private View ivDrivingViewRef;
  private View tvDrivingViewRef;
  private View ivSinglePlayViewRef;
  private View imgPlayStop2ViewRef;
  private View tvTab1DesViewRef;
  private View tvTab2ListFilesViewRef;
  private View ivNextViewRef;
  private View ivCloseSleepViewRef;
  private View ivPreviewViewRef;
  private View ivBackwardViewRef;
  private View ivBackward2ViewRef;
  private View ivForwardViewRef;
  private View ivForward2ViewRef;
  private View tvFavListViewRef;

  /**
   * Binds against the window's decor view, so the whole window hierarchy is searched; the
   * activity's content view must already be set, or the required lookups fail.
   */
  @UiThread
  public Act_PlayFilePro_ViewBinding(Act_PlayFilePro target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id makes Utils throw an IllegalStateException whose
   * message includes the quoted description, and castView throws if the view is not of the
   * expected class. Either failure aborts the whole binding partway through.
   */
  @UiThread
  public Act_PlayFilePro_ViewBinding(final Act_PlayFilePro target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view between its lookup, cast and listener setup.
    View view;
    // Field names do not always match resource ids (rv_media comes from rvPlayeFile_media), so
    // renaming either side must keep this pairing in step with the layout.
    target.rv_media = Utils.findRequiredViewAsType(source, R.id.rvPlayeFile_media, "field 'rv_media'", RecyclerView.class);
    target.rl_fav_list = Utils.findRequiredViewAsType(source, R.id.rl_fav_list, "field 'rl_fav_list'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", CustomTextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LinearLayout.class);
    target.tv_coursename = Utils.findRequiredViewAsType(source, R.id.tv_coursename, "field 'tv_coursename'", CustomTextView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    // Clickable views follow four steps: find the untyped view, cast it into the field, remember
    // it in a private reference, then attach a listener. The description names both the field and
    // the method so a failure message points at both.
    view = Utils.findRequiredView(source, R.id.tvPlayeFile_close, "field 'tv_close' and method 'closetv'");
    target.tv_close = Utils.castView(view, R.id.tvPlayeFile_close, "field 'tv_close'", CustomTextView.class);
    tvCloseViewRef = view;
    // The anonymous listener captures the final target parameter, so while it stays attached this
    // view keeps a path back to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // closetv receives the clicked view as its argument.
        target.closetv(v);
      }
    });
    target.tv_finaltime = Utils.findRequiredViewAsType(source, R.id.tvPlayeFile_finalTime, "field 'tv_finaltime'", CustomTextView.class);
    target.tvPlayeFile_firstTime2 = Utils.findRequiredViewAsType(source, R.id.tvPlayeFile_firstTime2, "field 'tvPlayeFile_firstTime2'", CustomTextView.class);
    target.tv_currenttime = Utils.findRequiredViewAsType(source, R.id.tvPlayeFile_firstTime, "field 'tv_currenttime'", CustomTextView.class);
    // The id ivPlayeFile_back feeds the field img_close and the handler close, not back; back is
    // wired separately below from the id ivback.
    view = Utils.findRequiredView(source, R.id.ivPlayeFile_back, "field 'img_close' and method 'close'");
    target.img_close = Utils.castView(view, R.id.ivPlayeFile_back, "field 'img_close'", ImageView.class);
    imgCloseViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close(v);
      }
    });
    // img_playstop2, bound further down, calls this same onClickPlay handler, so both buttons must
    // stay in agreement on play state.
    view = Utils.findRequiredView(source, R.id.img_playstop, "field 'img_playstop' and method 'onClickPlay'");
    target.img_playstop = Utils.castView(view, R.id.img_playstop, "field 'img_playstop'", ImageView.class);
    imgPlayStopViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPlay(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivback, "field 'ivback' and method 'back'");
    target.ivback = Utils.castView(view, R.id.ivback, "field 'ivback'", ImageView.class);
    ivBackViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave, "field 'waveView'", AudioWaveView.class);
    target.tvPauseRepeat = Utils.findRequiredViewAsType(source, R.id.tvPauseRepeat, "field 'tvPauseRepeat'", CustomTextView.class);
    // tvSinglePlay is called without the view argument, so it cannot tell this text view apart
    // from ivSinglePlay, which calls the same method.
    view = Utils.findRequiredView(source, R.id.tvSinglePlay, "field 'tvSinglePlay' and method 'tvSinglePlay'");
    target.tvSinglePlay = Utils.castView(view, R.id.tvSinglePlay, "field 'tvSinglePlay'", CustomTextView.class);
    tvSinglePlayViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvSinglePlay();
      }
    });
    // tvAllPlay is bound for display only; it gets no click listener here.
    target.tvAllPlay = Utils.findRequiredViewAsType(source, R.id.tvAllPlay, "field 'tvAllPlay'", CustomTextView.class);
    // Three views (tv_spd, tvSpeed and iv_speed) all forward to tvSpeed(v); the handler can use v
    // to tell which one was tapped.
    view = Utils.findRequiredView(source, R.id.tv_spd, "field 'tv_spd' and method 'tvSpeed'");
    target.tv_spd = Utils.castView(view, R.id.tv_spd, "field 'tv_spd'", TextView.class);
    tvSpdViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvSpeed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSpeed, "field 'tvSpeed' and method 'tvSpeed'");
    target.tvSpeed = Utils.castView(view, R.id.tvSpeed, "field 'tvSpeed'", TextView.class);
    tvSpeedViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvSpeed(v);
      }
    });
    // tv_timer, tv_sleep and iv_timer all forward to the same tv_timer(v) handler.
    view = Utils.findRequiredView(source, R.id.tv_timer, "field 'tv_timer' and method 'tv_timer'");
    target.tv_timer = Utils.castView(view, R.id.tv_timer, "field 'tv_timer'", TextView.class);
    tvTimerViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_timer(v);
      }
    });
    // rl_sleep is only looked up, not made clickable; closing it goes through iv_close_sleep,
    // bound near the end.
    target.rl_sleep = Utils.findRequiredViewAsType(source, R.id.rl_sleep, "field 'rl_sleep'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sleep, "field 'tv_sleep' and method 'tv_timer'");
    target.tv_sleep = Utils.castView(view, R.id.tv_sleep, "field 'tv_sleep'", TextView.class);
    tvSleepViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_timer(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_timer, "field 'iv_timer' and method 'tv_timer'");
    target.iv_timer = Utils.castView(view, R.id.iv_timer, "field 'iv_timer'", ImageView.class);
    ivTimerViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_timer(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_speed, "field 'iv_speed' and method 'tvSpeed'");
    target.iv_speed = Utils.castView(view, R.id.iv_speed, "field 'iv_speed'", ImageView.class);
    ivSpeedViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvSpeed(v);
      }
    });
    // Both the driving icon and the driving text call tv_driving() with no argument, so a tap on
    // either produces the same action.
    view = Utils.findRequiredView(source, R.id.iv_driving, "field 'iv_driving' and method 'tv_driving'");
    target.iv_driving = Utils.castView(view, R.id.iv_driving, "field 'iv_driving'", ImageView.class);
    ivDrivingViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_driving();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driving, "field 'tv_driving' and method 'tv_driving'");
    target.tv_driving = Utils.castView(view, R.id.tv_driving, "field 'tv_driving'", TextView.class);
    tvDrivingViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_driving();
      }
    });
    // These three containers and iv_file below are layout holders taken for visibility or content
    // changes only; none of them gets a listener.
    target.llpublish = Utils.findRequiredViewAsType(source, R.id.llpublish, "field 'llpublish'", LinearLayout.class);
    target.cl_progress = Utils.findRequiredViewAsType(source, R.id.cl_progress, "field 'cl_progress'", ConstraintLayout.class);
    target.llIcon = Utils.findRequiredViewAsType(source, R.id.llIcon, "field 'llIcon'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivSinglePlay, "field 'ivSinglePlay' and method 'tvSinglePlay'");
    target.ivSinglePlay = Utils.castView(view, R.id.ivSinglePlay, "field 'ivSinglePlay'", ImageView.class);
    ivSinglePlayViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvSinglePlay();
      }
    });
    // Second play/stop button sharing onClickPlay with img_playstop; the handler receives
    // whichever view was tapped.
    view = Utils.findRequiredView(source, R.id.img_playstop2, "field 'img_playstop2' and method 'onClickPlay'");
    target.img_playstop2 = Utils.castView(view, R.id.img_playstop2, "field 'img_playstop2'", ImageView.class);
    imgPlayStop2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPlay(v);
      }
    });
    target.iv_file = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'iv_file'", ImageView.class);
    // The two tab labels each have their own handler, while the panels they switch between
    // (rlListFiles and rlDes) are bound just after.
    view = Utils.findRequiredView(source, R.id.tvTab1Des, "field 'tvTab1Des' and method 'tvTab1Des'");
    target.tvTab1Des = Utils.castView(view, R.id.tvTab1Des, "field 'tvTab1Des'", TextView.class);
    tvTab1DesViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvTab1Des(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTab2ListFiles, "field 'tvTab2ListFiles' and method 'tvTab2ListFiles'");
    target.tvTab2ListFiles = Utils.castView(view, R.id.tvTab2ListFiles, "field 'tvTab2ListFiles'", TextView.class);
    tvTab2ListFilesViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvTab2ListFiles(v);
      }
    });
    // These two use findRequiredView without a cast, so the target fields only need to accept a
    // plain View.
    target.rlListFiles = Utils.findRequiredView(source, R.id.rlListFiles, "field 'rlListFiles'");
    target.rlDes = Utils.findRequiredView(source, R.id.rlDes, "field 'rlDes'");
    // From here on the views are clickable only: no target field is assigned, and the private
    // reference is what unbind later uses to clear the listener.
    view = Utils.findRequiredView(source, R.id.ivPlayeFile_next, "method 'onClickNext'");
    ivNextViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNext(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_sleep, "method 'iv_close_sleep'");
    ivCloseSleepViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_close_sleep();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPlayeFile_preview, "method 'onClickPreview'");
    ivPreviewViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPreview(v);
      }
    });
    // The backward and backward2 ids both call ivPlayeFile_backward() with no argument, so the
    // handler cannot tell which button was used; the same holds for the forward pair below.
    view = Utils.findRequiredView(source, R.id.ivPlayeFile_backward, "method 'ivPlayeFile_backward'");
    ivBackwardViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivPlayeFile_backward();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPlayeFile_backward2, "method 'ivPlayeFile_backward'");
    ivBackward2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivPlayeFile_backward();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPlayeFile_forward, "method 'ivPlayeFile_forward'");
    ivForwardViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivPlayeFile_forward();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPlayeFile_forward2, "method 'ivPlayeFile_forward'");
    ivForward2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivPlayeFile_forward();
      }
    });
    // Opens the favourites list; its container rl_fav_list was bound near the top of this
    // constructor.
    view = Utils.findRequiredView(source, R.id.tv_fav_list, "method 'tv_fav_list'");
    tvFavListViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_fav_list();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_PlayFilePro target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the remaining work, so even if a later step throws, this binding
    // is still marked as spent.
    this.target = null;

    // After this, any activity code that reads these fields gets null, so view access must not
    // happen after unbind.
    target.rv_media = null;
    target.rl_fav_list = null;
    target.tv_name = null;
    target.webView = null;
    target.llLoading = null;
    target.tv_coursename = null;
    target.ll_top = null;
    target.tv_close = null;
    target.tv_finaltime = null;
    target.tvPlayeFile_firstTime2 = null;
    target.tv_currenttime = null;
    target.img_close = null;
    target.img_playstop = null;
    target.ivback = null;
    target.waveView = null;
    target.tvPauseRepeat = null;
    target.tvSinglePlay = null;
    target.tvAllPlay = null;
    target.tv_spd = null;
    target.tvSpeed = null;
    target.tv_timer = null;
    target.rl_sleep = null;
    target.tv_sleep = null;
    target.iv_timer = null;
    target.iv_speed = null;
    target.iv_driving = null;
    target.tv_driving = null;
    target.llpublish = null;
    target.cl_progress = null;
    target.llIcon = null;
    target.ivSinglePlay = null;
    target.img_playstop2 = null;
    target.iv_file = null;
    target.tvTab1Des = null;
    target.tvTab2ListFiles = null;
    target.rlListFiles = null;
    target.rlDes = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // holds the activity. If a view outlived the activity, its listener would otherwise keep the
    // activity reachable and could still call its handlers.
    tvCloseViewRef.setOnClickListener(null);
    tvCloseViewRef = null;
    imgCloseViewRef.setOnClickListener(null);
    imgCloseViewRef = null;
    imgPlayStopViewRef.setOnClickListener(null);
    imgPlayStopViewRef = null;
    ivBackViewRef.setOnClickListener(null);
    ivBackViewRef = null;
    tvSinglePlayViewRef.setOnClickListener(null);
    tvSinglePlayViewRef = null;
    tvSpdViewRef.setOnClickListener(null);
    tvSpdViewRef = null;
    tvSpeedViewRef.setOnClickListener(null);
    tvSpeedViewRef = null;
    tvTimerViewRef.setOnClickListener(null);
    tvTimerViewRef = null;
    tvSleepViewRef.setOnClickListener(null);
    tvSleepViewRef = null;
    ivTimerViewRef.setOnClickListener(null);
    ivTimerViewRef = null;
    ivSpeedViewRef.setOnClickListener(null);
    ivSpeedViewRef = null;
    ivDrivingViewRef.setOnClickListener(null);
    ivDrivingViewRef = null;
    tvDrivingViewRef.setOnClickListener(null);
    tvDrivingViewRef = null;
    ivSinglePlayViewRef.setOnClickListener(null);
    ivSinglePlayViewRef = null;
    imgPlayStop2ViewRef.setOnClickListener(null);
    imgPlayStop2ViewRef = null;
    tvTab1DesViewRef.setOnClickListener(null);
    tvTab1DesViewRef = null;
    tvTab2ListFilesViewRef.setOnClickListener(null);
    tvTab2ListFilesViewRef = null;
    // The views from here to the end have no target field, so clearing their listeners relies
    // entirely on the references the constructor saved.
    ivNextViewRef.setOnClickListener(null);
    ivNextViewRef = null;
    ivCloseSleepViewRef.setOnClickListener(null);
    ivCloseSleepViewRef = null;
    ivPreviewViewRef.setOnClickListener(null);
    ivPreviewViewRef = null;
    ivBackwardViewRef.setOnClickListener(null);
    ivBackwardViewRef = null;
    ivBackward2ViewRef.setOnClickListener(null);
    ivBackward2ViewRef = null;
    ivForwardViewRef.setOnClickListener(null);
    ivForwardViewRef = null;
    ivForward2ViewRef.setOnClickListener(null);
    ivForward2ViewRef = null;
    // This is the last pair; after it, the binder holds no views and no target.
    tvFavListViewRef.setOnClickListener(null);
    tvFavListViewRef = null;
  }
}
