package unnamed;

public class AudioSubtitleScreen extends MenuPage {
	
	public AudioSubtitleScreen(MenuEventHandler eventHandler) {
		super(eventHandler);
		GroupContainer group = new GroupContainer(eventHandler, 0, 0, 1920, 1080, 6);
		// Every sprite here uses the same group as parent, and the group covers the full 1920 by
		// 1080 screen.
		ImageSprite confirmationBar = new ImageSprite(group, MenuAssets.confirmationBarImage, 199, 537, 100, 1);
		ImageSprite confirmationAudio = new ImageSprite(group, MenuAssets.audioLabel, 218, 563, 1);
		ImageSprite confirmationSubtitle = new ImageSprite(group, MenuAssets.subtitleLabel, 214, 696, 1);
		
		// Each option uses blank as its first frame and its highlight for the other two, so only a
		// chosen option becomes visible.
		SpriteFrame[] audioEnglish = { MenuAssets.blank, MenuAssets.audioEnglishHighlight, MenuAssets.audioEnglishHighlight };
		SpriteFrame[] audioFrench = { MenuAssets.blank, MenuAssets.audioFrenchHighlight, MenuAssets.audioFrenchHighlight };
		SpriteFrame[] audioGerman = { MenuAssets.blank, MenuAssets.audioGermanHighlight, MenuAssets.audioGermanHighlight };
		SpriteFrame[] audioItalian = { MenuAssets.blank, MenuAssets.audioItalianHighlight, MenuAssets.audioItalianHighlight };
		SpriteFrame[] audioJapanese = { MenuAssets.blank, MenuAssets.audioJapaneseHighlight, MenuAssets.audioJapaneseHighlight };
		SpriteFrame[] audioKorean = { MenuAssets.blank, MenuAssets.audioKoreanHighlight, MenuAssets.audioKoreanHighlight };
		SpriteFrame[] audioSpanish = { MenuAssets.blank, MenuAssets.audioSpanishHighlight, MenuAssets.audioSpanishHighlight };
		// All audio options share one position, so at most one is meant to show; the last argument
		// varies between options.
		SpriteSequence audioEngishButton = new SpriteSequence(group, audioEnglish, 377, 580, 100, 9);
		SpriteSequence audioFrenchButton = new SpriteSequence(group, audioFrench, 377, 580, 100, 9);
		SpriteSequence audioGermanButton = new SpriteSequence(group, audioGerman, 377, 580, 100, 9);
		SpriteSequence audioItalianButton = new SpriteSequence(group, audioItalian, 377, 580, 100, 9);
		SpriteSequence audioJapaneseButton = new SpriteSequence(group, audioJapanese, 377, 580, 100, 9);
		SpriteSequence audioKoreanButton = new SpriteSequence(group, audioKorean, 377, 580, 100, 9);
		SpriteSequence audioSpanishButton = new SpriteSequence(group, audioSpanish, 377, 580, 100, 9);
		
		SpriteFrame[] subtitleOff = { MenuAssets.blank, MenuAssets.subtitleOffHighlight, MenuAssets.subtitleOffHighlight };
		SpriteFrame[] subtitleEnglish = { MenuAssets.blank, MenuAssets.subtitleEnglishHighlight, MenuAssets.subtitleEnglishHighlight };
		SpriteFrame[] subtitleFrench = { MenuAssets.blank, MenuAssets.subtitleFrenchHighlight, MenuAssets.subtitleFrenchHighlight };
		SpriteFrame[] subtitleGerman = { MenuAssets.blank, MenuAssets.subtitleGermanHighlight, MenuAssets.subtitleGermanHighlight };
		SpriteFrame[] subtitleItalian = { MenuAssets.blank, MenuAssets.subtitleItalianHighlight, MenuAssets.subtitleItalianHighlight };
		SpriteFrame[] subtitleJapanese = { MenuAssets.blank, MenuAssets.subtitleJapaneseHighlight, MenuAssets.subtitleJapaneseHighlight };
		SpriteFrame[] subtitleKorean = { MenuAssets.blank, MenuAssets.subtitleKoreanHighlight, MenuAssets.subtitleKoreanHighlight };
		SpriteFrame[] subtitleSpanish = { MenuAssets.blank, MenuAssets.subtitleSpanishHighlight, MenuAssets.subtitleSpanishHighlight };
		// All subtitle options also share one position, below the audio row at 580.
		SpriteSequence subtitleOffButton = new SpriteSequence(group, subtitleOff, 378, 705, 100, 9);
		SpriteSequence subtitleEnglishButton = new SpriteSequence(group, subtitleEnglish, 378, 705, 100, 5);
		SpriteSequence subtitleFrenchButton = new SpriteSequence(group, subtitleFrench, 378, 705, 100, 7);
		SpriteSequence subtitleGermanButton = new SpriteSequence(group, subtitleGerman, 378, 705, 100, 7);
		SpriteSequence subtitleItalianButton = new SpriteSequence(group, subtitleItalian, 378, 705, 100, 7);
		SpriteSequence subtitleJapaneseButton = new SpriteSequence(group, subtitleJapanese, 378, 705, 100, 7);
		SpriteSequence subtitleKoreanButton = new SpriteSequence(group, subtitleKorean, 378, 705, 100, 7);
		SpriteSequence subtitleSpanishButton = new SpriteSequence(group, subtitleSpanish, 378, 705, 100, 7);
		
		this.putComponent("group", group);
		// Audio options come first and subtitle options follow, so subtitle indices in this list
		// start at 7.
		this.putComponents("buttons", new Paintable[]{audioEngishButton, audioFrenchButton, audioGermanButton, audioItalianButton, audioJapaneseButton, audioKoreanButton, audioSpanishButton, subtitleOffButton, subtitleEnglishButton, subtitleFrenchButton, subtitleGermanButton, subtitleItalianButton, subtitleJapaneseButton,	subtitleKoreanButton, subtitleSpanishButton});
		// Index order in this list must match the order of the audio highlights above.
		this.putComponents("audioIndicators", new Paintable[]{audioEngishButton, audioFrenchButton, audioGermanButton, audioItalianButton, audioJapaneseButton, audioKoreanButton, audioSpanishButton});
		// Index 0 in this list is the subtitle off option, so language options start at index 1.
		this.putComponents("subtitleIndicators", new Paintable[]{subtitleOffButton, subtitleEnglishButton, subtitleFrenchButton, subtitleGermanButton, subtitleItalianButton, subtitleJapaneseButton,	subtitleKoreanButton, subtitleSpanishButton});
		// The labels are added after the indicators in the glyphs list.
		this.putComponents("glyphs", new Paintable[]{group, confirmationBar, audioEngishButton, audioFrenchButton, audioGermanButton, audioItalianButton, audioJapaneseButton, audioKoreanButton, audioSpanishButton, subtitleOffButton, subtitleEnglishButton, subtitleFrenchButton, subtitleGermanButton, subtitleItalianButton, subtitleJapaneseButton,	subtitleKoreanButton, subtitleSpanishButton, confirmationAudio, confirmationSubtitle});
	}
}
