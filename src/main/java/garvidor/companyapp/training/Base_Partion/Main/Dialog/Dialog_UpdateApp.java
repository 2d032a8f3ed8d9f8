/*
 * Shows an update prompt as a dialog-sized activity: it renders stored update notes as rich text
 * and offers three buttons to download and install the new APK in-app, open the link in a browser,
 * or dismiss. The in-app path runs through DownloadFileAsync. onPreExecute shows the progress
 * dialog via showDialog, doInBackground streams the file to disk while publishing percentages, and
 * onPostExecute dismisses the dialog and then either shows a failure toast or calls doInstall.
 * link_app arrives as an Intent extra, and contInst holds this activity for use inside the inner
 * classes. Leaving through back or the dismiss button also finishes the main activity.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Dialog_UpdateApp extends AppCompatActivity {
    @BindView(R.id.tvUpdate)
    public RichText tvUpdate;

    private String updatetext;
    private ClsSharedPreference sharedPreferences;
    private String link_app;
    private String version_app;
    private Context contInst;


    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;

    /**
     * Returns false as soon as one permission is not granted. Below API 23, or with a null context
     * or array, it checks nothing and returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null  && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        finish();
        // Also closes the main activity through its static instance.
        Act_Main.getInstance().finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_app);
        // Gives the window full width, with its height following the content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT ,WindowManager.LayoutParams.WRAP_CONTENT);
        // Touching outside does not close the window, so the user must pick a button or press
        // back.
        this.setFinishOnTouchOutside(false );
        // Binding must follow setContentView so that tvUpdate and the click handlers find their
        // views.
        ButterKnife.bind(this);
        contInst=this;
        link_app = getIntent().getStringExtra("link_app");
        version_app = getIntent().getStringExtra("version_app");
        sharedPreferences = new ClsSharedPreference(contInst);
        // The update notes come from shared preferences, not from the Intent.
        updatetext = sharedPreferences.getVERSION_TEXT();
        tvUpdate.setRichText(updatetext, new RichText.OnRichTextImageClickListener() {
            @Override
            public void imageClicked(List<String> imageUrlList, int position) {
                // Copies the list into an ArrayList because putStringArrayListExtra needs that
                // type.
                final ArrayList<String> img_url = new ArrayList<>();
                for (int i = 0; i < imageUrlList.size(); i++) {
                    img_url.add(imageUrlList.get(i));
                }

                if (imageUrlList.get(position).contains("ThisIsVideo")) {

                    Intent newAct = new Intent(contInst, Act_VideoPlayer.class);
                    newAct.putExtra("file_name", imageUrlList.get(position).replace("ThisIsVideo", ""));
                    newAct.putExtra("type", "online");
                    startActivity(newAct);

                } else {

                    Intent intent = new Intent(contInst, Act_ShowPic_adpter.class);
                    intent.putExtra("img_count", imageUrlList.size());
                    intent.putExtra("img_position", position);
                    intent.putStringArrayListExtra("img_url", img_url);
                    startActivity(intent);
                }

            }
        });
        String[] PERMISSIONS = {
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.WAKE_LOCK,
                android.Manifest.permission.INSTALL_PACKAGES,
        };
        // Asks for all four permissions with request code 1 when any one of them is missing.
        if (!hasPermissions(Dialog_UpdateApp.this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(Dialog_UpdateApp.this, PERMISSIONS, 1);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DIALOG_DOWNLOAD_PROGRESS:
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setMessage("در حال دانلود ...");
                mProgressDialog.setProgressStyle(
                        ProgressDialog.STYLE_HORIZONTAL);
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();
                return mProgressDialog;
            default:
                return null;
        }
    }

    private ProgressDialog mProgressDialog;

    @OnClick(R.id.tvGetApp)
    public void tvGetApp() {
        // Starts the background download; the progress dialog appears in onPreExecute.
        new DownloadFileAsync().execute(link_app);
    }

    @OnClick(R.id.tvGetApp_explorer)
    public void tvGetApp_explorer() {

        if (!link_app.startsWith("http://") && !link_app.startsWith("https://")) {
            link_app = "http://" + link_app;
        }
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link_app));
        startActivity(browserIntent);
        finish();
    }

    @OnClick(R.id.tvNotdl)
    public void tvNotdl() {
        // Dismissing closes both this prompt and the main activity.
        finish();
        Act_Main.getInstance().finish();
    }

    /**
     * Params are URLs, of which only the first is read. Progress values are percentage strings.
     * The result is null on success or the exception text on failure.
     */
    public class DownloadFileAsync extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showDialog(DIALOG_DOWNLOAD_PROGRESS);
        }

        @Override
        protected String doInBackground(String... urls) {
            int count;
            try {

                URL url = new URL(urls[0]);
                URLConnection conexion = url.openConnection();
                conexion.connect();
                // getContentLength returns -1 when the server sends no length. In that case no
                // progress is published and the bar stays at zero.
                int lenghtOfFile = conexion.getContentLength();
                Log.d("ANDRO_ASYNC", "Lenght of file: " + lenghtOfFile);

                // mkdirs creates the target folder if it is missing. A previous APK with the same
                // name is deleted so the write starts fresh.
                String PATH = Global.getProviderFindFile().getPathEnviroment().toString();
                File folder = new File(PATH);
                folder.mkdirs();
                File outputFile = new File(folder, "rafiei.apk");
                if (outputFile.exists()) {
                    outputFile.delete();
                }
                try (FileOutputStream output = new FileOutputStream(outputFile);
                     InputStream input = conexion.getInputStream()) {
                    byte data[] = new byte[1024];
                    long total = 0;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        if (lenghtOfFile > 0) {
                            // Multiplying before dividing in long keeps small fractions from
                            // truncating to 0. For example, 512000 of 2048000 bytes publishes
                            // "25".
                            publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                        }
                        output.write(data, 0, count);
                    }

                    output.flush();
                }
                // Both activities are finished once the file is written, before onPostExecute
                // launches the installer through contInst.
                Act_Main.getInstance().finish();
                finish();

            } catch (Exception e) {
                // Any failure returns the exception text, which onPostExecute treats as the error
                // signal; only null means success.
                return e.toString();
            }
            return null;
        }

        protected void onProgressUpdate(String... progress) {
            Log.d("ANDRO_ASYNC", progress[0]);
            // Parses the percentage string back to an int for the bar.
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String error) {
            dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
            if (error != null) {
                // On failure a short toast is shown and no install is attempted.
                Toast.makeText(contInst, "دانلود ممکن نشد", Toast.LENGTH_SHORT).show();
                return;
            }
            String PATH = Global.getProviderFindFile().getPathEnviroment().toString() ;
            doInstall(PATH, "rafiei.apk");

        }
    }

    private void doInstall(String PATH, String filename) {

        Intent install;
        Uri apkURI;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            install = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            apkURI = FileProvider.getUriForFile(contInst, "garvidor.companyapp.rafiei.provider", new File(PATH + "/" + filename));
        } else {

            install = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            apkURI = Uri.fromFile(new File(PATH + "/" + filename));
        }
        // The package-archive MIME type routes the intent to the system package installer.
        install.setDataAndType(apkURI, "application/vnd.android.package-archive");
        contInst.startActivity(install);
    }
}
