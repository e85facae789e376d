/*
 * Shows genres as a horizontally scrolling row of chips with 16dp padding at both ends and 10dp
 * between chips. Each chip is a 40dp-tall dark rounded box holding the genre's display name, and
 * tapping a chip passes that Genre to onGenreClick. An empty list produces no chips.
 */
package app.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ixlador.app.pages.top.data.Genre
import app.theme.ColorTokens
import dimens.DimenTokens
import util.toDisplayName

@Composable
fun GenresRow(genres: List<Genre>, onGenreClick: (Genre) -> Unit) {
    LazyRow (contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        // Every item reports a null content type after indexing the list, the same lookup
        // GenreContentType performs, so all chips are treated as one type; count ties the item
        // indices to the list size.
        items(contentType = {
            genres[it]
            null
        }, count = genres.size) { index ->
            val genre = genres[index]
            // The chip has no fixed width, so its width comes from the text plus 12dp of padding
            // on each side.
            Box(modifier = Modifier.height(40.dp).background(color = Color(0xFF222222), shape = RoundedCornerShape(8.dp)).clickable(onClick = { onGenreClick(genre) }).clip(RoundedCornerShape(8.dp))) {
                // The text is left-aligned and vertically centred inside the 40dp-tall chip.
                Text(text = genre.name.toDisplayName(), modifier = Modifier.padding(horizontal = 12.dp).align(Alignment.CenterStart), style = ColorTokens.baseTextStyle.copy(color = ColorTokens.chipTextColor, fontSize = DimenTokens.scaledSp(13f)))
            }
        }
    }
}
