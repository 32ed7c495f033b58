/*
 * Process-wide static logger. initLogging reads logger.properties and boot.properties from the
 * disc's virtual file system, decides whether logging is on, builds a category bitmask and
 * registers output targets. Each log method checks its category against the mask and formats its
 * parts into one line stamped with elapsed time and thread. The line goes to every target under
 * the shared lock, optionally prefixed with the caller's location. Nothing is written until
 * logging is on and at least one target exists.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;
import java.util.StringTokenizer;

public final class Logger {
    /**
     * Category bits set by initLogging: 1 from core.logging, 2 from cross.logging, 4 from
     * common.logging.
     */
    private static int enabledMask;
    private static boolean loggingEnabled;
    private static String lineSeparator;
    /**
     * Stays null until the first addLogTarget. A null list makes isLoggable false.
     */
    private static ArrayList logTargets;
    private static boolean callerInfoEnabled;
    /**
     * Held while initialising, dispatching and closing targets.
     */
    private static final Object lock;
    private static SubtitleBox displayLogger;
    private static int displayFontSize;
    /**
     * formatMessage subtracts this from the clock. Until markStartTime runs it is 0, so stamps are
     * raw epoch milliseconds.
     */
    private static long startTimeMillis;

    static {
        enabledMask = 0;
        loggingEnabled = false;
        lineSeparator = System.getProperty("line.separator");
        logTargets = null;
        callerInfoEnabled = false;
        lock = new Object();
        displayLogger = null;
        displayFontSize = 12;
        startTimeMillis = 0L;
    }

    public static void initLogging() {
        try {
            CommandListener listener = null;

            System.out.println("-----" + "initLogging");

            Properties props = null;
            boolean enhancedDisplayLogging = false;
            synchronized (lock) {
                // A missing or unreadable file yields an empty set, so every key reads as "0" and
                // its feature stays off.
                props = loadProperties("BDMV/JAR/88888/logger.properties");
                Properties bootProps = loadProperties("BDMV/JAR/88888/boot.properties");
                // This switch is read from boot.properties and is on only for the exact text
                // "true". The logger.properties switches use "1" instead.
                String s = getPropertyOrDefault("core.logging", bootProps);
                enhancedDisplayLogging = s.equals("true");
                // The boot switch forces logging on even when enable.logging is not "1".
                loggingEnabled = (getPropertyOrDefault("enable.logging", props).equals("1") || enhancedDisplayLogging);

                System.out.println("-----" + "Logging on " + loggingEnabled);

                if (loggingEnabled) {

                    // The mask is rebuilt from zero, so only categories enabled in this run
                    // remain.
                    enabledMask = 0;
                    s = getPropertyOrDefault("core.logging", props);
                    if (s.equals("1") || enhancedDisplayLogging) {
                        enabledMask |= 1;
                    }

                    System.out.println("-----" + "Core Logging on " + ((enabledMask & 0x1) == 1));

                    s = getPropertyOrDefault("cross.logging", props);
                    if (s.equals("1")) {
                        enabledMask |= 2;
                    }

                    s = getPropertyOrDefault("common.logging", props);
                    if (s.equals("1")) {
                        enabledMask |= 4;
                    }
                    s = getPropertyOrDefault("sysout.logging", props);
                    if (s.equals("1") || enhancedDisplayLogging) {
                        listener = new ConsoleLogger();
                        addLogTarget(listener);
                    }
                    s = getPropertyOrDefault("display.logging", props);
                    if (s.equals("1")) {
                        displayLogger = new SubtitleBox();
                        addLogTarget(displayLogger);
                        configureFontSize(props);
                    }
                    s = getPropertyOrDefault("file.append", props);
                    // Read before both file targets, so core.log and logger.log share one append
                    // setting.
                    boolean append = s.equals("1");
                    // core.log is created only under the boot switch, while logger.log depends on
                    // file.logging.
                    if (enhancedDisplayLogging) {
                        listener = new DiscLogWriter("core.log", append);
                        addLogTarget(listener);
                    }
                    s = getPropertyOrDefault("file.logging", props);
                    if (s.equals("1")) {
                        listener = new DiscLogWriter("logger.log", append);
                        addLogTarget(listener);
                    }
                    s = getPropertyOrDefault("dvbtest.logging", props);
                    if (s.equals("1")) {
                        listener = new DvbTestLogger();
                        addLogTarget(listener);
                    }
                    s = getPropertyOrDefault("callerinfo.logging", props);
                    boolean bool = s.equals("1");
                    callerInfoEnabled = bool;
                    // Resetting the start here makes message stamps count from the end of
                    // initialisation.
                    markStartTime();
                }
            }
        } catch (Throwable t) {
        }
    }

    public static void markStartTime() {
        startTimeMillis = System.currentTimeMillis();
    }

    private static void configureFontSize(Properties props) {
        String ret = getPropertyOrDefault("display.fontsize", props);
        // Values of 3 or less are ignored. A missing key reads "0", which keeps the default of 12.
        int size = Integer.parseInt(ret);
        if (size > 3) {
            displayFontSize = size;
        }
    }

    /**
     * Has an effect only when display.logging created the on-screen target.
     */
    public static void showOnDisplay(Positionable container) {
        if (displayLogger != null) {
            displayLogger.setup(container, displayFontSize);
        }
    }

    private static String getPropertyOrDefault(String key, Properties props) {
        // An absent key yields "0", which fails each on/off test and parses as font size 0.
        String s = "0";
        if (props.getProperty(key) != null) {
            s = props.getProperty(key);
        }
        return s;
    }

    public static void addLogTarget(CommandListener target) {
        // The list is created lazily, so a target can be added before initLogging runs.
        if (logTargets == null) {
            logTargets = new ArrayList();
        }
        logTargets.add(target);
    }

    public static void closeLogTargets() {
        if (logTargets != null) {
            synchronized (lock) {
                Iterator iterator = logTargets.iterator();
                while (iterator.hasNext()) {
                    // Each target gets onCancel before the list is dropped. Afterwards isLoggable
                    // is false until a new target is added.
                    CommandListener lt = (CommandListener) iterator.next();
                    lt.onCancel();
                }
            }
        }
        logTargets = null;
    }

    public static void logThrowable(int who, String message, Throwable t) {
        if (isLoggable(who)) {
            dispatchMessage(formatMessage(new String[]{message, stackTraceToString(t)}));
        }
    }

    public static void logMessage(int who, String message) {
        if (isLoggable(who)) {
            dispatchMessage(formatMessage(new String[]{message}));
        }
    }

    public static void logFlag(int who, String message, boolean present) {
        if (isLoggable(who)) {
            String s = booleanToString(present);

            dispatchMessage(formatMessage(new String[]{message, s}));
        }
    }

    public static void logLong(int who, String message, long l) {
        if (isLoggable(who)) {
            String s = longToString(l);

            dispatchMessage(formatMessage(new String[]{message, s}));
        }
    }

    public static void logDouble(int who, String message, double d) {
        if (isLoggable(who)) {
            String s = doubleToString(d);

            dispatchMessage(formatMessage(new String[]{message, s}));
        }
    }

    public static void logObject(int who, String message, Object o) {
        if (isLoggable(who)) {
            String s = objectToString(o);

            dispatchMessage(formatMessage(new String[]{message, s}));
        }
    }

    public static void logTwoObjects(int who, String message, Object o, Object p) {
        if (isLoggable(who)) {
            String s = objectToString(o);
            String t = objectToString(p);

            dispatchMessage(formatMessage(new String[]{message, s, t}));
        }
    }

    public static void logObjectFlag(int who, String message, Object o, boolean present) {
        if (isLoggable(who)) {
            String s = booleanToString(present);
            String t = objectToString(o);

            // The object text comes before the flag, the reverse of the parameter order.
            dispatchMessage(formatMessage(new String[]{message, t, s}));
        }
    }

    public static void logTwoLongs(int who, String message, long l, long m) {
        if (isLoggable(who)) {
            String s = longToString(l);
            String t = longToString(m);

            dispatchMessage(formatMessage(new String[]{message, s, t}));
        }
    }

    public static void logMultiple(int who, String message, Object o, Object p, Object q, long m) {
        if (isLoggable(who)) {
            String s = objectToString(o);
            String t = objectToString(p);
            String u = objectToString(q);
            String v = longToString(m);

            dispatchMessage(formatMessage(new String[]{message, s, t, u, v}));
        }
    }

    public static String booleanToString(boolean present) {
        String s = String.valueOf(present);
        return s;
    }

    public static String longToString(long l) {
        String s = String.valueOf(l);
        return s;
    }

    public static String doubleToString(double d) {
        String s = String.valueOf(d);
        return s;
    }

    public static String objectToString(Object o) {
        String s = String.valueOf(o);
        return s;
    }

    private static void dispatchMessage(String msg) {
        synchronized (lock) {
            if (logTargets == null) {
                return;
            }
            Iterator iterator = logTargets.iterator();
            // With caller info on, the location is recomputed for each target, costing one stack
            // walk per target.
            if (!callerInfoEnabled) {
                while (iterator.hasNext()) {
                    ((CommandListener) iterator.next()).onCommand(msg);
                }
            } else {
                // Level 5 counts lines of a fresh stack trace: the exception header,
                // getCallerLocation, dispatchMessage, the public log method, then its caller. This
                // holds because every log method calls dispatchMessage directly.
                while (iterator.hasNext()) {
                    ((CommandListener) iterator.next()).onCommand(getCallerLocation(5) + msg);
                }
            }
        }
    }


    /**
     * who is a category mask, and every bit in it must be enabled. With core and common on (mask
     * 5), who 2 is dropped and who 3 is also dropped, since it needs bits 1 and 2. who 0 passes
     * whenever logging is on and targets exist.
     */
    private static boolean isLoggable(int aType) {
        return (loggingEnabled && (aType & enabledMask) == aType && logTargets != null);
    }

    private static String formatMessage(String[] data) {
        StringBuffer buff = new StringBuffer();
        // The line is the elapsed milliseconds in brackets, the thread's toString, a space, then
        // each part followed by a space, leaving a trailing space.
        buff.append("[").append(System.currentTimeMillis() - startTimeMillis).append("]");
        buff.append(String.valueOf(Thread.currentThread()));
        buff.append(" ");
        for (int i = 0; i < data.length; i++) {
            buff.append(data[i]).append(" ");
        }
        return buff.toString();
    }

    private static String stackTraceToString(Throwable t) {
        StringWriter out = new StringWriter();
        // The separator goes first so the trace starts on its own line after the message.
        out.write(lineSeparator);
        PrintWriter writer = new PrintWriter(out);
        t.printStackTrace(writer);
        writer.close();
        String s = out.toString();
        return s;
    }

    private static String getCallerLocation(int level) {
        StringWriter sw = null;
        PrintWriter pw = null;

        String who = "";
        int whoStart = 0;

        sw = new StringWriter();
        pw = new PrintWriter(sw);
        Exception e = new Exception("who");
        e.printStackTrace(pw);

        int count = 0;
        // Each character of the separator is a delimiter, so a two-character separator produces no
        // empty tokens between lines.
        StringTokenizer st = new StringTokenizer(sw.getBuffer().toString(), lineSeparator);
        while (st.hasMoreTokens()) {
            count++;
            if (count == level) {
                // Switching delimiters to "(" returns everything up to the method's parenthesis,
                // including the preceding line break and the leading "at ". Adding 3 to the index
                // of "at" strips that, leaving for example "pkg.Cls.method:".
                who = st.nextToken("(") + ":";
                whoStart = who.indexOf("at") + 3;
                break;
            } else {
                st.nextToken();
            }
        }
        pw.close();
        // With fewer lines than level, who stays empty and an empty string is returned.
        return who.substring(whoStart);
    }

    /**
     * Any IOException, including a missing file, is ignored and leaves an empty or partly loaded
     * set.
     */
    private static Properties loadProperties(String filename) {
        Properties props = new Properties();
        try {
            FileInputStream is = new FileInputStream(resolveVfsPath(filename));
            try {
                props.load(is);
            } finally {
                is.close();
            }
        } catch (IOException ignore) {
        }
        return props;
    }

    private static String resolveVfsPath(String path) {
        StringBuffer dest = new StringBuffer();
        // The root comes from the bluray.vfs.root property, and each '/' in path becomes the
        // platform separator. For example, "a/b" becomes root, separator, "a", separator, "b".
        dest.append(System.getProperty("bluray.vfs.root"));
        dest.append(File.separator);
        int i = 0;
        int iMax = path.length();
        while (i < iMax) {
            char c = path.charAt(i);
            if (c == '/') {
                dest.append(File.separator);
            } else {
                dest.append(c);
            }
            i++;
        }
        return dest.toString();
    }
}
