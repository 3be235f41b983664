/*
 * A dialog-style bottom sheet shows a list of delegate items through an injected adapter, with an
 * action button and a close button for one coupon. Callers must call setOnCompletedCallback and
 * setAdapterDelegateItem before the view is created, because onViewCreated reads those fields. The
 * fields are not put into the arguments Bundle, so a fragment recreated by the system comes back
 * without them. The action button passes the coupon to the callback and then dismisses the sheet.
 * The close button and cancelling only dismiss it.
 */
package com.welvenex.delegates.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.R
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.databinding.InfoMesagesFullScreenBottomSheetBinding
import com.welvenex.delegates.delegates.InfoCouponMessageDelegate
import com.welvenex.delegates.items.CouponItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import org.koin.android.ext.android.inject

class InfoMessageFullScreenBottomSheet : BottomSheetDialogFragment(),
    AdapterDelegateAction.Callback {

    private var completedCallback: InfoMessageFullScreenBottomSheet.Callback? = null
    private var adapterDelegateItem: List<AdapterDelegateItem>? = null
    private var _binding: InfoMesagesFullScreenBottomSheetBinding? = null
    /**
     * This getter throws if it is used before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private var couponItem: CouponItem? = null

    /**
     * The adapter is resolved lazily through Koin. Delegates and the action callback are attached
     * to it in onViewCreated, not here.
     */
    private val adapter: EhDelegatesAdapter by inject()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = InfoMesagesFullScreenBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    interface Callback {
        fun onClick(couponItem: CouponItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.addDelegates(
            InfoCouponMessageDelegate()
        )
        adapter.setActionCallback(this)
        // The injected type is cast to RecyclerView.Adapter. This fails at runtime if the bound
        // implementation is not one.
        binding.infoMessagesRecyclerView.adapter = adapter as RecyclerView.Adapter<*>



        // If no item list was set, the adapter gets no items and the list stays empty.
        populateViews(adapterDelegateItem)

        // When the dialog shows, this finds Material's design_bottom_sheet container and forces it
        // to STATE_EXPANDED so the sheet opens at full height. The !! throws if that container is
        // absent.
        dialog?.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }


        // If no coupon was set, the button text and the activated icon keep their layout defaults.
        couponItem?.let { couponItem ->
            val btnText = requireActivity().run {
                if (couponItem.isActivated) {
                    getString(com.welvenex.common.R.string.coupon_activated_button)
                } else {
                    getString(com.welvenex.common.R.string.coupon_activate_button)
                }
            }

            binding.txtSubscribeButton.text = btnText

            if(couponItem.isActivated) {
                binding.ivActivated.show()
            } else {
                binding.ivActivated.hide()
            }
        }

        // The callback fires whenever a coupon is set, even one that is already activated. The
        // sheet dismisses in every case.
        binding.btnAction.setOnClickListener {
            couponItem?.let {
                completedCallback?.onClick(it)
            }
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    private fun populateViews(adapterDelegateItem: List<AdapterDelegateItem>?) {
        adapterDelegateItem?.let {
            adapter.setItems(
                it
            )
        }
    }

    /**
     * Delegate actions are received but ignored.
     */
    override fun onAction(action: AdapterDelegateAction) {

    }


    /**
     * Returns this so it can be chained with setAdapterDelegateItem and show.
     */
    fun setOnCompletedCallback(
        couponItem: CouponItem,
        callback: Callback?
    ): InfoMessageFullScreenBottomSheet {
        this.couponItem = couponItem
        this.completedCallback = callback

        return this
    }

    fun setAdapterDelegateItem(adapterDelegateItem: List<AdapterDelegateItem>): InfoMessageFullScreenBottomSheet {
        this.adapterDelegateItem = adapterDelegateItem
        return this
    }

    companion object {

        @JvmStatic
        fun newInstance() =
            InfoMessageFullScreenBottomSheet().apply {
                // A cancelable sheet can be dismissed by back or an outside touch, and then no
                // callback fires.
                isCancelable = true
            }

        const val TAG = "InfoMessageFullScreenBottomSheet"
    }
}
