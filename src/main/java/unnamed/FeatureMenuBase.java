/*
 * Picks audio and subtitle streams for a feature item and passes them to the item as an audio
 * index, a subtitle index and an on/off flag. applySelection uses per-id saved selections when the
 * player is not paused, and otherwise builds defaults by resolving the menu languages against the
 * item's streams. applySelectionAt picks streams from a position and the current audio language.
 * Input callbacks act only while the player is paused, gated by the shared busy and skipUpdate
 * flags that suspend and resume set. setItem must run before any track lookup, because every
 * stream list is read from the current item.
 */
package unnamed;

public class FeatureMenuBase extends InputAdapter
{
    public FeatureMenuBase(VersionSwitchXlet xlet)
    {
        busy = false;
        skipUpdate = false;
        player = xlet;
        enabled = false;
    }

    /**
     * Stores the item first so the track lookups below read its streams.
     */
    public void applySelection(KeyMenu item)
    {
        setItem(item);
        int indexes[] = null;
        // Saved selections are looked up only when not paused; a null result, or a paused player,
        // falls through to the computed defaults.
        if(!player.isPaused())
            indexes = getStreamIndices(item.getInfo().getId());
        if(indexes == null)
            indexes = computeDefaultTracks();
        // The array must hold at least three entries: audio, subtitle, and a mode where 1 turns
        // subtitles on.
        item.setParams(indexes[0], indexes[1], indexes[2] == 1);
    }

    protected int[] getStreamIndices(int position)
    {
        return ((WbController)player.getPlaylistManager()).getSelections(position);
    }

    /**
     * Falls through a fixed order of cases and returns {audio index, subtitle index, mode}, with
     * both indexes counted from 1. For example, with French menu audio available, German menu
     * subtitles missing and mode 1, the first two tests fail and the third returns French audio,
     * English subtitles and mode 0.
     */
    protected int[] computeDefaultTracks()
    {
        Language menuAudio = getAudioLanguage();
        Language menuSubtitle = getFeatureSubtitleLanguage();
        int mode = getSubtitleMode();
        Logger.logMessage(2, "****feature subtitle stream = " + player.getSavedSubtitleStream());
        Logger.logMessage(2, "****feature subtitle stream showing = " + ((WbController)player.getPlaylistManager()).getCurrentPlaylist().isNarrativeSubtitle(player.getSavedSubtitleStream()));
        // A narrative (forced) subtitle in the saved stream forces mode 0 for every case below
        // that keeps mode.
        if(((WbController)player.getPlaylistManager()).getCurrentPlaylist().isNarrativeSubtitle(player.getSavedSubtitleStream()))
        {
            Logger.logMessage(2, "****feature subs are forced");
            mode = 0;
        }
        // Swaps each language for an available variant of the same family, if one exists.
        menuAudio = resolveLanguage(menuAudio, 0);
        menuSubtitle = resolveLanguage(menuSubtitle, 1);
        if(hasAudioLanguage(menuAudio) && hasSubtitleLanguage(menuSubtitle))
        {
            if(menuSubtitle == Language.japanese && ((WbController)player.getPlaylistManager()).getCurrentPlaylist().isNarrativeSubtitle(player.getSavedSubtitleStream()))
                mode = 0;
            return (new int[] {
                    findAudioIndex(menuAudio), findSubtitleIndex(menuSubtitle), mode
            });
        }
        if(hasAudioLanguage(menuAudio) && mode == 0)
            return (new int[] {
                    findAudioIndex(menuAudio), findSubtitleIndex(Language.english), mode
            });
        if(hasAudioLanguage(menuAudio))
            return (new int[] {
                    findAudioIndex(menuAudio), findSubtitleIndex(Language.english), 0
            });
        // The menu audio is unavailable here; a Japanese default language gets English audio with
        // Japanese subtitles shown.
        if(player.getDefaultLanguage() == Language.japanese)
            return (new int[] {
                    findAudioIndex(Language.english), findSubtitleIndex(Language.japanese), 1
            });
        // Tries the audio language as a subtitle language, so missing German audio with German
        // subtitles present gives English audio and German subtitles shown.
        Language subtitleAudio = resolveLanguage(menuAudio, 1);
        if(hasSubtitleLanguage(subtitleAudio))
            return (new int[] {
                    findAudioIndex(Language.english), findSubtitleIndex(subtitleAudio), 1
            });
        if(hasSubtitleLanguage(menuSubtitle))
            return (new int[] {
                    findAudioIndex(Language.english), findSubtitleIndex(menuSubtitle), mode
            });
        else
            return (new int[] {
                    findAudioIndex(Language.english), findSubtitleIndex(Language.english), 0
            });
    }

