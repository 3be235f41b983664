/*
 * Passes "campaignTall" to WidgetModel and overrides its background color property.
 */
package welvenex.core.usecases

data class CampaignTallWidgetModel(
    private val mType: String,
    private val identifier: String?,
    override val backgroundColor: String
) : WidgetModel("campaignTall")
