/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, AndroidX build), not served by any registry:
 * LinePagerIndicator, a line under the selected title that moves between titles while the pager
 * scrolls (its left edge eased by the start interpolator, its right edge by the end one). */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** Line as wide as the title view. */
    public static final int MODE_MATCH_EDGE = 0;
    /** Line as wide as the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** Line of a fixed width, centered under the title. */
    public static final int MODE_EXACTLY = 2;

    private int mode = MODE_MATCH_EDGE;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private float yOffset;
    private final float lineHeight;
    private final float lineWidth;
    private List<Integer> colors = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private List<View> titleViews = new ArrayList<>();
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }

    /** Distance of the line from the bottom edge, in px. */
    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
        invalidate();
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    /** Line colour per title position, repeating when there are fewer colours than titles. */
    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onTitleViews(List<View> titleViews) {
        this.titleViews = titleViews;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        this.positionOffset = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = titleViews.size();
        if (position < 0 || position >= count || colors.isEmpty()) {
            return;
        }
        float[] current = edges(titleViews.get(position));
        float[] next = edges(titleViews.get(Math.min(position + 1, count - 1)));
        float left = current[0] + (next[0] - current[0]) * startInterpolator.getInterpolation(positionOffset);
        float right = current[1] + (next[1] - current[1]) * endInterpolator.getInterpolation(positionOffset);
        float bottom = getHeight() - yOffset;
        // One colour per position here, switching at once; the library blends this position's
        // colour into the next one's as positionOffset grows.
        paint.setColor(colors.get(position % colors.size()));
        // A plain rectangle in this stub, unlike the library's indicator, which draws a rounded
        // rectangle (setRoundRadius) and also lets line height, line width and x offset be set.
        canvas.drawRect(left, bottom - lineHeight, right, bottom, paint);
    }

    private float[] edges(View title) {
        float center = title.getLeft() + title.getWidth() / 2f;
        float width;
        switch (mode) {
            case MODE_WRAP_CONTENT:
                width = title instanceof TextView
                        ? ((TextView) title).getPaint().measureText(((TextView) title).getText().toString())
                        : title.getWidth();
                break;
            case MODE_EXACTLY:
                width = lineWidth;
                break;
            default:
                return new float[]{title.getLeft(), title.getRight()};
        }
        return new float[]{center - width / 2f, center + width / 2f};
    }
}
