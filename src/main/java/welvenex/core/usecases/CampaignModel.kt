/*
 * Carries a campaign's image, heading, subheading, description texts and redirect URL.
 */
package welvenex.core.usecases

data class CampaignModel(
    val imageUrl: String,
    val headingText: String,
    val subHeadingText: String,
    val descriptionText: String,
    val longDescriptionText: String,
    val redirectUrl: String
)
