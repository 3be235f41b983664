/*
 * Copies one campaign content entry from the API onto a CampaignModel, field for field.
 */
@file:JvmName("GetCampaignsUseCaseKt")

package welvenex.core.usecases

import welvenex.api.beproud.FriendsAndFunAPI

internal fun FriendsAndFunAPI.Content.toModel() = CampaignModel(imageUrl, headingText, subHeadingText, descriptionText, longDescriptionText, redirectUrl)
