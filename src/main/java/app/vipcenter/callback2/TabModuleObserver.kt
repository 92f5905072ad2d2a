/*
 * Builds the "my" screen's menu rows and service cards from a list of TabBarContent modules
 * delivered to an androidx Observer. onChanged walks the modules in order and switches on
 * moduleType. Some types append an inflated row to the groupList LinearLayout, some reveal a view
 * already in the fragment layout, and some pass a CardContent to fragment.bindCardContent. Type
 * 100 decodes a JSON card list and sizes the power cards in their RelativeLayout by card count.
 * Every view comes from fragment.view, so delivery must happen while the fragment's view exists;
 * the VIP, count and video loads run once after the loop.
 */
package app.vipcenter.callback2

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import app.support.UiHelper
import app.ui.view.hide
import app.ui.view.onClick
import app.ui.view.show
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.Gson
import com.qmuiteam.qmui.layout.QMUIRelativeLayout
import com.garvefen.common.im.fragment.ServiceCallClickListener
import com.garvefen.common.network.model.Resource
import com.garvefen.healthmgr.R
import com.garvefen.healthmgr.homeservice.bean.CardContent
import com.garvefen.healthmgr.homeservice.bean.TabBarContent
import com.garvefen.healthmgr.vipcenter.fragment.NewMyFragment
import unnamed.MyMenuClickListener
import unnamed.MineMenuClick
import kotlin.math.roundToInt

class TabModuleObserver(@JvmField val fragment: NewMyFragment) : Observer<Resource<List<TabBarContent>>> {

