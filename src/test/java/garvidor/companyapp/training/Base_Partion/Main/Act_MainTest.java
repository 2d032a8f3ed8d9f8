/*
 * Robolectric tests that drive the app end to end against a local HTTP server. launch() serves a
 * config carrying the requested version and link, whose version notes hold two copies of one
 * picture, one missing picture and one video entry. It then starts the launcher activity and waits
 * for its list. await() polls a condition every 20 ms, idling the main looper so AsyncTask results
 * are delivered, and fails after 10 seconds. Helpers read started activities, the dialog's text
 * spans and which gallery pages hold loaded bitmaps.
 */
package garvidor.companyapp.training.Base_Partion.Main;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.*;
import android.widget.*;

import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.Callable;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import garvidor.companyapp.training.Base_Partion.*;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_UpdateApp;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/** The launcher, its update dialog, and the viewers that the dialog's notes open. */
@RunWith(RobolectricTestRunner.class)
public class Act_MainTest {
    private static final String SERVER = "http://127.0.0.1:18080/";
    /**
     * Response bodies keyed by request path; a test may add entries while the server runs, as the
     * download retry does.
     */
    private final Map<String, byte[]> files = new HashMap<>();
    private HttpServer server;
    private Act_Main main;
    private ListView lvMain;

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        // Each round idles the main looper because AsyncTask results reach onPostExecute through
        // it, and the test has to drain it itself.
        for (long end = System.currentTimeMillis() + 10000; !condition.call(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(getMainLooper()).idle();
        }
    }

