package dk.zenmero.networking

/**
 * The answer to a posted comment: its errors, if any.
 */
class CommentResponseDTO : ApiResponse()
