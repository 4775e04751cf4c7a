// Stand-in for the GPUImage library (jp.co.cyberagent.android.gpuimage): brightness as a colour matrix.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.ColorMatrix;

/** Adds brightness (-1..1, 0 = unchanged) to R, G and B. */
public class GPUImageBrightnessFilter extends GPUImageFilter {
    private float brightness;

    public GPUImageBrightnessFilter(float brightness) {
        this.brightness = brightness;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    @Override
    public ColorMatrix getColorMatrix() {
        float o = brightness * 255f;
        return new ColorMatrix(new float[]{
                1, 0, 0, 0, o,
                0, 1, 0, 0, o,
                0, 0, 1, 0, o,
                0, 0, 0, 1, 0});
    }
}
