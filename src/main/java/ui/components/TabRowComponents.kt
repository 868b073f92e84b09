/*
 * Draws a horizontally scrollable row of text tabs with an underline indicator that animates
 * between tabs. TabRow turns the selected index from a StateFlow into state and gives
 * ScrollableTabRow a list of widths, one per title, which each tab's Text fills with its measured
 * text width. TabRowSurface measures the tabs, lays them side by side, works out each tab's left
 * edge and width, and then subcomposes the indicator with those positions. It then asks
 * ScrollableTabData to scroll the new selection toward the middle. The indicator is as wide as the
 * selected tab's text and centred in that tab, and each tab's text colour fades between its active
 * and inactive colours.
 */
package ui.components

import theme.AppTheme
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * 标签栏，选中标签索引来自 [selectedTabIndexState]
 */
@Composable
fun TabRow(
    tabTitleList: List<String>,
    selectedTabIndexState: StateFlow<Int>,
    onClick: (Int) -> Unit
) {
    // Recomposes whenever the flow emits. A click only reports its index through onClick, so the
    // selection moves only when the caller pushes a new value into the flow.
    val selectedTabIndex by selectedTabIndexState.collectAsState()
    // The widths start at 0.dp, one per title, and the text layout of each tab fills them in.
    // remember keeps the same list across recompositions while the number of titles stays the same.
    // Writing to it does not by itself cause a recomposition.
    val tabWidthList = remember(tabTitleList.size) { MutableList(tabTitleList.size) { 0.dp } }
    ScrollableTabRow(
        tabTitleList = tabTitleList,
        selectedTabIndex = selectedTabIndex,
        tabWidthList = tabWidthList,
        onClick = onClick
    )
}

/**
 * [TabRow] 滚动版本，若当前 [TabRow] 不足以一次性显示所有 [tabTitleList]，可使用滚动版本
 * @param tabTitleList 标签列表
 * @param selectedTabIndex 当前选中标签索引
 * @param tabWidthList 根据序号获取当前标签的宽度，需要通过 [onTextLayout] 回调获取文本宽度，以准确计算标签指示器的大小和位置，”构造型“于 [TabRow]
 * @param onClick 标签点击事件回调，为 null 时点击无响应
 */
@Composable
fun ScrollableTabRow(
    modifier: Modifier = Modifier,
    tabTitleList: List<String>,
    selectedTabIndex: Int,
    tabWidthList: MutableList<Dp>,
    onClick: ((Int) -> Unit)? = null,
) {
    // Read here because onTextLayout is not a composable scope and cannot read LocalDensity. The
    // callback uses it to turn pixel widths into Dp.
    val density = LocalDensity.current
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .height(36.dp),
        color = AppTheme.colors.background
    ) {
        // The indicator reads tabWidthList[selectedTabIndex], so selectedTabIndex must be a valid
        // index into tabTitleList. Otherwise the list lookup throws.
        TabRowSurface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp),
            selectedTabIndex = selectedTabIndex,
            color = AppTheme.colors.background,
            indicator = { tabPositions ->
                TabRowDefaults.SecondaryIndicator(
                    modifier = Modifier.tabIndicatorOffset(
                        selectedTabIndex,
                        tabPositions,
                        tabWidthList[selectedTabIndex]
                    )
                        .padding(start = 2.dp, end = 2.dp)
                        .clip(RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)),
                    height = 3.dp,
                    color = AppTheme.colors.indicator
                )
            },
            tabs = {
                tabTitleList.forEachIndexed { index, title ->
                    TabItem(
                        selected = (selectedTabIndex == index),
                        onClick = { onClick?.invoke(index) },
                        activeColor = AppTheme.colors.tabActive,
                        inactiveColor = AppTheme.colors.tabInactive
                    ) {
                        // Color.Unspecified leaves the style without a colour, so Text falls back
                        // to LocalContentColor from AnimatedContentColor. onTextLayout reports
                        // only the text's own size, without the 8.dp side padding that TabItem
                        // adds, so the indicator matches the text rather than the whole tab.
                        Text(
                            text = title,
                            style = AppTheme.typography.body.copy(color = Color.Unspecified),
                            onTextLayout = {
                                tabWidthList[index] = with(density) { it.size.width.toDp() }
                            }
                        )
                    }
                }
            }
        )
    }
}

/**
 * Measures the tabs first and places them in one row. It then subcomposes the indicator with the
 * resulting positions, so the indicator always sees the positions from the current layout pass.
 */
