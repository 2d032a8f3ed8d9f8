/*
 * Robolectric tests that drive Act_PlayFilePro only through clicks and looper time, then read its
 * fields directly to check playback, texts, icons and visibility. Each test calls open, which
 * registers fake media for the two URLs with ShadowMediaPlayer, builds the activity with an intent
 * holding the course name, description and file list, and drains the main looper. click and
 * idleFor advance the paused main looper, so posted work runs before the next assertion. Timed
 * behaviour such as progress text, track completion and the sleep timer fires only through
 * idleFor.
 */
package garvidor.companyapp.training.Base_Partion.PlayFile;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import garvidor.companyapp.training.R;

@RunWith(RobolectricTestRunner.class)
public class Act_PlayFileProTest {
    /**
     * Nothing is fetched; playback works only because open registers these URLs, with durations of
     * 3600000 ms and 30000 ms.
     */
    private static final String HOUR = "http://127.0.0.1/c/hour.mp3", SHORT = "http://127.0.0.1/c/short.mp3";
    private Act_PlayFilePro player;

    private void open(String... files) {
        // MediaInfo takes a duration and a preparation delay; a delay of 0 lets preparation finish
        // as soon as the looper idles.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(HOUR), new ShadowMediaPlayer.MediaInfo(3600000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SHORT), new ShadowMediaPlayer.MediaInfo(30000, 0));
        Intent intent = new Intent().putExtra("course_name", "Course").putExtra("description", "<b>About</b>")
                .putStringArrayListExtra("files", new ArrayList<>(Arrays.asList(files)));
        player = Robolectric.buildActivity(Act_PlayFilePro.class, intent).setup().get();
        // Drains callbacks posted during setup, so the first file is already prepared and playing
        // when a test starts.
        idleFor(0);
    }

    /** Clicks the views in turn; returns the first word that shows shows after each click. */
    private String click(TextView shows, int... ids) {
        String read = "";
        for (int id : ids) {
            player.findViewById(id).performClick();
            idleFor(0);
            // With a null view this only clicks; otherwise it keeps the first word, so "1.25x ..."
            // adds "1.25x".
            read += shows == null ? "" : shows.getText().toString().split(" ")[0] + " ";
        }
        return read.trim();
    }

