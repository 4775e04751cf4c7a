package com.torrano.autocutopaste.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.torrano.autocutopaste.R;
import com.torrano.autocutopaste.Subfile.Globals;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the crop (Globals.croppedBitmap); the user draws a lasso round the part to keep. Done makes
 * the rest transparent at full resolution, keeps it in highResolutionOutput and opens the editor.
 */
public class Erase_Lasso_Activity extends AppCompatActivity {

    /** The cut-out that EditorMainActivity shows. */
    public static Bitmap highResolutionOutput;

    ImageView img_back, img_done;
    LassoView lasso_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase_lasso);

        img_back = findViewById(R.id.img_back);
        img_done = findViewById(R.id.img_done);
        lasso_view = findViewById(R.id.lasso_view);
        lasso_view.bitmap = Globals.croppedBitmap;

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        img_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap out = cutOut(lasso_view.bitmap, lasso_view.getBitmapPoints());
                if (out == null) {
                    Toast.makeText(Erase_Lasso_Activity.this, "Draw round the part to keep", Toast.LENGTH_SHORT).show();
                    return;
                }
                highResolutionOutput = out;
                startActivity(new Intent(Erase_Lasso_Activity.this, EditorMainActivity.class));
            }
        });
    }

    /**
     * A full-size ARGB_8888 copy of src that keeps the pixels inside the lasso and is transparent
     * outside it. The points are in bitmap pixels; the lasso is closed from the last point back to
     * the first. Null when there are fewer than 3 points.
     */
    public static Bitmap cutOut(Bitmap src, List<PointF> points) {
        if (points.size() < 3) {
            return null;
        }
        Path path = new Path();
        path.moveTo(points.get(0).x, points.get(0).y);
        for (int i = 1; i < points.size(); i++) {
            path.lineTo(points.get(i).x, points.get(i).y);
        }
        path.close();

        int w = src.getWidth(), h = src.getHeight();
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The mask: opaque inside the lasso; then the photo is kept only where the mask is.
        canvas.drawPath(path, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(src, null, new Rect(0, 0, w, h), paint);
        return out;
    }

    /**
     * The photo fitted to the centre of the view; a finger drags out the lasso, drawn as a line,
     * and each new touch starts it afresh.
     */
    public static class LassoView extends View {

        Bitmap bitmap;
        final RectF imageBounds = new RectF();
        final ArrayList<PointF> points = new ArrayList<>(); // view coordinates
        final Path path = new Path();
        final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public LassoView(Context context, AttributeSet attrs) {
            super(context, attrs);
            linePaint.setColor(Color.RED);
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(5);
        }

        /** The lasso mapped from view coordinates to bitmap pixels. */
        public List<PointF> getBitmapPoints() {
            float sx = bitmap.getWidth() / imageBounds.width(), sy = bitmap.getHeight() / imageBounds.height();
            ArrayList<PointF> list = new ArrayList<>();
            for (PointF p : points) {
                list.add(new PointF((p.x - imageBounds.left) * sx, (p.y - imageBounds.top) * sy));
            }
            return list;
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            imageBounds.set(CropActivity.CropView.fitCenter(bitmap.getWidth(), bitmap.getHeight(), w, h));
            points.clear();
            path.reset();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(bitmap, null, imageBounds, null);
            canvas.drawPath(path, linePaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX(), y = event.getY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    points.clear();
                    path.reset();
                    path.moveTo(x, y);
                    points.add(new PointF(x, y));
                    break;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP:
                    path.lineTo(x, y);
                    points.add(new PointF(x, y));
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        // Shows the lasso closed, as Done will close it.
                        path.close();
                    }
                    break;
            }
            invalidate();
            return true;
        }
    }
}
