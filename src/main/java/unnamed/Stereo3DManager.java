/*
 * Decides at class load whether the player and display support stereoscopic 3D. When they do, or a
 * simulator is detected, callers can set the graphics plane offset, switch video between one-plane
 * and two-plane modes, and pick an offset sequence. The static block fills the capability flags
 * once and in a fixed order, because initSetup combines the others. Each device operation reserves
 * the default HAVi device, changes its configuration and releases the device in finally.
 * setSequenceId can block on stateLock until offsetSequenceChanged is set through
 * setOffsetSequenceChanged or its timeout runs out.
 */
package unnamed;

import java.awt.Dimension;

import javax.media.Controller;

import org.bluray.system.RegisterAccess;
import org.blurayx.s3d.media.GraphicsOffsetSequenceControl;
import org.blurayx.s3d.ui.HGraphicsConfigurationS3D;
import org.blurayx.s3d.ui.HVideoConfigTemplateS3D;
import org.blurayx.s3d.ui.S3DProperty;
import org.davic.resources.ResourceClient;
import org.havi.ui.HGraphicsDevice;
import org.havi.ui.HScreen;
import org.havi.ui.HScreenDevice;
import org.havi.ui.HVideoConfiguration;
import org.havi.ui.HVideoDevice;

public class Stereo3DManager
{
    private static boolean playerFullStereoScopic = false;

    private static boolean playerLimitedStereoScopic = false;

    private static boolean display3DCapable = false;

    private static boolean playerProfile5 = false;

    private static boolean setupComplete = false;

    private static final Object stateLock = new Object();

    /**
     * volatile makes a write from any thread visible to the wait loop in setSequenceId.
     */
    private static volatile boolean offsetSequenceChanged = false;

    static
    {
        // If anything here throws, the flags not yet set keep their false defaults and
        // setupComplete stays false, so every 3D call becomes a logged no-op.
        try
        {
            initDisplay3DCapable();

            initPlayerFullStereoScopic();

            initPlayerLimitedStereoScopic();

            initPlayerProfile5();

            initSetup();
        }
        catch (Throwable e)
        {
            Logger.logThrowable(1, "Error setting up for 3D", e);
        }
    }

    public static void setMenu3DOffset(byte menu3DOffset)
    {
        if (!setupComplete)
        {
            Logger.logMessage(1, "setMenu3DOffset NOOP - Not Setup For 3D");
            return;
        }

        // Only -128 is below -127, so this maps the byte minimum to -127 and passes every other
        // value unchanged.
        if (menu3DOffset < -127)
            menu3DOffset = -127;

        try
        {
            HGraphicsDevice graphicsDevice = HScreen.getDefaultHScreen().getDefaultHGraphicsDevice();

            // The inner try covers both reservation and the offset change, and finally releases
            // the device even when either one fails.
            try
            {
                ((HScreenDevice) graphicsDevice).reserveDevice(createResourceClient());

                HGraphicsConfigurationS3D graphicsConfig =
                        (HGraphicsConfigurationS3D) graphicsDevice.getCurrentConfiguration();

                // A null current configuration skips the change without logging anything.
                if (graphicsConfig != null)
                {
                    graphicsConfig.setOffsetValue(menu3DOffset);

                    Logger.logLong(1, "setMenu3DOffset", menu3DOffset);
                }
            }
            catch (Throwable e)
            {
                Logger.logThrowable(1, "setMenu3DOffset", e);
            }
            finally
            {
                ((HScreenDevice) graphicsDevice).releaseDevice();
            }
        }
        catch (Throwable e)
        {
            // This outer catch handles failures in getting the device or in releasing it.
            Logger.logThrowable(1, "setMenu3DOffset", e);
        }
    }

    public static void switchS3DMode(boolean twoPlanes)
    {
        // Always waits for the requested mode to take effect.
        switchS3DVideoMode(twoPlanes, true);
    }

