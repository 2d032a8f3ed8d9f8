/*
 * Holds one course entry of the config, which Gson fills by field from the JSON keys title, des
 * and files; a key missing from the JSON leaves its field null.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Obj_FirstPageConfig {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("des")
    @Expose
    private String des;
    @SerializedName("files")
    @Expose
    private List<String> files = null;

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public List<String> getFiles() {
        return files;
    }
}
