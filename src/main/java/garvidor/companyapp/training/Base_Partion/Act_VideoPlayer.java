/*
 * Plays one video with the platform's media controller, starting at once. A type of "online"
 * treats file_name as a URI to stream; any other type treats it as a name inside the training
 * folder given by ProviderFindFile.
 */
package garvidor.companyapp.training.Base_Partion;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Act_VideoPlayer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_video_player);
        VideoView vvPlayer = findViewById(R.id.vvPlayer);
        String file_name = getIntent().getStringExtra("file_name");
        if ("online".equals(getIntent().getStringExtra("type"))) {
            vvPlayer.setVideoURI(Uri.parse(file_name));
        } else {
            // For example, file_name "v.mp4" becomes v.mp4 inside that folder.
            vvPlayer.setVideoPath(new File(Global.getProviderFindFile().getPathEnviroment(), file_name).getPath());
        }
        vvPlayer.setMediaController(new MediaController(this));
        vvPlayer.start();
    }
}
