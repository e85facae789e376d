/*
 * Collects unrelated top-level helpers: placeholder string formatting, accessor-to-property name
 * conversion, stream copying, Compose back-stack scoping, text-range adjustment after a deletion,
 * reflective class and view-model lookup, and bit packing of Long values. The two
 * override-resolution entry points check their arguments, then hand off to resolveOverridesImpl,
 * which gathers results through an OverrideCollector into one ordered set. A null argument in
 * those functions, or in getAnnotationParameterByName, goes to throwNotNullViolation, whose index
 * picks both the parameter and the function named in the message. readAllBytes drains a stream
 * through copyStream, and compareLongRanges reads its operands through getFloatFromHigh,
 * hasFirstFlag and hasSecondFlag. lifecycleScope stores the scope it creates in the lifecycle, so
 * later reads share that scope.
 */
package app.ui.compose

import android.os.Bundle
import android.text.Spanned
import android.view.View
import android.view.ViewParent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.i
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.BackStackEntryIdViewModel
import casing.CaseUtils
import com.ixlador.app.R
import com.ixlador.app.pages.home.api.response.SimplifiedTrack
import com.ixlador.app.pages.info.albuminfo.viewmodel.AlbumInfoViewModel
import com.ixlador.app.pages.info.artistinfo.viewmodel.ArtistInfoViewModel
import com.ixlador.app.pages.info.playlistinfo.viewmodel.PlaylistInfoViewModel
import components.OverrideCollector
import songinfo.LoadingOverlay
import dates.ReleaseDateMapper
import descriptors.ClassDescriptor
import descriptors.ValueParameterDescriptor
import deserialization.ErrorReporter
import events.AnalyticsEvent
import app.ui.HeaderScreen
import input.TouchEventHolder
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.util.AbstractCollection
import java.util.Collections
import java.util.logging.Level
import java.util.logging.Logger
import jvm.JvmClassName
import kotlin.reflect.jvm.internal.calls.e_2
import kotlin.reflect.jvm.internal.impl.builtins.jvm.c_2
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.fqNameSafe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import layout.ListLike
import names.Name
import ranges.TextRangeUtils
import reference.SaveableStateHolderRef
import rounding.Rounding
import saving.ListSaveFunction
import scaling.Scale
import app.home.ui.HomeTabCallback
import app.home.ui.TopSection
import signatures.MappingTypes
import sizes.PackedSize
import sizing.SizeInfo
import sizing.SizeSource
import textrange.TextRangeFactory
import typemapping.TypeMappingUtils

/**
 * Replaces each "%s" in order with the next argument. Arguments left over are appended in
 * brackets, and placeholders left over stay literal. Example: ("a %s b", 1, 2) gives "a 1 b [2]",
 * while ("%s %s", 1) gives "1 %s".
 */
