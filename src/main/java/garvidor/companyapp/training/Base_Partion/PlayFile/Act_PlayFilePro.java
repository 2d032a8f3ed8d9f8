/*
 * Course player that plays the intent's files list one at a time through a single MediaPlayer. It
 * also shows the course name and HTML description and lists the files for tapping. play() is the
 * only way into playback: it frees the old player and prepares the new one asynchronously, then
 * onPrepared starts it and errors go to failed(). The prepared flag guards the calls that need a
 * ready player, and release() clears it. A main-thread Runnable refreshes the clock, the wave
 * progress and the sleep timer every second until onDestroy removes it.
 */
package garvidor.companyapp.training.Base_Partion.PlayFile;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rm.com.audiowave.AudioWaveView;

import java.io.IOException;
import java.util.ArrayList;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

public class Act_PlayFilePro extends AppCompatActivity {
    /**
     * Lists the speeds in the order the speed button cycles through them, indexed by speedIndex;
     * index 0, normal speed, is where playback starts.
     */
    private static final String[] SPEEDS = {"1", "1.25", "1.5", "2", "0.75"};

    @BindView(R.id.rvPlayeFile_media)
    RecyclerView rv_media;
    @BindView(R.id.rl_fav_list)
    RelativeLayout rl_fav_list;
    @BindView(R.id.tv_name)
    CustomTextView tv_name;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.llLoading)
    LinearLayout llLoading;
    @BindView(R.id.tv_coursename)
    CustomTextView tv_coursename;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.tvPlayeFile_close)
    CustomTextView tv_close;
    @BindView(R.id.tvPlayeFile_finalTime)
    CustomTextView tv_finaltime;
    @BindView(R.id.tvPlayeFile_firstTime2)
    CustomTextView tvPlayeFile_firstTime2;
    @BindView(R.id.tvPlayeFile_firstTime)
    CustomTextView tv_currenttime;
    @BindView(R.id.ivPlayeFile_back)
    ImageView img_close;
    @BindView(R.id.img_playstop)
    ImageView img_playstop;
    @BindView(R.id.ivback)
    ImageView ivback;
    @BindView(R.id.wave)
    AudioWaveView waveView;
    @BindView(R.id.tvPauseRepeat)
    CustomTextView tvPauseRepeat;
    @BindView(R.id.tvSinglePlay)
    CustomTextView tvSinglePlay;
    @BindView(R.id.tvAllPlay)
    CustomTextView tvAllPlay;
    @BindView(R.id.tv_spd)
    TextView tv_spd;
    @BindView(R.id.tvSpeed)
    TextView tvSpeed;
    @BindView(R.id.tv_timer)
    TextView tv_timer;
    @BindView(R.id.rl_sleep)
    RelativeLayout rl_sleep;
    @BindView(R.id.tv_sleep)
    TextView tv_sleep;
    @BindView(R.id.iv_timer)
    ImageView iv_timer;
    @BindView(R.id.iv_speed)
    ImageView iv_speed;
    @BindView(R.id.iv_driving)
    ImageView iv_driving;
    @BindView(R.id.tv_driving)
    TextView tv_driving;
    @BindView(R.id.llpublish)
    LinearLayout llpublish;
    @BindView(R.id.cl_progress)
    ConstraintLayout cl_progress;
    @BindView(R.id.llIcon)
    LinearLayout llIcon;
    @BindView(R.id.ivSinglePlay)
    ImageView ivSinglePlay;
    @BindView(R.id.img_playstop2)
    ImageView img_playstop2;
    @BindView(R.id.iv_file)
    ImageView iv_file;
    @BindView(R.id.tvTab1Des)
    TextView tvTab1Des;
    @BindView(R.id.tvTab2ListFiles)
    TextView tvTab2ListFiles;
    @BindView(R.id.rlListFiles)
    View rlListFiles;
    @BindView(R.id.rlDes)
    View rlDes;

    MediaPlayer mediaPlayer;
    /**
     * This flag is true only between onPrepared and the next release(), so isPlaying(), seek() and
     * showProgress() never touch a player that is still preparing or has been freed.
     */
    private boolean prepared;
    private ArrayList<String> files;
    /**
     * This is the index into files of the item loaded or loading. The list highlights it, and
     * next, previous and auto-advance move from it.
     */
    private int position;
    private int speedIndex;
    /**
     * Sleep timer length in minutes, 0 when off; sleepEnd is the uptime in milliseconds at which
     * playback pauses.
     */
    private int sleepMinutes;
    private long sleepEnd;
    private boolean singlePlay;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * After each refresh it reschedules itself one second later, so it keeps ticking on the main
     * looper until its callbacks are removed.
     */
    private final Runnable updater = new Runnable() {
        @Override
        public void run() {
            showProgress();
            handler.postDelayed(this, 1000);
        }
    };

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setPadding(24, 24, 24, 24);
            textView.setTextColor(getResources().getColorStateList(R.color.mark));
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int index) {
            TextView textView = (TextView) holder.itemView;
            textView.setText(name(index));
            textView.setSelected(index == position);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's adapter position is read at click time rather than the index
                    // captured when the row was bound.
                    play(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return files.size();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_play_file_pro);
        ButterKnife.bind(this);
        files = getIntent().getStringArrayListExtra("files");
        tv_coursename.setText(getIntent().getStringExtra("course_name"));
        webView.loadDataWithBaseURL(null, getIntent().getStringExtra("description"), "text/html", "UTF-8", null);
        rv_media.setLayoutManager(new LinearLayoutManager(this));
        rv_media.setAdapter(adapter);
        tvTab1Des(tvTab1Des);
        showMode();
        // The refresh starts even when there is no file, so the sleep timer still counts down.
        handler.post(updater);
        // An empty list shows llpublish and plays nothing; otherwise the first file starts loading
        // at once.
        if (files.isEmpty()) {
            llpublish.setVisibility(View.VISIBLE);
        } else {
            play(0);
        }
    }

    @Override
    protected void onDestroy() {
        // Both steps are needed: the runnable would otherwise keep rescheduling itself, and the
        // player holds media resources until it is released.
        handler.removeCallbacks(updater);
        release();
        super.onDestroy();
    }

    private String name(int index) {
        // Returns the text after the last slash, so "dir/a.mp3" gives "a.mp3". A name without a
        // slash comes back whole, because lastIndexOf returns -1.
        return files.get(index).substring(files.get(index).lastIndexOf('/') + 1);
    }

    private static String time(int ms) {
        // Minutes are not wrapped at 60: 125000 ms gives 02:05 and 3725000 ms gives 62:05.
        return String.format("%02d:%02d", ms / 60000, ms / 1000 % 60);
    }

    private void play(int index) {
        // The previous player is freed before the new one is built, so only one MediaPlayer exists
        // at a time. This also leaves prepared false until onPrepared runs.
        release();
        position = index;
        adapter.notifyDataSetChanged();
        tv_name.setText(name(index));
        llLoading.setVisibility(View.VISIBLE);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                llLoading.setVisibility(View.GONE);
                tv_finaltime.setText(time(mp.getDuration()));
                start();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                failed();
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // At the last file, or in single-play mode, playback stops and the buttons return
                // to the play icon; otherwise the next file loads. So a three-file list started at
                // 0 plays 0, 1 and 2 and then stops.
                if (singlePlay || position == files.size() - 1) {
                    showPlaying();
                } else {
                    play(position + 1);
                }
            }
        });
        try {
            mediaPlayer.setDataSource(files.get(index));
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            failed();
        }
    }

    private void failed() {
        // Freeing the broken player leaves prepared false, so showPlaying shows the play icon
        // before the toast appears.
        release();
        llLoading.setVisibility(View.GONE);
        showPlaying();
        Toast.makeText(this, "پخش این فایل ممکن نیست", Toast.LENGTH_SHORT).show();
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    private boolean isPlaying() {
        // prepared is checked first, and it is only true while mediaPlayer is set, so the player
        // is never dereferenced while null.
        return prepared && mediaPlayer.isPlaying();
    }

    private void applySpeed() {
        mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(Float.parseFloat(SPEEDS[speedIndex])));
    }

    private void start() {
        // Speed is applied on every start, so a speed chosen while paused takes effect on resume.
        applySpeed();
        mediaPlayer.start();
        showPlaying();
    }

    private void pause() {
        mediaPlayer.pause();
        showPlaying();
    }

    private void showPlaying() {
        int icon = isPlaying() ? R.drawable.ic_pause : R.drawable.ic_play;
        img_playstop.setImageResource(icon);
        img_playstop2.setImageResource(icon);
    }

    private void showProgress() {
        if (prepared) {
            String current = time(mediaPlayer.getCurrentPosition());
            tv_currenttime.setText(current);
            tvPlayeFile_firstTime2.setText(current);
            // Progress is a percentage of the duration: 30000 ms into a 120000 ms file gives 25.
            waveView.setProgress(100f * mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration());
        }
        if (sleepMinutes > 0) {
            long left = sleepEnd - SystemClock.uptimeMillis();
            if (left > 0) {
                // Minutes left round up: 60001 ms shows 2, while 60000 ms and 1 ms both show 1.
                tv_sleep.setText((left + 59999) / 60000 + " دقیقه تا توقف");
            } else {
                // The timer is switched off and hidden before pausing, so this branch runs once
                // per timer.
                iv_close_sleep();
                if (isPlaying()) {
                    pause();
                }
            }
        }
    }

    private void showMode() {
        tvSinglePlay.setSelected(singlePlay);
        tvAllPlay.setSelected(!singlePlay);
        tvPauseRepeat.setText(singlePlay ? "پایان فایل: توقف" : "پایان فایل: فایل بعدی");
    }

    private void showTab(boolean des) {
        rlDes.setVisibility(des ? View.VISIBLE : View.GONE);
        rlListFiles.setVisibility(des ? View.GONE : View.VISIBLE);
        tvTab1Des.setSelected(des);
        tvTab2ListFiles.setSelected(!des);
    }

    private void seek(int delta) {
        if (prepared) {
            // The target is clamped to the file. In a 60000 ms file, 55000 plus 10000 goes to
            // 60000, and 4000 minus 10000 goes to 0. The display refreshes at once instead of
            // waiting for the next tick.
            mediaPlayer.seekTo(Math.max(0, Math.min(mediaPlayer.getDuration(), mediaPlayer.getCurrentPosition() + delta)));
            showProgress();
        }
    }

    @OnClick({R.id.img_playstop, R.id.img_playstop2})
    public void onClickPlay(View v) {
        // A tap before preparation finishes, or after a failure, does nothing.
        if (isPlaying()) {
            pause();
        } else if (prepared) {
            start();
        }
    }

    @OnClick(R.id.ivPlayeFile_next)
    public void onClickNext(View v) {
        // Next and previous are ignored at the ends of the list rather than wrapping.
        if (position + 1 < files.size()) {
            play(position + 1);
        }
    }

    @OnClick(R.id.ivPlayeFile_preview)
    public void onClickPreview(View v) {
        if (position > 0) {
            play(position - 1);
        }
    }

    @OnClick({R.id.ivPlayeFile_forward, R.id.ivPlayeFile_forward2})
    public void ivPlayeFile_forward() {
        seek(10000);
    }

    @OnClick({R.id.ivPlayeFile_backward, R.id.ivPlayeFile_backward2})
    public void ivPlayeFile_backward() {
        seek(-10000);
    }

    @OnClick({R.id.tv_spd, R.id.tvSpeed, R.id.iv_speed})
    public void tvSpeed(View v) {
        // Cycles through 1, 1.25, 1.5, 2 and 0.75, then back to 1. While paused only the label
        // changes, and start() applies the speed later.
        speedIndex = (speedIndex + 1) % SPEEDS.length;
        tv_spd.setText(SPEEDS[speedIndex] + "x");
        if (isPlaying()) {
            applySpeed();
        }
    }

    @OnClick({R.id.tv_timer, R.id.tv_sleep, R.id.iv_timer})
    public void tv_timer(View v) {
        // Each tap moves off, or any other value, to 15, then 15 to 30, 30 to 60 and 60 back to
        // 15, and the countdown restarts from now.
        sleepMinutes = sleepMinutes == 15 ? 30 : sleepMinutes == 30 ? 60 : 15;
        sleepEnd = SystemClock.uptimeMillis() + sleepMinutes * 60000L;
        rl_sleep.setVisibility(View.VISIBLE);
        showProgress();
    }

    @OnClick(R.id.iv_close_sleep)
    public void iv_close_sleep() {
        sleepMinutes = 0;
        rl_sleep.setVisibility(View.GONE);
    }

    @OnClick({R.id.tvSinglePlay, R.id.ivSinglePlay})
    public void tvSinglePlay() {
        singlePlay = !singlePlay;
        showMode();
    }

    @OnClick({R.id.tv_driving, R.id.iv_driving})
    public void tv_driving() {
        // Whether the progress area is visible serves as the mode flag. While it shows, a tap
        // hides it and the icon row and shows llDriving, and the next tap reverses all three.
        boolean driving = cl_progress.getVisibility() == View.VISIBLE;
        cl_progress.setVisibility(driving ? View.GONE : View.VISIBLE);
        llIcon.setVisibility(driving ? View.GONE : View.VISIBLE);
        findViewById(R.id.llDriving).setVisibility(driving ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.tvTab1Des)
    public void tvTab1Des(View v) {
        showTab(true);
    }

    @OnClick(R.id.tvTab2ListFiles)
    public void tvTab2ListFiles(View v) {
        showTab(false);
    }

    @OnClick(R.id.tv_fav_list)
    public void tv_fav_list() {
        rl_fav_list.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tvPlayeFile_close)
    public void closetv(View v) {
        rl_fav_list.setVisibility(View.GONE);
    }

    @OnClick(R.id.ivPlayeFile_back)
    public void close(View v) {
        // The player is freed before finish so sound stops at once; onDestroy calls release()
        // again, which does nothing once mediaPlayer is null.
        release();
        finish();
    }

    @OnClick(R.id.ivback)
    public void back(View v) {
        close(v);
    }
}
