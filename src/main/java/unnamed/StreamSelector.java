/*
 * Decides which subtitle to offer for a feature playlist and records it in a SelectionState. When
 * narrative subtitles exist in the current audio language, or the current subtitle is narrative,
 * the audio-oriented path runs; otherwise the hybrid-oriented path runs. Either way, the given
 * stream id is then passed to the provider unless the current audio is commentary. The static
 * helpers pick starting audio and subtitle indices from preferred languages through ordered
 * fallbacks, using exact language equality.
 */
package unnamed;

import org.bluray.ti.CodingType;

public class StreamSelector  implements ViewFactory
{
	
	public SelectionState createView(KeyMenu screen , int streamID)
	{
		SelectionState state = new SelectionState();
		
		// The screen must be an InteractivePlaylist; the cast throws otherwise.
		InteractivePlaylist feature = (InteractivePlaylist)screen;

        state.setIndex(streamID);
        
        boolean hasPreferredAudio = false;
        boolean isNarrativeSubtitle = false;
		
		// Despite its name, this holds a narrative subtitle index in the current audio language,
		// or -1.
		int audioID = feature.findNarrativeSubtitleId(getAudioLanguage(feature));
		
		if (audioID != -1) // has subtitles in the audio language.
		{
			hasPreferredAudio = true;
		}	
		
		
		int subtitleID = getSubtitleStreamId(feature);
		
		isNarrativeSubtitle = feature.isNarrativeSubtitle(subtitleID);
        
        // Narrative subtitles for the audio language, or a narrative subtitle already selected,
        // send the choice down the audio path; otherwise the hybrid path runs.
        if (hasPreferredAudio || isNarrativeSubtitle)
        {
        	state = selectAudio(feature, state);
        } 	
		else 
		{
			state = selectSubtitle(feature, state);
		}
		
		// streamID is saved whichever path was taken.
		this.saveStreamSelection(feature, streamID);
		
		return state;
	}
	
	public SelectionState createPairView(KeyMenu thumbnail, KeyMenu frame, int index)
	{
		// Pair and animated views are not built; both return null.
		return null;
	}
	
	public SelectionState createViewAnimated(KeyMenu frame, int index, boolean focus)
	{
		return null;
	}
	
	public Language getAudioLanguage(InteractivePlaylist feature)
	{
		return feature.getAudioLanguageById(feature.getAudioStreamIndex());		
	}
	
	
	public int getCurrentStreamId(InteractivePlaylist wbInteractiveFeaturePlaylist)
	{
		return wbInteractiveFeaturePlaylist.getAudioStreamIndex();
	}
	
	public int getSubtitleStreamId(InteractivePlaylist wbInteractiveFeaturePlaylist)
	{
		return wbInteractiveFeaturePlaylist.getSubtitleStreamIndex();
	}
	
	
	public boolean isCommentaryAudio(InteractivePlaylist feature)
	{
		boolean commentary = false;
		
		int streamID = getCurrentStreamId(feature);
		
		commentary = feature.isCommentaryAudio(streamID);
		
		return commentary;
	}
	
	
	protected SelectionState selectAudio(InteractivePlaylist feature, SelectionState state)
	{
		int indexID = -1;
		Language language = feature.getAudioLanguageById(feature.getAudioStreamIndex());
		
		indexID = feature.findNarrativeSubtitleId(language);
		
		// A narrative match on non-commentary audio sets the count with flag true. If instead the
		// current subtitle is narrative, the count switches to English full subtitles with flag
		// false. Otherwise the state keeps only its index.
		if(indexID != -1 && !isCommentaryAudio(feature))
		{
			state.setCount(indexID);
			state.setFlag(true);
		}
		else if(feature.isNarrativeSubtitle(feature.getSubtitleStreamIndex()))
		{
			indexID = feature.findFullSubtitleId(Language.english);
			state.setCount(indexID);
			state.setFlag(false);
		}
		return state;
	}
	
	protected SelectionState selectSubtitle(InteractivePlaylist feature, SelectionState state)
	{
		int indexID = -1;
		Language language = feature.getAudioLanguageById(feature.getAudioStreamIndex());
		
		indexID = feature.findHybridSubtitleId(language);
		
		// A hybrid subtitle in the audio language on non-commentary audio sets the count with flag
		// false. If instead a hybrid subtitle is selected but hidden, the first FULL stream is
		// used.
		if(indexID != -1 && !isCommentaryAudio(feature))
		{
			state.setCount(indexID);
			state.setFlag(false);
		}
		else if (feature.isHybridSubtitle(feature.getSubtitleStreamIndex()) && !feature.isSubtitleShowing())
		{
			indexID = feature.findDefaultStreamId();	
            state.setCount(indexID);
            state.setFlag( false);
		}

		return state;
	}	
	
	public void saveStreamSelection(InteractivePlaylist feature, int index)
	{
		// Commentary audio leaves the provider's stream selection unchanged.
		if (!isCommentaryAudio(feature))
		{
			ServiceLocator.getProvider().selectStream(index);
		}
	}
	
