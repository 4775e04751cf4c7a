// Stand-in for the GPUImage library (jp.co.cyberagent.android.gpuimage): exposure as a colour matrix.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.ColorMatrix;

/** Multiplies R, G and B by 2^exposure (-10..10, 0 = unchanged). */
public class GPUImageExposureFilter extends GPUImageFilter {
    private float exposure;

    public GPUImageExposureFilter(float exposure) {
        this.exposure = exposure;
    }

    public void setExposure(float exposure) {
        this.exposure = exposure;
    }

    @Override
    public ColorMatrix getColorMatrix() {
        float f = (float) Math.pow(2.0, exposure);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(f, f, f, 1f);
        return matrix;
    }
}
