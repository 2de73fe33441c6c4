/*
 * Maps each emitted auth state onto the comments view model, treating a non-null refresh token as
 * logged in.
 */
package app.article

import app.auth.AuthState
import dk.zenmero.article.UserState
import kotlin.coroutines.Continuation

/**
 * Follows the login state for an article's comments: the comment field's user state follows
 * whether someone is logged in.
 */
class AuthStateCollector(
    private val viewModel: ArticleCommentsViewModel,
    private val completion: Continuation<Unit>?
) : suspend (AuthState) -> Unit {
    override suspend fun invoke(state: AuthState) {
        // If userLiveData is null, only commentInputState changes.
        viewModel.userLiveData?.setValue(state.refreshToken != null)
        viewModel.commentInputState.set(if (state.refreshToken != null) UserState.VERIFIED else UserState.NO_CREDENTIALS)
    }
}
