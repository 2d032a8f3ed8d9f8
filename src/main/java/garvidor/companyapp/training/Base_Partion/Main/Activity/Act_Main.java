/*
 * Launcher screen that downloads a JSON config from the config_url string, lists its course titles
 * and opens the player for a tapped course. GetConfigAsync fetches and parses the config with Gson
 * off the main thread. Its onPostExecute then fills the list. When the config's app version is
 * above the installed versionCode, it also saves the version text to preferences and starts the
 * update dialog. Any failure while fetching or parsing shows a toast and leaves the list without
 * an adapter.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_UpdateApp;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_FirstPageConfig;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Settings;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.PlayFile.Act_PlayFilePro;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class Act_Main extends AppCompatActivity {
    /**
     * Holds the most recently created Act_Main, set in onCreate; nothing here ever clears it.
     */
    private static Act_Main instance;
    private ListView lvMain;

    public static Act_Main getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);
        instance = this;
        lvMain = findViewById(R.id.lvMain);
        new GetConfigAsync().execute(getString(R.string.config_url));
    }

    public class GetConfigAsync extends AsyncTask<String, Void, Ser_SortConfigs> {
        @Override
        protected Ser_SortConfigs doInBackground(String... urls) {
            // Any error is caught here and turned into null, which onPostExecute reports with a
            // toast. That covers a bad URL, a network failure or malformed JSON.
            try (Reader reader = new InputStreamReader(new URL(urls[0]).openStream(), "UTF-8")) {
                return new Gson().fromJson(reader, Ser_SortConfigs.class);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Ser_SortConfigs config) {
            if (config == null) {
                Toast.makeText(Act_Main.this, "دریافت اطلاعات ممکن نشد", Toast.LENGTH_SHORT).show();
                return;
            }
            // titles is built in the same order as pages, so the clicked row position indexes
            // straight into pages.
            final List<Obj_FirstPageConfig> pages = config.getFirst_page_config();
            List<String> titles = new ArrayList<>();
            for (Obj_FirstPageConfig page : pages) {
                titles.add(page.getTitle());
            }
            lvMain.setAdapter(new ArrayAdapter<>(Act_Main.this, android.R.layout.simple_list_item_1, titles));
            lvMain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Obj_FirstPageConfig page = pages.get(position);
                    Intent intent = new Intent(Act_Main.this, Act_PlayFilePro.class);
                    intent.putExtra("course_name", page.getTitle());
                    intent.putExtra("description", page.getDes());
                    // The list is copied into an ArrayList because the string-list extra takes
                    // that type; Act_PlayFilePro reads it back as files.
                    intent.putStringArrayListExtra("files", new ArrayList<>(page.getFiles()));
                    startActivity(intent);
                }
            });
            Obj_Settings settings = config.getSettings();
            try {
                // Only a strictly newer version opens the dialog. For example, a config version of
                // 2 against an installed code of 1 opens it, while equal codes do not. The notes
                // are saved to preferences before the dialog starts. The link and version travel
                // in the intent, with the version sent as a string.
                if (settings.getVersion_app() > getPackageManager().getPackageInfo(getPackageName(), 0).versionCode) {
                    new ClsSharedPreference(Act_Main.this).setVERSION_TEXT(settings.getVersion_text());
                    Intent intent = new Intent(Act_Main.this, Dialog_UpdateApp.class);
                    intent.putExtra("link_app", settings.getLink_app());
                    intent.putExtra("version_app", String.valueOf(settings.getVersion_app()));
                    startActivity(intent);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