fun lenientFormat(template: String, vararg args: Any?): String {
    // The vararg array is read-only here; its strings go into a copy.
    val args = arrayOf(*args)
    for (i in args.indices) {
        val arg = args[i]
        args[i] = if (arg == null) {
            "null"
        } else {
            try {
                arg.toString()
            } catch (e: Exception) {
                // Builds the identity form from the class name and identity hash so that the
                // failing toString is not called again.
                val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings")
                    .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }
    // Sizes the builder at the template length plus 16 characters per argument. This is only a
    // starting capacity, and the builder grows past it as needed.
    val builder = StringBuilder(template.length + (args.size * 16))
    var templateStart = 0
    var i = 0
    while (i < args.size) {
        // The search resumes after the last placeholder, so "%s" inside substituted text is never
        // treated as a placeholder.
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(args[i])
        templateStart = placeholderStart + 2
        i++
    }
    // Copies whatever follows the last substituted placeholder, or the whole template if no
    // placeholder was found.
    builder.append(template, templateStart, template.length)
    // Here i counts the arguments already substituted. Any remaining ones are listed as " [x, y]"
    // after the text.
    if (i < args.size) {
        builder.append(" [")
        builder.append(args[i++])
        while (i < args.size) {
            builder.append(", ")
            builder.append(args[i++])
        }
        builder.append(']')
    }
    return builder.toString()
}

/**
 * Wraps save in ListSaveFunction and casts restore without a check. Because generic types are
 * erased, a restore of the wrong type fails only when it is invoked.
 */
@Suppress("UNCHECKED_CAST")
fun listSaverOf(save: Function2<*, *, *>, restore: Function1<*, *>): Saver<Any?, Any> {
    val listSave = ListSaveFunction(save)
    return Saver(listSave, restore as (Any) -> Any?)
}

/**
 * Returns, in map entry order, the keys whose argument is neither nullable nor has a default value
 * and for which isArgumentMissing returns true. A null map value throws at the !! check.
 */
fun Map<String, ArgumentInfo?>.findMissingArguments(isArgumentMissing: (String) -> Boolean): ArrayList<String> {
    val missingArguments = this
        .entries
        .filterNot {
            val argument = it.value!!
            argument.isNullable || argument.isDefaultValuePresent
        }
        .map {
            it.key
        }
        .filterTo(ArrayList(), isArgumentMissing)
    return missingArguments
}

/**
 * Derives a property name from an accessor-style method name, or returns null for special names,
 * for names not starting with prefix and for names equal to prefix. Example: "getURLValue" with
 * prefix "get" gives "URLValue", then "urlValue". "getX" gives "x", and "getter" gives null.
 */
fun toPropertyName(methodName: Name, prefix: String, addPrefix: String? = null, removePrefix: Boolean = true): Name? {
    if (methodName.isSpecial) {
        return null
    }
    val identifier = methodName.identifier
    if (!identifier.startsWith(prefix, false) || identifier.length == prefix.length) {
        return null
    }
    // A lowercase letter right after the prefix means this is not an accessor name.
    if (identifier[prefix.length] in 'a'..'z') {
        return null
    }
    // With addPrefix, the prefix is swapped and no case change is made. Example: "isOpen" with
    // prefix "is" and addPrefix "set" gives "setOpen".
    if (addPrefix != null) {
        return Name.identifier(addPrefix + identifier.removePrefix(prefix))
    }
    if (!removePrefix) {
        return methodName
    }
    var propertyName = identifier.removePrefix(prefix)
    if (propertyName.isNotEmpty() && CaseUtils.isUpperCaseCharAt(0, propertyName)) {
        if (propertyName.length != 1 && CaseUtils.isUpperCaseCharAt(1, propertyName)) {
            // Lower the leading run of capitals, keeping the last one that starts the next word.
            val firstNotUpperCase = propertyName.indices.firstOrNull { !CaseUtils.isUpperCaseCharAt(it, propertyName) }
            // firstNotUpperCase is at least 2 here, because positions 0 and 1 were just found
            // uppercase, so end is never below 1. When every character is uppercase, as in "URL",
            // the whole name is lowered.
            propertyName = if (firstNotUpperCase != null) {
                val end = firstNotUpperCase - 1
                CaseUtils.toLowerCaseAsciiOnly(propertyName.substring(0, end)) + propertyName.substring(end)
            } else {
                CaseUtils.toLowerCaseAsciiOnly(propertyName)
            }
        } else {
            val first = propertyName[0]
            // Only an ASCII capital is lowered in the single-capital case. Any other leading
            // character is kept as is.
            if (first in 'A'..'Z') {
                propertyName = Character.toLowerCase(first) + propertyName.substring(1)
            }
        }
    }
    // The final name is returned only if Name accepts it as an identifier. Otherwise the result is
    // null.
    return if (Name.isValidIdentifier(propertyName)) {
        Name.identifier(propertyName)
    } else {
        null
    }
}

@Throws(IOException::class)
fun InputStream.readAllBytes(): ByteArray {
    // The starting size is the larger of the default buffer size and available(), which is only an
    // estimate. Data beyond that size still fits, because the output stream grows. The input
    // stream is not closed.
    val arrayOutputStream = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, available()))
    copyStream(arrayOutputStream)
    return arrayOutputStream.toByteArray()
}

/**
 * Validates the arguments with indices 12 to 17. It then lets overridingUtil process the function
 * group named name, passing an OverrideCollector built on result, errorReporter and isStatic.
 * Whatever the collector adds comes back in insertion order without duplicates.
 */
fun resolveOverridesImpl(
    name: Name?,
    membersFromSupertypes: Collection<*>?,
    membersFromCurrent: Collection<*>?,
    classDescriptor: ClassDescriptor?,
    errorReporter: ErrorReporter?,
    overridingUtil: OverridingUtil?,
    isStatic: Boolean
): LinkedHashSet<Any?> {
    if (name == null) throwNotNullViolation(12)
    if (membersFromSupertypes == null) throwNotNullViolation(13)
    if (membersFromCurrent == null) throwNotNullViolation(14)
    if (classDescriptor == null) throwNotNullViolation(15)
    if (errorReporter == null) throwNotNullViolation(16)
    if (overridingUtil == null) throwNotNullViolation(17)
    val result = LinkedHashSet<Any?>()
    overridingUtil.generateOverridesInFunctionGroup(
        name,
        membersFromSupertypes,
        membersFromCurrent,
        classDescriptor,
        OverrideCollector(errorReporter, result, isStatic)
    )
    return result
}

