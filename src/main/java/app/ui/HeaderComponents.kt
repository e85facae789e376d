package app.ui

import androidx.compose.material3.D1_2
import androidx.compose.material3.F2_2
import androidx.compose.material3.g0_2
import boxes.BoxPolicies
import collapse.ScrollCalculation
import effects.Fading
import androidx.compose.ui.text.font.FontWeight
import groups.GroupSteps
import lambdas.ComposableBlock
import lambdas.ComposableBlocks
import nodes.UiNode
import overflow.TextOverflows
import runtime.ComposerHandle
import runtime.ObservedState
import runtime.StateFactory
import scroll.ScrollStates
import text.TextLook
import app.theme.ColorTokens as AppColors
import app.theme.AppTypography
import toolbar.ScrollReading
import ui.ModifierChain
import ui.Modifiers
import ui.Placement
import dimens.DimenTokens as Dimensions
import updates.NodeUpdates

/**
 * Each of the nine parameters before composer owns three bits of changed and dirty, in order from
 * bit 1: title 0xe, subtitle 0x70, imageUrl 0x380 and so on, up to content 0xe000000.
 */
fun HeaderScreen(
    title: String,
    subtitle: String,
    imageUrl: String,
    saved: Boolean,
    loaded: Boolean,
    onBackClick: () -> Unit,
    onAddClick: () -> Unit,
    onOpenSpotify: () -> Unit,
    content: ComposableBlock,
    composer: ComposerHandle,
    changed: Int,
) {
    val restartComposer = composer.startRestartGroup(1378551744)
    // Collect which parameters changed since the last composition
    var dirty: Int
    // The composer compares a parameter only when the caller left its bits zero. For title, 4
    // means changed and 2 means unchanged.
    if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.changed(title)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.changed(subtitle)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.changed(imageUrl)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (restartComposer.changedBoolean(saved)) 2048 else 1024)
    }
    if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (restartComposer.changedBoolean(loaded)) 16384 else 8192)
    }
    if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onBackClick)) 131072 else 65536)
    }
    if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onAddClick)) 1048576 else 524288)
    }
    if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onOpenSpotify)) 8388608 else 4194304)
    }
    if ((changed and 0xe000000) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(content)) 67108864 else 33554432)
    }
    // Skip when nothing changed
    if ((dirty and 0xb6db6db) == 38347922 && restartComposer.isSkipping()) {
        // Reached when the masked dirty equals 38347922 (0x2492492), the sum of every parameter's
        // unchanged value: 2+16+128+1024+8192+65536+524288+4194304+33554432. Bit 0 must also be
        // clear.
        restartComposer.skipToGroupEnd()
    } else {
        // Remembered scroll state, starting at position 0.
        val scrollState = ScrollStates.remember(0, restartComposer, 1)
        // Two states derived from the scroll position, each remembered once
        restartComposer.startReplaceGroup(949526663)
        // EMPTY marks the first composition, so the derived state is built once and then reused.
        var calculatedValue = restartComposer.rememberedValue()
        val empty = ComposerHandle.Defaults.EMPTY
        if (calculatedValue === empty) {
            calculatedValue = StateFactory.derived(ScrollCalculation(scrollState, 7))
            restartComposer.updateRememberedValue(calculatedValue)
        }
        val calculatedState = calculatedValue as ObservedState
        // The second derived state takes the next slot in the same group. Both slots must keep
        // this order.
        var readValue = GroupSteps.nextGroupValue(restartComposer, false, 949530071)
        if (readValue === empty) {
            readValue = StateFactory.derived(ScrollReading(scrollState, 5))
            restartComposer.updateRememberedValue(readValue)
        }
        val readState = readValue as ObservedState
        // Closes the replace group opened before the two remembered states.
        restartComposer.end(false)
        // The states themselves are passed rather than their values, so they are read inside the
        // content.
        D1_2.a(
            null, null, null, null, null, 0, 0L, 0L, null,
            ComposableBlocks.create(
                1592530959, restartComposer,
                HeaderScaffoldContent(
                    scrollState, title, imageUrl, loaded, onBackClick, saved, onAddClick, subtitle, content,
                    calculatedState, readState, onOpenSpotify
                )
            ),
            restartComposer, 805306368, 511
        )
    }
    // Run this function again when its scope is invalidated
    val scope = restartComposer.endRestartGroup()
    // The restart block stores the original changed, not dirty, so a rerun compares the parameters
    // again.
    if (scope != null) {
        scope.block = HeaderScreenRestart(title, subtitle, imageUrl, saved, loaded, onBackClick, onAddClick, onOpenSpotify, content, changed)
    }
}

/**
 * Seven parameters own three bits each, from bit 1: extraHeight 0xe, contentAlpha 0x70, title
 * 0x380, imageUrl 0x1c00, saved 0xe000, onBackClick 0x70000, onAddClick 0x380000. The skip value
 * 599186 is 2+16+128+1024+8192+65536+524288.
 */
