/*
 * A replacement written for this project (no registry serves BadgeView), written from HomeFragment's
 * calls: new QBadgeView(context), bindTarget(view) and the setter chain. The badge is a view laid over
 * the target (in the overlay of the target, or of its parent when the target is not a ViewGroup); it
 * draws the number or text in a rounded badge at the target's top-right corner.
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

public class QBadgeView extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();
    private View target;
    private ViewGroup host;
    private String text;

    private final OnLayoutChangeListener followTarget =
            (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> place();

    public QBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                context.getResources().getDisplayMetrics()));
    }

    public QBadgeView bindTarget(View target) {
        if (this.target != target) {
            if (this.target != null) {
                this.target.removeOnLayoutChangeListener(followTarget);
                host.getOverlay().remove(this);
            }
            this.target = target;
            host = target instanceof ViewGroup ? (ViewGroup) target : (ViewGroup) target.getParent();
            host.getOverlay().add(this);
            target.addOnLayoutChangeListener(followTarget);
            place();
        }
        return this;
    }

    public QBadgeView setBadgeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    public QBadgeView setBadgeTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
        return this;
    }

    /** isSpValue: size in sp when true, in pixels when false. */
    public QBadgeView setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()) : size);
        invalidate();
        return this;
    }

    public QBadgeView setBadgeNumber(int number) {
        return setBadgeText(String.valueOf(number));
    }

    public QBadgeView setBadgeText(String text) {
        this.text = text;
        invalidate();
        return this;
    }

    /** Covers the target's area: the overlay does not lay its views out itself. */
    private void place() {
        if (host == target) {
            layout(0, 0, target.getWidth(), target.getHeight());
        } else {
            layout(target.getLeft(), target.getTop(), target.getRight(), target.getBottom());
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (text == null || text.isEmpty()) {
            return;
        }
        float padding = textPaint.getTextSize() / 2;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float height = metrics.descent - metrics.ascent + padding;
        float width = Math.max(height, textPaint.measureText(text) + 2 * padding);
        badgeRect.set(getWidth() - width, 0, getWidth(), height);
        canvas.drawRoundRect(badgeRect, height / 2, height / 2, backgroundPaint);
        canvas.drawText(text, badgeRect.centerX(), badgeRect.centerY() - (metrics.ascent + metrics.descent) / 2, textPaint);
    }
}