    /**
     * Returns the language itself when it matches, otherwise the first available member of its
     * family in the fixed order below. For example, castilianSpanish asked for with only
     * latinSpanish present checks spanish, then castilianSpanish, then returns latinSpanish. When
     * nothing matches, the input comes back unchanged, so callers must still test that it is
     * available.
     */
    protected Language resolveLanguage(Language language, int kind)
    {
        if(matchesLanguage(language, kind))
            return language;
        if(language == Language.spanish || language == Language.castilianSpanish || language == Language.latinSpanish
                || language == Language.catalan || language == Language.basque) {
            if(matchesLanguage(Language.spanish, kind))
                return Language.spanish;
            if(matchesLanguage(Language.castilianSpanish, kind))
                return Language.castilianSpanish;
            if(matchesLanguage(Language.latinSpanish, kind))
                return Language.latinSpanish;
            if(matchesLanguage(Language.catalan, kind))
                return Language.catalan;
            if(matchesLanguage(Language.basque, kind))
                return Language.basque;
        }
        if(language == Language.french || language == Language.canadianFrench || language == Language.parisianFrench) {
            if(matchesLanguage(Language.french, kind))
                return Language.french;
            if(matchesLanguage(Language.canadianFrench, kind))
                return Language.canadianFrench;
            if(matchesLanguage(Language.parisianFrench, kind))
                return Language.parisianFrench;
        }
        if(language == Language.dutch || language == Language.flemish) {
            if(matchesLanguage(Language.dutch, kind))
                return Language.dutch;
            if(matchesLanguage(Language.flemish, kind))
                return Language.flemish;
        }
        if(language == Language.traditionalChinese || language == Language.simplifiedChinese || language == Language.cantonese
                || language == Language.mandarin)
        {
            if(matchesLanguage(Language.traditionalChinese, kind))
                return Language.traditionalChinese;
            if(matchesLanguage(Language.simplifiedChinese, kind))
                return Language.simplifiedChinese;
            if(matchesLanguage(Language.cantonese, kind))
                return Language.cantonese;
            if(matchesLanguage(Language.mandarin, kind))
                return Language.mandarin;
        }
        return language;
    }

    /**
     * Kind 0 checks the audio streams; any other value checks the subtitle streams.
     */
    protected boolean matchesLanguage(Language language, int kind)
    {
        if(kind == 0)
            return hasAudioLanguage(language);
        else
            return hasSubtitleLanguage(language);
    }

    /**
     * Uses languagesMatch, so any English variant satisfies a request for another English variant.
     */
    protected boolean hasAudioLanguage(Language language)
    {
        CodedStream streams[] = getAudioTracks();
        for(int i = 0; i < streams.length; i++)
            if(languagesMatch(streams[i].getLanguage(), language))
                return true;

        return false;
    }

    protected boolean hasSubtitleLanguage(Language language)
    {
        ContextualScreen streams[] = getSubtitleTracks();
        for(int i = 0; i < streams.length; i++)
            if(languagesMatch(streams[i].getLanguage(), language))
                return true;

        return false;
    }

    /**
     * Returns the array position plus 1 of the first matching track. Otherwise it returns the last
     * English track found, or 1 when there is none. For tracks [fr, en, de] and Spanish, the
     * fallback is 1, so it returns 2. This is an array position, unlike findPreferredAudioIndex,
     * which returns getStreamIndex.
     */
    protected int findAudioIndex(Language language)
    {
        int fallback = 0;
        CodedStream streams[] = getAudioTracks();
        for(int i = 0; i < streams.length; i++)
        {
            if(languagesMatch(streams[i].getLanguage(), language))
                return i + 1;
            if(languagesMatch(streams[i].getLanguage(), Language.english))
                fallback = i;
        }

        return fallback + 1;
    }

