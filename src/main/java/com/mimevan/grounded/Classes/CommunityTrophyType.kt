/*
 * Enumerates three community action kinds: posts, replies and likes.
 */
package com.mimevan.grounded.Classes

enum class CommunityTrophyType {
    POST,
    REPLY,
    LIKE
}
