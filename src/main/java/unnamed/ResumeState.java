package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

/**
 * What was playing when the application was destroyed: the playlist, the time in it and the menu
 * that was open. It is kept in a file in the application's persistent storage, so the next start
 * of the application can offer to resume there.
 */
public class ResumeState {

    public static final int IDLE_STATE = 0;
    public static final int ACTIVE_STATE = 1;

    private static final String FILE_NAME = "resume.txt";

    private final File file;
    private int state = IDLE_STATE;
    private int index;
    private long time;
    private String menuName;
    private int menuIndex = -1;
    /**
     * Set once the state has been resumed, so it is offered only once per run.
     */
    private boolean used = false;

    /**
     * Reads the state kept in the given storage folder; a missing or unreadable file gives the
     * idle state.
     */
    public ResumeState(Object storage) {
        // storage must be a File. Any other type throws ClassCastException here, before the try.
        this.file = new File((File) storage, FILE_NAME);
        try {
            // Without the file, the fields keep their defaults: idle, index 0, time 0, no menu,
            // menuIndex -1.
            if (file.exists()) {
                Properties values = new Properties();
                FileInputStream in = new FileInputStream(file);
                values.load(in);
                in.close();
                state = Integer.parseInt(values.getProperty("state", "0"));
                index = Integer.parseInt(values.getProperty("index", "0"));
                time = Long.parseLong(values.getProperty("time", "0"));
                menuName = values.getProperty("menu");
                menuIndex = Integer.parseInt(values.getProperty("menuIndex", "-1"));
            }
        } catch (Exception e) {
            Logger.logThrowable(2, "ResumeState - read", e);
            // Only the state is reset. Fields read before the failing value keep what was read,
            // but the idle state makes isActive false.
            state = IDLE_STATE;
        }
    }

    public boolean isActive() {
        // After markUsed, even an active state reads as inactive for the rest of the run.
        return state == ACTIVE_STATE && !used;
    }

    public void markUsed() {
        used = true;
    }

    /**
     * The playlist id.
     */
    public int getIndex() {
        return index;
    }

    public long getTime() {
        return time;
    }

    /**
     * Name of the menu layer that was open, or null.
     */
    public String getMenuName() {
        return menuName;
    }

    public int getMenuIndex() {
        return menuIndex;
    }

    public void set(int state, int index, long time) {
        setAll(state, index, time, null, -1);
    }

    /**
     * Keeps the menu with the item it has selected.
     */
    public void setWithPosition(int state, int index, long time, SelectionNode menu) {
        // With a null menu the menu index is -1.
        setAll(state, index, time, menu, menu != null ? menu.getValue() : -1);
    }

    public void setAll(int state, int index, long time, SelectionNode menu, int menuIndex) {
        this.state = state;
        this.index = index;
        this.time = time;
        // The menu is kept by its toString, so getMenuName gives back that string, not the menu.
        this.menuName = menu != null ? menu.toString() : null;
        this.menuIndex = menuIndex;
        // Every change is written to the file at once.
        save();
    }

    public void reset() {
        set(IDLE_STATE, 0, 0L);
    }

    private void save() {
        try {
            Properties values = new Properties();
            values.setProperty("state", String.valueOf(state));
            values.setProperty("index", String.valueOf(index));
            values.setProperty("time", String.valueOf(time));
            // Without a menu the key is left out, and reading the file back gives a null menu
            // name.
            if (menuName != null) {
                values.setProperty("menu", menuName);
            }
            values.setProperty("menuIndex", String.valueOf(menuIndex));
            // If the folder cannot be made, opening the file fails, and that failure is logged
            // below.
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            values.store(out, null);
            out.close();
        } catch (Exception e) {
            // If the write fails, the fields keep the new values while the file keeps the old
            // ones.
            Logger.logThrowable(2, "ResumeState - write", e);
        }
    }
}
