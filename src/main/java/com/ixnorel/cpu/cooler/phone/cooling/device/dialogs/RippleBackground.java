/*
 * A ValueAnimator loops from 0 to 1 every three seconds, and each of its frames invalidates the
 * layout. dispatchDraw then paints three circles at evenly spaced phases of that loop before the
 * children, so the rings sit behind them. Nothing is drawn until startRippleAnimation is called.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device.dialogs;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

/**
 * A layout that, once started, draws circles growing from its centre and fading as they grow,
 * behind its children, over and over.
 */
public class RippleBackground extends RelativeLayout {
    private static final int RIPPLES = 3;
    private static final long DURATION = 3000L;

    private final Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Stays null until startRippleAnimation runs, and while it is null dispatchDraw draws no
     * rings.
     */
    private ValueAnimator rippleAnimator;

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        ripplePaint.setColor(Color.rgb(120, 200, 255));
    }

    public void startRippleAnimation() {
        rippleAnimator = ValueAnimator.ofFloat(0f, 1f);
        rippleAnimator.setDuration(DURATION);
        rippleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rippleAnimator.setInterpolator(new LinearInterpolator());
        // Only asks for a redraw; the drawn phase is read back from the animator in dispatchDraw.
        rippleAnimator.addUpdateListener(animation -> invalidate());
        rippleAnimator.start();
    }

    /**
     * dispatchDraw runs even for a ViewGroup that skips onDraw, so the rings show without a
     * background set.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (rippleAnimator != null) {
            // The rings grow up to the nearer edge: a 400 by 300 view gets a largest radius of
            // 150.
            float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
            for (int i = 0; i < RIPPLES; i++) {
                // Each ripple is a third of a cycle behind the one before.
                float phase = ((Float) rippleAnimator.getAnimatedValue() + i / (float) RIPPLES) % 1f;
                // Opacity falls as the ring grows; e.g. animated value 0.5 with i = 2 gives phase
                // (0.5 + 0.667) % 1 ≈ 0.167, so alpha 212 and a radius of one sixth of the
                // largest.
                ripplePaint.setAlpha((int) (255 * (1f - phase)));
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * phase, ripplePaint);
            }
        }
        // Children are drawn after the circles, which keeps them on top.
        super.dispatchDraw(canvas);
    }
}
