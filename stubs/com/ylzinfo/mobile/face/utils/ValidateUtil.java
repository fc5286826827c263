// Stand-in for the face library's ValidateUtil, which no registry serves: checks a mainland China resident ID number.
package com.ylzinfo.mobile.face.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class ValidateUtil {
	private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
	private static final String CHECK_CHARACTERS = "10X98765432";

	/** Answers "" for a valid number, else what is wrong with it. */
	public static String IDCardValidate(String cardNo) {
		boolean longForm = cardNo.length() == 18;
		if (!longForm && cardNo.length() != 15) {
			return "身份证号码长度应为15位或18位";
		}
		if (!cardNo.matches(longForm ? "\\d{17}[\\dX]" : "\\d{15}")) {
			return "身份证号码除18位的最后一位校验码外都应为数字";
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		format.setLenient(false);
		try {
			format.parse(longForm ? cardNo.substring(6, 14) : "19" + cardNo.substring(6, 12));
		} catch (ParseException e) {
			return "身份证号码中的出生日期无效";
		}
		if (longForm) {
			int sum = 0;
			for (int i = 0; i < 17; i++) {
				sum += (cardNo.charAt(i) - '0') * WEIGHTS[i];
			}
			if (cardNo.charAt(17) != CHECK_CHARACTERS.charAt(sum % 11)) {
				return "身份证号码校验码错误";
			}
		}
		return "";
	}
}