/**
 * Uses indices 0 and 2 to 5. A null membersFromSupertypes is not checked here; it reaches
 * resolveOverridesImpl and is reported there with index 13.
 */
fun resolveOverridesForNonStaticMembers(
    classDescriptor: ClassDescriptor?,
    name: Name?,
    membersFromSupertypes: AbstractCollection<*>?,
    membersFromCurrent: Collection<*>?,
    overridingUtil: OverridingUtil?,
    errorReporter: ErrorReporter?
): LinkedHashSet<Any?> {
    if (name == null) throwNotNullViolation(0)
    if (membersFromCurrent == null) throwNotNullViolation(2)
    if (classDescriptor == null) throwNotNullViolation(3)
    if (errorReporter == null) throwNotNullViolation(4)
    if (overridingUtil == null) throwNotNullViolation(5)
    // Passes isStatic as false.
    return resolveOverridesImpl(
        name,
        membersFromSupertypes,
        membersFromCurrent,
        classDescriptor,
        errorReporter,
        overridingUtil,
        false
    )
}

/**
 * membersFromCurrent comes before membersFromSupertypes in this signature, but both are passed to
 * resolveOverridesImpl in its own order. A null membersFromCurrent is reported there with index
 * 14.
 */
fun resolveOverridesForStaticMembers(
    classDescriptor: ClassDescriptor?,
    name: Name?,
    membersFromCurrent: AbstractCollection<*>?,
    membersFromSupertypes: Collection<*>?,
    overridingUtil: OverridingUtil?,
    errorReporter: ErrorReporter?
): LinkedHashSet<Any?> {
    if (name == null) throwNotNullViolation(6)
    if (membersFromSupertypes == null) throwNotNullViolation(7)
    if (classDescriptor == null) throwNotNullViolation(9)
    if (errorReporter == null) throwNotNullViolation(10)
    if (overridingUtil == null) throwNotNullViolation(11)
    // Passes isStatic as true.
    return resolveOverridesImpl(
        name,
        membersFromSupertypes,
        membersFromCurrent,
        classDescriptor,
        errorReporter,
        overridingUtil,
        true
    )
}

/**
 * For a getter, ALLOW is preferred over DISALLOW when it is in the set. A non-null default then
 * wins, except that ALLOW with a default of DISALLOW yields null. Example: the set {ALLOW} gives
 * ALLOW with no default and null with a default of DISALLOW.
 */
fun pickEnumConstant(
    possibleEnumConstants: Set<Enum<*>?>,
    ALLOW: Enum<*>?,
    DISALLOW: Enum<*>?,
    defaultValue: Enum<*>?,
    isGetter: Boolean
): Any? {
    if (isGetter) {
        val extendedPossibleEnumConstants =
            if (possibleEnumConstants.contains(ALLOW)) ALLOW else if (possibleEnumConstants.contains(DISALLOW)) DISALLOW else null
        return if (extendedPossibleEnumConstants == ALLOW && defaultValue == DISALLOW) null else (if (defaultValue == null) extendedPossibleEnumConstants else defaultValue)
    } else {
        // Adding the default keeps the set's order and puts the default last. The default is
        // therefore returned only when the given set is empty.
        val extendedPossibleEnumConstants = if (defaultValue != null) (possibleEnumConstants + defaultValue).toSet() else possibleEnumConstants
        return extendedPossibleEnumConstants.firstOrNull()
    }
}

fun ClassDescriptor.buildInternalDescriptor(jvmDescriptor: String): String {
    // When c_2.g returns a class id, its JVM internal name is used. Otherwise TypeMappingUtils
    // maps this descriptor with MappingTypes.DEFAULT. The result joins that name and jvmDescriptor
    // with a dot.
    val classId = c_2.g(fqNameSafe.toUnsafe())
    val name = if (classId != null) {
        JvmClassName.byClassId(classId).internalName
    } else {
        TypeMappingUtils.internalName(this, MappingTypes.DEFAULT)
    }
    return "$name.$jvmDescriptor"
}

