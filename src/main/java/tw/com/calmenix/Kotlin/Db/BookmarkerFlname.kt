package tw.com.calmenix.Kotlin.Db

/*
 * 用來接收 MyNotes getFlnameList 的回傳值
 */
class BookmarkerFlname {

    /**
     * _id, FDLINK and FDNAME are filled by MyNotes.getRecord from columns 0, 1 and 2.
     */
    var _id: Int = 0

    var FDLINK: String = ""

    var FDNAME: String = ""

}
