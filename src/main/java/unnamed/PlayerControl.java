package unnamed;

/**
 * Control surface a screen uses to drive playback: transport, volume, position, rate, track index,
 * subtitle, angle and display settings.
 */
public interface PlayerControl
{
  public void play();
  public void pause();
  public boolean isMuted();
  public boolean isLooping();
  public int getVolume();
  public void setVolume(int newVolume);
  public int getPosition();
  public void setPosition(int value);
  public int getDuration();
  public void setRate(int rate);

  /**
   * Index, channel, mode, level, offset and angle come as plain int getter and setter pairs, so
   * the ranges each accepts are left to the implementation.
   */
  public int getIndex();
  public void setIndex(int i);
  public boolean isSubtitleOn();
  public void setSubtitleOn(boolean enabled);
  public boolean isFullscreen();
  public void setFullscreen(boolean enabled);
  public long getTimestamp();
  public void setTimestamp(long timestamp);
  public int getChannel();
  public void setChannel(int channel);
  public boolean isBuffering();
  public void reset();
  public int getMode();
  public void setMode(int newMode);
  public int getLevel();
  public void setLevel(int value);
  public boolean isEnabled();
  public void setEnabled(boolean enable);
  public void setLooping(boolean enabled);
  public int getOffset();
  public void setOffset(int value);
  public void setMuted(boolean enabled);
  public int getAngle();
  public void setAngle(int value);
  public void setAudioEnabled(boolean enabled);
  public void setZoom(int value);
  public int getZoom();
  public void setBrightness(int value);
}
