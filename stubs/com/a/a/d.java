/*
 * Stand-in for an outside particle library (an emitter drawing moving sprites) that no registry
 * here serves. It keeps the names and forms that WaterDropAnimationListener calls: the chained
 * setters return the emitter, and the last call, which would start the emission over a view,
 * draws nothing.
 */
package com.a.a;

import android.app.Activity;
import android.view.View;

import com.a.a.b.c;

public class d {

    public d(Activity activity, int maxParticles, int drawableResId, long timeToLive) {
    }

    public d a(float speedMinX, float speedMaxX, float speedMinY, float speedMaxY) {
        return this;
    }

    public d a(float acceleration, int angle) {
        return this;
    }

    public d a(int minAngle, int maxAngle) {
        return this;
    }

    public d b(float rotationSpeed) {
        return this;
    }

    public d a(long fadeOut) {
        return this;
    }

    public d a(c modifier) {
        return this;
    }

    public void a(View emitter, int particlesPerSecond) {
    }
}