fun ClassLoader.loadClassOrNull(fqName: String): Class<*>? {
    return try {
        // Passing false means that looking up the class does not run its static initializers. Only
        // ClassNotFoundException is turned into null, and other loading errors propagate.
        Class.forName(fqName, false, this)
    } catch (e: ClassNotFoundException) {
        null
    }
}

/**
 * Adjusts the packed target range after the deleted range is removed from the text. Example:
 * target [5,10) with deletion [2,4) shifts to [3,8), and target [5,10) with deletion [3,7) becomes
 * [3,6). A deletion that only touches a boundary, such as [4,6) against [2,4), counts as no
 * overlap.
 */
fun updateRangeAfterDelete(target: Long, deleted: Long): Long {
    var start = TextRangeUtils.start(target)
    var end = TextRangeUtils.end(target)
    if (TextRangeUtils.start(deleted) < TextRangeUtils.end(target) &&
        TextRangeUtils.start(target) < TextRangeUtils.end(deleted)
    ) {
        if (TextRangeUtils.start(deleted) <= TextRangeUtils.start(target) &&
            TextRangeUtils.end(target) <= TextRangeUtils.end(deleted)
        ) {
            // The deleted range covers the whole target, which collapses to its start.
            start = TextRangeUtils.start(deleted)
            end = start
        } else if (TextRangeUtils.start(target) <= TextRangeUtils.start(deleted) &&
            TextRangeUtils.end(deleted) <= TextRangeUtils.end(target)
        ) {
            // The deleted range lies inside the target.
            end -= TextRangeUtils.length(deleted)
        } else if (start < TextRangeUtils.end(deleted) && TextRangeUtils.start(deleted) <= start) {
            start = TextRangeUtils.start(deleted)
            end -= TextRangeUtils.length(deleted)
        } else {
            // The deletion covers the target's end but not its start, so the target is cut at the
            // deletion's start. Example: target [2,6) with deletion [4,9) gives [2,4).
            end = TextRangeUtils.start(deleted)
        }
    } else if (end > TextRangeUtils.start(deleted)) {
        // The deleted range lies before the target, which shifts left.
        start -= TextRangeUtils.length(deleted)
        end -= TextRangeUtils.length(deleted)
    }
    return TextRangeFactory.create(start, end)
}

/**
 * The index encodes both the function and the parameter. Indices 0 to 5 map to
 * resolveOverridesForNonStaticMembers, 6 to 11 to resolveOverridesForStaticMembers, 12 to 17 to
 * resolveOverrides, and 19 to 20 to getAnnotationParameterByName. Within each group of six, the
 * order is name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter,
 * overridingUtil. Index 18 selects the return-value message.
 */
fun throwNotNullViolation(index: Int): Nothing {
    val format = if (index != 18) {
        "Argument for @NotNull parameter '%s' of %s.%s must not be null"
    } else {
        "@NotNull method %s.%s must not return null"
    }
    val args = arrayOfNulls<Any>(if (index != 18) 3 else 2)
    // Indices 0, 6, 12 and 19 fall through to "name". Example: index 13 yields "Argument for
    // @NotNull parameter 'membersFromSupertypes' of
    // kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils.resolveOverrides
    // must not be null".
    args[0] = when (index) {
        1, 7, 13 -> "membersFromSupertypes"
        2, 8, 14 -> "membersFromCurrent"
        3, 9, 15 -> "classDescriptor"
        4, 10, 16 -> "errorReporter"
        5, 11, 17 -> "overridingUtil"
        18 -> "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
        20 -> "annotationClass"
        else -> "name"
    }
    if (index != 18) {
        args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
    } else {
        args[1] = "resolveOverrides"
    }
    when (index) {
        in 6..11 -> args[2] = "resolveOverridesForStaticMembers"
        in 12..17 -> args[2] = "resolveOverrides"
        18 -> {}
        19, 20 -> args[2] = "getAnnotationParameterByName"
        else -> args[2] = "resolveOverridesForNonStaticMembers"
    }
    val message = String.format(format, *args)
    // Argument checks throw IllegalArgumentException. Only index 18 throws IllegalStateException.
    throw if (index != 18) IllegalArgumentException(message) else IllegalStateException(message)
}

fun defaultScale(): Scale {
    // Returns a new unit scale on both axes on every call.
    return Scale(1.0f, 1.0f)
}

