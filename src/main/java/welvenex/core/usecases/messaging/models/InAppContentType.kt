/*
 * Content kinds an in-app message can carry. HTML is the fallback for unknown strings.
 */
package welvenex.core.usecases.messaging.models

enum class InAppContentType {
    HTML,
    TEXT,
    VIDEO,
    IMAGE,
    IMAGE_WITH_TEXT,
    VIDEO_WITH_TEXT
}
