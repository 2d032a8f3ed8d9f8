/*
 * Keeps the update notes under VERSION_TEXT in a private preferences file named training; Act_Main
 * saves them when a newer version is found, and apply() writes in the background.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.content.SharedPreferences;

public class ClsSharedPreference {
    private final SharedPreferences preferences;

    public ClsSharedPreference(Context context) {
        preferences = context.getSharedPreferences("training", Context.MODE_PRIVATE);
    }

    public String getVERSION_TEXT() {
        return preferences.getString("VERSION_TEXT", "");
    }

    public void setVERSION_TEXT(String versionText) {
        preferences.edit().putString("VERSION_TEXT", versionText).apply();
    }
}
