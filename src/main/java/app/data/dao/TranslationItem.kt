package app.data.dao

/** A row of translation_info: a query text of one package translated from one language to another. */
data class TranslationItem(
    @JvmField val id: Long,
    @JvmField val pkgName: String,
    @JvmField val query: String,
    @JvmField val from: String,
    @JvmField val to: String,
    @JvmField val result: String
)
