/*
 * Each getter reads AppConfig's list on every access, so a change in AppConfig shows at once.
 */
package app.article

/**
 * The comments the user hid and the users the user blocked, as the article list filters them: they
 * are AppConfig's lists (primary: comment ids, secondary: user ids), which the application loads
 * from prefs and SaveBlockedCommentsAction/SaveBlockedUsersAction store.
 */
object CommentFilter {
    val hiddenCommentIds
        get() = AppConfig.primaryList
    /**
     * hiddenUserIds and blockedUserIds return the same list.
     */
    val hiddenUserIds
        get() = AppConfig.secondaryList
    val blockedUserIds
        get() = AppConfig.secondaryList
}
