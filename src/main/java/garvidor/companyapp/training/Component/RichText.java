/*
 * Renders HTML with tappable pictures. setRichText parses the HTML once, giving each img a
 * fixed-size placeholder while recording its src in order. It then lays a ClickableSpan over every
 * ImageSpan that reports the full source list and that picture's index. Non-video pictures are
 * downloaded in the background through fetchPicture and swapped in, redrawing the text each time.
 * Video entries keep their placeholder.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** HTML whose pictures can be tapped; a src holding "ThisIsVideo" is a video entry, not fetched. */
public class RichText extends CustomTextView {

    public interface OnRichTextImageClickListener {
        /**
         * imageUrlList holds every src in document order, videos included, so position counts
         * videos too; in "picture, picture, video" the video is 2.
         */
        void imageClicked(List<String> imageUrlList, int position);
    }

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRichText(String html, final OnRichTextImageClickListener listener) {
        final List<String> imageUrlList = new ArrayList<>();
        // null html is treated as having no content.
        final SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(html == null ? "" : html, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                imageUrlList.add(source);
                Drawable placeholder = new ColorDrawable(source.contains("ThisIsVideo") ? Color.rgb(21, 101, 192) : Color.LTGRAY);
                // A Drawable without bounds draws at zero size, so 240 by 160 reserves room until
                // the real picture arrives.
                placeholder.setBounds(0, 0, 240, 160);
                return placeholder;
            }
        }, null));
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        for (int i = 0; i < images.length; i++) {
            final int position = i;
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.imageClicked(imageUrlList, position);
                }
            }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            final ImageSpan placeholder = images[i];
            if (!placeholder.getSource().contains("ThisIsVideo")) {
                new AsyncTask<Void, Void, Bitmap>() {
                    @Override
                    protected Bitmap doInBackground(Void... unused) {
                        return fetchPicture(placeholder.getSource());
                    }

                    @Override
                    protected void onPostExecute(Bitmap bitmap) {
                        if (bitmap != null) {
                            Drawable picture = new BitmapDrawable(getResources(), bitmap);
                            picture.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                            // The new span takes the placeholder's current range, then the
                            // placeholder is removed and the text is set again so the view
                            // redraws. The ClickableSpan stays, so taps still report the same
                            // index. The picture's bounds are the bitmap's own pixel size.
                            text.setSpan(new ImageSpan(picture, placeholder.getSource()), text.getSpanStart(placeholder),
                                    text.getSpanEnd(placeholder), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            text.removeSpan(placeholder);
                            setText(text);
                        }
                    }
                }.execute();
            }
        }
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(text);
    }

    /** The picture at url, or null; call it off the main thread. */
    public static Bitmap fetchPicture(String url) {
        // Any I/O error yields null, including a 404 from an HTTP server. BitmapFactory also
        // returns null for data that is not a picture.
        try (InputStream input = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            return null;
        }
    }
}
