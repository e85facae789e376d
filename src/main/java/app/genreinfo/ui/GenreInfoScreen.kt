/*
 * Shows one genre as a screen: a top app bar with the genre's display name and a back button, and
 * below it a scrolling list with one ArtistCard per artist. The genre comes from the view model's
 * state through collectAsState, so the screen recomposes whenever a new value is emitted. Back
 * taps go to the caller's onBack, and card taps hand the context and artist id to
 * NavigationHandler.openArtist.
 */
package app.genreinfo.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import com.ixlador.app.pages.info.genreinfo.viewmodel.GenreInfoViewModel
import dimens.DimenTokens
import app.songinfo.composables.NavigationHandler
import app.theme.ColorTokens
import app.theme.AppTypography
import util.toDisplayName

/**
 * The view model defaults to one supplied by Hilt, so callers normally pass only onBack.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Suppress("LongMethod")
fun GenreInfoScreen(
    model: GenreInfoViewModel = hiltViewModel(),
    onBack: () -> Unit
) {
    // The context is read here, during composition, because the card click lambdas run later,
    // outside composition, where LocalContext.current cannot be read.
    val context = LocalContext.current

    // This value can be null: while the genre or its artists list is null, the body stays empty
    // and only the top bar is shown.
    val genre by model.genre.collectAsState()

    // The title is the genre name passed through toDisplayName. A null genre or
    // name is passed as an empty string.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = genre?.name.orEmpty().toDisplayName(),
                        style = AppTypography.body.copy(
                            fontSize = DimenTokens.size(18),
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                },
                navigationIcon = {
                    IconButton(
                        onClick = onBack,
                        content = GenreInfoScreens.backArrowContent
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = ColorTokens.topBar,
                    titleContentColor = ColorTokens.topBarTitle
                )
            )
        }
    ) { paddingValues ->
        genre?.artists?.let { artists ->
            LazyColumn(
                modifier = Modifier.padding(paddingValues)
            ) {
                // Each card opens that artist's page.
                items(artists) { artist ->
                    ArtistCard(artist) { NavigationHandler.openArtist(context, artist.id) }
                }
            }
        }
    }
}