    /** Serves a config on config_url, starts the app as Android's launcher would and waits for its list. */
    private void launch(int version_app, String link_app) throws Exception {
        String notes = "<p>Notes</p><img src=" + SERVER + "p.png><img src=" + SERVER + "p.png><img src=" + SERVER + "none.png><img src=" + SERVER + "v.mp4ThisIsVideo>";
        // Single quotes keep the JSON readable and are turned into double quotes before serving.
        // Course B has an empty file list and no des.
        String config = "{'first_page_config':[{'title':'Course A','des':'<b>A</b>','files':['a.mp3']},{'title':'Course B','files':[]}],"
                + "'settings':{'version_app':" + version_app + ",'link_app':'" + link_app + "','version_text':'" + notes + "'}}";
        files.put("/config.json", config.replace('\'', '"').getBytes("UTF-8"));
        files.put("/p.png", Files.readAllBytes(Paths.get("src/main/res/drawable/ic_play.png")));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0);
        server.createContext("/", exchange -> {
            // Unknown paths get an empty body and status 404, which is how none.png and a
            // not-yet-added app.apk fail.
            byte[] body = files.getOrDefault(exchange.getRequestURI().getPath(), new byte[0]);
            exchange.sendResponseHeaders(body.length == 0 ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Act_Main.class.getName(), launch.getComponent().getClassName());
        main = Robolectric.buildActivity(Act_Main.class, launch).setup().get();
        lvMain = main.findViewById(R.id.lvMain);
        await(() -> lvMain.getAdapter() != null);
        System.out.println("Act_Main lists: " + lvMain.getItemAtPosition(0) + ", " + lvMain.getItemAtPosition(1));
    }

    private Dialog_UpdateApp dialog(int click) {
        // The dialog is built from the intent Act_Main started, so it receives the link and
        // version extras. A nonzero click id taps that view and then drains the looper.
        Dialog_UpdateApp dialog = Robolectric.buildActivity(Dialog_UpdateApp.class, shadowOf(main).getNextStartedActivity()).setup().get();
        if (click != 0) {
            dialog.findViewById(click).performClick();
            shadowOf(getMainLooper()).idle();
        }
        return dialog;
    }

    private static <T> T[] spans(Dialog_UpdateApp dialog, Class<T> type) {
        Spanned text = (Spanned) dialog.tvUpdate.getText();
        return text.getSpans(0, text.length(), type);
    }

    private static String pages(ViewPager pager) {
        String pages = "";
        for (int i = 0; i < pager.getChildCount(); i++) {
            // P marks a page whose picture loaded, and - marks one still showing its grey
            // placeholder.
            pages += ((ImageView) pager.getChildAt(i)).getDrawable() instanceof BitmapDrawable ? "P" : "-";
        }
        return pages;
    }

    @Test
    public void listsCoursesOffersNewerVersionAndOpensTappedCourse() throws Exception {
        launch(2, "127.0.0.1:18080/app.apk");
        Intent update = shadowOf(main).getNextStartedActivity();
        assertEquals("Dialog_UpdateApp 127.0.0.1:18080/app.apk 2", update.getComponent().getShortClassName().replaceAll(".*\\.", "")
                + " " + update.getStringExtra("link_app") + " " + update.getStringExtra("version_app"));
        // Row 0 is Course A, so its title, description and one-file list must reach the player.
        lvMain.performItemClick(null, 0, 0);
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals("Act_PlayFilePro Course A <b>A</b> [a.mp3]", player.getComponent().getShortClassName().replaceAll(".*\\.", "") + " "
                + player.getStringExtra("course_name") + " " + player.getStringExtra("description") + " " + player.getStringArrayListExtra("files"));
    }

    @Test
    public void sameVersionOrNoServerOpensNoDialog() throws Exception {
        // Version 1 is not newer than the installed code, so no dialog starts. A second launch
        // with the server stopped must only show the failure toast and leave the list without an
        // adapter.
        launch(1, "x");
        assertNull(shadowOf(main).getNextStartedActivity());
        server.stop(0);
        main = Robolectric.buildActivity(Act_Main.class).setup().get();
        await(() -> ShadowToast.getLatestToast() != null);
        assertNull(((ListView) main.findViewById(R.id.lvMain)).getAdapter());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void dialogShowsNotesAsksForStorageAndOpensTappedPictureOrVideo() throws Exception {
        launch(2, "x");
        Dialog_UpdateApp dialog = dialog(0);
        assertTrue(dialog.tvUpdate.getText().toString().startsWith("Notes"));
        assertTrue(Arrays.asList(shadowOf(dialog).getLastRequestedPermission().requestedPermissions).contains("android.permission.WRITE_EXTERNAL_STORAGE"));
        // Waits until at least one downloaded picture has replaced its placeholder in the notes.
        await(() -> Arrays.stream(spans(dialog, ImageSpan.class)).anyMatch(span -> span.getDrawable() instanceof BitmapDrawable));
        // Span 1 is the second picture, so the gallery must open at page 1 of the four sources.
        spans(dialog, ClickableSpan.class)[1].onClick(dialog.tvUpdate);
        ViewPager vpPic = Robolectric.buildActivity(Act_ShowPic_adpter.class, shadowOf(dialog).getNextStartedActivity()).setup().get().findViewById(R.id.vpPic);
        assertEquals("page 1 of 4", "page " + vpPic.getCurrentItem() + " of " + vpPic.getAdapter().getCount());
        // With page 1 current, the pager builds pages 0 to 2: both copies of the picture load,
        // none.png stays grey and video page 3 is never built. The short sleep and repeated check
        // confirm nothing changes afterwards.
        await(() -> pages(vpPic).equals("PP-"));
        Thread.sleep(300);
        assertEquals("PP-", pages(vpPic));
        // Span 3 is the video entry, and the player must stream its URL with the video marker
        // removed. A non-online type must resolve under the training folder.
        spans(dialog, ClickableSpan.class)[3].onClick(dialog.tvUpdate);
        Act_VideoPlayer player = Robolectric.buildActivity(Act_VideoPlayer.class, shadowOf(dialog).getNextStartedActivity()).setup().get();
        assertEquals(SERVER + "v.mp4", shadowOf((VideoView) player.findViewById(R.id.vvPlayer)).getVideoURIString());
        player = Robolectric.buildActivity(Act_VideoPlayer.class, new Intent().putExtra("file_name", "v.mp4").putExtra("type", "file")).setup().get();
        assertEquals(new File(Global.getProviderFindFile().getPathEnviroment(), "v.mp4").getPath(),
                shadowOf((VideoView) player.findViewById(R.id.vvPlayer)).getVideoPath());
    }

    @Test
    public void failedDownloadShowsErrorAndRetrySavesApkAndStartsInstallerOnce() throws Exception {
        launch(2, SERVER + "app.apk");
        Dialog_UpdateApp dialog = dialog(0);
        shadowOf(dialog).clearNextStartedActivities();
        dialog.findViewById(R.id.tvGetApp).performClick();
        // The first tap finds no app.apk on the server, so the progress dialog closes with a toast
        // and nothing starts.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(dialog).getNextStartedActivity());
        byte[] apk = "PK apk bytes".getBytes();
        files.put("/app.apk", apk);
        // Once the file is served, the retry must save the exact bytes and finish both activities.
        // It must also start exactly one installer view with a content provider URI.
        dialog.findViewById(R.id.tvGetApp).performClick();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(dialog.isFinishing() && main.isFinishing());
        assertArrayEquals(apk, Files.readAllBytes(new File(Global.getProviderFindFile().getPathEnviroment(), "rafiei.apk").toPath()));
        Intent install = shadowOf(dialog).getNextStartedActivity();
        assertEquals("android.intent.action.VIEW application/vnd.android.package-archive content://garvidor.companyapp.rafiei.provider/training/rafiei.apk",
                install.getAction() + " " + install.getType() + " " + install.getDataString());
        assertNull(shadowOf(dialog).getNextStartedActivity());
    }

    @Test
    public void browserGetsLinkWithScheme() throws Exception {
        launch(2, "127.0.0.1:18080/app.apk");
        Dialog_UpdateApp dialog = dialog(R.id.tvGetApp_explorer);
        assertTrue(dialog.isFinishing());
        // A link without a scheme is opened with http prepended, while a link that already uses
        // https passes through unchanged.
        assertEquals(SERVER + "app.apk", shadowOf(dialog).getNextStartedActivity().getDataString());
        dialog = Robolectric.buildActivity(Dialog_UpdateApp.class, new Intent().putExtra("link_app", "https://a.b/c.apk")).setup().get();
        dialog.tvGetApp_explorer();
        assertEquals("https://a.b/c.apk", shadowOf(dialog).getNextStartedActivity().getDataString());
    }

    @Test
    public void notNowAndBackCloseDialogAndMain() throws Exception {
        launch(2, "x");
        Dialog_UpdateApp dialog = dialog(R.id.tvNotdl);
        assertTrue(dialog.isFinishing() && main.isFinishing());
        // A fresh Act_Main reuses the running server; peekNextStartedActivity waits without
        // consuming the dialog intent that dialog(0) then reads.
        main = Robolectric.buildActivity(Act_Main.class).setup().get();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        dialog = dialog(0);
        // Back in the dialog must close both it and Act_Main, just like the not-now button.
        dialog.onBackPressed();
        assertTrue(dialog.isFinishing() && main.isFinishing());
    }
}
