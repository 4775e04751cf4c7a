/*
 * Converts a 0..100 slider position into the parameter of one wrapped GPUImage filter.
 * FilterAdjuster holds the filter, and adjust picks the setter by the filter's runtime type. It
 * feeds that setter a linear mapping computed by range.
 */
package com.torrano.autocutopaste.filter;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;

/**
 * Maps the editor's 0..100 slider values onto the filters' own ranges. 50 leaves brightness,
 * contrast, saturation and exposure unchanged; for hue 100 (360 degrees) does.
 */
public class GPUImageFilterTools {

    /**
     * Keeps one filter for its whole life. adjust may be called again and again as a slider moves,
     * and each call overwrites the value the previous call set.
     */
    public static class FilterAdjuster {
        private final GPUImageFilter filter;

        public FilterAdjuster(GPUImageFilter filter) {
            this.filter = filter;
        }

        /**
         * Filters of any other type are left untouched. Percentages are not clamped, so 120 on
         * brightness gives -1 + 2 × 120 / 100 = 1.4.
         */
        public void adjust(int percentage) {
            if (filter instanceof GPUImageBrightnessFilter) {
                ((GPUImageBrightnessFilter) filter).setBrightness(range(percentage, -1f, 1f));
            } else if (filter instanceof GPUImageContrastFilter) {
                ((GPUImageContrastFilter) filter).setContrast(range(percentage, 0f, 2f));
            } else if (filter instanceof GPUImageSaturationFilter) {
                ((GPUImageSaturationFilter) filter).setSaturation(range(percentage, 0f, 2f));
            } else if (filter instanceof GPUImageExposureFilter) {
                ((GPUImageExposureFilter) filter).setExposure(range(percentage, -10f, 10f));
            } else if (filter instanceof GPUImageHueFilter) {
                ((GPUImageHueFilter) filter).setHue(range(percentage, 0f, 360f));
            }
        }

        // e.g. 50 on -1..1 gives 0
        private float range(int percentage, float start, float end) {
            // Linear interpolation from start to end. For example, 25 on 0..360 gives 0 + 360 × 25
            // / 100 = 90 degrees of hue.
            return start + (end - start) * percentage / 100f;
        }
    }
}