    public static int findAudioStreamForSettings(CodedStream[] streamList, Language preferredAudio, AudioTrackType audioType, CodingType kind, Language subtitle)
    {
        // The fallback order is: language, type and coding; then language and type; then language
        // with normal type; then the subtitle language with normal type; then English with normal
        // type; and finally index 1. Example: preferred French commentary with no French or
        // subtitle-language track but an English normal track gives the English index.
        int audio = findStreamIndexByType(streamList, preferredAudio, audioType, kind);
        Logger.logMessage(2, "findAudioBadedOnSettings - newAudio = " + audio);
        if(audio == -1)
        {
            audio = StreamSelector.findStreamIndex(streamList, preferredAudio, audioType);
            if(audio == -1)
            {
                audio = StreamSelector.findStreamIndex(streamList, preferredAudio, AudioTrackType.normal);
                if(audio == -1)
                {
                    audio = StreamSelector.findStreamIndex(streamList, subtitle, AudioTrackType.normal);
                    if(audio == -1)
                    {
                        audio = StreamSelector.findStreamIndex(streamList, Language.english, AudioTrackType.normal);
                        if(audio == -1)
                        {
                            audio = 1;
                        }
                    }
                }
            }
        }
        return audio;
    }

	public static int findSubtitleStream(ContextualScreen[] streamList, Language preferredSubtitle, SubtitleMode type, AudioTrackType use, Language preferredAudio, boolean audioAlreadyMatched, Language audioSubDefault)
    {
        int stream = findSubtitleStreamIndex(streamList, preferredSubtitle, type, use, preferredAudio, audioAlreadyMatched, audioSubDefault);
        return stream;
    }
	
    public static int findStreamIndex(CodedStream[] streamList, Language preferredLanguage, AudioTrackType useType)
    {
        int listLen = streamList.length;
        for (int i = 0; i < listLen; i++)
        {
            CodedStream curStream = streamList[i];
            // Uses exact equals on language and type, so regional variants do not match their
            // general language.
            if (curStream.getLanguage().equals(preferredLanguage) && curStream.getAudioType().equals(useType))
            {
                return curStream.getStreamIndex();
            }
        }
        return -1;
    }
    
    public static int findStreamIndexByType(CodedStream[] streamList, Language preferredLanguage, AudioTrackType useType,  CodingType type)
    {
       
        for (CodedStream curStream : streamList)
        {
            if (curStream.getLanguage().equals(preferredLanguage) && curStream.getAudioType().equals(useType)
                && curStream.getCodingType().equals(type))
            {
                return curStream.getStreamIndex();
            }
        }       
        return -1;
    }
    
    public static int findSubtitleStreamIndex( ContextualScreen[] streamList, Language preferredLanguage, SubtitleMode type, AudioTrackType use, Language preferredAudio, boolean audioAlreadyMatched, Language audioSubDefault)
    {
        int audioMatchID = -1;
        int defaultID = -1;
        

        // The exact match returns at once, so the default and audio-match ids come only from
        // streams before it. Each keeps the last such stream, since later hits overwrite earlier
        // ones.
        for ( ContextualScreen cs : streamList)
        {
            // A default candidate needs the audio default language with the requested mode and
            // use.
            if(audioSubDefault != null && cs.getLanguage().equals(audioSubDefault) && cs.getTarget().equals(type) && cs.getAudioType().equals(use))
            {
                defaultID = cs.getStreamIndex();
            }
            // An audio candidate needs the preferred audio language, any mode except NARRATIVE,
            // and normal type.
            if(preferredAudio != null && cs.getLanguage().equals(preferredAudio) && cs.getTarget() != SubtitleMode.NARRATIVE && cs.getAudioType().equals(AudioTrackType.normal))
            {
                audioMatchID = cs.getStreamIndex();   
            }                    
            
            if (cs.getLanguage().equals(preferredLanguage)
                && cs.getTarget().equals(type) && cs.getAudioType().equals(use))
            {
                return cs.getStreamIndex();
            }
        }
        Logger.logMessage(2,"WBLanguageLogic - findSUbtitlesSTreamWithLanguageTypeUse - Language = " + preferredLanguage + " - type = "
            + type + " - use = " + use + " - audioLang = " + preferredAudio + " - audiosMatched = " + audioAlreadyMatched
            + " - subDefualt = " + audioSubDefault);
        
        Logger.logMessage(2,"WBLanguageLogic - findSUbtitlesSTreamWithLanguageTypeUse - audioMatchID = " + audioMatchID + " - defaultID = " + defaultID);

        // Example: French FULL then French HYBRID streams, German preferred, French audio not yet
        // matched: with no German match, the id of the French HYBRID stream is returned.
        if(audioMatchID != -1 && !audioAlreadyMatched)
            return audioMatchID;        
        
        if(defaultID == -1 && preferredAudio != null)
        {
            // The recursive call passes null for preferredAudio, so it cannot recurse again; it
            // returns a narrative normal stream in the audio language, or -1.
            defaultID = findSubtitleStreamIndex(streamList, preferredAudio, SubtitleMode.NARRATIVE, AudioTrackType.normal, null, false, null);
            Logger.logMessage(2,"WBLanguageLogic - findSUbtitlesSTreamWithLanguageTypeUse - checking for NARRATIVE - defaultID = " + defaultID);
        }
        
        return defaultID;
    }

}
