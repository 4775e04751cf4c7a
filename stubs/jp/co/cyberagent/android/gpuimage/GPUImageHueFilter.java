// Stand-in for the GPUImage library (jp.co.cyberagent.android.gpuimage): hue rotation as a colour matrix.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.ColorMatrix;

/** Rotates the hue by the given degrees, a rotation of RGB space about the grey axis (0 or 360 = unchanged). */
public class GPUImageHueFilter extends GPUImageFilter {
    private float hue;

    public void setHue(float hue) {
        this.hue = hue;
    }

    @Override
    public ColorMatrix getColorMatrix() {
        double a = Math.toRadians(hue % 360f);
        float c = (float) Math.cos(a);
        float t = (1f - c) / 3f;
        float s = (float) (Math.sin(a) / Math.sqrt(3.0));
        return new ColorMatrix(new float[]{
                c + t, t - s, t + s, 0, 0,
                t + s, c + t, t - s, 0, 0,
                t - s, t + s, c + t, 0, 0,
                0, 0, 0, 1, 0});
    }
}
