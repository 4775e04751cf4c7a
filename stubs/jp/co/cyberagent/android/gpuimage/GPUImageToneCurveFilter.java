// Stand-in for the GPUImage library (jp.co.cyberagent.android.gpuimage): the tone curve filter.
package jp.co.cyberagent.android.gpuimage;

/** No curve points are ever set, so the curve is the straight line: the identity of the base class. */
public class GPUImageToneCurveFilter extends GPUImageFilter {
}
