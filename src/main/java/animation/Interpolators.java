/*
 * Keeps shared interpolator instances that any animation can reuse, plus a helper that maps an
 * overall animation fraction onto a sub-window before interpolating.
 */
package animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.google.android.material.animation.AnimationUtils;

import interpolator.EaseInOutInterpolator;
import interpolator.EaseInterpolator;
import interpolator.EaseOutInterpolator;

public abstract class Interpolators {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final EaseInterpolator easeInterpolator = new EaseInterpolator();
    public static final EaseOutInterpolator easeOutInterpolator = new EaseOutInterpolator();
    public static final EaseInOutInterpolator easeInOutInterpolator = new EaseInOutInterpolator();
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    
    /**
     * Returns startValue up to startFraction and endValue from endFraction on. Between them, it
     * rescales fraction to 0..1 within that window and lerps. For example, values 0 to 10 with
     * window 0.2..0.6 and fraction 0.4 give (0.4-0.2)/0.4 = 0.5, so 5.
     */
    public static float clampedLerp(float startValue, float endValue, float startFraction, float endFraction, float fraction) {
        if (fraction <= startFraction) {
            return startValue;
        }
        return fraction >= endFraction ? endValue : AnimationUtils.lerp(startValue, endValue, (fraction - startFraction) / (endFraction - startFraction));
    }
}
