// Stand-in for the GPUImage library (jp.co.cyberagent.android.gpuimage): a chain of filters, done on
// the CPU as one colour matrix.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.ColorMatrix;

import java.util.ArrayList;
import java.util.List;

public class GPUImageFilterGroup extends GPUImageFilter {
    private final List<GPUImageFilter> filters = new ArrayList<>();

    public void addFilter(GPUImageFilter filter) {
        filters.add(filter);
    }

    /** The filters in the order added: each later matrix is applied after the earlier ones. */
    @Override
    public ColorMatrix getColorMatrix() {
        ColorMatrix matrix = new ColorMatrix();
        for (GPUImageFilter filter : filters) {
            matrix.postConcat(filter.getColorMatrix());
        }
        return matrix;
    }
}
