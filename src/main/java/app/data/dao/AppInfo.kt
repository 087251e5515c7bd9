package app.data.dao

/** A row of app_infos: an installed app, whether it is hooked (isSelect) and whether it was removed. */
data class AppInfo(
    @JvmField val pkgName: String,
    @JvmField val name: String,
    @JvmField val iconPath: String,
    @JvmField val isSystemApp: Boolean,
    @JvmField val isIgnore: Boolean = false,
    @JvmField val isDelete: Boolean = false
)
