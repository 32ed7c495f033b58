/*
 * Keeps paintable components sorted by layer, plus a list of dirty screen rectangles. markDirty
 * records an area or merges it into a nearby one. flush repaints each area by painting the
 * overlapping components, lowest layer first, into an offscreen canvas and copying the result to
 * the screen, then empties the list and syncs the toolkit.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Collects rectangular regions that need to be updated & repaints the regions when {@link #flush()}ed
 */
public class DirtyRegionPainter implements Positionable {
    /** components ordered by layer depth */
    private ArrayList components = new ArrayList();
    /** dirty rectangles (left, top, right, bottom) */
    private PointList regions = new PointList();
    /** whether regions are painted with a full-screen clip */
    private boolean fullRepaint = false;
    
    /**
     * Inserting at indexForLayer keeps the list ordered by layer; a component joins after others
     * of the same layer, so it paints over them.
     */
    public void addChild(Paintable newComponent, int layer) {
        components.add(indexForLayer(layer), newComponent);
    }

    public void removeChild(Paintable component) {
        components.remove(component);
    }

    /**
     * Returns false without touching the screen when nothing is dirty; otherwise it returns true
     * after painting and emptying the region list.
     */
    public boolean flush() {
        if(regions.isEmpty()) {
            return false;
        }
        repaintDirty();
        regions.clear();
        ScreenGraphics.syncToolkit();
        return true;
    }

    // disables and removes all components, then clears the screen
    public void clearAll() {
        // Iterates over a copy, so any change setEnabled makes to components cannot disturb the
        // loop.
        ArrayList comps = new ArrayList(components);
        int len = comps.size();
        for(int i = 0; i < len; i++)
        	((Paintable)comps.get(i)).setEnabled(false);
        regions.clear();
        components.clear();
        ScreenGraphics.clearRect(0, 0, 1920, 1080);
        ScreenGraphics.syncToolkit();
    }

    public void markDirty(int x, int y, int right, int bottom) {
        PointList rects = regions;
        // Clamps to the 1920x1080 screen, then merges into the first region within 20 px. Example:
        // with region (100,100,200,200), the new area (210,150,300,180) is tested as
        // (190,130,320,200), which intersects it, so extendTo grows that region instead of adding
        // a second one.
        x = Math.max(0, x); y = Math.max(0, y);
        right = Math.min(1920, right); bottom = Math.min(1080, bottom);
        byte limit = 20;
        int len = rects.getSize();
        for(int i = 0; i < len; i++) {
            Bounds rect = rects.get(i);
            if(rect.overlaps(x-limit, y-limit, right+limit, bottom+limit)) {
                rect.extendTo(x, y, right, bottom);
                return;
            }
        }
        rects.add(x, y, right, bottom);
    }

    private void repaintDirty() {
        int len = regions.getSize();
        for(int i = 0; i < len; i++)
            paintRegion(getRegion(i));
        if(fullRepaint) {
            int len2 = regions.getSize();
            for(int i = 0; i < len2; i++)
                clearRegion(getRegion(i));
        }
    }
    
    private Bounds getRegion(int i) {
        return regions.get(i);
    }

    // repaints region
    private void paintRegion(Bounds rect) {
        // Grows the region by 1 px on each side, clamped to the screen; for example (0,10,50,60)
        // becomes x 0..51 and y 9..61, giving width 51 and height 52.
        int i = Math.max(0, rect.left - 1);
        byte w = (byte)1;
        int j = Math.min(1920, rect.right + w);
        int l = Math.max(0, rect.top - w);
        byte h = (byte)1;
        int k = Math.min(1080, rect.bottom + h);
        int width = j - i;
        int height = k - l;
        
        ArrayList comps = components;
        if(comps.size() == 0) {
            ScreenGraphics.clearRect(i, l, width, height);
            return;
        }
        
        if(!fullRepaint) {
            // Shifts drawing so the region's top-left maps to the canvas origin; the reverse
            // translate after painting must undo this before blitting.
            OffscreenCanvas.translateOrigin(-i, -l);
            OffscreenCanvas.setClipRegion(i, l, width, height);
        } else {
            OffscreenCanvas.setClipRegion(0, 0, 1920, 1080);
        }
        
        OffscreenCanvas.clearRegion(i, l, width, height);
        OffscreenCanvas.setSrcOverMode();
        
        int count = comps.size();
        for(int index = 0; index < count; index++) {
            Paintable comp = (Paintable)comps.get(index);
            // Only components that overlap the grown rectangle are painted, in list order, so
            // higher layers end up on top.
            if(comp.overlaps(i, l, j, k)) {
                comp.paint(OffscreenCanvas.graphics);
            }
        }
        
        OffscreenCanvas.setSrcMode();
        OffscreenCanvas.clearClip();
        if(!fullRepaint) {
            OffscreenCanvas.translateOrigin(i, l);
            OffscreenCanvas.blitRegion(i, l, width, height);
        }
    }
    
    // draws a region after a full-screen repaint
    private void clearRegion(Bounds rect) {
        int i = Math.max(0, rect.left - 1);
        byte w = (byte)1;
        int j = Math.min(1920, rect.right + w);
        int height = Math.max(0, rect.top - w);
        byte h = (byte)1;
        int k = Math.min(1080, rect.bottom + h);
        int l = j - i;
        int i1 = k - height;
        OffscreenCanvas.drawRegion(i, height, l, i1);
    }
    
    /**
     * Returns the index of the first component whose layer exceeds the given one, or the list
     * size; with layers [1,4,4,6] and layer 4 it returns 3.
     */
    private int indexForLayer(int layer) {
        ArrayList comps = components;
        int count = comps.size();
        for(int i = 0; i < count; i++) {
            if(((Paintable)comps.get(i)).getLayer() > layer)
                return i;
        }
        return comps.size();
    }

}
