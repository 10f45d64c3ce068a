/*
 * Draws a bar chart of satellite signal-to-noise values on its own surface, one bar per satellite
 * for at most 16. The listener from getmBarChartCallbacks takes two kinds of update. onSignal
 * receives the SNR area size and computes the plot geometry. onStatus stores new status and starts
 * a DrawThread when a surface exists. surfaceChanged also starts a DrawThread with the last stored
 * status, so data that arrived with no surface is drawn once one appears. Each DrawThread locks
 * the canvas, paints the background, axis and dashed grid, then the bars, and posts the frame.
 * Until onSignal has run, every geometry field is 0.
 */
package selrolia.com.gnsshelper.graphics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.selrolia.gnsshelper.R;

import java.util.List;

import selrolia.com.gnsshelper.SatelliteInfo;
import selrolia.com.gnsshelper.SatelliteStatus;
import selrolia.com.gnsshelper.SignalFragment;

/**
 * This class receives satellite status information.
 * From the signal and status information, detailed view data is processed.
 */

public class BarChart extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Plot geometry in pixels. onSignal recomputes it, and drawGrid and drawBars read it from the
     * drawing thread.
     */
    private int chartLeft;
    private int chartRight;
    private int plotTop;
    private int plotBottom;
    private int gridStepY;
    private int barStep;
    private int valueScale;

    /**
     * Resource dimensions and colour, read once in the constructor and reused by onSignal and the
     * drawing code.
     */
    private int layoutSpacing;
    private int marginTop;
    private int marginBottom;
    private int titleFontSize;
    private int backgroundColor;
    private int barSpacing;

    private Paint gridPaint;
    private Paint axisPaint;
    private Paint barPaint;
    private Paint textPaint;
    private SatelliteStatus satelliteData;

    /**
     * Reset to false at the start of each draw and overwritten per satellite, so after a draw it
     * holds only the last drawn satellite's flag.
     */
    boolean hasFix;

    /**
     * This callback receives the signal fragment size when it changed.
     */
    private ScaleUpdateListener barChartCallbacks = new ScaleUpdateListener() {

        @Override
        public void onSignal(SignalFragment signalFragment) {

            int width = signalFragment.getSnrWidth();
            int height = signalFragment.getSnrHeight();

            chartLeft = layoutSpacing;
            plotTop = marginTop + titleFontSize;

            // The right edge x, used as the end of every grid line.
            chartRight = width - layoutSpacing;
            // Leaves a strip under the axis for the PRN labels, which drawBars places at
            // plotBottom + titleFontSize.
            plotBottom = height - marginBottom - titleFontSize;

            // Integer division truncates. Example: plotTop 50 and plotBottom 550 make a 500-pixel
            // plot, giving gridStepY 166 and valueScale 8 pixels per SNR unit, and a 1048-pixel
            // width gives barStep 65. A plot under 60 pixels tall makes valueScale 0, and every
            // bar then has zero height.
            gridStepY = (plotBottom - plotTop) / 3;
            barStep = (chartRight - chartLeft) / 16;
            valueScale = (plotBottom - plotTop) / 60;
        }

        /**  This callback receives satellite status information. */
        @Override
        public void onStatus(SatelliteStatus status) {
            // Kept even when no surface exists, so the next surfaceChanged can draw it.
            satelliteData = status;
            if (surfaceReady) {
                new DrawThread(holder, satelliteData).start();
            }
        }
    };

    /**
     * Returns the callbacks that feed size and status updates into this chart.
     */
    public ScaleUpdateListener getmBarChartCallbacks() {
        return barChartCallbacks;
    }

    SurfaceHolder holder = null;
    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setZOrderOnTop(true);
        holder = getHolder();
        holder.addCallback(this);

        Resources resources = context.getResources();
        layoutSpacing = (int) resources.getDimension(R.dimen.layout_spacing);
        marginTop = (int) resources.getDimension(R.dimen.bar_chart_margin_top);
        marginBottom = (int) resources.getDimension(R.dimen.bar_chart_margin_bottom);
        titleFontSize = (int) resources.getDimension(R.dimen.title_font_size);
        backgroundColor = resources.getColor(R.color.background_color);
        barSpacing = (int) resources.getDimension(R.dimen.bar_chart_spacing);




        gridPaint = new Paint();
        gridPaint.setColor(Color.BLACK);
        gridPaint.setAntiAlias(true);
        gridPaint.setStrokeWidth(1f);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setPathEffect(new DashPathEffect(new float[]{5f, 5f, 5f, 5f}, 1f));

        axisPaint = new Paint();
        axisPaint.setColor(Color.BLACK);
        axisPaint.setAntiAlias(true);
        axisPaint.setStrokeWidth(1f);
        axisPaint.setStyle(Paint.Style.FILL);

        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(titleFontSize);




    }


    public void drawBars(SatelliteStatus satelliteData, Canvas canvas) {

        if (satelliteData == null || satelliteData.getSatellites() == null) {
            return;
        }
        if (canvas == null) return;


        hasFix = false;

        List<SatelliteInfo> satellites = satelliteData.getSatellites();
        // At most 16 bars, matching the 16 slots barStep divides the width into. Satellites beyond
        // the sixteenth are not shown.
        int satellitesCount = satellites.size() < 16 ? satellites.size() : 16;
        for (int i = 0; i < satellitesCount; i++) {
            SatelliteInfo satellite = satellites.get(i);
            hasFix = satellite.usedInFix();
            // The SNR is truncated to an int before it is scaled and printed, so 37.9 becomes 37.
            int snr = (int) satellite.getSnr();
            int prn = satellite.getPrn();

            // Thresholds are inclusive. A satellite used in the fix is blue at SNR 40, green at 35
            // and red at 5. One not used in the fix is dark gray at any SNR.
            if (hasFix) {
                if (snr >= 40) {
                    barPaint.setColor(Color.BLUE);
                } else if (snr >= 30) {
                    barPaint.setColor(Color.GREEN);
                } else if (snr >= 20) {
                    barPaint.setColor(Color.YELLOW);
                } else if (snr >= 10) {
                    barPaint.setColor(Color.MAGENTA);
                } else {
                    barPaint.setColor(Color.RED);
                }
            } else {
                barPaint.setColor(Color.DKGRAY);
            }

            canvas.drawText("" + prn, chartLeft + barStep * i, plotBottom + titleFontSize,
                    textPaint);

            // Bar i starts at chartLeft + barStep*i and stops barSpacing short of the next slot,
            // with height valueScale*snr. Example: i 2, chartLeft 16, barStep 65, valueScale 8,
            // plotBottom 550 and SNR 45 give left 146 and top 190.
            canvas.drawRect(chartLeft + barStep * i, plotBottom - valueScale * snr,
                    chartLeft + barStep * (i + 1) - barSpacing, plotBottom, barPaint);
            // The SNR value is printed with its baseline at the top of the bar.
            canvas.drawText("" + snr, chartLeft + barStep * i, plotBottom - valueScale * snr,
                    textPaint);
        }
    }

    private boolean surfaceReady = false;

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        // Draws even before any status has arrived. drawBars then returns early, so only the grid
        // is painted.
        surfaceReady = true;
        new DrawThread(surfaceHolder, satelliteData).start();
    }

    private class DrawThread extends Thread {
        private SurfaceHolder holder;
        private SatelliteStatus data;
        private android.graphics.Canvas canvas;

        public DrawThread(SurfaceHolder holder, SatelliteStatus data) {
            this.holder = holder;
            this.data = data;
        }

        @Override
        public void run() {
            // Locking on the shared holder makes threads started by onStatus and surfaceChanged
            // paint one frame at a time.
            synchronized (holder) {
                canvas = holder.lockCanvas();
                drawGrid(canvas);
                drawBars(data, canvas);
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

    public void drawGrid(Canvas canvas) {
        if (canvas != null) {
            canvas.drawColor(backgroundColor);
            canvas.drawLine(chartLeft, plotBottom, chartRight, plotBottom, axisPaint);
            // For i = 1..3, lines fall at plotTop + (i-1)*gridStepY: with the example numbers, at
            // 50, 216 and 382. The solid axis at plotBottom closes the plot.
            for (int i = 1; i < 4; i++) {
                canvas.drawLine(chartLeft, plotTop + i * gridStepY - gridStepY, chartRight,
                        plotTop + i * gridStepY - gridStepY, gridPaint);
            }
        }
    }

}
