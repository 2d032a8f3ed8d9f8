/*
 * Holds the config's settings block, filled by Gson: the newest app version code, the download
 * link and the version notes. A missing version_app stays 0.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Settings {

    @SerializedName("version_app")
    @Expose
    private int version_app;
    @SerializedName("link_app")
    @Expose
    private String link_app;
    @SerializedName("version_text")
    @Expose
    private String version_text;

    public int getVersion_app() {
        return version_app;
    }

    public String getLink_app() {
        return link_app;
    }

    public String getVersion_text() {
        return version_text;
    }
}
