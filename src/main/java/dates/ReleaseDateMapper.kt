package dates

/** A release date as the pages show it: its year ("2019-04-12", "2019-04" and "2019" all give "2019"). */
object ReleaseDateMapper {
    fun map(date: String): String = date.substringBefore('-')
}
