// Stand-in for the GPUImage library (jp.co.cyberagent.android.gpuimage): saturation as a colour matrix.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.ColorMatrix;

/** Mixes each colour with its luminance: saturation 0 = grey, 1 = unchanged, 2 = doubled. */
public class GPUImageSaturationFilter extends GPUImageFilter {
    private float saturation;

    public GPUImageSaturationFilter(float saturation) {
        this.saturation = saturation;
    }

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    @Override
    public ColorMatrix getColorMatrix() {
        float s = saturation;
        float r = 0.2125f * (1f - s), g = 0.7154f * (1f - s), b = 0.0721f * (1f - s);
        return new ColorMatrix(new float[]{
                r + s, g, b, 0, 0,
                r, g + s, b, 0, 0,
                r, g, b + s, 0, 0,
                0, 0, 0, 1, 0});
    }
}
