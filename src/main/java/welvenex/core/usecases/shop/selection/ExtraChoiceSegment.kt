/*
 * An end segment that names an extra choice by article number and prints as extra/<number>.
 */
package welvenex.core.usecases.shop.selection

import welvenex.core.usecases.shop.models.ArticleNumber

data class ExtraChoiceSegment(val articleNumber: ArticleNumber) : SelectionEndSegment() {
    override fun toString() = "extra/${articleNumber.value}"
}