    /**
     * Called once per emitted Resource; nothing here removes rows added on an earlier call, so
     * each delivery appends its rows to groupList again.
     */
    override fun onChanged(response: Resource<List<TabBarContent>>) {
        // Only the status constant declared first in the Resource status enum is handled. Every
        // other status returns without touching the views or starting the loads at the bottom, and
        // reordering that enum changes which status lands here.
        if (response.status.ordinal == 0) {
            // A null data payload skips the whole body, including the three loads after the loop;
            // an empty list skips only the loop.
            response.data?.let { modules ->
                for (module in modules) {
                    // Types not listed fall through and are ignored. Because addView appends, the
                    // server's module order becomes the top-to-bottom order of rows in groupList.
                    when (module.moduleType) {
                        6 -> {
                            // Inflated with the same layout argument as the rows for types 36, 17,
                            // 29, 30, 31, 32 and 34, so all of them share tvTit and tvRemark
                            // children. It is not attached to a parent here; attachment happens
                            // through addView below.
                            val dangAnView = UiHelper.inflateLayout(fragment, 2131558672, null, false)
                            dangAnView.findViewById<TextView>(R.id.tvTit).text = "健康档案"
                            // The remark line is hidden for this row; type 29 is the one row that
                            // sets it VISIBLE.
                            dangAnView.findViewById<TextView>(R.id.tvRemark).visibility = View.GONE
                            // The integer passed to MyMenuClickListener selects the menu action: 0
                            // here, 1 for type 17 and 5 for type 32.
                            dangAnView.onClick { MyMenuClickListener(0, fragment).invoke(this) }
                            (fragment.view?.findViewById<View>(R.id.groupList) as LinearLayout).addView(dangAnView)
                        }
                        // The title text and click index are handed to
                        // UiHelper.bindMyFragmentClick rather than set here. Its returned view is
                        // where groupList is looked up, so a null return makes the LinearLayout
                        // cast throw.
                        36 -> {
                            val contentView = UiHelper.inflateLayout(fragment, 2131558672, null, false)
                            val rootView = UiHelper.bindMyFragmentClick(
                                contentView.findViewById(R.id.tvTit),
                                "我的健管项目",
                                contentView,
                                "consumeHisView",
                                7,
                                fragment,
                                contentView
                            )
                            (rootView?.findViewById<View>(R.id.groupList) as LinearLayout).addView(contentView)
                        }
                        // Type 100 carries its card list as a JSON string in moduleData rather
                        // than as typed fields.
                        100 -> {
                            // A module of type 100 with null moduleData throws here before any
                            // card view is touched.
                            val moduleData = module.moduleData!!
                            // A TypeToken subclass supplies the full List<CardContent> type,
                            // because a plain class literal would lose the element type to
                            // erasure.
                            val list: List<CardContent> = Gson().fromJson(moduleData, CardListTypeToken().type)
                            // An empty list hides both the title and the power card area.
                            // Execution still continues to the listener block after this if/else.
                            if (list.isEmpty()) {
                                fragment.view?.findViewById<View>(R.id.tvVipTitle)!!.hide()
                                fragment.view?.findViewById<View>(R.id.powerBody)!!.hide()
                            } else {
                                // tvVipTitle may be null if the fragment view is gone; it is
                                // passed to getMyFragmentView as is, and powerBody is then looked
                                // up in the view it returns.
                                val tvVipTitle = fragment.view?.findViewById<View>(R.id.tvVipTitle)
                                val titleRoot =
                                    UiHelper.getMyFragmentView(tvVipTitle, "tvVipTitle", tvVipTitle, fragment)
                                titleRoot?.findViewById<View>(R.id.powerBody)!!.show()
                                // Sizes 1 to 5 have a layout. Any other size leaves the cards as
                                // they are and only gets the click listeners below.
                                when (list.size) {
                                    // A single card is not positioned here; its CardContent goes
                                    // straight to the fragment like types 15, 16, 19, 27 and 28.
                                    1 -> fragment.bindCardContent(list[0])
                                    2 -> {
                                        list.firstOrNull { it.moduleType == 19 }
                                        // Only two entries reach this loop, so i is 0 or 1 and
                                        // each card gets one horizontal rule.
                                        list.forEachIndexed { i, _ ->
                                            val card = fragment.createCardByType(list[i].moduleType)!!
                                            card.cardView.show()
                                            // The cast requires each card's parent to be a
                                            // RelativeLayout; the existing params object is edited
                                            // in place, so rules already on it from the XML or an
                                            // earlier delivery stay.
                                            val params = card.cardView.layoutParams as RelativeLayout.LayoutParams
                                            // Both cards are 44% of the screen width, so two side
                                            // by side fill 88% and leave the rest as the gap. At
                                            // 1080 px wide each is round(475.2) = 475 px, with 130
                                            // px left over.
                                            params.width = (ScreenUtils.getScreenWidth() * 0.44).roundToInt()
                                            // Short cards are 19.2% of the screen width tall:
                                            // round(207.36) = 207 px on a 1080 px screen.
                                            params.height = (ScreenUtils.getScreenWidth() * 0.192).roundToInt()
                                            // Index 0 goes to the left edge and index 1 to the
                                            // right; both use the short image, matching the
                                            // half-width, short-height slot.
                                            if (i == 0) {
                                                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                                                card.imageView.setImageResource(card.shortImgRes)
                                            } else if (i == 1) {
                                                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                                                card.imageView.setImageResource(card.shortImgRes)
                                            }
                                            // Reassigning layoutParams is what requests a new
                                            // layout pass; changing the fields alone would not
                                            // re-measure the card.
                                            card.cardView.layoutParams = params
                                        }
                                    }
                                    // With three cards, the shape depends on whether any entry has
                                    // moduleType 19, not on where that entry sits in the list.
                                    3 -> {
                                        // When a type-19 card is present, list[0] still gets the
                                        // tall left slot, whichever entry is actually type 19.
                                        val hasLongCard = list.firstOrNull { it.moduleType == 19 } != null
                                        // All three cards must map to a view; a null from
                                        // createCardByType fails on the !! just below before any
                                        // params are changed.
                                        val card1 = fragment.createCardByType(list[0].moduleType)
                                        val card2 = fragment.createCardByType(list[1].moduleType)
                                        val card3 = fragment.createCardByType(list[2].moduleType)
                                        card1!!.cardView.show()
                                        card2!!.cardView.show()
                                        card3!!.cardView.show()
                                        // Long case: one tall card on the left and two short cards
                                        // stacked on the right. Otherwise, one full-width card on
                                        // top and two short cards side by side beneath it.
                                        if (hasLongCard) {
                                            val params = card1.cardView.layoutParams as RelativeLayout.LayoutParams
                                            params.width = (ScreenUtils.getScreenWidth() * 0.44).roundToInt()
                                            // The tall card is 41.6% of the width: round(449.28) =
                                            // 449 px at 1080 px. Two short cards plus the 12 dp
                                            // gap at density 3 are 207 + 36 + 207 = 450 px, so the
                                            // tall card roughly matches the right-hand stack.
                                            params.height = (ScreenUtils.getScreenWidth() * 0.416).roundToInt()
                                            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                                            card1.cardView.layoutParams = params
                                            // The middle image is used only for the tall
                                            // half-width slot, the short image for half-width
                                            // short slots, and the long image for full-width
                                            // slots.
                                            card1.imageView.setImageResource(card1.middleImgRes)
                                            val params1 = card2.cardView.layoutParams as RelativeLayout.LayoutParams
                                            params1.width = (ScreenUtils.getScreenWidth() * 0.44).roundToInt()
                                            params1.height = (ScreenUtils.getScreenWidth() * 0.192).roundToInt()
                                            params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                                            card2.cardView.layoutParams = params1
                                            card2.imageView.setImageResource(card2.shortImgRes)
                                            val params2 = card3.cardView.layoutParams as RelativeLayout.LayoutParams
                                            params2.width = (ScreenUtils.getScreenWidth() * 0.44).roundToInt()
                                            params2.height = (ScreenUtils.getScreenWidth() * 0.192).roundToInt()
                                            // dp2px converts using the device density, so the 12
                                            // dp vertical gap scales while card sizes follow
                                            // screen pixels.
                                            params2.topMargin = ConvertUtils.dp2px(12f)
                                            // BELOW needs card2's view id; if card2 had no id, the
                                            // rule would have no anchor and card3 would not be
                                            // placed under it.
                                            params2.addRule(RelativeLayout.BELOW, card2.cardView.id)
                                            params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                                            card3.cardView.layoutParams = params2
                                            card3.imageView.setImageResource(card3.shortImgRes)
                                        } else {
                                            val params = card1.cardView.layoutParams as RelativeLayout.LayoutParams
                                            // MATCH_PARENT makes the top card span the whole
                                            // RelativeLayout, which is why it gets the long image
                                            // instead of the short one.
                                            params.width = RelativeLayout.LayoutParams.MATCH_PARENT
                                            params.height = (ScreenUtils.getScreenWidth() * 0.192).roundToInt()
                                            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                                            card1.cardView.layoutParams = params
                                            card1.imageView.setImageResource(card1.longImgRes)
                                            val params1 = card2.cardView.layoutParams as RelativeLayout.LayoutParams
                                            params1.width = (ScreenUtils.getScreenWidth() * 0.44).roundToInt()
                                            params1.height = (ScreenUtils.getScreenWidth() * 0.192).roundToInt()
                                            params1.topMargin = ConvertUtils.dp2px(12f)
                                            // Both lower cards hang BELOW card1 and are split by
                                            // the left and right parent alignments, giving one row
                                            // of two under the full-width card.
                                            params1.addRule(RelativeLayout.BELOW, card1.cardView.id)
                                            params1.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                                            card2.cardView.layoutParams = params1
                                            card2.imageView.setImageResource(card2.shortImgRes)
                                            val params2 = card3.cardView.layoutParams as RelativeLayout.LayoutParams
                                            params2.width = (ScreenUtils.getScreenWidth() * 0.44).roundToInt()
                                            params2.height = (ScreenUtils.getScreenWidth() * 0.192).roundToInt()
                                            params2.topMargin = ConvertUtils.dp2px(12f)
                                            params2.addRule(RelativeLayout.BELOW, card1.cardView.id)
                                            params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                                            card3.cardView.layoutParams = params2
                                            card3.imageView.setImageResource(card3.shortImgRes)
                                        }
                                    }
                                    // Four cards, with the same type-19 test on any entry as the
                                    // three-card case.
                                    4 -> {
                                        val hasLongCard = list.firstOrNull { it.moduleType == 19 } != null
                                        val card1 = fragment.createCardByType(list[0].moduleType)
                                        val card2 = fragment.createCardByType(list[1].moduleType)
                                        val card3 = fragment.createCardByType(list[2].moduleType)
                                        val card4 = fragment.createCardByType(list[3].moduleType)
                                        // Every card is shown before its params are set; a null
                                        // card throws on its !! and leaves the earlier cards
                                        // visible.
                                        card1!!.cardView.show()
                                        card2!!.cardView.show()
                                        card3!!.cardView.show()
                                        card4!!.cardView.show()
                                        // Long case: tall card1 at the top left, card2 and card3
                                        // stacked on the right, and full-width card4 under the
                                        // tall card.
                                        if (hasLongCard) {
                                            val params = card1.cardView.layoutParams as RelativeLayout.LayoutParams
                                            params.width = (ScreenUtils.getScreenWidth() * 0.44).roundToInt()
                                            params.height = (ScreenUtils.getScreenWidth() * 0.416).roundToInt()
                                            // No horizontal rule is added here, so card1 keeps
                                            // whatever alignment its params already carry; with
                                            // none, RelativeLayout places it at the top left.
                                            card1.cardView.layoutParams = params
                                            card1.imageView.setImageResource(card1.middleImgRes)
                                            val params1 = card2.cardView.layoutParams as RelativeLayout.LayoutParams
                                            params1.width = (ScreenUtils.getScreenWidth() * 0.44).roundToInt()
                                            params1.height = (ScreenUtils.getScreenWidth() * 0.192).roundToInt()
                                            params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                                            card2.cardView.layoutParams = params1
                                            card2.imageView.setImageResource(card2.shortImgRes)
                                            val params2 = card3.cardView.layoutParams as RelativeLayout.LayoutParams
                                            params2.width = (ScreenUtils.getScreenWidth() * 0.44).roundToInt()
                                            params2.height = (ScreenUtils.getScreenWidth() * 0.192).roundToInt()
                                            params2.topMargin = ConvertUtils.dp2px(12f)
                                            params2.addRule(RelativeLayout.BELOW, card2.cardView.id)
                                            params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                                            card3.cardView.layoutParams = params2
                                            card3.imageView.setImageResource(card3.shortImgRes)
                                            val params3 = card4.cardView.layoutParams as RelativeLayout.LayoutParams
                                            // The fourth card spans the full width under card1 and
                                            // uses the long image, in line with the other
                                            // full-width slots.
                                            params3.width = RelativeLayout.LayoutParams.MATCH_PARENT
                                            params3.height = (ScreenUtils.getScreenWidth() * 0.192).roundToInt()
                                            params3.topMargin = ConvertUtils.dp2px(12f)
                                            // card4 is anchored only below card1, the tallest view
                                            // in the upper block, so it clears both the tall card
                                            // and the right-hand stack.
                                            params3.addRule(RelativeLayout.BELOW, card1.cardView.id)
                                            card4.cardView.layoutParams = params3
                                            card4.imageView.setImageResource(card4.longImgRes)
                                        } else {
                                            val params = card1.cardView.layoutParams as RelativeLayout.LayoutParams
                                            params.width = (ScreenUtils.getScreenWidth() * 0.44).roundToInt()
                                            params.height = (ScreenUtils.getScreenWidth() * 0.192).roundToInt()
                                            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                                            card1.cardView.layoutParams = params
                                            card1.imageView.setImageResource(card1.shortImgRes)
                                            val params1 = card2.cardView.layoutParams as RelativeLayout.LayoutParams
                                            params1.width = (ScreenUtils.getScreenWidth() * 0.44).roundToInt()
                                            params1.height = (ScreenUtils.getScreenWidth() * 0.192).roundToInt()
                                            params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                                            card2.cardView.layoutParams = params1
                                            card2.imageView.setImageResource(card2.shortImgRes)
                                            val params2 = card3.cardView.layoutParams as RelativeLayout.LayoutParams
                                            params2.width = (ScreenUtils.getScreenWidth() * 0.44).roundToInt()
                                            params2.height = (ScreenUtils.getScreenWidth() * 0.192).roundToInt()
                                            params2.topMargin = ConvertUtils.dp2px(12f)
                                            // card3 sits under card1 to form the left column.
                                            params2.addRule(RelativeLayout.BELOW, card1.cardView.id)
                                            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                                            card3.cardView.layoutParams = params2
                                            card3.imageView.setImageResource(card3.shortImgRes)
                                            val params3 = card4.cardView.layoutParams as RelativeLayout.LayoutParams
                                            params3.width = (ScreenUtils.getScreenWidth() * 0.44).roundToInt()
                                            params3.height = (ScreenUtils.getScreenWidth() * 0.192).roundToInt()
                                            params3.topMargin = ConvertUtils.dp2px(12f)
                                            // card4 takes the right column under card2, mirroring
                                            // card3 under card1.
                                            params3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                                            params3.addRule(RelativeLayout.BELOW, card2.cardView.id)
                                            card4.cardView.layoutParams = params3
                                            card4.imageView.setImageResource(card4.shortImgRes)
                                        }
                                    }
                                    // Five cards use fixed views looked up by id instead of
                                    // createCardByType, so the list contents decide only that this
                                    // branch runs, not which cards appear.
                                    5 -> {
                                        val superRecommendCard =
                                            fragment.view?.findViewById<View>(R.id.superRecommendCard)
                                        val superRoot = UiHelper.getMyFragmentView(
                                            superRecommendCard, "superRecommendCard", superRecommendCard, fragment
                                        )
                                        // The params are read from the view found under the root
                                        // returned by getMyFragmentView and assigned to the view
                                        // found directly in fragment.view. The layout therefore
                                        // depends on both lookups resolving to the same card.
                                        val params = superRoot?.findViewById<QMUIRelativeLayout>(
                                            R.id.superRecommendCard
                                        )!!.layoutParams as RelativeLayout.LayoutParams
                                        // superRecommendCard gets the tall 44% by 41.6% slot on
                                        // the left, like card1 in the long layouts.
                                        params.width = (ScreenUtils.getScreenWidth() * 0.44).roundToInt()
                                        params.height = (ScreenUtils.getScreenWidth() * 0.416).roundToInt()
                                        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                                        fragment.view?.findViewById<QMUIRelativeLayout>(
                                            R.id.superRecommendCard
                                        )!!.layoutParams = params

                                        // The same read-through-root, write-through-fragment.view
                                        // pattern repeats for each fixed card below.
                                        val leftShareCard = fragment.view?.findViewById<View>(R.id.leftShareCard)
                                        val leftRoot = UiHelper.getMyFragmentView(
                                            leftShareCard, "leftShareCard", leftShareCard, fragment
                                        )
                                        val params1 = leftRoot?.findViewById<QMUIRelativeLayout>(
                                            R.id.leftShareCard
                                        )!!.layoutParams as RelativeLayout.LayoutParams
                                        params1.width = (ScreenUtils.getScreenWidth() * 0.44).roundToInt()
                                        params1.height = (ScreenUtils.getScreenWidth() * 0.192).roundToInt()
                                        // leftShareCard is aligned to the parent's right edge,
                                        // while rightShareCard below is aligned to the left.
                                        params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                                        fragment.view?.findViewById<QMUIRelativeLayout>(
                                            R.id.leftShareCard
                                        )!!.layoutParams = params1

                                        val rightShareCard = fragment.view?.findViewById<View>(R.id.rightShareCard)
                                        val rightRoot = UiHelper.getMyFragmentView(
                                            rightShareCard, "rightShareCard", rightShareCard, fragment
                                        )
                                        val params2 = rightRoot?.findViewById<QMUIRelativeLayout>(
                                            R.id.rightShareCard
                                        )!!.layoutParams as RelativeLayout.LayoutParams
                                        params2.width = (ScreenUtils.getScreenWidth() * 0.44).roundToInt()
                                        params2.height = (ScreenUtils.getScreenWidth() * 0.192).roundToInt()
                                        // This shares the 12 dp gap used between stacked cards in
                                        // the three- and four-card layouts.
                                        params2.topMargin = ConvertUtils.dp2px(12f)
                                        // The anchor is a numeric view id written inline. The same
                                        // number is the BELOW anchor for contactCard and the
                                        // ALIGN_BOTTOM anchor for applyDoctorCard, so all three
                                        // positions depend on that one view.
                                        params2.addRule(RelativeLayout.BELOW, 2131363338)
                                        params2.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                                        fragment.view?.findViewById<QMUIRelativeLayout>(
                                            R.id.rightShareCard
                                        )!!.layoutParams = params2

                                        val params3 = fragment.view?.findViewById<QMUIRelativeLayout>(
                                            R.id.applyDoctorCard
                                        )!!.layoutParams as RelativeLayout.LayoutParams
                                        params3.width = (ScreenUtils.getScreenWidth() * 0.44).roundToInt()
                                        params3.height = (ScreenUtils.getScreenWidth() * 0.192).roundToInt()
                                        // applyDoctorCard is positioned by edge alignment to two
                                        // numeric ids, not by parent alignment.
                                        params3.addRule(RelativeLayout.ALIGN_RIGHT, 2131362653)
                                        params3.addRule(RelativeLayout.ALIGN_BOTTOM, 2131363338)
                                        fragment.view?.findViewById<QMUIRelativeLayout>(
                                            R.id.applyDoctorCard
                                        )!!.layoutParams = params3

                                        val applyDoctorCard = fragment.view?.findViewById<View>(R.id.applyDoctorCard)
                                        val doctorRoot = UiHelper.getMyFragmentView(
                                            applyDoctorCard, "applyDoctorCard", applyDoctorCard, fragment
                                        )
                                        // contactCard's params come from the root returned for
                                        // applyDoctorCard, and contactCard is then placed on the
                                        // right below the shared numeric anchor.
                                        val params4 = doctorRoot?.findViewById<QMUIRelativeLayout>(
                                            R.id.contactCard
                                        )!!.layoutParams as RelativeLayout.LayoutParams
                                        params4.width = (ScreenUtils.getScreenWidth() * 0.44).roundToInt()
                                        params4.height = (ScreenUtils.getScreenWidth() * 0.192).roundToInt()
                                        params4.topMargin = ConvertUtils.dp2px(12f)
                                        params4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                                        params4.addRule(RelativeLayout.BELOW, 2131363338)
                                        fragment.view?.findViewById<QMUIRelativeLayout>(
                                            R.id.contactCard
                                        )!!.layoutParams = params4

                                        val contactCard = fragment.view?.findViewById<View>(R.id.contactCard)
                                        val contactRoot = UiHelper.getMyFragmentView(
                                            contactCard, "contactCard", contactCard, fragment
                                        )
                                        // Only height, top margin and a BELOW rule are set for
                                        // imRecommend; its width stays at whatever its params
                                        // already held.
                                        val params5 = contactRoot?.findViewById<QMUIRelativeLayout>(
                                            R.id.imRecommend
                                        )!!.layoutParams as RelativeLayout.LayoutParams
                                        params5.height = (ScreenUtils.getScreenWidth() * 0.192).roundToInt()
                                        params5.topMargin = ConvertUtils.dp2px(12f)
                                        params5.addRule(RelativeLayout.BELOW, 2131362132)
                                        fragment.view?.findViewById<QMUIRelativeLayout>(
                                            R.id.imRecommend
                                        )!!.layoutParams = params5

                                        // imRecommend is laid out and then hidden. Its click
                                        // listener below is still attached, but a hidden view
                                        // receives no taps.
                                        fragment.view?.findViewById<View>(R.id.imRecommend)!!.hide()
                                    }
                                }
                            }
                            // Click listeners are attached to every power card after any card
                            // count, including an empty list. Each of these views must therefore
                            // exist in the fragment layout, or the !! throws. The index given to
                            // MineMenuClick picks which card action runs.
                            fragment.view?.findViewById<View>(R.id.rightShareCard)!!
                                .onClick { MineMenuClick(0, fragment).invoke(this) }
                            fragment.view?.findViewById<View>(R.id.leftShareCard)!!
                                .onClick { MineMenuClick(1, fragment).invoke(this) }
                            // contactCard uses a shared ServiceCallClickListener instance, while
                            // the other cards each get a new MineMenuClick with their own index.
                            fragment.view?.findViewById<View>(R.id.contactCard)!!
                                .onClick(ServiceCallClickListener.INSTANCE)
                            fragment.view?.findViewById<View>(R.id.applyDoctorCard)!!
                                .onClick { MineMenuClick(2, fragment).invoke(this) }
                            fragment.view?.findViewById<View>(R.id.imRecommend)!!
                                .onClick { MineMenuClick(3, fragment).invoke(this) }
                        }
                        // Types 15, 16, 19, 27 and 28 are handled the same way: the module name
                        // and type become a CardContent for the fragment to bind.
                        15 -> {
                            fragment.bindCardContent(CardContent(module.moduleName, module.moduleType))
                        }
                        16 -> {
                            fragment.bindCardContent(CardContent(module.moduleName, module.moduleType))
                        }
                        // The row is stored on the fragment's myServiceView field, replacing any
                        // view held there from an earlier delivery, and is then added to
                        // groupList.
                        17 -> {
                            // Both uses below go through the fragment field with !!; it was
                            // assigned just above, so it is non-null on this thread.
                            fragment.myServiceView = UiHelper.inflateLayout(fragment, 2131558672, null, false)
                            fragment.myServiceView!!.findViewById<TextView>(R.id.tvTit).text = "我的服务"
                            fragment.myServiceView!!.onClick { MyMenuClickListener(1, fragment).invoke(this) }
                            (fragment.view?.findViewById<View>(R.id.groupList) as LinearLayout)
                                .addView(fragment.myServiceView)
                        }
                        // Types 18 and 33 only reveal a view already in the layout and never hide
                        // it, so a later delivery without them leaves it showing.
                        18 -> {
                            fragment.view?.findViewById<View>(R.id.company_card_view)!!.show()
                        }
                        19 -> {
                            fragment.bindCardContent(CardContent(module.moduleName, module.moduleType))
                        }
                        27 -> {
                            fragment.bindCardContent(CardContent(module.moduleName, module.moduleType))
                        }
                        28 -> {
                            fragment.bindCardContent(CardContent(module.moduleName, module.moduleType))
                        }
                        // The collection row is the only row that sets tvRemark VISIBLE. Its
                        // remark view, text and click index 2 all go to bindMyFragmentClick.
                        29 -> {
                            val collectView = UiHelper.inflateLayout(fragment, 2131558672, null, false)
                            collectView.findViewById<TextView>(R.id.tvTit).text = "我的收藏"
                            collectView.findViewById<TextView>(R.id.tvRemark).visibility = View.VISIBLE
                            val rootView = UiHelper.bindMyFragmentClick(
                                collectView.findViewById(R.id.tvRemark),
                                "收藏有惊喜",
                                collectView,
                                "collectView",
                                2,
                                fragment,
                                collectView
                            )
                            (rootView?.findViewById<View>(R.id.groupList) as LinearLayout).addView(collectView)
                        }
                        // Service history and order rows differ only in their title view, text,
                        // tag string and click index (3 and 4).
                        30 -> {
                            val serviceHisView = UiHelper.inflateLayout(fragment, 2131558672, null, false)
                            val rootView = UiHelper.bindMyFragmentClick(
                                serviceHisView.findViewById(R.id.tvTit),
                                "服务记录",
                                serviceHisView,
                                "serviceHisView",
                                3,
                                fragment,
                                serviceHisView
                            )
                            (rootView?.findViewById<View>(R.id.groupList) as LinearLayout).addView(serviceHisView)
                        }
                        31 -> {
                            val consumeHisView = UiHelper.inflateLayout(fragment, 2131558672, null, false)
                            val rootView = UiHelper.bindMyFragmentClick(
                                consumeHisView.findViewById(R.id.tvTit),
                                "我的订单",
                                consumeHisView,
                                "consumeHisView",
                                4,
                                fragment,
                                consumeHisView
                            )
                            (rootView?.findViewById<View>(R.id.groupList) as LinearLayout).addView(consumeHisView)
                        }
                        // Stored on the fragment's meetingView field, like the type-17 row, and
                        // wired to MyMenuClickListener index 5.
                        32 -> {
                            fragment.meetingView = UiHelper.inflateLayout(fragment, 2131558672, null, false)
                            fragment.meetingView!!.findViewById<TextView>(R.id.tvTit).text = "我的会议"
                            fragment.meetingView!!.onClick { MyMenuClickListener(5, fragment).invoke(this) }
                            (fragment.view?.findViewById<View>(R.id.groupList) as LinearLayout)
                                .addView(fragment.meetingView)
                        }
                        33 -> {
                            fragment.view?.findViewById<View>(R.id.cardMemShip)!!.show()
                        }
                        // This row uses click index 6 through bindMyFragmentClick.
                        34 -> {
                            val contentView = UiHelper.inflateLayout(fragment, 2131558672, null, false)
                            val rootView = UiHelper.bindMyFragmentClick(
                                contentView.findViewById(R.id.tvTit),
                                "常见问题",
                                contentView,
                                "consumeHisView",
                                6,
                                fragment,
                                contentView
                            )
                            (rootView?.findViewById<View>(R.id.groupList) as LinearLayout).addView(contentView)
                        }
                    }
                }
                // These run once per successful delivery, after every module has added or revealed
                // its views, and only when data was non-null.
                fragment.centerViewModel.loadCurrentVipInfo()
                fragment.centerViewModel.loadCount()
                // Called last, so any views this module pass added or revealed already exist when
                // the fragment refreshes the video number.
                fragment.updateRoomVideoNum()
            }
        }
    }

}