    /**
     * Same rule as findAudioIndex, applied to the subtitle streams.
     */
    protected int findSubtitleIndex(Language language)
    {
        int fallback = 0;
        ContextualScreen streams[] = getSubtitleTracks();
        for(int i = 0; i < streams.length; i++)
        {
            if(languagesMatch(streams[i].getLanguage(), language))
                return i + 1;
            if(languagesMatch(streams[i].getLanguage(), Language.english))
                fallback = i;
        }

        return fallback + 1;
    }

    /**
     * Equal only by identity, or when both are in the group english, englishRnib and englishSdh.
     */
    protected boolean languagesMatch(Language first, Language second)
    {
        if(first == second)
            return true;
        if((first == Language.english || first == Language.englishRnib || first == Language.englishSdh) && (second == Language.english || second == Language.englishRnib || second == Language.englishSdh))
            return true;
        else
            return false;
    }

    /**
     * A position of 0 or less chooses audio by the current audio language; a positive position is
     * used directly as the audio index. With English or RNIB audio, the subtitle follows the
     * feature subtitle language; otherwise it follows the audio language. The path for 0 or less
     * accepts any stream, while the positive path needs commentary-tagged streams.
     */
    public void applySelectionAt(KeyMenu item, int position)
    {
        setItem(item);
        int subtitleIndex = -1;
        boolean subtitleEnabled = false;
        int audioIndex;
        if(position <= 0)
        {
            if(getAudioLanguage() == Language.english || getAudioLanguage() == Language.englishRnib)
            {
                subtitleIndex = findFeatureSubtitleAny();
            } else
            {
                subtitleIndex = findAudioMatchedSubtitleAny();
            }
            // Parsed as (non-English audio and a subtitle found) OR player subtitles on, so the
            // player's subtitle setting alone can enable them.
            subtitleEnabled = getAudioLanguage() != Language.english && getAudioLanguage() != Language.englishRnib && subtitleIndex != -1 || player.isSubtitleOn();
            // When no subtitle was found, the first subtitle stream is still passed as the index,
            // but shown off; with no streams the index stays -1.
            if(subtitleIndex == -1)
            {
                ContextualScreen streams[] = getSubtitleTracks();
                if(streams.length >= 1)
                    subtitleIndex = streams[0].getStreamIndex();
                subtitleEnabled = false;
            }
            audioIndex = findPreferredAudioIndex();
        } else {
            audioIndex = position;
            if(getAudioLanguage() == Language.english || getAudioLanguage() == Language.englishRnib)
            {
                subtitleIndex = findFeatureSubtitleIndex();
            } else
            {
                subtitleIndex = findAudioMatchedSubtitle();
            }
            subtitleEnabled = getAudioLanguage() != Language.english && getAudioLanguage() != Language.englishRnib && subtitleIndex != -1 || player.isSubtitleOn();
            if(subtitleIndex == -1)
            {
                ContextualScreen streams[] = item.getInfo().getSubtitleStreams();
                if(streams.length >= 1)
                    subtitleIndex = streams[0].getStreamIndex();
                subtitleEnabled = false;
            }
        }
        item.setParams(audioIndex, subtitleIndex, subtitleEnabled);
    }

    /**
     * Returns -1 when the playlist's current subtitle stream is narrative (forced). Otherwise it
     * looks for a commentary stream in the feature subtitle language, first by exact language and
     * then by the same ColorRegistry entry of its string form. The result is a stream index, not
     * an array position.
     */
    protected int findFeatureSubtitleIndex()
    {
        // check for forced subtitle
        InteractivePlaylist playlist = ((WbController)((PlayerScreen)player).getPlaylistManager()).getCurrentPlaylist();
        if(playlist.isNarrativeSubtitle(playlist.getSubtitleStreamIndex()))
            return -1;
        Language subtitleLanguage = getFeatureSubtitleLanguage();
        ContextualScreen streams[] = getSubtitleTracks();
        if(subtitleLanguage != null)
        {
            // first try to find the subtitle language with a commentary tag
            for(int i = 0; i < streams.length; i++)
            {
                if(streams[i].getLanguage() == subtitleLanguage && streams[i].getAudioType() == AudioTrackType.commentary)
                    return streams[i].getStreamIndex();
            }

            // then fall back on any commentary stream whose language maps to the same ColorRegistry entry
            for(int i = 0; i < streams.length; i++)
            {
                if(ColorRegistry.findLanguage(streams[i].getLanguage().toString()) == ColorRegistry.findLanguage(getFeatureSubtitleLanguage().toString()) && streams[i].getAudioType() == AudioTrackType.commentary)
                    return streams[i].getStreamIndex();
            }

        }
        return -1;
    }

