/*
 * Each call builds a new File for the training folder under the external storage root, and nothing
 * here creates the folder.
 */
package garvidor.companyapp.training.Component;

import android.os.Environment;

import java.io.File;

/** Finds the app's files: its folder on external storage, which res/xml/provider_paths.xml shares. */
public class ProviderFindFile {
    public File getPathEnviroment() {
        return new File(Environment.getExternalStorageDirectory(), "training");
    }
}
