package com.torrano.autocutopaste.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.torrano.autocutopaste.R;
import com.torrano.autocutopaste.Subfile.Globals;

/**
 * Shows the picked photo (Globals.bitmap1) with a crop rectangle; Done crops the photo to it and
 * hands the crop (Globals.croppedBitmap) on to Erase_Lasso_Activity.
 */
public class CropActivity extends AppCompatActivity {

    ImageView img_back, img_done;
    CropView crop_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);

        img_back = findViewById(R.id.img_back);
        img_done = findViewById(R.id.img_done);
        crop_view = findViewById(R.id.crop_view);
        crop_view.bitmap = Globals.bitmap1;

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        img_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Rect r = crop_view.getCropRect();
                Globals.croppedBitmap = Bitmap.createBitmap(crop_view.bitmap, r.left, r.top, r.width(), r.height());
                startActivity(new Intent(CropActivity.this, Erase_Lasso_Activity.class));
            }
        });
    }

    /**
     * The photo, fitted to the centre of the view, under a crop rectangle: a drag inside the
     * rectangle moves it, a drag that starts near a corner moves that corner. The rectangle stays
     * inside the photo and is at least MIN_SIZE view pixels a side.
     */
    public static class CropView extends View {

        static final float MIN_SIZE = 40;   // view px
        static final float CORNER = 48;     // how near a corner a touch grabs it, view px
        public static final int MIN_CROP = 10; // smallest crop side, bitmap px

        Bitmap bitmap;
        final RectF imageBounds = new RectF(); // where the bitmap is drawn in the view
        final RectF rect = new RectF();        // the crop rectangle, view coordinates
        int grabbed = -1; // corner 0..3 (top-left, top-right, bottom-left, bottom-right), 4 = whole rect
        float lastX, lastY;
        final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint shadePaint = new Paint();

        public CropView(Context context, AttributeSet attrs) {
            super(context, attrs);
            framePaint.setColor(Color.WHITE);
            framePaint.setStyle(Paint.Style.STROKE);
            framePaint.setStrokeWidth(4);
            shadePaint.setColor(0x99000000);
        }

        /** The place of a bw x bh bitmap fitted to the centre of a w x h view. */
        public static RectF fitCenter(int bw, int bh, int w, int h) {
            float s = Math.min((float) w / bw, (float) h / bh);
            float dw = bw * s, dh = bh * s;
            return new RectF((w - dw) / 2, (h - dh) / 2, (w + dw) / 2, (h + dh) / 2);
        }

        /**
         * Maps a crop rectangle from view coordinates to bitmap pixels of a bw x bh bitmap drawn
         * at imageBounds. Whatever lies past the bitmap's edge is cut off at the edge, and a side
         * shorter than MIN_CROP is widened to MIN_CROP (staying inside the bitmap).
         */
        public static Rect toBitmapRect(RectF viewRect, RectF imageBounds, int bw, int bh) {
            float sx = bw / imageBounds.width(), sy = bh / imageBounds.height();
            int l = clamp(Math.round((viewRect.left - imageBounds.left) * sx), 0, bw);
            int r = clamp(Math.round((viewRect.right - imageBounds.left) * sx), 0, bw);
            int t = clamp(Math.round((viewRect.top - imageBounds.top) * sy), 0, bh);
            int b = clamp(Math.round((viewRect.bottom - imageBounds.top) * sy), 0, bh);
            int minW = Math.min(MIN_CROP, bw), minH = Math.min(MIN_CROP, bh);
            if (r - l < minW) {
                r = Math.min(bw, l + minW);
                l = r - minW;
            }
            if (b - t < minH) {
                b = Math.min(bh, t + minH);
                t = b - minH;
            }
            return new Rect(l, t, r, b);
        }

        /** The crop rectangle in bitmap pixels. */
        public Rect getCropRect() {
            return toBitmapRect(rect, imageBounds, bitmap.getWidth(), bitmap.getHeight());
        }

        static int clamp(int v, int lo, int hi) {
            return Math.max(lo, Math.min(hi, v));
        }

        static float clamp(float v, float lo, float hi) {
            return Math.max(lo, Math.min(hi, v));
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            imageBounds.set(fitCenter(bitmap.getWidth(), bitmap.getHeight(), w, h));
            // Starts on the whole photo.
            rect.set(imageBounds);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(bitmap, null, imageBounds, null);
            // Darkens the photo outside the rectangle.
            canvas.drawRect(imageBounds.left, imageBounds.top, imageBounds.right, rect.top, shadePaint);
            canvas.drawRect(imageBounds.left, rect.bottom, imageBounds.right, imageBounds.bottom, shadePaint);
            canvas.drawRect(imageBounds.left, rect.top, rect.left, rect.bottom, shadePaint);
            canvas.drawRect(rect.right, rect.top, imageBounds.right, rect.bottom, shadePaint);
            canvas.drawRect(rect, framePaint);
            float[] c = corners();
            for (int i = 0; i < 4; i++) {
                canvas.drawCircle(c[2 * i], c[2 * i + 1], 12, framePaint);
            }
        }

        float[] corners() {
            return new float[]{rect.left, rect.top, rect.right, rect.top, rect.left, rect.bottom, rect.right, rect.bottom};
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX(), y = event.getY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    grabbed = -1;
                    float[] c = corners();
                    float best = CORNER;
                    for (int i = 0; i < 4; i++) {
                        float d = (float) Math.hypot(x - c[2 * i], y - c[2 * i + 1]);
                        if (d < best) {
                            best = d;
                            grabbed = i;
                        }
                    }
                    if (grabbed == -1 && rect.contains(x, y)) {
                        grabbed = 4;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (grabbed == 4) {
                        // Moves the rectangle, stopping it at the photo's edges.
                        float dx = clamp(x - lastX, imageBounds.left - rect.left, imageBounds.right - rect.right);
                        float dy = clamp(y - lastY, imageBounds.top - rect.top, imageBounds.bottom - rect.bottom);
                        rect.offset(dx, dy);
                    } else if (grabbed >= 0) {
                        if (grabbed == 0 || grabbed == 2) {
                            rect.left = clamp(x, imageBounds.left, rect.right - MIN_SIZE);
                        } else {
                            rect.right = clamp(x, rect.left + MIN_SIZE, imageBounds.right);
                        }
                        if (grabbed == 0 || grabbed == 1) {
                            rect.top = clamp(y, imageBounds.top, rect.bottom - MIN_SIZE);
                        } else {
                            rect.bottom = clamp(y, rect.top + MIN_SIZE, imageBounds.bottom);
                        }
                    }
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    grabbed = -1;
                    break;
            }
            lastX = x;
            lastY = y;
            return true;
        }
    }
}
