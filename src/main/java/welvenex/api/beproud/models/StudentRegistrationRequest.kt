/*
 * Holds a nullable social security number for student registration, defaulting to null.
 */
package welvenex.api.beproud.models

data class StudentRegistrationRequest (
    val socialSecurityNumber: String? = null,
)
