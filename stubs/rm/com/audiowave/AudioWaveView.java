// Stand-in for the audiowave library's AudioWaveView (no registry here serves it): a bar of the played part.
package rm.com.audiowave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AudioWaveView extends View {
    private final Paint paint = new Paint();
    private float progress;

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0, 137, 123));
    }

    /** The played part, in percent. */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This stub fills a plain bar up to progress percent and sets a fixed colour, unlike the
        // library view, which draws waveform chunks from raw audio data.
        canvas.drawRect(0, 0, getWidth() * progress / 100, getHeight(), paint);
    }
}
