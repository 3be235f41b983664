/*
 * Holds one shop's pickup-time row state for TimePickerDelegate, which reads its flags and times
 * and overwrites selectedValue.
 */
package com.welvenex.delegates.delegates

import com.welvenex.common.ui.PickerTimes

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.analytics.EventLogger
import welvenex.core.usecases.shop.PreorderShopModel

import org.threeten.bp.LocalTime

open class TimePickerItem(
        val shop: PreorderShopModel,
        val times: PickerTimes? = null,
        var selectedValue: LocalTime? = null,
        val enabled: Boolean = true,
        val canChangeTime: Boolean = false,
        val eventLogger: EventLogger
) : AdapterDelegateItem {

  /**
   * Identity is the shop id, so rows for one shop compare equal.
   */
  override fun comparisonId(): String = shop.id.toString()
}
