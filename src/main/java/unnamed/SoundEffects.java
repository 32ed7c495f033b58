/*
 * Static holders for five disc sound players, one per playSound method. loadSounds must run first.
 * Until it does, play and release calls do nothing, because each one checks for null.
 */
package unnamed;

public class SoundEffects {

    protected static MediaPlayerWrapper sound06;
    protected static MediaPlayerWrapper sound02;
    protected static MediaPlayerWrapper sound03;
    protected static MediaPlayerWrapper sound05;
    protected static MediaPlayerWrapper sound04;

    public static void loadSounds() {
        sound06 = new MediaPlayerWrapper("bd://SOUND:06");
        sound02 = new MediaPlayerWrapper("bd://SOUND:02");
        sound03 = new MediaPlayerWrapper("bd://SOUND:03");
        sound04 = new MediaPlayerWrapper("bd://SOUND:04");
        sound05 = new MediaPlayerWrapper("bd://SOUND:05");
    }

    /**
     * Stops the players without clearing the fields, so a later play call still reaches them.
     */
    public static void releaseSounds() {
        if (sound06 != null)
            sound06.stop();

        if (sound02 != null)
            sound02.stop();

        if (sound05 != null)
            sound05.stop();

        if (sound04 != null)
            sound04.stop();

        if (sound03 != null)
            sound03.stop();

    }

    protected static void playSound(MediaPlayerWrapper player) {
        if (player != null)
            player.start();
    }

    public static void playSound02() {
        playSound(sound02);
    }

    public static void playSound03() {
        playSound(sound03);
    }

    public static void playSound06() {
        playSound(sound06);
    }

    public static void playSound05() {
        playSound(sound05);
    }

    public static void playSound04() {
        playSound(sound04);
    }

}
