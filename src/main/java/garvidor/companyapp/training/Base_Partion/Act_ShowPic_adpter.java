/*
 * Shows a swipeable gallery of pictures passed in the intent: img_url gives the addresses,
 * img_count the number of pages and img_position the page to open first. Each page is a plain
 * ImageView that starts light grey. A background fetch through RichText.fetchPicture swaps in the
 * bitmap when it arrives, and a failed fetch leaves the grey page.
 */
package garvidor.companyapp.training.Base_Partion;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Act_ShowPic_adpter extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_show_pic);
        final ArrayList<String> img_url = getIntent().getStringArrayListExtra("img_url");
        // The page count comes from its own extra, not from the size of img_url, while
        // instantiateItem indexes img_url by page, so every page position needs an entry.
        final int img_count = getIntent().getIntExtra("img_count", 0);
        ViewPager vpPic = findViewById(R.id.vpPic);
        vpPic.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return img_count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are the ImageViews themselves, since instantiateItem returns the view it
                // adds, so identity is the whole test.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final ImageView imageView = new ImageView(Act_ShowPic_adpter.this);
                imageView.setImageDrawable(new ColorDrawable(Color.LTGRAY));
                // Each page starts its own download, and the ViewPager only builds pages next to
                // the current one, so pictures load as the user swipes.
                new AsyncTask<String, Void, Bitmap>() {
                    @Override
                    protected Bitmap doInBackground(String... urls) {
                        return RichText.fetchPicture(urls[0]);
                    }

                    @Override
                    protected void onPostExecute(Bitmap bitmap) {
                        if (bitmap != null) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                }.execute(img_url.get(position));
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // This is applied after the adapter is set, so the pager knows its page count; without the
        // extra the gallery opens at page 0.
        vpPic.setCurrentItem(getIntent().getIntExtra("img_position", 0));
    }
}
