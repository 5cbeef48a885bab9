// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which is not served: display settings and the item factory.
package master.flame.danmaku.danmaku.model.android

import android.content.res.Resources
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.GlobalFlagValues
import master.flame.danmaku.danmaku.model.IDanmakus

class Danmakus : IDanmakus {
    private val items = ArrayList<BaseDanmaku>()
    fun addItem(item: BaseDanmaku) = items.add(item)
    override fun collection(): Collection<BaseDanmaku> = items
}

class DanmakuFactory {
    /** Null for a type the view cannot show (1 scroll right-to-left, 4 fixed bottom, 5 fixed top, 6 scroll left-to-right). */
    fun createDanmaku(type: Int, context: DanmakuContext?): BaseDanmaku? = if (type in TYPES) BaseDanmaku(type) else null

    private companion object { val TYPES = intArrayOf(1, 4, 5, 6) }
}

class DanmakuContext {
    @JvmField val mDanmakuFactory = DanmakuFactory()
    @JvmField val mGlobalFlagValues = GlobalFlagValues()
    /** Only its density is read. */
    val displayer get() = Resources.getSystem().displayMetrics
    var scrollSpeedFactor = 1f
    var scaleTextSize = 1f
    var maximumLines: Map<Int, Int>? = null
    var overlappingPrevented: Map<Int, Boolean>? = null

    /** Style (stroke/shadow) and duplicate merging are not modelled; items are drawn with their shadow colour. */
    fun setDanmakuStyle(style: Int, values: FloatArray) = this
    fun setDuplicateMergingEnabled(enabled: Boolean) = this
    fun setScrollSpeedFactor(f: Float) = apply { scrollSpeedFactor = f }
    fun setScaleTextSize(f: Float) = apply { scaleTextSize = f }
    fun setMaximumLines(lines: Map<Int, Int>?) = apply { maximumLines = lines }
    fun preventOverlapping(prevent: Map<Int, Boolean>?) = apply { overlappingPrevented = prevent }

    companion object {
        @JvmStatic fun create() = DanmakuContext()
    }
}
