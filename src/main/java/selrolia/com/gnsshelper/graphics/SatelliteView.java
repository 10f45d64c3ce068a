/*
 * Draws a sky plot: a compass bitmap with each satellite placed by azimuth and elevation, coloured
 * by SNR and labelled with its PRN. The listener from getmSatelliteViewCallbacks takes two kinds
 * of update. onMeasurement fits a square dial to the view size and stores its centre, radius and
 * corners. onStatus stores new status and starts a DrawThread when a surface exists.
 * surfaceChanged fixes the bitmap rectangle from the corners known at that moment and draws the
 * last status. Each DrawThread paints the background, bitmap and satellites, then posts the frame.
 */
package selrolia.com.gnsshelper.graphics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.selrolia.gnsshelper.R;

import java.util.List;

import selrolia.com.gnsshelper.SatelliteInfo;
import selrolia.com.gnsshelper.SatelliteStatus;
import selrolia.com.gnsshelper.SignalMeasurement;

public class SatelliteView extends SurfaceView implements SurfaceHolder.Callback  {

    private Bitmap compassBitmap;
    private RectF bounds;

    private int left;
    private int top;
    private int right;
    private int bottom;

    private int centerX;
    private int centerY;

    /**
     * Pixel distance from the centre to the dial edge, where a satellite at elevation 0 is drawn.
     */
    private int dialRadius;

    private int layoutSpacing;
    private int satelliteRadius;
    private int backgroundColor;

    private Paint labelPaint;
    private Paint satellitePaint;

    private SatelliteStatus satelliteData;

    private ViewListener satelliteCallbacks = new ViewListener() {

        @Override
        public void onStatus(SatelliteStatus status) {
            // Stored even without a surface, so the next surfaceChanged draws it.
            satelliteData = status;
            if (surfaceReady) {
                new DrawThread(holder, satelliteData).start();
            }
        }

        @Override
        public void onMeasurement(SignalMeasurement signalMeasurement) {
            int width = signalMeasurement.getViewWidth();
            int height = signalMeasurement.getViewHeight();

            // Side of the square dial: the smaller of the free width and the free height.
            int dimension;
            // The dial side is the smaller of width minus two spacings and height minus five.
            // Example: spacing 16, width 1080 and height 1500 compare 1048 with 1420, so the side
            // is 1048. That gives centerX 540, top 64, centerY 588, dialRadius 524, left 16, right
            // 1064 and bottom 1112.
            if (width - layoutSpacing - layoutSpacing < height - layoutSpacing - layoutSpacing * 4) {
                dimension = width - layoutSpacing - layoutSpacing;
            } else {
                dimension = height - layoutSpacing - layoutSpacing * 4;
            }

            centerX = width / 2;
            // The dial is centred horizontally but pinned layoutSpacing*4 from the top rather than
            // centred vertically.
            centerY = layoutSpacing * 4 + dimension / 2;
            dialRadius = dimension / 2;
            left = centerX - dimension / 2;
            top = layoutSpacing * 4;
            right = left + dimension;
            bottom = top + dimension;

        }
    };
    public ViewListener getmSatelliteViewCallbacks() {
        return satelliteCallbacks;
    }

    private SurfaceHolder holder = null;
    public SatelliteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setZOrderOnTop(true);
        holder = getHolder();
        holder.addCallback(this);
        Resources resources = context.getResources();

        compassBitmap = BitmapFactory.decodeResource(resources, R.drawable.tab_orientation_compass);

        layoutSpacing = (int) resources.getDimension(R.dimen.layout_spacing);
        satelliteRadius = (int) resources.getDimension(R.dimen.satellite_radius);
        backgroundColor = resources.getColor(R.color.background_color);

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(Color.CYAN);
        labelPaint.setTextSize(resources.getDimension(R.dimen.title_font_size));
        labelPaint.setTextAlign(Paint.Align.CENTER);

