/*
 * Tests whether a whole string matches a regex, treating null or empty input as no match before
 * any pattern is compiled.
 */
package com.dk.tools.regex;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtils {

	public static boolean matchesEmptyPattern(String str) {
		String regEx = "";
		boolean isMatch = matchesPattern(str, regEx);
		return isMatch;
	}

	private static boolean matchesPattern(String str, String regEx) {
		boolean match = false;
		if (str == null||str.equals("")) {
			return match;
		}
		// matches requires the entire string, not just part of it, to fit the pattern.
		Pattern pattern = Pattern.compile(regEx);
		Matcher matcher = pattern.matcher(str);
		match = matcher.matches();
		return match;
	}
}
