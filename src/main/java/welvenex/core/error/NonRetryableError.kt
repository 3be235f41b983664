/*
 * Empty marker interface; implementing it adds no members, only the type itself.
 */
package welvenex.core.error

interface NonRetryableError