    /**
     * Like findFeatureSubtitleIndex, but keyed on the audio language and without the
     * forced-subtitle check.
     */
    protected int findAudioMatchedSubtitle()
    {

        Language audioStreamLanguage = getAudioLanguage();
        ContextualScreen streams[] = getSubtitleTracks();
        if(audioStreamLanguage != null)
        {
            // first try to find the subtitle language with a commentary tag
            for(int i = 0; i < streams.length; i++)
            {
                if(streams[i].getLanguage() == audioStreamLanguage && streams[i].getAudioType() == AudioTrackType.commentary)
                    return streams[i].getStreamIndex();
            }

            // then fall back on any commentary stream whose language maps to the same ColorRegistry entry
            for(int i = 0; i < streams.length; i++)
            {
                if(ColorRegistry.findLanguage(streams[i].getLanguage().toString()) == ColorRegistry.findLanguage(getAudioLanguage().toString()) && streams[i].getAudioType() == AudioTrackType.commentary)
                    return streams[i].getStreamIndex();
            }

        }
        return -1;
    }

    /**
     * Same forced check and two passes as findFeatureSubtitleIndex, but any stream qualifies, not
     * only commentary ones.
     */
    protected int findFeatureSubtitleAny()
    {
        // check for forced subtitle
        InteractivePlaylist playlist = ((WbController)((PlayerScreen)player).getPlaylistManager()).getCurrentPlaylist();
        if(playlist.isNarrativeSubtitle(playlist.getSubtitleStreamIndex()))
            return -1;
        Language subtitleLanguage = getFeatureSubtitleLanguage();
        ContextualScreen streams[] = getSubtitleTracks();
        if(subtitleLanguage != null)
        {
            // first try to find the subtitle language from any stream
            for(int i = 0; i < streams.length; i++)
            {
                if(streams[i].getLanguage() == subtitleLanguage)
                    return streams[i].getStreamIndex();
            }

            // then fall back on any stream whose language maps to the same ColorRegistry entry
            for(int i = 0; i < streams.length; i++)
            {
                if(ColorRegistry.findLanguage(streams[i].getLanguage().toString()) == ColorRegistry.findLanguage(getFeatureSubtitleLanguage().toString()))
                    return streams[i].getStreamIndex();
            }

        }
        return -1;
    }

    /**
     * Audio-language version of findFeatureSubtitleAny, without the forced check.
     */
    protected int findAudioMatchedSubtitleAny()
    {

        Language audioStreamLanguage = getAudioLanguage();
        ContextualScreen streams[] = getSubtitleTracks();
        if(audioStreamLanguage != null)
        {
            // first try to find the audio language from any stream
            for(int i = 0; i < streams.length; i++)
            {
                if(streams[i].getLanguage() == audioStreamLanguage)
                    return streams[i].getStreamIndex();
            }

            // then fall back on any stream whose language maps to the same ColorRegistry entry
            for(int i = 0; i < streams.length; i++)
            {
                if(ColorRegistry.findLanguage(streams[i].getLanguage().toString()) == ColorRegistry.findLanguage(getAudioLanguage().toString()))
                    return streams[i].getStreamIndex();
            }

        }
        return -1;
    }

    /**
     * Returns the stream index of the first track whose language is exactly the current audio
     * language. Otherwise it returns the last English non-commentary track, or 1 when there is
     * none.
     */
    protected int findPreferredAudioIndex()
    {

        Language preferredLanguage = getAudioLanguage();
        int fallback = 1;
        CodedStream streams[] = getAudioTracks();
        for(int i = 0; i < streams.length; i++)
        {
            if(streams[i].getLanguage() == preferredLanguage)
                return streams[i].getStreamIndex();
            if(streams[i].getLanguage() == Language.english && streams[i].getAudioType() != AudioTrackType.commentary)
                fallback = streams[i].getStreamIndex();
        }

        return fallback;
    }

    protected ContextualScreen[] getSubtitleTracks()
    {
        return item.getInfo().getSubtitleStreams();
    }

    protected CodedStream[] getAudioTracks()
    {
        return item.getInfo().getAudioStreams();
    }