        satellitePaint = new Paint();
        satellitePaint.setAntiAlias(true);
        satellitePaint.setStyle(Paint.Style.FILL);

    }

    public void drawBackground(android.graphics.Canvas canvas) {

        if (canvas != null) {
            canvas.drawColor(backgroundColor);
            // The bitmap is stretched into bounds, the rectangle fixed in surfaceChanged.
            canvas.drawBitmap(compassBitmap, null, bounds, null);
        }
    }

    public void drawSatellites(SatelliteStatus satelliteData, android.graphics.Canvas canvas) {

        if (satelliteData == null || canvas == null) {
            return;
        }

        List<SatelliteInfo> satellites = satelliteData.getSatellites();
        // Every satellite in the list is drawn; there is no cap of 16 as in the bar charts.
        int satellitesCount = satellites.size();
        for (int i = 0; i < satellitesCount; i++) {
            SatelliteInfo satellite = satellites.get(i);
            boolean hasFix = satellite.usedInFix();
            int snr = (int) satellite.getSnr();
            int prn = satellite.getPrn();
            float azimuth = satellite.getAzimuth();
            float elevation = satellite.getElevation();
            String constellation = satellite.getConstellation();

            if (hasFix) {
                // Thresholds are strict here, unlike the bar charts. A satellite used in the fix
                // is green at SNR 40 and blue at 41; one outside the fix is dark gray.
                if (snr > 40) {
                    satellitePaint.setColor(Color.BLUE);
                } else if (snr > 30) {
                    satellitePaint.setColor(Color.GREEN);
                } else if (snr > 20) {
                    satellitePaint.setColor(Color.YELLOW);
                } else if (snr > 10) {
                    satellitePaint.setColor(Color.MAGENTA);
                } else {
                    satellitePaint.setColor(Color.RED);
                }
            } else {
                satellitePaint.setColor(Color.DKGRAY);
            }
            // Distance from the centre grows linearly with zenith angle: elevation 90 lands on the
            // centre and 0 on the rim. Azimuth 0 points up and 90 to the right, since x adds sin
            // and y subtracts cos. Example: centre (540, 588), radius 524, elevation 30 and
            // azimuth 90 give x = 540 + 524*60/90, truncated to 889, and y = 588.
            float zenithAngle = 90f - elevation;
            double radians = azimuth * Math.PI / 180.0;
            int x = (int) (centerX + dialRadius * zenithAngle * Math.sin(radians) / 90.0);
            int y = (int) (centerY - dialRadius * zenithAngle * Math.cos(radians) / 90.0);
            // Only the constellation string "gps" is drawn as a circle; any other value becomes a
            // square of the same half-size.
            if (constellation.equals("gps")) {
                canvas.drawCircle(x, y, satelliteRadius, satellitePaint);
            } else {
                canvas.drawRect(x - satelliteRadius,
                        y - satelliteRadius,
                        x + satelliteRadius,
                        y + satelliteRadius,
                        satellitePaint);
            }
            // The label point is offset down and right by 1.5 satellite radii, and labelPaint's
            // CENTER alignment centres the text on it.
            canvas.drawText(String.valueOf(prn), x + satelliteRadius * 1.5f,
                    y + satelliteRadius * 1.5f, labelPaint);
        }
    }

    private boolean surfaceReady = false;
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        surfaceReady = true;
        // Built only on the first surfaceChanged, from the corners known then. Later onMeasurement
        // calls move the satellites but not the compass bitmap.
        if (bounds == null) {
            bounds = new RectF(left, top, right, bottom);
        }

        new DrawThread(holder, satelliteData).start();
    }

    /**
     * This helper class enables to asynchronically draw satellite view within separate thread.
     */
    private class DrawThread extends Thread {
        private SurfaceHolder holder;
        private android.graphics.Canvas canvas;
        private SatelliteStatus data;

        public DrawThread(SurfaceHolder holder, SatelliteStatus data) {
            this.holder = holder;
            this.data = data;
        }

        @Override
        public void run() {
            // Serialises frames from threads started by onStatus and surfaceChanged on the shared
            // holder.
            synchronized (holder) {
                canvas = holder.lockCanvas();
                drawBackground(canvas);
                drawSatellites(data, canvas);
                // With the surface gone lockCanvas returns null, and there is nothing to post.
                if (canvas != null) {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        surfaceReady = true;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        surfaceReady = false;
    }
}
