/*
 * Builds a full-screen confirmation page that shows a bar with one audio language image and one
 * subtitle image over it. Seven audio indicators are stacked at one position and eight subtitle
 * indicators at another. Each piece is registered under a string key so code outside this
 * constructor can reach the group, the button list, the two indicator lists and the complete list
 * of components.
 */
package unnamed;

public class AudioSubtitleScreen extends MenuPage {
	
	public AudioSubtitleScreen(MenuEventHandler eventHandler) {
		super(eventHandler);
		// The group spans the whole 1920 by 1080 screen, and every sprite below is created inside
		// it.
		GroupContainer group = new GroupContainer(eventHandler, 0, 0, 1920, 1080, 6);
		ImageSprite confirmationBar = new ImageSprite(group, MenuAssets.confirmationBar03, 199, 537, 100, 1);
		ImageSprite confirmationAudio = new ImageSprite(group, MenuAssets.confirmationAud, 218, 563, 1);
		ImageSprite confirmationSubtitle = new ImageSprite(group, MenuAssets.confirmationSub, 214, 696, 1);
		
		// Each frame array holds the empty frame first and the same confirm image twice after it,
		// so only index 0 leaves the indicator blank.
		SpriteFrame[] audioEnglish = { MenuAssets.empty, MenuAssets.audConfirm01, MenuAssets.audConfirm01 };
		SpriteFrame[] audioFrench = { MenuAssets.empty, MenuAssets.audConfirm02, MenuAssets.audConfirm02 };
		SpriteFrame[] audioGerman = { MenuAssets.empty, MenuAssets.audConfirm03, MenuAssets.audConfirm03 };
		SpriteFrame[] audioItalian = { MenuAssets.empty, MenuAssets.audConfirm04, MenuAssets.audConfirm04 };
		SpriteFrame[] audioJapanese = { MenuAssets.empty, MenuAssets.audConfirm05, MenuAssets.audConfirm05 };
		SpriteFrame[] audioKorean = { MenuAssets.empty, MenuAssets.audConfirm06, MenuAssets.audConfirm06 };
		SpriteFrame[] audioSpanish = { MenuAssets.empty, MenuAssets.audConfirm07, MenuAssets.audConfirm07 };
		// All seven audio indicators use the same position, 377 by 580, so they overlap exactly;
		// their order here is the index order of the audioIndicators list.
		SpriteSequence audioEngishButton = new SpriteSequence(group, audioEnglish, 377, 580, 100, 9);
		SpriteSequence audioFrenchButton = new SpriteSequence(group, audioFrench, 377, 580, 100, 9);
		SpriteSequence audioGermanButton = new SpriteSequence(group, audioGerman, 377, 580, 100, 9);
		SpriteSequence audioItalianButton = new SpriteSequence(group, audioItalian, 377, 580, 100, 9);
		SpriteSequence audioJapaneseButton = new SpriteSequence(group, audioJapanese, 377, 580, 100, 9);
		SpriteSequence audioKoreanButton = new SpriteSequence(group, audioKorean, 377, 580, 100, 9);
		SpriteSequence audioSpanishButton = new SpriteSequence(group, audioSpanish, 377, 580, 100, 9);
		
		SpriteFrame[] subtitleOff = { MenuAssets.empty, MenuAssets.subConfirm01, MenuAssets.subConfirm01 };
		SpriteFrame[] subtitleEnglish = { MenuAssets.empty, MenuAssets.subConfirm02, MenuAssets.subConfirm02 };
		SpriteFrame[] subtitleFrench = { MenuAssets.empty, MenuAssets.subConfirm03, MenuAssets.subConfirm03 };
		SpriteFrame[] subtitleGerman = { MenuAssets.empty, MenuAssets.subConfirm04, MenuAssets.subConfirm04 };
		SpriteFrame[] subtitleItalian = { MenuAssets.empty, MenuAssets.subConfirm05, MenuAssets.subConfirm05 };
		SpriteFrame[] subtitleJapanese = { MenuAssets.empty, MenuAssets.subConfirm06, MenuAssets.subConfirm06 };
		SpriteFrame[] subtitleKorean = { MenuAssets.empty, MenuAssets.subConfirm07, MenuAssets.subConfirm07 };
		SpriteFrame[] subtitleSpanish = { MenuAssets.empty, MenuAssets.subConfirmOff, MenuAssets.subConfirmOff };
		// The subtitle indicators all sit at 378 by 705; only the last constructor argument
		// differs, 9 for the first one and 5 or 7 for the rest.
		SpriteSequence subtitleOffButton = new SpriteSequence(group, subtitleOff, 378, 705, 100, 9);
		SpriteSequence subtitleEnglishButton = new SpriteSequence(group, subtitleEnglish, 378, 705, 100, 5);
		SpriteSequence subtitleFrenchButton = new SpriteSequence(group, subtitleFrench, 378, 705, 100, 7);
		SpriteSequence subtitleGermanButton = new SpriteSequence(group, subtitleGerman, 378, 705, 100, 7);
		SpriteSequence subtitleItalianButton = new SpriteSequence(group, subtitleItalian, 378, 705, 100, 7);
		SpriteSequence subtitleJapaneseButton = new SpriteSequence(group, subtitleJapanese, 378, 705, 100, 7);
		SpriteSequence subtitleKoreanButton = new SpriteSequence(group, subtitleKorean, 378, 705, 100, 7);
		SpriteSequence subtitleSpanishButton = new SpriteSequence(group, subtitleSpanish, 378, 705, 100, 7);
		
		this.putComponent("group", group);
		// The first seven buttons are the audio indicators and the next eight are the subtitle
		// indicators, so button index 7 + k is entry k of subtitleIndicators; the lists hold the
		// same objects, not copies.
		this.putComponents("buttons", new Paintable[]{audioEngishButton, audioFrenchButton, audioGermanButton, audioItalianButton, audioJapaneseButton, audioKoreanButton, audioSpanishButton, subtitleOffButton, subtitleEnglishButton, subtitleFrenchButton, subtitleGermanButton, subtitleItalianButton, subtitleJapaneseButton,	subtitleKoreanButton, subtitleSpanishButton});
		this.putComponents("audioIndicators", new Paintable[]{audioEngishButton, audioFrenchButton, audioGermanButton, audioItalianButton, audioJapaneseButton, audioKoreanButton, audioSpanishButton});
		// The last entry in this list is the subtitle off option (subConfirmOff), as in the sibling screens.
		this.putComponents("subtitleIndicators", new Paintable[]{subtitleOffButton, subtitleEnglishButton, subtitleFrenchButton, subtitleGermanButton, subtitleItalianButton, subtitleJapaneseButton,	subtitleKoreanButton, subtitleSpanishButton});
		// Lists all nineteen objects created here, the group itself included.
		this.putComponents("glyphs", new Paintable[]{group, confirmationBar, audioEngishButton, audioFrenchButton, audioGermanButton, audioItalianButton, audioJapaneseButton, audioKoreanButton, audioSpanishButton, subtitleOffButton, subtitleEnglishButton, subtitleFrenchButton, subtitleGermanButton, subtitleItalianButton, subtitleJapaneseButton,	subtitleKoreanButton, subtitleSpanishButton, confirmationAudio, confirmationSubtitle});
	}
}
