package tw.com.calmenix.Kotlin.Activity

object Utils {
    /** Flag for the second version. */
    var SecondVersion= true
    /** The SQL injection pattern. Word characters of any script, as Android reads \w, on the JVM too. */
    val sqLinjectionPattern = ".*[^\\p{L}\\p{M}\\p{Nd}\\p{Pc}\\-].*"
    /** The SQL injection features. */
    private val sPattern_SQLinjection2 = "(" + "\\*" + "|" + "＊" + "|" +
    "," + "|" + "，" + "|" + "--" + "|" + "－－" + "|" + "'"  + "|" + "’" + "|" + "\"" + "|" + ";" + "|" + "；" + "|" + "<" + "|" + "＜" + "|" + "&lt;" + "|" + ">" + "|" + "＞" + "|" + "&gt;" + "|" + "javascript" + "|" + "/\\*" + "|" + "\\*" + "|" + "\\*/" + "|" + "\\(" + "|" + "（" + "|" + "&#40" + "|" + "\\)" + "|" + "）" + "|" + "&#41"  + "|" + "#" + "|" + "&#35" + "|" + "&" + "|" + "&#38" + "|" + ";--" + "|" + "@" + "|" + "＠" + "|" + "char" + "|" + "nchar" + "|" + "varchar" + "|" + "nvarchar" + "|" + "alter" + "|" + "begin" + "|" + "cast" + "|" + "create" + "|" + "cursor" + "|" + "declare" + "|" + "delete" + "|" + "drop" + "|" + "end" + "|" + "exec" + "|" + "execute" + "|" + "fetch" + "|" + "kill" + "|" + "open" + "|" + "select" + "|" + "insert" + "|" + "having" + "|" + "sysobjects" + "|" + "syscolumns" + "|" + "table" + "|" + "update" + ")"

    /**
     * Returns true when s holds any character other than a word character or a hyphen. matches
     * needs the whole string to fit, so the leading and trailing .* let that one character sit
     * anywhere. For example, "abc-1" gives false, and "a b" or "x;" gives true.
     */
    fun chkSQL_Injection(s: String) = s.matches(sqLinjectionPattern.toRegex())

}