@Composable
fun ProvideBackStackEntry(
    entry: NavBackStackEntry,
    saveableStateHolder: SaveableStateHolder,
    content: @Composable () -> Unit
) {
    // Makes the entry the view-model store, lifecycle and saved-state owner for everything inside.
    // BackStackEntryIdProvider must stay nested here, because its viewModel call resolves against
    // these locals.
    CompositionLocalProvider(
        LocalViewModelStoreOwner provides entry,
        LocalLifecycleOwner provides entry,
        LocalSavedStateRegistryOwner provides entry
    ) {
        BackStackEntryIdProvider(saveableStateHolder, content)
    }
}

@Composable
fun BackStackEntryIdProvider(
    saveableStateHolder: SaveableStateHolder,
    content: @Composable () -> Unit
) {
    // The view model is scoped to the current LocalViewModelStoreOwner. Its id keys
    // SaveableStateProvider, so the saved state of content is kept separately for each owner.
    val model = viewModel<BackStackEntryIdViewModel> { BackStackEntryIdViewModel(createSavedStateHandle()) }
    // Runs on every composition, handing the current holder to the view model wrapped in
    // SaveableStateHolderRef.
    model.setSaveableStateHolderRef(SaveableStateHolderRef(saveableStateHolder))
    val id = model.id
    saveableStateHolder.SaveableStateProvider(id, content)
}

fun ArrayList<AnalyticsEvent>.toAnalyticsBundles(): ArrayList<Bundle> {
    // Produces one Bundle per event in list order, storing the type as an Int under "event_type"
    // and the timestamp as a Long under "event_timestamp".
    return mapTo(ArrayList()) { event ->
        Bundle().apply {
            putInt("event_type", event.type)
            putLong("event_timestamp", event.timestamp)
        }
    }
}

/**
 * Values with the bit-1 flag sort first. Next comes the float in the high 32 bits, unless either
 * float is negative, in which case the float comparison is returned immediately. Otherwise values
 * with the bit-2 flag come before the float comparison. Example: if both floats are non-negative
 * and only first has the bit-2 flag, the result is -1 whatever the floats are.
 */
fun compareLongRanges(first: Long, second: Long): Int {
    if (first.hasFirstFlag != second.hasFirstFlag) {
        return if (first.hasFirstFlag) -1 else 1
    }
    // signum gives -1, 0 or 1, so only the order of the two floats matters, not their distance.
    val firstStartDiff = Math.signum(first.getFloatFromHigh - second.getFloatFromHigh).toInt()
    if (minOf(first.getFloatFromHigh, second.getFloatFromHigh) < 0) {
        return firstStartDiff
    }
    if (first.hasSecondFlag != second.hasSecondFlag) {
        return if (first.hasSecondFlag) -1 else 1
    }
    return firstStartDiff
}

@Throws(IOException::class)
fun InputStream.copyStream(out: ByteArrayOutputStream) {
    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
    // Copies until read returns -1. Neither stream is closed here.
    var read = read(buffer)
    while (read >= 0) {
        out.write(buffer, 0, read)
        read = read(buffer)
    }
}

