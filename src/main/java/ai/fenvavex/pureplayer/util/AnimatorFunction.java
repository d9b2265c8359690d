/*
 * Easing curves in the form (time t, start b, change c, duration d), moving from about b at t=0 to
 * about b+c at t=d. The in-out variants switch halves at t=d/2.
 */
package ai.fenvavex.pureplayer.util;

public class AnimatorFunction {

    public static float easeInOutExpo(float t, float b, float c, float d) {
        if ((t /= d / 2) < 1) {
            return (float) (c / 2 * Math.pow(2, 10 * (t - 1)) + b);
        }
        return (float) (c / 2 * (-Math.pow(2, -10 * --t) + 2) + b);
    }

    public static float easeInOutQuad(float t, float b, float c, float d) {
        if ((t /= d / 2) < 1) {
            return c / 2 * t * t + b;
        }
        return -c / 2 * ((--t) * (t - 2) - 1) + b;
    }

    public static float easeOutQuad(float t, float b, float c, float d) {
        return -c * (t /= d) * (t - 2) + b;
    }

}
