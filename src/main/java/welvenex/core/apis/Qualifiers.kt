package welvenex.core.apis

import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named

/**
 * Koin qualifiers; each name string must be unique, since two qualifiers sharing a name select the
 * same binding. DOE is DOEAPI under its other name.
 */
object Qualifiers {
    val DOEAPI: StringQualifier = named("doeapi")
    val DOE: StringQualifier = DOEAPI
    val BEPROUD: StringQualifier = named("beproud")
    val BEPROUD_MEDIA: StringQualifier = named("beproud_media")
    val GCLOUD: StringQualifier = named("gcloud")
    val PIMCORE_BASE: StringQualifier = named("pimcore_base")
    val PIMCORE_PATH: StringQualifier = named("pimcore_path")
    val PIMCORE_API_KEY: StringQualifier = named("pimcore_key")
    val LANGUAGE: StringQualifier = named("language")
    val VIMEO: StringQualifier = named("vimeo")
    val DELETE_ACCOUNT_MSG: StringQualifier = named("delete_account_messages")
    val TERMS_AND_CONDITIONS: StringQualifier = named("terms_and_conditions")
}