    public static void switchS3DVideoMode(boolean twoPlanes, boolean waitForSwitch)
    {
        if (!setupComplete)
        {
            Logger.logMessage(1, "switchS3DVideoMode NOOP - Not Setup For 3D");

            return;
        }

        try
        {
            S3DProperty requestedMode = twoPlanes ? S3DProperty.TWO_PLANES : S3DProperty.ONE_PLANE;

            HVideoDevice videoDevice = HScreen.getDefaultHScreen().getDefaultHVideoDevice();

            try
            {
                ((HScreenDevice) videoDevice).reserveDevice(createResourceClient());

                // Both preferences are REQUIRED, so getBestConfiguration returns null if no
                // 1920x1080 configuration offers the requested mode, and the mode is then left as
                // it was.
                HVideoConfigTemplateS3D template = new HVideoConfigTemplateS3D();

                template.setPreference(HVideoConfigTemplateS3D.PIXEL_RESOLUTION,
                        new Dimension(1920, 1080), HVideoConfigTemplateS3D.REQUIRED);

                template.setPreference(HVideoConfigTemplateS3D.S3D, requestedMode,
                        HVideoConfigTemplateS3D.REQUIRED);

                HVideoConfiguration config = videoDevice.getBestConfiguration(template);

                if (config != null)
                {
                    videoDevice.setVideoConfiguration(config);

                    Logger.logFlag(1, "switchHiDefVideoMode:", twoPlanes);
                }

                // The wait runs even when config was null, polling until the device reports the
                // requested mode or the poll limit is reached.
                if (waitForSwitch)
                {
                    waitForS3DProperty(videoDevice, requestedMode);
                }
            }
            catch (Throwable e)
            {
                Logger.logThrowable(1, "switchHiDefVideoMode", e);
            }
            finally
            {
                ((HScreenDevice) videoDevice).releaseDevice();
            }
        }
        catch (Throwable e)
        {
            Logger.logThrowable(1, "switchHiDefVideoMode", e);
        }
    }

    public static void setSequenceId(int sequenceId, boolean waitForOffsetSequenceChange)
    {
        int playerState = AngleHandler.getController() == null ? Controller.Unrealized : AngleHandler.getController().getState();
        // The control is only available once the player has at least prefetched; earlier states,
        // or no player yet, make this a logged no-op.
        if (!setupComplete || playerState < Controller.Prefetched)
        {
            Logger.logLong(1, "setSequenceId NOOP - Not Setup For 3D or State Invalid", playerState);
            return;
        }

        // The flag is cleared before the listener is registered and the id is set, so a stale true
        // from an earlier call cannot end this wait at once.
        offsetSequenceChanged = false;

        GraphicsOffsetSequenceWaiter sequenceChangeWaiter = null;

        GraphicsOffsetSequenceControl offsetSequenceControl = getOffsetSequenceControl();

        if (offsetSequenceControl != null)
        {
            try
            {
                // Waiting happens only while playback is Started; in Prefetched the id is set
                // without waiting.
                if (waitForOffsetSequenceChange && playerState == Controller.Started)
                {
                    sequenceChangeWaiter = new GraphicsOffsetSequenceWaiter();
                }

                if (sequenceChangeWaiter != null)
                {
                    // The listener is registered before setSequenceId, so a change reported during
                    // that call is not missed.
                    offsetSequenceControl.addOffsetSequenceChangeListener(sequenceChangeWaiter);
                }

                offsetSequenceControl.setSequenceId(sequenceId);

                Logger.logLong(1, "setSequenceId", sequenceId);

                if (sequenceChangeWaiter != null)
                {
                    synchronized (stateLock)
                    {
                        int attempts = 0;
                        int maxAttempts = 2;

                        // At most two waits of 500 milliseconds give about one second in total.
                        // The flag is checked before each wait, so a change signalled before
                        // waiting starts still ends the loop.
                        while (!offsetSequenceChanged && attempts < maxAttempts)
                        {
                            stateLock.wait(500);
                            attempts++;
                        }
                    }
                }
            }
            catch (Throwable e)
            {
                Logger.logThrowable(1, "setSequenceId", e);
            }
            finally
            {
                // The listener is removed in finally so it does not stay registered after an error
                // or a timeout.
                if (sequenceChangeWaiter != null)
                {
                    offsetSequenceControl.removeOffsetSequenceChangeListener(sequenceChangeWaiter);
                }
            }
        }
        else
        {
            Logger.logMessage(1, "GraphicsOffsetSequenceControl is null");
        }
    }

