/*
 * Draws an edge with a circular cutout sized from fabDiameter and cornerRadius, centred at center
 * plus horizontalOffset. getEdgePath goes left to right: a line to the cutout's start, a margin
 * arc curving in, the cutout, a mirrored margin arc, then a line to the edge's end. interpolation
 * scales the margin and both vertical offsets. With no diameter, or an offset reaching the cutout
 * radius, the edge is one straight line.
 */
package ui.bottombar;

import shape.ShapePath;

public final class CradleEdgeTreatment extends shape.EdgeTreatment implements Cloneable {
    public float fabCradleMargin;
    public float cornerRadius;
    public float fabDiameter;
    public float cradleVerticalOffset;
    public float horizontalOffset;
    public float fabVerticalOffset;
    public CradleEdgeTreatment(int cradleVerticalOffset) {
        super(cradleVerticalOffset);
    }

    @Override 
    public final void getEdgePath(float cradleVerticalOffset, float center, float interpolation, ShapePath shapePath) {
        float diameter = this.fabDiameter;
        // The parameter cradleVerticalOffset is used as the x coordinate where the edge ends.
        if (diameter == 0.0f) {
            shapePath.lineTo(cradleVerticalOffset, 0.0f);
            return;
        }
        float margin = this.fabCradleMargin;
        float factor = 2.0f;
        // With diameter 56 and cornerRadius 4, cradleRadius is (56 + 8) / 2 = 32.
        float cradleRadius = (diameter + (this.cornerRadius * 2.0f)) / 2.0f;
        float scaledMargin = interpolation * margin;
        float horizontalOffset = center + this.horizontalOffset;
        float verticalOffset = com.google.android.gms.internal.ads.a_2.b(1.0f, interpolation, cradleRadius, this.cradleVerticalOffset * interpolation);
        // If verticalOffset is at least cradleRadius, no cutout is drawn.
        if (verticalOffset / cradleRadius >= 1.0f) {
            shapePath.lineTo(cradleVerticalOffset, 0.0f);
            return;
        }
        float cradleVerticalOffset2 = this.fabVerticalOffset * interpolation;
        // the cradle follows the FAB outline when its offset is unset or matches the diameter
        boolean matchesFab = this.fabVerticalOffset == -1.0f || Math.abs((this.fabVerticalOffset * 2.0f) - diameter) < 0.1f;
        // The separate-corner path widens each arc by 1.75 degrees. The FAB-matching path uses the
        // unscaled arc.
        float arcOffset = matchesFab ? 0.0f : 1.75f;
        float offset = matchesFab ? verticalOffset : 0.0f;
        float outerDistance = cradleRadius + scaledMargin;
        float innerDistance = offset + scaledMargin;
        // Pythagoras gives the half-width where the margin arcs meet the cutout. An outer distance
        // of 40 and an inner distance of 24 give sqrt(1600 - 576) = 32.
        float sqrt = (float) Math.sqrt((outerDistance * outerDistance) - (innerDistance * innerDistance));
        float start = horizontalOffset - sqrt;
        float end = horizontalOffset + sqrt;
        // atan(32 / 24) is about 53.13 degrees, which makes arcAngle about 36.87 before arcOffset
        // is added.
        float degrees = (float) Math.toDegrees(Math.atan(sqrt / innerDistance));
        float arcAngle = (90.0f - degrees) + arcOffset;
        shapePath.lineTo(start, 0.0f);
        float marginDiameter = scaledMargin * factor;
        // The left margin arc starts at 270 degrees and sweeps degrees into the cutout. Its mirror
        // below starts at 270 minus degrees.
        shapePath.addArc(start - scaledMargin, 0.0f, start + scaledMargin, marginDiameter, 270.0f, degrees);
        if (matchesFab) {
            float left = horizontalOffset - cradleRadius;
            float top = -cradleRadius;
            float right = cradleRadius + horizontalOffset;
            shapePath.addArc(left, top - offset, right, cradleRadius - offset, 180.0f - arcAngle, (arcAngle * 2.0f) - 180.0f);
        } else {
            // Instead of one circular arc, two corner arcs sized from cornerRadius and the scaled
            // fabVerticalOffset are joined by a straight segment.
            float radius = this.cornerRadius;
            float doubleOffset = cradleVerticalOffset2 * factor;
            float arcHeight = radius + cradleVerticalOffset2;
            shapePath.addArc(horizontalOffset - cradleRadius, -arcHeight, (horizontalOffset - cradleRadius) + (radius + doubleOffset), arcHeight, 180.0f - arcAngle, ((arcAngle * 2.0f) - 180.0f) / 2.0f);
            float radiusMid = this.cornerRadius;
            shapePath.lineTo((horizontalOffset + cradleRadius) - ((radiusMid / 2.0f) + cradleVerticalOffset2), radiusMid + cradleVerticalOffset2);
            float radiusEnd = this.cornerRadius;
            float endHeight = radiusEnd + cradleVerticalOffset2;
            shapePath.addArc((horizontalOffset + cradleRadius) - (radiusEnd + doubleOffset), -endHeight, horizontalOffset + cradleRadius, endHeight, 90.0f, -90.0f + arcAngle);
        }
        shapePath.addArc(end - scaledMargin, 0.0f, end + scaledMargin, marginDiameter, 270.0f - degrees, degrees);
        shapePath.lineTo(cradleVerticalOffset, 0.0f);
    }
    public final void setCradleVerticalOffset(float offset) {
        // Negative offsets are rejected, and zero is accepted.
        if (offset < 0.0f) {
            throw new IllegalArgumentException("cradleVerticalOffset must be positive.");
        }
        this.cradleVerticalOffset = offset;
    }

}
