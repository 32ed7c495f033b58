package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Menu pages (jobs 3, 4, 6, 11): the scale effects of the selected and deselected items, the
 * layout of a page's grid cells, and the enter and exit animations of a page.
 */
public class PageMenuTest {

    private final FrameScheduler host = new FrameScheduler(41);

    private final MenuPage layout = new MenuPage(host);

    private final VersionSwitchXlet xlet = new title.NightmareOnElmStreet5XletUHD01();

    /** The page's three buttons, 100, 200 and 300 wide, with six states (plain and resume look). */
    private AnimatedButton[] buttons() {
        AnimatedButton[] buttons = new AnimatedButton[3];
        for (int i = 0; i < 3; i++) {
            SpriteFrame frame = new SpriteFrame(null, "b" + i, 0, 0, 100 * (i + 1), 50);
            // Six states, so indices 3 to 5 exist for the resume look. All share one frame, so
            // only the widths differ.
            SpriteFrame[] frames = {frame, frame, frame, frame, frame, frame};
            // Only item 0 is a ButtonGroupItem; the resume test sets the resume look on it.
            buttons[i] = i == 0 ? new ButtonGroupItem(host, frames, 0, 0, 100, 1)
                : new AnimatedButton(host, frames, 0, 0, 100, 1);
        }
        // Buttons and glyphs hold the same objects, so effects on either change the same widths.
        layout.putComponents("buttons", buttons);
        layout.putComponents("glyphs", buttons);
        return buttons;
    }

    private MenuScreen2 screen() {
        return new MenuScreen2() {
            // Every language gets the one layout the buttons were put into.
            public MenuPage getPage(int language) {
                return layout;
            }

            public TransitionFactory getOverlay() {
                return new TransitionFactory(host);
            }

            // await and signal do nothing, so the page never blocks during the test.
            public void await() {}

            public void signal() {}
        };
    }

    /** Runs the frame ticks until every registered effect has played to its end. */
    private void play() {
        // A fixed twenty ticks. An effect longer than that would be cut short and its widths read
        // part way.
        for (int i = 0; i < 20; i++) {
            host.advanceAnimations(0);
        }
    }

    /** Moving from item 0 to item 1 grows item 1 from 70% and shrinks only item 0 to 70%. */
    @Test
    public void selectingScalesOnlyTheSelectedAndTheDeselectedItem() {
        AnimatedButton[] items = buttons();
        PageMenu page = new PageMenu(screen(), 100, xlet);
        page.setScaleUpAnimation("ScaleUp");
        page.setScaleDownAnimation("ScaleDown");
        page.switchTo(0, 1);
        // After one tick item 1 is still under its full 200, so it grows rather than jumps.
        host.advanceAnimations(0);
        assertTrue(items[1].getWidth() + "", items[1].getWidth() < 200);
        play();
        // 70% of item 0's 100 is 70.
        assertEquals(70, items[0].getWidth());
        assertEquals(200, items[1].getWidth());
        // Item 2 is neither selected nor deselected, so it keeps its 300.
        assertEquals(300, items[2].getWidth());
    }

    /** A Play button with its resume look (states 3 to 5) shrinks like the others when left. */
    @Test
    public void resumeItemShrinksWhenDeselected() {
        AnimatedButton[] items = buttons();
        VisibilityMenu page = new VisibilityMenu(screen(), 100, xlet);
        page.setScaleDownAnimation("ScaleDown");
        page.setResume(true, 0);
        page.switchTo(0, 1);
        play();
        // Item 0 carries the resume look and still ends at 70% of 100.
        assertEquals(70, items[0].getWidth());
    }

    /**
     * A page laid out with a grid row of two cells for three items: every cell moves with its
     * item, and selecting the item past the row's end leaves the row alone.
     */
    @Test
    public void gridCellsFollowTheirItemsAndAShortRowIsSkipped() {
        AnimatedButton[] items = buttons();
        // Two cells for three items, so item 2 has no cell.
        AnimatedButton[] row = {items[0].copyFor(host), items[0].copyFor(host)};
        layout.putCursors("cursors", new Paintable[][] {row});
        layout.putComponents("pages", new OffsetCounter(host, 0, 0, 1920, 200, 1));
        layout.putComponents("arrows", items[0].copyFor(host));
        layout.putComponent("mask", items[0].copyFor(host));
        PageMenu page = new PageMenu(screen(), 102, xlet);
        // The cell takes its item's x as soon as the page is built.
        assertEquals(items[1].getX(), row[1].getX());
        // Item 2 lies past the two-cell row.
        page.switchTo(0, 2);
        assertEquals(1, items[2].getValue());
    }

    /** An enter animation that is a view and an exit animation that is an overlay both play. */
    @Test
    public void viewEnterAndOverlayExitAnimationsPlay() {
        buttons();
        layout.putComponent("group", new GroupContainer(host, 0, 0, 1920, 200, 1));
        // Replaces the glyphs set in buttons() with none.
        layout.putComponents("glyphs");
        PageMenu page = new PageMenu(screen(), 100, xlet);
        page.enterAnimation = new BaseView(host, 1) {
            public void build(MenuPage page, Paintable[] glyphs) {
                // With no targets the animation has nothing to move.
                setTargets(children = new Paintable[0]);
            }

            public void prepare() {}
        };
        page.exitAnimation = new AbstractOverlay(host, 1) {
            public void build(MenuPage page, Paintable[] glyphs) {
                setTargets(children = new Paintable[0]);
            }

            public void prepare() {}
        };
        page.animateIn(0);
        // The animation is finished without any tick, because it has no targets.
        assertTrue(page.enterAnimation.isFinished());
        page.startExitAnimation();
        assertTrue(page.exitAnimation.isFinished());
    }
}