fun createViewModel(modelClass: Class<*>): ViewModel {
    val constructor: Constructor<*>
    try {
        // Only a declared no-argument constructor is used, and its absence is wrapped in a
        // RuntimeException.
        constructor = modelClass.getDeclaredConstructor()
    } catch (e: NoSuchMethodException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    }
    if (Modifier.isPublic(constructor.modifiers)) {
        try {
            // An exception thrown by the constructor itself is not caught here. An instance that
            // is not a ViewModel fails at the cast.
            return constructor.newInstance()!! as ViewModel
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    } else {
        throw RuntimeException("Cannot create an instance of $modelClass")
    }
}

fun packSize(size: PackedSize): Long {
    // Width is widened to Long before multiplying, so the area cannot overflow Int. Example: width
    // 3, height 4 and widthFraction 0.5 give 12 plus Rounding.round(2.0).
    val area = size.width.toLong() * size.height
    val sizeDiff = Rounding.round(size.widthFraction * size.height)
    return area + sizeDiff
}

fun currentThreadId(): Long {
    return Thread.currentThread().id
}

fun indexOfOrFind(i: Int, list: ListLike?, item: Any?): Int {
    // A null item or an empty list returns i unchanged. A null list with a non-null item throws at
    // the !! check.
    if (item == null || list!!.size == 0) {
        return i
    }
    // Checks position i first and falls back to a full search. Example: for list [a, b, c] with i
    // 0, item c returns 2, and a missing item returns 0.
    if (i < list.size) {
        if (item == list[i]) {
            return i
        }
    }
    val nearestIndex = list.indexOf(item)
    if (nearestIndex != -1) {
        return nearestIndex
    } else {
        return i
    }
}

fun SizeSource.toSizeInfo(): SizeInfo {
    return SizeInfo(width, height)
}

/**
 * Returns the value parameter named [name] of the only constructor of [annotationClass],
 * or null when the class does not have exactly one constructor or no parameter matches.
 */
fun getAnnotationParameterByName(name: Name?, annotationClass: ClassDescriptor?): ValueParameterDescriptor? {
    // Indices 19 and 20 label the message with getAnnotationParameterByName.
    if (name == null) throwNotNullViolation(19)
    if (annotationClass == null) throwNotNullViolation(20)
    val constructors = annotationClass.constructors
    if (constructors.size != 1) return null
    // Returns the first parameter whose Name equals name.
    for (parameter in constructors.iterator().next().valueParameters) {
        if (parameter.name == name) {
            return parameter
        }
    }
    return null
}

fun e_2.parameterCount(): Int {
    return a().size
}

/**
 * Reads the upper 32 bits as the raw bits of a Float. On a value from packFloatPair, this gives
 * back the event's x.
 */
inline val Long.getFloatFromHigh: Float
    get() = Float.fromBits((this shr 32).toInt())

/**
 * Looks up android.text.EmojiConsistency by reflection on every read, with no caching. Returns an
 * empty set if the class or method is missing, the call returns null, any element is not an
 * IntArray, or anything is thrown, including a result that is not a Set.
 */
val emojiConsistencySet: Set<*>
    get() {
        try {
            val clazz = Class.forName("android.text.EmojiConsistency")
            val method = clazz.getMethod("getEmojiConsistencySet")
            val result = (method.invoke(null) ?: return Collections.emptySet<Any>()) as Set<*>
            // Check that the object follows the shape we expect.
            for (item in result) {
                if (item !is IntArray) {
                    return Collections.emptySet<Any>()
                }
            }
            return result
        } catch (t: Throwable) {
            // Ignore all the errors.
            return Collections.emptySet<Any>()
        }
    }

/**
 * Returns the coroutine scope kept by this owner's lifecycle, creating and registering it on first use.
 */
val LifecycleOwner.lifecycleScope: LifecycleCoroutineScopeImpl
    @get:JvmName(name = "getLifecycleScope")
    get() {
        val lifecycle = lifecycle
        // The compare-and-set lets only one new scope be installed. A caller that loses the race
        // drops its scope and loops to return the scope that won.
        while (true) {
            val existing = lifecycle.internalScopeRef.a.get() as LifecycleCoroutineScopeImpl?
            if (existing != null) return existing
            val newScope = LifecycleCoroutineScopeImpl(
                lifecycle,
                SupervisorJob() + Dispatchers.Main.immediate
            )
            if (lifecycle.internalScopeRef.a.compareAndSet(null, newScope)) {
                @Suppress("UNCHECKED_CAST")
                val registration = i(newScope, null) as suspend CoroutineScope.() -> Unit
                // The registration block is launched only for the scope that was actually stored.
                newScope.launch(Dispatchers.Main.immediate, block = registration)
                return newScope
            }
        }
    }

/**
 * Returns the view's parent, or, when it has none, the parent stored in the
 * `view_tree_disjoint_parent` tag.
 */
fun View.findViewParent(): ViewParent? {
    val parent = getParent()
    if (parent != null) {
        return parent
    }
    // The safe cast gives null when the tag is absent or holds something other than a ViewParent.
    return getTag(androidx.core.viewtree.R.id.view_tree_disjoint_parent) as? ViewParent
}

fun packFloatPair(holder: TouchEventHolder): Long {
    val v1 = holder.motionEvent.x.toRawBits().toLong()
    val v2 = holder.motionEvent.y.toRawBits()

    // x's raw bits go into the high half and y's into the low half. The mask is needed because
    // converting an Int with the sign bit set to Long fills the high half with ones, which would
    // overwrite x.
    return (v1 shl 32) or (v2.toLong() and 0xffffffffL)
}

fun Spanned.hasSpanOfType(type: Class<*>): Boolean {
    // nextSpanTransition returns the limit, here length, when no span of that type begins or ends
    // before it. Any other result means at least one such span exists.
    return nextSpanTransition(-1, length, type) != length
}

inline val Long.hasSecondFlag: Boolean
    get() = and(2L) != 0L

inline val Long.hasFirstFlag: Boolean
    get() = and(1L) != 0L