    public static GraphicsOffsetSequenceControl getOffsetSequenceControl()
    {
        GraphicsOffsetSequenceControl result = null;

        Controller player = AngleHandler.getController();
        // In JMF, states above Prefetching are Prefetched and Started, the same bar that
        // setSequenceId checks.
        if (player != null && player.getState() > Controller.Prefetching)
        {
            result = (GraphicsOffsetSequenceControl) player.getControl("org.blurayx.s3d.media.GraphicsOffsetSequenceControl");
        }

        return result;
    }

    public static boolean isPlayerFullStereoScopic()
    {
        return playerFullStereoScopic;
    }

    public static boolean isPlayerLimitedStereoScopic()
    {
        return playerLimitedStereoScopic;
    }

    public static boolean isDisplay3DCapable()
    {
        return display3DCapable;
    }

    public static boolean isPlayerProfile5()
    {
        return playerProfile5;
    }

    private static void initDisplay3DCapable()
    {
        try
        {
            // Bit 0 of PSR 23 alone decides, and any failure reading the register counts as not
            // capable.
            display3DCapable = (RegisterAccess.getInstance().getPSR(23) & 0x01) == 1;
        }
        catch (Throwable e)
        {
            display3DCapable = false;
        }

        Logger.logFlag(1, "Display3DCapable:", display3DCapable);
    }

    private static void initPlayerFullStereoScopic()
    {
        try
        {
            // check BIT 5 (32) for FULL stereo scopic support

            playerFullStereoScopic = (RegisterAccess.getInstance().getPSR(24) & 32) == 32;
        }
        catch (Throwable e)
        {
            playerFullStereoScopic = false;
        }

        Logger.logFlag(1, "PlayerFullBDJStereoScopic:", playerFullStereoScopic);
    }

    private static void initPlayerLimitedStereoScopic()
    {
        // The mask 0xA0 keeps bits 7 and 5. Example: 0x80 gives 128 and sets this flag, while 0xA0
        // gives 160 and sets the full flag instead, so the two flags are never both true.
        try
        {
            // BIT 7 (128) must be set and BIT 5 must be zero

            playerLimitedStereoScopic = (RegisterAccess.getInstance().getPSR(24) & 0xA0) == 128;
        }
        catch (Throwable e)
        {
            playerLimitedStereoScopic = false;
        }

        Logger.logFlag(1, "PlayerLimitedBDJStereoScopic", playerLimitedStereoScopic);
    }

    private static void initPlayerProfile5()
    {
        String property = null;

        try
        {
            // A SecurityException or any other failure is swallowed and leaves playerProfile5
            // false.
            property = System.getProperty("bluray.profile.5");
        }
        catch (Throwable e)
        {
        }

        // The match is exact and case-sensitive, so a value such as "yes" leaves the flag false.
        if (property != null && property.equals("YES"))
        {
            playerProfile5 = true;
        }

        Logger.logFlag(1, "PlayerProfile5", playerProfile5);
    }

    private static ResourceClient createResourceClient()
    {
        return new SimpleResourceClient();
    }

    private static void initSetup()
    {
        // && binds tighter than ||, so a simulator alone enables setup. Real hardware needs
        // profile 5, either stereoscopic flag and a 3D-capable display.
        setupComplete = playerProfile5 && (playerFullStereoScopic || playerLimitedStereoScopic) && display3DCapable
                || SimulatorDetector.isSimulator();
    }

    private static void waitForS3DProperty(HVideoDevice videoDevice, S3DProperty desiredProperty)
    {
        // 50 polls 100 milliseconds apart bound the wait to roughly five seconds; if the mode
        // never matches, the method returns with no sign of failure.
        int maxAttempts = 50;

        for (int attempts = 0; attempts < maxAttempts; attempts++)
        {
            Object currentProperty = videoDevice.getCurrentConfiguration()
                    .getConfigTemplate().getPreferenceObject(HVideoConfigTemplateS3D.S3D);

            // This is an identity comparison, so the property must be the very same constant
            // object.
            if (currentProperty == desiredProperty)
                return;

            ScreenGraphics.sleepMillis(100);
        }
    }

    /**
     * Gives code in this package the monitor that setSequenceId waits on.
     */
    static Object getStateLock()
    {
        return stateLock;
    }

    /**
     * Returns the value passed in, not the previous one.
     */
    static boolean setOffsetSequenceChanged(boolean offsetSequenceChanged)
    {
        Stereo3DManager.offsetSequenceChanged = offsetSequenceChanged;
        return offsetSequenceChanged;
    }
}
