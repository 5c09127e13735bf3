/*
 * A static flag and regex helpers for screening input text.
 */
package tw.com.calmenix.Activity;

public class Utils {
	
	// 應用型態
	public static boolean SecondVersion = true;

	public static String getSQLinjectionPattern(){
		return sPattern_SQLinjection;
	} 

	// SQL Injection 檢查
	private static String sPattern_SQLinjection = ".*[^\\w\\d\\-].*";

	/**
	 * Returns true when the text contains any character other than an ASCII letter, digit,
	 * underscore or hyphen. "abc-1" gives false and "a b" gives true, and by default Chinese text
	 * also gives true.
	 */
	public static boolean chkSQL_Injection(String sTxt) {
		return sTxt.matches(sPattern_SQLinjection);
	}
	
	// SQL Injection(2)
	private static String sPattern_SQLinjection2 = "(\\*|＊|,|，|--|－－|'|’|" + '"' + "|;|；|<|＜|&lt;|>|＞|&gt;|javascript|" + 
												   "/\\*|\\*|\\*/|\\(|（|&#40|\\)|）|&#41|#|&#35|&|&#38|" + 
												   ";--|@|＠|char|nchar|varchar|nvarchar|alter|begin|cast|create|cursor|declare|delete|drop|end|exec|execute|fetch|kill|open|" + 
												   "select|insert|having|sysobjects|syscolumns|table|update)";
}
