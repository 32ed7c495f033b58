/*
 * Stores a page's drawable parts in one map keyed by string and offers typed getters for the keys
 * the menu code reads. Single parts, arrays and cursor grids share the map, so each key must be
 * read with the getter that matches how it was stored, or the cast fails. buildIndicators makes
 * one indicator per ButtonRow2 button from styles and files them under an audio, subtitle or
 * button key. The next putComponents call for "glyphs" then appends every stored indicator list to
 * the glyph array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class MenuPage
{
    protected int slideDuration = 200;
    protected int fadeDuration = 400;

    /**
     * stepSize has no setter, so only subclasses can change it, by assigning the field.
     */
    protected int stepSize = 20;
    protected int repeatCount = 3;
    protected int delay = 0;

    protected HashMap componentMap;
    protected SpriteFrame[] styles;
    /**
     * Set by buildIndicators and cleared once the next "glyphs" array is stored, so indicators are
     * appended once per build.
     */
    private boolean glyphsDirty = false;

    protected MenuEventHandler context;

    /**
     * These are the values for buildIndicators' indicatorType; any other value files indicators
     * under "buttonIndicators". Because they are final and initialised with constants, they can
     * serve as switch case labels.
     */
    public final int indicatorAudio = 0;
    public final int indicatorSubtitle = 1;
    public final int indicatorButton = 2;

    public MenuPage(MenuEventHandler context)
    {
        this.context = context;

        componentMap = new HashMap();
    }

    public void putComponent(String key, Paintable component)
    {
        componentMap.put(key, component);
    }

    public void putComponents(String key, Paintable... components)
    {
        Paintable[] array = components;

        // Merging happens only for the "glyphs" key after buildIndicators has run; otherwise the
        // array is stored as passed. The merged order is the given components, then audio,
        // subtitle and button indicators, with any absent list skipped. Example: 3 glyphs plus 2
        // audio indicators and no other lists give an array of 5.
        if (key == "glyphs" && glyphsDirty)
        {
            ArrayList glyphList = new ArrayList();

            for (int i = 0; i < components.length; i++)
                glyphList.add(components[i]);

            if (getAudioIndicators() != null)
                for (int i = 0; i < getAudioIndicators().length; i++)
                    glyphList.add(getAudioIndicators()[i]);

            if (getSubtitleIndicators() != null)
                for (int i = 0; i < getSubtitleIndicators().length; i++)
                    glyphList.add(getSubtitleIndicators()[i]);

            if (getButtonIndicators() != null)
                for (int i = 0; i < getButtonIndicators().length; i++)
                    glyphList.add(getButtonIndicators()[i]);

            array = new Paintable[glyphList.size()];

            for (int i = 0; i < array.length; i++)
                array[i] = (Paintable) glyphList.get(i);

            glyphsDirty = false;
        }

        // When no merge happens, the varargs array itself is stored without a copy, so later
        // writes to the caller's array show through.
        componentMap.put(key, array);
    }

    public void putCursors(String key, Paintable[][] cursors)
    {
        componentMap.put(key, cursors);
    }

    /**
     * Keys stored with putComponents hold arrays, so reading them here throws ClassCastException;
     * a missing key returns null.
     */
    public Paintable getComponent(String key)
    {
        return (Paintable) componentMap.get(key);
    }

    public Paintable[] getComponents(String key)
    {
        return (Paintable[]) componentMap.get(key);
    }

    public Paintable[] getGlyphs()
    {
        return (Paintable[]) componentMap.get("glyphs");
    }

    public Paintable[] getButtonIndicators()
    {
        return (Paintable[]) componentMap.get("buttonIndicators");
    }

    public Paintable[] getAudioIndicators()
    {
        return (Paintable[]) componentMap.get("audioIndicators");
    }

    public Paintable[] getSubtitleIndicators()
    {
        return (Paintable[]) componentMap.get("subtitleIndicators");
    }

    public Paintable[] getButtons()
    {
        return (Paintable[]) componentMap.get("buttons");
    }

    public Paintable[] getText()
    {
        return (Paintable[]) componentMap.get("text");
    }

    public Paintable[] getArrows()
    {
        return (Paintable[]) componentMap.get("arrows");
    }

    public Paintable[] getImages()
    {
        return (Paintable[]) componentMap.get("images");
    }

    public Paintable[] getPages()
    {
        return (Paintable[]) componentMap.get("pages");
    }

    public Paintable getGroup()
    {
        return (Paintable) componentMap.get("group");
    }

    public Paintable[][] getCursors()
    {
        return (Paintable[][]) componentMap.get("cursors");
    }

    public Paintable[] getCustomAnimationImages()
    {
        return (Paintable[]) componentMap.get("customAnimationImages");
    }

    public void buildIndicators(int indicatorType, int xOffset, int indicatorTop, int altIndicatorTop)
    {
        // With no styles no indicators are made, and glyphsDirty is left unchanged.
        if (styles == null || styles.length <= 0)
            return;

        ArrayList indicatorList = new ArrayList();

        Paintable[] buttons = getButtons();

        for (int i = 0; i < buttons.length; i++)
        {
            if (buttons[i] instanceof ButtonRow2)
            {
                // buttons far above the indicator row use the alternate row
                int indicatorY = indicatorTop;
                // Example: indicatorTop 600 and a button at y 500 give 100, which is above 85, so
                // altIndicatorTop is used. A button at y 520 gives 80 and keeps indicatorTop.
                if ( (indicatorTop - buttons[i].getY()) > 85)
                    indicatorY = altIndicatorTop;

                // The indicator shares the button's owner and layer and sits xOffset to the left
                // of the button's x.
                AnimatedButton indicator = new AnimatedButton(buttons[i].getOwner(), styles,
                        buttons[i].getX() - xOffset, indicatorY, 100, buttons[i].getLayer());

                indicatorList.add(indicator);
            }
        }

        // With no ButtonRow2 buttons nothing is stored, and glyphsDirty stays as it was.
        if (indicatorList.isEmpty())
            return;

        Paintable[] indicators = new Paintable[indicatorList.size()];

        for (int i = 0; i < indicators.length; i++)
            indicators[i] = (Paintable) indicatorList.get(i);

        String key = "";

        switch (indicatorType)
        {
            case indicatorAudio:
                key = "audioIndicators";
                break;
            case indicatorSubtitle:
                key = "subtitleIndicators";
                break;
            default:
                key = "buttonIndicators";
        }

        // Any earlier list under the same key is replaced, not extended.
        putComponents(key, indicators);

        // The flag is set after storing, so this call does not merge; the next
        // putComponents("glyphs") does.
        glyphsDirty = true;
    }

    public void setSlideDuration(int duration)
    {
        slideDuration = duration;
    }

    public void setFadeDuration(int duration)
    {
        fadeDuration = duration;
    }

    public int getSlideDuration()
    {
        return slideDuration;
    }

    public int getFadeDuration()
    {
        return fadeDuration;
    }

    public int getStepSize()
    {
        return stepSize;
    }

    public void setRepeatCount(int count)
    {
        repeatCount = count;
    }

    public int getRepeatCount()
    {
        return repeatCount;
    }

    public void setDelay(int delay)
    {
        this.delay = delay;
    }

    public int getDelay()
    {
        return delay;
    }
}
