/*
 * Gson model for a config response with two lists, first_page_config and sort_config, and a
 * settings object. The @Expose annotations matter when Gson is built to exclude unannotated
 * fields. The lists default to null, so a response missing a key leaves its getter returning null
 * rather than an empty list.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ser_SortConfigs {

    @SerializedName("first_page_config")
    @Expose
    private List<Obj_FirstPageConfig> first_page_config = null;
    @SerializedName("settings")
    @Expose
    private Obj_Settings settings;
    @SerializedName("sort_config")
    @Expose
    private List<Obj_SortConfigs> sort_config = null;

    public List<Obj_FirstPageConfig> getFirst_page_config() {
        return first_page_config;
    }

    public Obj_Settings getSettings() {
        return settings;
    }

    public List<Obj_SortConfigs> getSort_config() {
        return sort_config;
    }

    public void setFirst_page_config(List<Obj_FirstPageConfig> first_page_config) {
        this.first_page_config = first_page_config;
    }

    public void setSettings(Obj_Settings settings) {
        this.settings = settings;
    }

    public void setSort_config(List<Obj_SortConfigs> sort_config) {
        this.sort_config = sort_config;
    }
}