@Composable
private fun TabRowSurface(
    modifier: Modifier = Modifier,
    selectedTabIndex: Int,
    color: Color = MaterialTheme.colorScheme.primary,
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit,
    tabs: @Composable () -> Unit
) {
    Surface(
        modifier = modifier,
        color = color
    ) {
        val scrollState = rememberScrollState()
        val coroutineScope = rememberCoroutineScope()
        // Keyed on the scroll state and scope so that the same instance, and its memory of the
        // last selection it scrolled to, survives recompositions.
        val scrollableTabData = remember(scrollState, coroutineScope) {
            ScrollableTabData(
                scrollState = scrollState,
                coroutineScope = coroutineScope
            )
        }
        // horizontalScroll measures its content with an unbounded width, so the tabs keep their
        // natural widths and any overflow past the visible area is scrolled. selectableGroup
        // groups the tabs' selectable semantics together.
        SubcomposeLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize(Alignment.CenterStart)
                .horizontalScroll(scrollState)
                .selectableGroup()
                .clipToBounds()
        ) { constraints: Constraints ->
            val tabMeasurable: List<Measurable> = subcompose(TabSlots.Tabs, tabs)
            // Measuring the tabs also lays out each Text, which runs onTextLayout and writes
            // tabWidthList. That happens before the indicator below reads the list.
            val tabPlaceable: List<Placeable> = tabMeasurable.map { it.measure(constraints) }
            // The row is the sum of all tab widths and as tall as the tallest tab. With no tabs,
            // both values are 0.
            val width: Int = tabPlaceable.sumOf { it.width }
            val height: Int = tabPlaceable.maxOfOrNull { it.height } ?: 0

            layout(width = width, height = height) {
                val tabPosition = mutableListOf<TabPosition>()
                // Running left edge in pixels. For example, tabs 60px and 80px wide give positions
                // (0, 60) and (60, 80) and a row 140px wide.
                var left = 0
                tabPlaceable.forEach {
                    it.placeRelative(left, 0)
                    tabPosition.add(TabPosition(left.toDp(), it.width.toDp()))
                    left += it.width
                }

                // Composed only during placement, once tabPosition is complete. It is measured at
                // the fixed full row size, so the indicator's offset and width are measured from
                // the row's left edge.
                subcompose(TabSlots.Indicator) {
                    indicator(tabPosition)
                }.forEach {
                    it.measure(Constraints.fixed(width, height)).placeRelative(0, 0)
                }

                // Scroll to the position of the selected tab only once the tab positions are known.
                scrollableTabData.scrollToSelectedTab(
                    tabPositions = tabPosition,
                    selectedTabIndex = selectedTabIndex,
                    density = this@SubcomposeLayout
                )
            }
        }
    }
}

/**
 * 标签项
 * @param selected 是否选中改标签，以切换内容颜色
 * @param onClick 点击回调
 * @param activeColor 选中时的颜色
 * @param inactiveColor 未选中时的颜色
 * @param content 标签内容
 */
@Composable
private fun TabItem(
    selected: Boolean,
    onClick: () -> Unit,
    activeColor: Color,
    inactiveColor: Color,
    content: @Composable ColumnScope.() -> Unit,
) {
    AnimatedContentColor(activeColor, inactiveColor, selected) {
        // Remembered so the same source survives recompositions. Because indication is null, a
        // press draws no ripple or other visual feedback.
        val interactionSource = remember { MutableInteractionSource() }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 8.dp, end = 8.dp, bottom = 4.dp)
                .selectable(
                    selected = selected,
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = true,
                    role = Role.Tab,
                    onClick = onClick,
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) { content() }
    }
}

/**
 * 对内容区域颜色的动画过渡效果
 */
@Composable
private fun AnimatedContentColor(
    activeColor: Color,
    inactiveColor: Color,
    selected: Boolean,
    content: @Composable () -> Unit
) {
    // Its state is the selected flag. Each change runs the colour animation below from the old
    // target colour to the new one.
    val transition = updateTransition(selected, label = "tabTransition")

    val color by transition.animateColor(
        transitionSpec = {
            // 变为选中时延迟后过渡，取消选中时立即过渡
            if (false isTransitioningTo true) {
                // Selecting takes 100ms of delay plus 150ms, finishing at 250ms. Deselecting,
                // below, finishes after 100ms, so the old tab dims before the new one brightens.
                tween(
                    durationMillis = 150,
                    delayMillis = 100,
                    easing = LinearEasing
                )
            } else {
                tween(
                    durationMillis = 100,
                    easing = LinearEasing
                )
            }
        },
        label = "tabColorTransition"
    ) { isSelected -> if (isSelected) activeColor else inactiveColor }

    // Forces the animated colour to full opacity before children read it as their content colour.
    CompositionLocalProvider(
        LocalContentColor provides color.copy(alpha = 1f),
        content = content
    )
}

/**
 * 根据给定的 TabRow 索引数组，动画改变 TabRow 指示器的大小和位置。动画后位置坐标为
 * 指示器偏移量和偏移量 + [tabWidth]。
 *
 * @param selectedTabIndex 要选中的 tab 的索引
 * @param tabPositions 当前 TabRow 的索引坐标数组。需要依据 [TabPosition] 的 Measurable 实例化，才能获利精确数据。
 * @param tabWidth 标签文本宽度，不包含标签自身的 Padding。需要通过 [Text] 的
 * [onTextLayout] 回调映射每个标签的宽度
 */
