/*
 * One NavController drives both the bottom bar and the hosted tab content. The current back stack
 * entry's route is matched against tabs to choose the top bar title, whether the grid toggle
 * appears, and which event is logged. MainTopBar is a private helper that reads that resolved tab
 * and the same view model.
 */
package nav

import android.content.Intent
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.main.nav.MainBottomBarContent
import app.main.nav.MainNavHostContent
import app.theme.BaseTextStyle
import app.theme.ColorTokens
import app.util.dpToSp
import com.ixlador.app.R
import com.ixlador.app.pages.main.MainScreenType
import com.ixlador.app.pages.main.viewmodel.MainViewModel
import com.ixlador.app.pages.profile.view.ProfileActivity
import com.ixlador.app.pages.search.view.SearchActivity

/** The tabs of the bottom bar, in bar order. */
private val tabs = listOf(MainScreenType.HomeScreen, MainScreenType.TopScreen, MainScreenType.StatsScreen)

/**
 * The main screen: a top bar with the profile and search entries (and, on Top, the grid toggle),
 * the tab's content, and the bottom bar. Each tab shown is logged once per visit.
 */
@Composable
fun MainNavHost(viewModel: MainViewModel? = null) {
    // Falls back to Hilt's view model for the nearest owner when none is passed in.
    val model = viewModel ?: hiltViewModel<MainViewModel>()
    val navController = rememberNavController()
    val entry by navController.currentBackStackEntryAsState()
    // A destination whose route matches no tab gives null: an empty title, no grid toggle and no
    // logged event.
    val current = tabs.firstOrNull { it.route == entry?.destination?.route }
    // Collected so that the grid toggle knows whether the user is premium.
    model.isUserPremium.collectAsStateWithLifecycle()

    // Keyed on the back stack entry, so the effect reruns each time navigation changes the top
    // entry, not on every recomposition.
    LaunchedEffect(entry) {
        current?.let { model.logEvent(it) }
    }

    // NavigationBar's RowScope is handed to the lambda returned by MainBottomBarContent. The
    // hosted content receives the scaffold padding so it clears both bars.
    Scaffold(
        topBar = { MainTopBar(current, model) },
        bottomBar = { NavigationBar(containerColor = ColorTokens.backgroundColor) { MainBottomBarContent(navController, tabs)(this) } },
        containerColor = ColorTokens.backgroundColor,
    ) { padding ->
        MainNavHostContent(navController)(padding)
    }
}

/**
 * A row laid out as profile button, title, the grid toggle on the Top tab only, and the search
 * button.
 */
@Composable
private fun MainTopBar(current: MainScreenType?, model: MainViewModel) {
    val context = LocalContext.current
    Row(
        modifier = Modifier.fillMaxWidth().statusBarsPadding().padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Opens ProfileActivity with a plain intent in the current task, so Back returns here.
        IconButton(onClick = { context.startActivity(Intent(context, ProfileActivity::class.java)) }) {
            Icon(painterResource(R.drawable.profile_icon), contentDescription = stringResource(R.string.profile_title), tint = ColorTokens.iconTint)
        }
        // weight(1f) lets the title take all the space left over, which pushes the toggle and
        // search buttons to the end of the row.
        Text(
            text = current?.let { stringResource(it.title) }.orEmpty(),
            modifier = Modifier.weight(1f),
            style = BaseTextStyle.copy(color = ColorTokens.textPrimary, fontSize = dpToSp(22.dp), fontWeight = FontWeight.Bold)
        )
        // Only the Top tab shows the toggle. changeGrid is left to the view model.
        if (current == MainScreenType.TopScreen) {
            IconButton(onClick = { model.changeGrid() }) {
                Icon(painterResource(R.drawable.top_grid_cell), contentDescription = null, tint = ColorTokens.iconTint, modifier = Modifier.size(24.dp))
            }
        }
        // Search opens the same way as the profile does, on top of the main screen.
        IconButton(onClick = { context.startActivity(Intent(context, SearchActivity::class.java)) }) {
            Icon(painterResource(R.drawable.search_icon), contentDescription = stringResource(R.string.search_title), tint = ColorTokens.iconTint)
        }
    }
}