fun TitleRow(
    extraHeight: Float,
    contentAlpha: Float,
    title: String,
    imageUrl: String,
    saved: Boolean,
    onBackClick: () -> Unit,
    onAddClick: (() -> Unit)?,
    composer: ComposerHandle,
    changed: Int,
) {
    val restartComposer = composer.startRestartGroup(660796138)
    // Collect which parameters changed since the last composition
    var dirty: Int
    if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.changedFloat(extraHeight)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.changedFloat(contentAlpha)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.changed(title)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (restartComposer.changed(imageUrl)) 2048 else 1024)
    }
    if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (restartComposer.changedBoolean(saved)) 16384 else 8192)
    }
    if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onBackClick)) 131072 else 65536)
    }
    if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onAddClick)) 1048576 else 524288)
    }
    // Skip when nothing changed
    if ((dirty and 0x2db6db) == 599186 && restartComposer.isSkipping()) {
        restartComposer.skipToGroupEnd()
    } else {
        val modifierBase = ModifierChain.Base.INSTANCE
        val fullWidth = androidx.compose.foundation.layout.f_2.c(modifierBase, 1.0f)
        val barSize = 64f
        // Height grows with extraHeight: 0 gives 64, and 40 gives 104.
        val sized = androidx.compose.foundation.layout.f_2.e(fullWidth, barSize + extraHeight)
        val measurePolicy = BoxPolicies.forAlignment(Placement.Defaults.boxDefault, false)
        val keyHash = restartComposer.compoundKeyHash
        val locals = restartComposer.currentCompositionLocalMap()
        val modifier = Modifiers.materialize(restartComposer, sized)
        val factory = UiNode.Setters.nodeFactory
        // Emit the box node
        if (restartComposer.applier == null) {
            NodeUpdates.failInvalidApplier()
        }
        restartComposer.startReusableNode()
        // On the first composition the node is created. Later compositions reuse it and set only
        // the properties that differ.
        if (restartComposer.inserting) {
            restartComposer.createNode(factory)
        } else {
            restartComposer.useNode()
        }
        NodeUpdates.set(restartComposer, measurePolicy, UiNode.Setters.measurePolicySetter)
        NodeUpdates.set(restartComposer, locals, UiNode.Setters.localsSetter)
        val keyHashSetter = UiNode.Setters.keyHashSetter
        // The key hash is written only on insert or when the remembered hash differs.
        if (restartComposer.inserting || restartComposer.rememberedValue() != keyHash) {
            GroupSteps.updateKeyHash(keyHash, restartComposer, keyHash, keyHashSetter)
        }
        NodeUpdates.set(restartComposer, modifier, UiNode.Setters.modifierSetter)
        val box = androidx.compose.foundation.layout.b_2.a
        val imageModifier = androidx.compose.ui.draw.a_2.b(
            Fading.alpha(androidx.compose.foundation.layout.f_2.c, contentAlpha),
            DrawCacheLambda
        )
        // Shifting by 6 moves title's bits (0x380) to 0xe and imageUrl's bits (0x1c00) to 0x70, so
        // their flags reach the callees without comparing again.
        val shifted = dirty shr 6
        // imageUrl is the second argument here, so its flags go in the 0x70 slot.
        BackdropImage.render(imageModifier, imageUrl, 20, null, restartComposer, (shifted and 0x70) or 0x180, 8)
        val buttonPadding = 8f
        val backModifier = box.a(androidx.compose.foundation.layout.e_2.h(modifierBase, buttonPadding), Placement.Defaults.backAlignment)
        // onBackClick's bits (0x70000) shifted right by 15 land in 0xe, the first argument's slot.
        g0_2.a(onBackClick, backModifier, false, null, null, HeaderSingletons.backIcon, restartComposer, ((dirty shr 15) and 0xe) or 0x30000, 28)
        val titleModifier = Fading.alpha(
            box.a(
                androidx.compose.foundation.layout.e_2.l(modifierBase, barSize, 0.0f, barSize, 20f, 2),
                Placement.Defaults.titleAlignment
            ),
            contentAlpha
        )
        val baseStyle = AppTypography.titleBase
        val textColor = AppColors.titleText
        val fontSize = Dimensions.textSize(18, restartComposer)
        val style = TextLook.copyWith(baseStyle, textColor, fontSize, FontWeight.Bold, null, null, 0L, null, 0, 0L, null, null, 16777208)
        F2_2.b(
            title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflows.truncated, false, 1, 0, null, style,
            restartComposer, shifted and 0xe, 3120, 55292
        )
        // The optional button sits in its own group, so it can appear or vanish between
        // compositions.
        restartComposer.startReplaceGroup(-917073338)
        if (onAddClick != null) {
            // onAddClick's bits (0x380000) shifted right by 18 land in 0xe.
            g0_2.a(
                onAddClick,
                box.a(androidx.compose.foundation.layout.e_2.h(modifierBase, buttonPadding), Placement.Defaults.actionAlignment),
                false, null, null,
                ComposableBlocks.create(1288673108, restartComposer, SavedIconContent(saved)),
                restartComposer, ((dirty shr 18) and 0xe) or 0x30000, 28
            )
        }
        restartComposer.end(false)
        // end(true) closes the box node started above.
        restartComposer.end(true)
    }
    // Run this function again when its scope is invalidated
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.block = TitleBarContent(extraHeight, contentAlpha, title, imageUrl, saved, onBackClick, onAddClick, changed)
    }
}
