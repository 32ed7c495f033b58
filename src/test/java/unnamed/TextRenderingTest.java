package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Text and layer geometry of the menu pages: the clock-digit font measures a part of a time text,
 * and a layer group reports where it was placed.
 */
public class TextRenderingTest {

    /** Job 12: the width of "34" inside "12:34" is that of "34" alone, not of the whole text. */
    @Test
    public void clockFontMeasuresOnlyTheRequestedRange() {
        // The font is static and must be set up before measuring.
        ClockFormat.initFont();
        // The range end is exclusive: 3 to 5 covers "34", and 0 to 2 covers "12".
        assertEquals(ClockFormat.font.measureWidth("34"), ClockFormat.font.measureRange("12:34", 3, 5));
        assertEquals(ClockFormat.font.measureWidth("12"), ClockFormat.font.measureRange("12:34", 0, 2));
    }

    /** A layer group placed on a page reports that position. */
    @Test
    public void layerGroupReportsItsPosition() {
        // A full 1920x1080 page holding the group.
        GroupContainer page = new GroupContainer(null, 0, 0, 1920, 1080, 8);
        MenuLayerGroup group = new MenuLayerGroup(page, 100, 3);
        // The position is set after construction and must override the group's start.
        group.setPosition(389, 705);
        assertEquals(389, group.getX());
        assertEquals(705, group.getY());
    }
}