private fun Modifier.tabIndicatorOffset(
    selectedTabIndex: Int,
    tabPositions: List<TabPosition>,
    tabWidth: Dp,
): Modifier =
    this.composed(
        inspectorInfo = debugInspectorInfo {
            name = "customTabIndicatorOffsetWithTransition"
            // Indexes tabPositions directly, so it needs a valid selectedTabIndex just like the
            // indicator itself.
            value = tabPositions[selectedTabIndex]
        }
    ) {
        // When the index changes, the left and right edges each animate from the old tab's value
        // to the new one, and each has its own spring.
        val transition = updateTransition(selectedTabIndex, label = "indicatorTransition")

        // 向右移动时起点较慢、终点较快，向左移动时相反
        val animationStart by transition.animateDp(
            transitionSpec = {
                if (initialState < targetState) {
                    // When the index grows, the left edge uses the softer spring and trails
                    // behind. The right edge, below, uses the stiffer spring, so the indicator
                    // stretches toward the new tab before it shrinks.
                    spring(stiffness = Spring.StiffnessLow)
                } else {
                    spring(stiffness = Spring.StiffnessMedium)
                }
            },
            label = "indicatorStartTransition"
        ) { tabPositions[it].computeIndicatorOffset(tabWidth) }

        // The right edge targets the left edge plus the text width, so after the animation the
        // indicator spans exactly the text of the selected tab.
        val animationEnd by transition.animateDp(
            transitionSpec = {
                if (initialState < targetState) {
                    spring(stiffness = Spring.StiffnessMedium)
                } else {
                    spring(stiffness = Spring.StiffnessLow)
                }
            },
            label = "indicatorEndTransition"
        ) { (tabPositions[it].computeIndicatorOffset(tabWidth) + tabWidth) }

        // During the animation the two edges move at different speeds, so the width end − start
        // grows and shrinks. Both edges are measured from the row's bottom-left corner.
        fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart)
            .offset(x = animationStart)
            .width(animationEnd - animationStart)
    }

/**
 * 标签指示器偏移量。默认居中显示
 * @param tabWidth 标签文本宽度，不包含标签自身的 Padding。
 */
private fun TabPosition.computeIndicatorOffset(tabWidth: Dp): Dp =
    left + (width - tabWidth) / 2

/**
 * 250ms 的 FastOutSlowIn 补间动画
 */
private fun tabAnimationSpec(): AnimationSpec<Float> =
    tween(durationMillis = 250, easing = FastOutSlowInEasing)

/**
 * Position of one tab in the row: its left edge and its width, both including the tab's padding.
 */
private class TabPosition(val left: Dp, val width: Dp)

/**
 * The two slots [TabRowSurface] subcomposes: the tabs first, then the indicator over them.
 */
private enum class TabSlots { Tabs, Indicator }

/**
 * Scrolls the row so that the selected tab stands in the middle of the visible part, as far as the
 * row can scroll; only when the selection changed since the last layout.
 */
private class ScrollableTabData(
    private val scrollState: ScrollState,
    private val coroutineScope: CoroutineScope
) {
    /**
     * Starts as null, so the first layout pass always scrolls to the initial selection.
     */
    private var selectedTab: Int? = null

    /**
     * Called from every placement pass. The result is a scroll target in pixels, clamped to the
     * range the ScrollState allows.
     */
    fun scrollToSelectedTab(tabPositions: List<TabPosition>, selectedTabIndex: Int, density: Density) {
        // Layout runs many times for one selection, and this early return stops each pass from
        // launching another scroll animation.
        if (selectedTab == selectedTabIndex) return
        // An out-of-range index returns without being recorded, so a later pass tries again.
        // Getting past this line also means tabPositions is not empty, which the last() call below
        // needs.
        val tab = tabPositions.getOrNull(selectedTabIndex) ?: return
        selectedTab = selectedTabIndex
        val last = tabPositions.last()
        val rowWidth = with(density) { (last.left + last.width).roundToPx() }
        // The scrollable range is the content width minus the viewport, so subtracting maxValue
        // from the row width gives the viewport width.
        val visibleWidth = rowWidth - scrollState.maxValue
        val tabCenter = with(density) { (tab.left + tab.width / 2).roundToPx() }
        // For example, take a 500px row with maxValue 200, which leaves a 300px viewport. A tab at
        // left 320 with width 80 has its centre at 360. Then 360 − 150 = 210, which is clamped to
        // 200, the furthest the row can scroll.
        val target = (tabCenter - visibleWidth / 2).coerceIn(0, scrollState.maxValue)
        if (scrollState.value != target) {
            // The scroll runs in the remembered coroutine scope over 250ms with FastOutSlowIn
            // easing. It is skipped when the row already sits at the target.
            coroutineScope.launch { scrollState.animateScrollTo(target, tabAnimationSpec()) }
        }
    }
}
