/*
 * Turns a string into pinyin one char at a time with a single shared pinyin4j output format. The
 * private constructor sets that format once: lowercase, no tone marks, and 'v' for ü. getSpelling
 * then reads it for every call.
 */
package com.galrotor.controls;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Spells a string in pinyin: each Chinese character becomes its first reading without tone,
 * anything else is kept as it is.
 */
public class SortCharacterParser {
	/**
	 * Built eagerly when the class loads; every caller shares this one object and its format.
	 */
	private static SortCharacterParser instance = new SortCharacterParser();
	private HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

	private SortCharacterParser() {
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
	}

	public static SortCharacterParser getInstance() {
		return instance;
	}

	public String getSpelling(String chs) {
		StringBuilder buffer = new StringBuilder();
		for (char c : chs.toCharArray()) {
			String[] readings = null;
			try {
				readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				e.printStackTrace();
			}
			// pinyin4j returns null for a char that is not Chinese, so it is appended unchanged; a
			// char with several readings uses only the first.
			if (readings != null && readings.length > 0) {
				buffer.append(readings[0]);
			} else {
				buffer.append(c);
			}
		}
		return buffer.toString();
	}
}