    private static void idleFor(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private boolean playing(String name) {
        // The null check matters because mediaPlayer stays null when no file exists or a file
        // fails to load.
        return player.mediaPlayer != null && player.mediaPlayer.isPlaying() && player.tv_name.getText().toString().equals(name);
    }

    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    private int icon() {
        // Robolectric records which resource each drawable was created from, so the icon can be
        // compared with R.drawable ids.
        return shadowOf(player.img_playstop2.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void opensAndPlaysFirstFile() {
        open(HOUR, SHORT);
        assertEquals("Course <b>About</b>", player.tv_coursename.getText() + " " + shadowOf(player.webView).getLastLoadDataWithBaseURL().data);
        assertTrue(playing("hour.mp3") && icon() == R.drawable.ic_pause && !shown(player.llLoading) && !shown(player.llpublish));
        idleFor(3500);
        // 3600000 ms shows as 60:00, because minutes are not folded into hours; 3500 ms shows as
        // 00:03, because partial seconds drop.
        assertEquals("60:00 00:03 00:03", player.tv_finaltime.getText() + " " + player.tv_currenttime.getText() + " " + player.tvPlayeFile_firstTime2.getText());
    }

    @Test
    public void playPauseNextPreviousAndJumpsStayInBounds() {
        open(SHORT, HOUR);
        MediaPlayer first = player.mediaPlayer;
        // Previous on the first file keeps the same MediaPlayer, and pausing swaps the icon to
        // ic_play.
        click(null, R.id.img_playstop, R.id.ivPlayeFile_preview);
        assertTrue(first == player.mediaPlayer && !first.isPlaying() && icon() == R.drawable.ic_play);
        click(null, R.id.ivPlayeFile_backward);
        // Backward from 0 stays at 0.
        assertEquals(0, first.getCurrentPosition());
        click(null, R.id.ivPlayeFile_forward, R.id.ivPlayeFile_forward2, R.id.ivPlayeFile_backward2);
        assertEquals(10000, first.getCurrentPosition());
        // From 10000, three forward jumps stop at 30000, the whole length of short.mp3.
        click(null, R.id.ivPlayeFile_forward, R.id.ivPlayeFile_forward, R.id.ivPlayeFile_forward);
        assertEquals(30000, first.getCurrentPosition());
        // Next twice on a two-file list stays on the last file.
        click(null, R.id.ivPlayeFile_next, R.id.ivPlayeFile_next);
        assertTrue(playing("hour.mp3"));
        click(null, R.id.ivPlayeFile_preview, R.id.img_playstop2);
        // img_playstop2 pauses as well, even though driving mode is off.
        assertTrue(!playing("short.mp3") && icon() == R.drawable.ic_play);
        click(null, R.id.img_playstop);
        assertTrue(playing("short.mp3") && icon() == R.drawable.ic_pause);
    }

    @Test
    public void speedSteps() {
        open(HOUR);
        // Any of the three speed views advances one cycle: 1x, 1.25x, 1.5x, 2x, 0.75x, then back
        // to 1x.
        assertEquals("1.25x 1.5x 2x 0.75x 1x", click(player.tv_spd, R.id.tv_spd, R.id.tvSpeed, R.id.iv_speed, R.id.tv_spd, R.id.tv_spd));
    }

    @Test
    public void sleepTimerPausesWhenItRunsOutAndCanBeCancelled() {
        open(HOUR);
        // Each tap cycles 15, 30 and 60 minutes, then wraps, so the timer ends up at 15 minutes.
        assertEquals("15 30 60 15", click(player.tv_sleep, R.id.tv_timer, R.id.tv_sleep, R.id.iv_timer, R.id.tv_timer));
        idleFor(10 * 60000 + 1000);
        // After 10 minutes and 1 second, 5 minutes remain. The panel is still shown and playback
        // continues.
        assertTrue(player.tv_sleep.getText().toString().startsWith("5 ") && shown(player.rl_sleep) && playing("hour.mp3"));
        idleFor(5 * 60000);
        // At 15 minutes the timer pauses playback and hides its panel.
        assertFalse(playing("hour.mp3") || shown(player.rl_sleep));
        click(null, R.id.img_playstop, R.id.tv_timer, R.id.iv_close_sleep);
        // Closing the panel cancels the timer, so 16 minutes pass without a pause.
        idleFor(16 * 60000);
        assertTrue(!shown(player.rl_sleep) && playing("hour.mp3"));
    }

    @Test
    public void allGoesOnToNextFileAndOneStops() {
        open(SHORT, HOUR);
        assertTrue(player.tvAllPlay.isSelected() && !player.tvSinglePlay.isSelected());
        // In all mode, the 30-second file ends and the next file starts.
        idleFor(31000);
        assertTrue(playing("hour.mp3"));
        open(HOUR, SHORT);
        click(null, R.id.ivPlayeFile_next);
        idleFor(31000);
        // When the last file ends in all mode, the player stays on it, paused.
        assertTrue(player.tv_name.getText().toString().equals("short.mp3") && icon() == R.drawable.ic_play);
        open(SHORT, HOUR);
        click(null, R.id.tvSinglePlay);
        assertTrue(player.tvSinglePlay.isSelected() && !player.tvAllPlay.isSelected());
        idleFor(31000);
        assertTrue(player.tv_name.getText().toString().equals("short.mp3") && icon() == R.drawable.ic_play);
    }

    @Test
    public void drivingModeSwapsControls() {
        open(HOUR);
        click(null, R.id.tv_driving);
        // isShown also needs visible parents, so this checks the driving controls really appear on
        // screen.
        assertTrue(!shown(player.cl_progress) && !shown(player.llIcon) && player.img_playstop2.isShown() && player.tvPlayeFile_firstTime2.isShown());
        click(null, R.id.iv_driving);
        assertTrue(shown(player.cl_progress) && shown(player.llIcon) && !player.img_playstop2.isShown());
    }

    @Test
    public void listPanelTabsAndFileTap() {
        open(HOUR, SHORT);
        assertFalse(shown(player.rl_fav_list));
        click(null, R.id.tv_fav_list, R.id.tvTab2ListFiles);
        assertTrue(shown(player.rl_fav_list) && shown(player.rlListFiles) && !shown(player.rlDes) && player.tvTab2ListFiles.isSelected());
        idleFor(100);
        // Tapping the second row plays that file and moves the selection away from the first row.
        player.rv_media.getChildAt(1).performClick();
        idleFor(100);
        assertTrue(playing("short.mp3") && player.rv_media.getChildAt(1).isSelected() && !player.rv_media.getChildAt(0).isSelected());
        click(null, R.id.tvTab1Des);
        assertTrue(shown(player.rlDes) && !shown(player.rlListFiles) && player.tvTab1Des.isSelected());
        click(null, R.id.tvPlayeFile_close);
        assertFalse(shown(player.rl_fav_list));
    }

    @Test
    public void closeAndBackReleasePlayerAndFinish() {
        for (int button : new int[] {R.id.ivPlayeFile_back, R.id.ivback}) {
            open(HOUR);
            MediaPlayer mediaPlayer = player.mediaPlayer;
            click(null, button);
            // State END means release() was called on the player before the activity finished.
            assertTrue(shadowOf(mediaPlayer).getState() == ShadowMediaPlayer.State.END && player.isFinishing());
        }
    }

    @Test
    public void unreadableFileShowsToastAndNoFilesShowNotPublished() {
        String broken = "http://127.0.0.1/c/broken.mp3";
        // setDataSource on this URL throws the IOException, so the file never prepares.
        ShadowMediaPlayer.addException(DataSource.toDataSource(broken), new IOException("unreadable"));
        open(broken);
        click(null, R.id.img_playstop);
        assertTrue(!shown(player.llLoading) && ShadowToast.getTextOfLatestToast() != null && player.mediaPlayer == null);
        open();
        // With an empty list, these controls create no player and the not-published panel shows.
        click(null, R.id.img_playstop, R.id.ivPlayeFile_next, R.id.ivPlayeFile_preview, R.id.ivPlayeFile_forward);
        assertTrue(shown(player.llpublish) && player.mediaPlayer == null);
    }
}
