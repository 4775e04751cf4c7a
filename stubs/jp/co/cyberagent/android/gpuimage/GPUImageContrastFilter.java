// Stand-in for the GPUImage library (jp.co.cyberagent.android.gpuimage): contrast as a colour matrix.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.ColorMatrix;

/** Scales R, G and B about mid grey 0.5 by contrast (0..4, 1 = unchanged). */
public class GPUImageContrastFilter extends GPUImageFilter {
    private float contrast;

    public GPUImageContrastFilter(float contrast) {
        this.contrast = contrast;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    @Override
    public ColorMatrix getColorMatrix() {
        float c = contrast;
        float o = (1f - c) * 0.5f * 255f;
        return new ColorMatrix(new float[]{
                c, 0, 0, 0, o,
                0, c, 0, 0, o,
                0, 0, c, 0, o,
                0, 0, 0, 1, 0});
    }
}
