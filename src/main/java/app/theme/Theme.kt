/*
 * Defines the app's single font family and text style, plus two objects that expose them and a
 * small colour palette under many names. CircularStd maps five weights to font resources, and
 * BaseTextStyle uses that family. AppTypography and ColorTokens return BaseTextStyle under every
 * style name. ColorTokens groups white, grey, accent, black, card grey, placeholder, logo tint and
 * story backgrounds. Within each group the aliases are set from the group's first property, so
 * changing that value recolours every alias in the group.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.ixlador.app.R

/**
 * Weights not listed here, such as the SemiBold used on the invite page, are resolved by Compose's
 * weight matching to one of these five fonts.
 */
val CircularStd = FontFamily(
    Font(R.font.circularstd_light, FontWeight.Light),
    Font(R.font.circularstd_book, FontWeight.Normal),
    Font(R.font.circularstd_medium, FontWeight.Medium),
    Font(R.font.circularstd_bold, FontWeight.Bold),
    Font(R.font.circularstd_black, FontWeight.Black)
)

/** The one text style: every screen copies it with its own colour, size and weight. */
val BaseTextStyle = TextStyle(fontFamily = CircularStd)

/** Style names the screens read on a typography holder; all of them are [BaseTextStyle]. */
object AppTypography {
    val base = BaseTextStyle
    // base and Base would both compile to a JVM getter named getBase. Renaming Base's getter
    // avoids the clash; Body and Divider below need the same rename for the same reason.
    @get:JvmName("getBaseStyle")
    val Base = BaseTextStyle
    val body = BaseTextStyle
    @get:JvmName("getBodyStyle")
    val Body = BaseTextStyle
    val titleBase = BaseTextStyle
    val bold18 = BaseTextStyle
    val heading = BaseTextStyle
}

/**
 * The app's colours on its black background, under every name the screens read. Each group
 * below is one colour; the names after the first point at it.
 */
object ColorTokens {
    /**
     * Object properties initialise from top to bottom, so every alias must stay below the property
     * it copies.
     */
    val textPrimary = Color.White
    val textColor = textPrimary
    val primaryText = textPrimary
    val titleText = textPrimary
    val titleColor = textPrimary
    val cardTitleColor = textPrimary
    val headerText = textPrimary
    val itemTitle = textPrimary
    val optionTitle = textPrimary
    val optionText = textPrimary
    val reportTitle = textPrimary
    val welcomeTitle = textPrimary
    val artistName = textPrimary
    val genreTitle = textPrimary
    val sectionTitle = textPrimary
    val sectionTitleColor = textPrimary
    val albumSongsTitleColor = textPrimary
    val topBarTitle = textPrimary
    val TopBarContent = textPrimary
    val text = textPrimary
    val storyText = textPrimary
    val storyTitle = textPrimary
    val BannerText = textPrimary
    val BannerTitle = textPrimary
    val iconTint = textPrimary
    val tint = textPrimary

    val textSecondary = Color(0xFFB3B3B3)
    val secondaryText = textSecondary
    val secondaryTextColor = textSecondary
    val itemSubtitle = textSecondary
    val headerSubtitle = textSecondary
    val optionSubtitle = textSecondary
    val subtitleColor = textSecondary
    val sectionDescription = textSecondary
    val chipText = textSecondary
    val chipTextColor = textSecondary
    val featurePercentage = textSecondary
    val subtitle = textSecondary
    val timeLabel = textSecondary
    val buttonTextColor = textSecondary
    val BannerSubtitle = textSecondary

    val accent = Color(0xFFA5E100)
    val accentColor = accent
    val artistHighlight = accent
    val highlight = accent
    val selectedIconTint = accent
    val featureIcon = accent
    val genreProgress = accent
    val progressColor = accent
    val buttonBackground = accent
    val BannerButtonBackground = accent
    val BannerIcon = accent
    val badgeBackground = accent
    val Selected = accent
    /**
     * In the code here, spotifyGreen is used only as the end colour of the Primary button
     * gradient.
     */
    val spotifyGreen = Color(0xFF1DB954)

    /** Content drawn on the accent. */
    val buttonText = Color.Black
    /**
     * BannerButtonText is black, for text drawn on the accent colour.
     */
    val BannerButtonText = buttonText

    val backgroundColor = Color.Black
    val topBar = backgroundColor
    val TopBarContainer = backgroundColor

    val cardBackground = Color(0xFF222222)
    val headerBackground = cardBackground
    val dropdownBackground = cardBackground
    val optionBackground = cardBackground
    val surface = cardBackground
    val GridBackground = cardBackground
    val buttonContainer = cardBackground
    val Background = cardBackground
    /**
     * buttonContent is white, although it sits among the card colours.
     */
    val buttonContent = textPrimary

    val placeholder = Color(0xFF343434)
    val buttonDisabledBackground = placeholder
    val genreProgressTrack = placeholder
    val inactiveTrack = placeholder
    @get:JvmName("getDividerColor")
    val Divider = placeholder
    val divider = placeholder

    val logoTint = Color(0xFFB6B6B6)
    /**
     * BannerBackground is a two-colour list, not a Color; ButtonVariant.Secondary uses it as
     * gradient stops.
     */
    val BannerBackground = listOf(Color(0xFF343434), Color(0xFF161616))

    /** Story page backgrounds, one per page kind. */
    val primaryBackground = Color(0xFF1A1A1A)
    val secondaryBackground = Color(0xFF1B1464)
    val tertiaryBackground = Color(0xFF4A0E2E)
    val quaternaryBackground = Color(0xFF0D3B2E)

    /**
     * These text-style names on ColorTokens are all BaseTextStyle as well.
     */
    val baseTextStyle = BaseTextStyle
    val baseText = BaseTextStyle
    val defaultTextStyle = BaseTextStyle
    val textStyle = BaseTextStyle
    val bodyStyle = BaseTextStyle
    val sectionTitleStyle = BaseTextStyle
}
