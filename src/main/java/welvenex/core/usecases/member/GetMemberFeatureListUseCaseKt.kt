/*
 * Maps a feature-list response to models, returning an empty list when features is null and blank
 * or false for missing fields.
 */
@file:JvmName("GetMemberFeatureListUseCaseKt")

package welvenex.core.usecases.member

import welvenex.api.beproud.models.ListFeatureResponse
import welvenex.core.model.MemberFeatureListModel

internal fun ListFeatureResponse.toModel() =
    features?.map {
        MemberFeatureListModel(
            featureName = it.featureKey ?: "",
            enabled = it.isEnabled ?: false
        )
    } ?: listOf()
