/*
 * Draws a row of level bars into a draw scope in one of two styles chosen by the ordinal of
 * visualStyle. Ordinal 0 draws rounded solid bars whose height follows each level. Ordinal 1 draws
 * a segmented meter with a marker for each band's peak, a baseline, and optional logarithmic
 * frequency labels. Any other ordinal throws NoWhenBranchMatchedException. The levels, peaks,
 * color and scale flag are fixed at construction, and each call draws one frame from them.
 */
package app.ui6;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.Iterator;
import java.util.List;

import kotlin.ranges.RangesKt;

import app.display.VisualStyle;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class LevelCanvas implements Function1 {
    public final VisualStyle visualStyle;
    public final List levels;
    public final long color;
    public final List peaks;
    public final boolean showScale;

    public LevelCanvas(VisualStyle visualStyle, List levels, long color, List peaks, boolean showScale) {
        this.visualStyle = visualStyle;
        this.levels = levels;
        this.color = color;
        this.peaks = peaks;
        this.showScale = showScale;
    }

    @Override
    public final Object invoke(Object obj) {
        e0.d_2 drawScope = (e0.d_2) obj;
        int ordinal = this.visualStyle.ordinal();
        List levels = this.levels;
        long color = this.color;
        // Ordinal 0 falls through to the solid-bar branch at the end.
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            // The frequency scale is only drawn when there is room for it.
            boolean showLabels = this.showScale && b0.f_2.b(drawScope.f()) >= drawScope.I(56);
            // An empty list draws nothing in this style, not even the baseline.
            if (!levels.isEmpty()) {
                float labelHeight = showLabels ? drawScope.I(13) : 0.0F;
                float baselineDp = (float) 1.4;
                float baselineHeight = drawScope.I(baselineDp);
                float topDp = 3;
                float topPadding = drawScope.I(topDp);
                // The bar area is what remains after the label strip, the baseline strip and the
                // top padding are taken off; barHeight keeps a floor for very small canvases.
                float available = b0.f_2.b(drawScope.f()) - labelHeight - baselineHeight - topPadding;
                int segmentCount = 8;
                float barHeight = RangesKt.coerceAtLeast(available, drawScope.I(8));
                float gap = RangesKt.coerceIn(b0.f_2.d(drawScope.f()) * 0.014F, drawScope.I(baselineDp), drawScope.I(topDp));
                // The gaps are subtracted before dividing, so the bars plus the gaps fill the
                // width; for example, width 280, 28 bars and gap 3 give (280 - 81) / 28 ≈ 7.1,
                // with a floor of 2.
                float barWidth = RangesKt.coerceAtLeast((b0.f_2.d(drawScope.f()) - (levels.size() - 1) * gap) / levels.size(), 2.0F);
                // Taller bars get more segments: 8 by default, 12 above the 56 threshold, and 16
                // above the 88 threshold.
                if (barHeight > drawScope.I(88)) {
                    segmentCount = 16;
                } else if (barHeight > drawScope.I(56)) {
                    segmentCount = 12;
                }
                float spacing = 0.035F * barHeight;
                float segmentGap = RangesKt.coerceIn(spacing, drawScope.I(1), drawScope.I((float) 2.2));
                float minDp = 2;
                float segmentHeight = RangesKt.coerceAtLeast((barHeight - (segmentCount - 1) * segmentGap) / segmentCount, drawScope.I(minDp));
                // segments is recomputed from the real segment and gap sizes and clamped to 6..20.
                // For example, barHeight 40, segmentGap 1.4 and segmentCount 8 give segmentHeight
                // 3.775 and segments = 41.4 / 5.175 = 8; it can differ from segmentCount when the
                // segment height floor applies.
                int segments = RangesKt.coerceIn((int) ((barHeight + segmentGap) / (segmentHeight + segmentGap)), 6, 20);
                long dimColor = c0.Color.b(color, 0.13F);
                long peakColor = c0.Color.b(c0.Color.c, 0.88F);
                Iterator iterator = levels.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int next = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    float level = RangesKt.coerceIn(((Number) item).floatValue(), 0.0F, 1.0F);
                    float x = index * (barWidth + gap);
                    float segmentsF = segments;
                    // The level is truncated to whole segments, so level 0.5 over 8 segments
                    // lights 4 and level 1.0 lights all of them.
                    int litSegments = RangesKt.coerceIn((int) (level * segmentsF), 0, segments);
                    // Segments are stacked bottom-up; lit ones get brighter towards the top.
                    int nextSegment;
                    for (int segment = 0; segment < segments; segment = nextSegment) {
                        nextSegment = segment + 1;
                        float segmentF = segment;
                        // Segment 0 ends at the bottom of the bar area, and each later segment
                        // sits one segment height plus one gap higher.
                        float y = topPadding + barHeight - nextSegment * segmentHeight - segmentF * segmentGap;
                        // The shade factor runs from 0.55 + 0.45 / segments on the lowest lit
                        // segment up to 1.0 on the top one; with 8 segments that is about 0.61 to
                        // 1.0, while unlit segments use dimColor.
                        e0.d_2.i0(drawScope, segment < litSegments ? c0.Color.b(color, (segmentF + 1.0F) / segmentsF * 0.45F + 0.55F) : dimColor,
                                k0.c_2.c(x, y), E1.w_2.f(barWidth, segmentHeight), 120);
                    }
                    // When peaks is shorter than levels, the marker falls back to the band's
                    // current level.
                    Object peak;
                    if (index >= 0) {
                        List peaks = this.peaks;
                        if (index < peaks.size()) {
                            peak = peaks.get(index);
                        } else {
                            peak = level;
                        }
                    } else {
                        peak = level;
                    }
                    // The marker sits just above the height matching the peak and is clamped at 0,
                    // so a full-scale peak is never drawn above the canvas.
                    e0.d_2.i0(drawScope, peakColor,
                            k0.c_2.c(x,
                            RangesKt.coerceAtLeast(topPadding + barHeight - RangesKt.coerceIn(((Number) peak).floatValue(), 0.0F, 1.0F) * barHeight - drawScope.I(baselineDp), 0.0F)),
                            E1.w_2.f(barWidth, drawScope.I(minDp)), 120);
                    index = next;
                }
                // The baseline spans the full width directly under the bar area, whatever the
                // number of bars.
                e0.d_2.i0(drawScope, c0.Color.b(color, 0.55F), k0.c_2.c(0.0F, topPadding + barHeight),
                        E1.w_2.f(b0.f_2.d(drawScope.f()), baselineHeight), 120);
                if (showLabels) {
                    float[] frequencies = {20.0F, 100.0F, 500.0F, 1000.0F, 5000.0F, 20000.0F};
                    String[] labels = {"20", "100", "500", "1K", "5K", "20K"};
                    // A new Paint is built on every draw that shows labels, using a light colour,
                    // monospace type and anti-aliasing.
                    Paint paint = new Paint();
                    paint.setColor(Color.argb(230, 244, 235, 221));
                    paint.setTextSize(drawScope.I(9));
                    paint.setTypeface(Typeface.MONOSPACE);
                    paint.setAntiAlias(true);
                    Canvas nativeCanvas = c0.c_2.a(drawScope.T().a());
                    float baseline = b0.f_2.b(drawScope.f()) - drawScope.I(minDp);
                    // Labels sit on a logarithmic 20 Hz .. 20 kHz axis.
                    for (int i = 0; i < 6; i++) {
                        // Positions come from log(f / 20) / log(1000), so 20 Hz maps to 0, 1 kHz
                        // to log 50 / log 1000 ≈ 0.57, and 20 kHz to 1.
                        float position = RangesKt.coerceIn((float) (Math.log(frequencies[i] / 20.0F) / Math.log(1000.0F)), 0.0F, 1.0F);
                        float measureText = paint.measureText(labels[i]);
                        // Each label is centred on its position but clamped inside the width, so
                        // the 20 label starts at the left edge and the 20K label ends at the right
                        // edge.
                        float textX = RangesKt.coerceIn(b0.f_2.d(drawScope.f()) * position - measureText / 2.0F, 0.0F,
                                b0.f_2.d(drawScope.f()) - measureText);
                        nativeCanvas.drawText(labels[i], textX, baseline, paint);
                    }
                }
            }
        } else {
            // The solid-bar style uses a fixed gap and a 1-unit minimum bar width.
            float gap = drawScope.I(2);
            float barWidth = RangesKt.coerceAtLeast((b0.f_2.d(drawScope.f()) - (levels.size() - 1) * gap) / levels.size(), 1.0F);
            Iterator iterator = levels.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int next = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                float value = ((Number) item).floatValue();
                float height = b0.f_2.b(drawScope.f());
                // Levels are floored at 0.06 of the height, so a silent band still shows a stub;
                // level 0.5 fills half the height.
                float barHeight = RangesKt.coerceIn(value, 0.06F, 1.0F) * height;
                // The shade factor goes from 0.35 at level 0 to 1.0 at level 1.
                long barColor = c0.Color.b(color, RangesKt.coerceIn(value, 0.0F, 1.0F) * 0.65F + 0.35F);
                // Bars grow upward from the bottom edge of the canvas.
                long topLeft = k0.c_2.c((barWidth + gap) * index, b0.f_2.b(drawScope.f()) - barHeight);
                long size = E1.w_2.f(barWidth, barHeight);
                float radius = drawScope.I((float) 1.6);
                drawScope.l0(barColor, topLeft, size, O2.a_2.a(radius, radius), e0.g_2.a, 1.0F, null, 3);
                index = next;
            }
        }
        return Unit.INSTANCE;
    }
}
