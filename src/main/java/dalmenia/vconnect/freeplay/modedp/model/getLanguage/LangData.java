package dalmenia.vconnect.freeplay.modedp.model.getLanguage;

/** The data of a language response; LangResponse only prints it. */
public class LangData {
}
