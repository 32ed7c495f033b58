package unnamed;

/**
 * Playback state kept across titles: the stream, chapter, resume and PiP settings of the feature
 * session, the streams chosen before a commentary, the feature version and the start-up state.
 */
public interface PlayerControl
{
  public void commit();
  public void notifyChanged();
  public boolean isMenuVisible();
  public boolean isTransitioning();
  public int getSession();
  public void selectSession(int session);
  /**
   * The streams to go back to after a commentary (the registers of getPreCommentaryAudio,
   * getPreCommentarySubtitle and isPreCommentarySubtitleShowing); getAudioValue,
   * getSubtitleValue and isSubtitleOn are the streams of the feature version that keeps its
   * state here (version 0).
   */
  public int getAudioIndex();
  public void setHighlightIndex(int value);
  public int getAudioValue();
  public void setAudioValue(int value);
  public int getSecondaryAudioStream();
  public void setSecondaryAudioStream(int stream);

  /**
   * Stream numbers, chapter, version and angle come as plain int getter and setter pairs, so
   * the ranges each accepts are left to the implementation.
   */
  public int getSubtitleIndex();
  public void setSelectedIndex(int i);
  public int getSubtitleValue();
  public void setSubtitleValue(int value);
  public boolean isSubtitleOn();
  public void setSubtitleOn(boolean on);
  public void setAudioEnabled(boolean enabled);
  public boolean isPipDisplayed();
  public void setPipDisplayed(boolean enabled);
  public long getResumeValue();
  public void setResumeValue(long timestamp);
  public int getPreCommentaryAudio();
  public void selectStream(int stream);
  public boolean isFeatureMode();
  public void reset();
  public int getFocusIndex();
  public void setFocusIndex(int index);
  public int getPreCommentarySubtitle();
  public void setSubtitleStream(int value);
  public boolean isActive();
  public void activate();
  public void deactivate();
  public void setPipFullScreen(boolean enabled);
  public int getChapterValue();
  public void setChapterValue(int value);
  public void setPipSubtitleMode(boolean enabled);
  public int getAngleCount();
  public void setAngleCount(int value);
  public boolean isPreCommentarySubtitleShowing();
  public void setSubtitleEnabled(boolean enabled);
  public void setAngleNumber(int value);
  public void setPipStream(int value);
  public int getPipStream();
  public void setSecondaryAudioOn(boolean enabled);
}