    /**
     * skipUpdate swallows exactly one toggle after suspend or resume. After that, the inverted
     * flag is forwarded only while paused and not busy.
     */
    public void onSubtitleToggle(int position, boolean on)
    {
        if(skipUpdate)
        {
            skipUpdate = false;
            return;
        }
        if(player.isPaused() && !busy)
            player.getPlaybackController().onSubtitleToggle(position, !on);

    }

    /**
     * While paused, a commentary track is selected by its position; any other track sends 0
     * instead, together with the stored stream index.
     */
    public void onAudioTrack(int position)
    {
        if(player.isPaused())
        {
            if(isTrackEnabled(position))
                ((PlayerScreen)player).getPlaylistManager().selectAudioStream(position, getStreamIndex());
            else
                ((PlayerScreen)player).getPlaylistManager().selectAudioStream(0, getStreamIndex());
        }
    }

    /**
     * After the normal handling, enables 3D mode when the playlist found for key 3 exists and
     * reports 3D.
     */
    public void onFastForward()
    {
        super.onFastForward();
        if(player.getPlaylistManager().findPlaylist((byte)3) != null && player.getPlaylistManager().findPlaylist((byte)3).getInfo().is3D())
            player.set3DMode(true, false);
    }

    public void onStop()
    {
    }

    /**
     * Saves the angle handler's current index and time, which getCurrentIndex and getTime later
     * return.
     */
    public void onEject()
    {
        busy = false;
        player.setActive(false);
        currentIndex = AngleHandler.getCurrentIndex();
        time = AngleHandler.getCurrentTime();
    }

    /**
     * A time of -1 marks that no time is saved.
     */
    public void reset()
    {
        busy = false;
        currentIndex = 0;
        time = -1L;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public void setItem(KeyMenu item)
    {
        this.item = item;
    }

    protected Language getAudioLanguage()
    {
        return ((WbController)player.getPlaylistManager()).getCurrentPlaylist().getAudioLanguageById(player.getAudioStream());
    }

    protected Language getFeatureSubtitleLanguage()
    {
        return ((WbController)((PlayerScreen)player).getPlaylistManager()).getCurrentPlaylist().getSubtitleLanguageById(player.getSavedSubtitleStream());
    }

    /**
     * 1 when the saved subtitle state is showing, otherwise 0; this is the mode value in the
     * triples.
     */
    protected int getSubtitleMode()
    {
        return player.isSubtitleShowingSaved() ? 1 : 0;
    }

    public void setStreamIndex(int index)
    {
        streamIndex = index;
    }

    public int getStreamIndex()
    {
        return streamIndex;
    }

    public int getCurrentIndex()
    {
        return currentIndex;
    }

    public void resetTime()
    {
        time = -1L;
    }

    public long getTime()
    {
        return time;
    }

    /**
     * The position is 1-based: position 1 reads the first audio track.
     */
    public boolean isTrackEnabled(int position)
    {
        return getAudioTracks()[position - 1].getAudioType() == AudioTrackType.commentary;
    }

    /**
     * busy blocks subtitle toggles from reaching the controller, and skipUpdate drops the next
     * toggle callback. The current item is suspended only if it is a MenuPlaybackState.
     */
    public void suspend()
    {
        busy = true;
        skipUpdate = true;
        if(item == null)
            return;
        if(item instanceof MenuPlaybackState)
        {
            ((MenuPlaybackState)item).suspend();
            return;
        } else
        {
            return;
        }
    }

    /**
     * Clears busy but also sets skipUpdate, so the first toggle after resuming is still dropped.
     */
    public void resume()
    {
        busy = false;
        skipUpdate = true;
        if(item == null)
            return;
        if(item instanceof MenuPlaybackState)
        {
            ((MenuPlaybackState)item).unsuspend();
            return;
        } else
        {
            return;
        }
    }

    /**
     * True between suspend and resume or eject; while set, onSubtitleToggle does not forward.
     */
    protected boolean busy;
    /**
     * One-shot flag, consumed by the next onSubtitleToggle call.
     */
    protected boolean skipUpdate;
    protected VersionSwitchXlet player;
    protected boolean enabled;
    /**
     * Angle index saved by onEject; reset sets it to 0.
     */
    protected int currentIndex;
    /**
     * Time saved by onEject, or -1 when none is saved.
     */
    protected long time;
    protected KeyMenu item;
    /**
     * Passed as the second argument on every audio-stream selection.
     */
    protected int streamIndex;
}
