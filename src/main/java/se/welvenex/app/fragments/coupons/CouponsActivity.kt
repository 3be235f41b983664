/*
 * Shows the member's coupons in a delegate-driven list, rebuilt from the member resource stream.
 * onCreate sets up the toolbar, the top inset, the adapter delegates and the action callback, then
 * observes member LceResource states. Content emissions go through createData into the adapter.
 * Clicks from the delegates come back through onAction, which opens a coupon dialog or the
 * pre-order screen. couponsActivityIntent builds the launch intent.
 */
package se.welvenex.app.fragments.coupons

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.welvenex.common.ui.EhDialog
import com.welvenex.common.util.Constants
import com.welvenex.delegates.adapter.EhAdapterDelegateItemFactory
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.EmptyStateViewDelegate
import com.welvenex.delegates.delegates.EmptyStateViewItem
import com.welvenex.delegates.delegates.WalletVerticalCouponDelegate
import com.welvenex.delegates.items.SpaceItem
import com.welvenex.delegates.view.EhCouponsDialogHandler

import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.extensions.updateStatusBar
import welvenex.common.ui.withTopInset
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.livedata.LceResource
import welvenex.core.livedata.observeNonNull
import welvenex.core.livedata.toLiveData
import welvenex.core.model.MemberModel
import welvenex.core.repositories.MemberRepo
import welvenex.core.viewmodel.CouponsViewModel

import io.reactivex.BackpressureStrategy

import org.jetbrains.anko.topPadding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import se.welvenex.app.R
import se.welvenex.app.databinding.ActivityCouponsBinding

class CouponsActivity : AppCompatActivity(), AdapterDelegateAction.Callback {
    private lateinit var binding: ActivityCouponsBinding
    private lateinit var loaderDialog: AlertDialog

    private val adapter by inject<EhDelegatesAdapter>()
    private val memberRepo by inject<MemberRepo>()
    private val couponsViewModel by viewModel<CouponsViewModel>()
    private val itemFactory by inject<EhAdapterDelegateItemFactory>()

    override fun onCreate(savedInstanceState: Bundle?) {
        updateStatusBar()
        super.onCreate(savedInstanceState)
        binding = ActivityCouponsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbarHolder.toolbar?.background = ContextCompat.getDrawable(this, R.color.off_white)
        binding.toolbarHolder.toolbar?.title = getString(R.string.fika_offers_title)

        // withTopInset hands over a top inset value, which becomes the top padding of the clParent
        // layout; the safe call covers findViewById returning null.
        val paddingHolder = findViewById<ConstraintLayout>(R.id.clParent)
        withTopInset(paddingHolder) { paddingHolder?.topPadding = it }

        binding.toolbarHolder.toolbar.setNavigationOnClickListener { onBackPressed() }

        // The loader dialog is only dismissed in the shown code, once the member resource reaches
        // content or error.
        loaderDialog = EhDialog.createLoaderDialog(this)
        // The delegates must be registered before items are set, because they render the coupon
        // and empty-state items that createData produces.
        adapter
            .addDelegates(
                WalletVerticalCouponDelegate(),
                EmptyStateViewDelegate()
            )

        // Routes clicks from the delegates to onAction below.
        adapter.setActionCallback(this)
        binding.recyclerView.adapter = adapter as RecyclerView.Adapter<*>

        // With LATEST backpressure, only the newest member emission is kept when the observer
        // falls behind, and the observer is bound to this activity as lifecycle owner.
        memberRepo.getMemberResourceObservable()
            .toLiveData(BackpressureStrategy.LATEST)
            .observeNonNull(this) {
                // Loading only shows the holder. Content and Error both hide it and dismiss the
                // dialog, but only Content rebuilds the list, so after an Error the previous items
                // stay on screen.
                when (it) {
                    is LceResource.Content -> {
                        binding.loadingHolder.hide()
                        loaderDialog.dismiss()
                        createData(it.data)
                    }

                    is LceResource.Loading -> {
                        binding.loadingHolder.show()
                    }

                    is LceResource.Error -> {
                        binding.loadingHolder.hide()
                        loaderDialog.dismiss()
                    }
                }
            }
    }

    /**
     * Builds the whole item list from the member. If coupons is non-empty, it holds the factory's
     * coupon items followed by one small off-white SpaceItem. With zero coupons it holds exactly
     * one EmptyStateViewItem with the coupon icon, titles and button text.
     */
    private fun createData(member: MemberModel) {
        val data = mutableListOf<AdapterDelegateItem>()
        if (member.coupons.isNotEmpty()) {
            data.addAll(
                itemFactory.createVerticalCouponItem(
                    member,
                    ContextCompat.getColor(this, R.color.off_white)
                )
            )
            data.add(
                SpaceItem(
                    "small",
                    ContextCompat.getColor(this, R.color.off_white)
                )
            )
        } else {
            val emptyStateTitle = getString(R.string.coupon_empty_state_title)
            val emptyStateTitleLabel = getString(R.string.coupon_empty_state_title_label)
            val emptyStateButtonTitle = getString(R.string.message_list_empty_order_coffee_button_title)
            data.add(EmptyStateViewItem(
                R.drawable.ic_empty_state_coupons_icon,
                emptyStateTitle, emptyStateTitleLabel, emptyStateButtonTitle
            ))
        }

        // Replaces the adapter's items on every Content emission, rather than appending to them.
        adapter.setItems(data)
    }

    /**
     * Coupon clicks go to the dialog handler together with the view model. The empty-state button
     * opens the PRE_ORDER uri. Any other action is ignored.
     */
    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is WalletVerticalCouponDelegate.Action -> {
                EhCouponsDialogHandler.handleWalletVerticalCouponClick(
                    this,
                    action,
                    couponsViewModel
                )
            }

            is EmptyStateViewDelegate.Action.ClickAction -> {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Constants.Intents.PRE_ORDER.uri)))
                // Finishing removes this screen, so pressing back from the opened view does not
                // return to the empty coupon list.
                finish()
            }
        }
    }
}

/**
 * Builds an explicit intent for this activity with no extras.
 */
fun Context.couponsActivityIntent(): Intent {
    return Intent(this, CouponsActivity::class.java)
}
