/*
 * Interface for a model that has a local voice file path, temporary translated text, a callback
 * for the translation result and a same-model check.
 */
package basic.common.model;

public interface IVoiceTranslationSXYModel {
	void setTempVoiceTranslateText(String translateText);

	String getTempVoiceTranslateText();

	boolean canTranslate();

	String getLocalVoiceFilePath();

	void dealTranslateResult(boolean translateSussess, String translateResult);

	boolean checkSameModel(IVoiceTranslationSXYModel other);
}
